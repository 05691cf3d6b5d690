package fr.pcsoft.wdjava.database.hf;

/** SQL helpers shared by the table builders. */
public final class SqlUtils
{
	private SqlUtils()
	{
	}

	/** The CREATE INDEX statement of a key item (UNIQUE for a unique key), or "" for an item that is no key. */
	public static String buildIndexStatement(HFTable table, HFField champ)
	{
		// Returns "" for an item that is no key and for the ID, which is the rowid. For file
		// Client and item Nom the index name is "Client_Nom".
		if (!champ.isIndexed() || champ.isPrimaryKey())
		{
			return "";
		}
		return "CREATE " + (champ.isUniqueKey() ? "UNIQUE " : "") + "INDEX IF NOT EXISTS " + HFTable.citer(table.getNomPhysique() + "_" + champ.getName())
				+ " ON " + HFTable.citer(table.getNomPhysique()) + " (" + HFTable.citer(champ.getName()) + ")";
	}
}
