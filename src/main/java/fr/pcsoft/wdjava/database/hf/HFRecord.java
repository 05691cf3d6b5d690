package fr.pcsoft.wdjava.database.hf;

import java.util.HashMap;
import java.util.Map;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.application.WDProjet;

/** One record read from a table or a query: its values by column name (case and accents ignored) and its rowid. */
public class HFRecord
{
	/** The column holding the rowid in the SELECTs of a data file. */
	static final String COLONNE_ROWID = "_rowid_hf";

	/**
	 * Keyed by the normalised column name, so HFTable can look up a value with the same key it
	 * files its items under.
	 */
	private final Map<String, Object> valeurs = new HashMap<>();
	/**
	 * Stays -1 when the SELECT has no rowid column, as for the rows of a query.
	 */
	private long rowid = -1;

	/** Reads the record the cursor is on. */
	HFRecord(Cursor curseur)
	{
		for (int i = 0; i < curseur.getColumnCount(); i++)
		{
			Object valeur;
			switch (curseur.getType(i))
			{
				case Cursor.FIELD_TYPE_INTEGER:
					valeur = curseur.getLong(i);
					break;
				case Cursor.FIELD_TYPE_FLOAT:
					valeur = curseur.getDouble(i);
					break;
				case Cursor.FIELD_TYPE_BLOB:
					valeur = curseur.getBlob(i);
					break;
				case Cursor.FIELD_TYPE_NULL:
					valeur = null;
					break;
				default:
					valeur = curseur.getString(i);
			}
			String nom = curseur.getColumnName(i);
			// The rowid column is kept out of the values, so it never reaches an item of the file.
			if (COLONNE_ROWID.equals(nom))
			{
				rowid = (Long) valeur;
			}
			else
			{
				valeurs.put(WDProjet.normaliser(nom), valeur);
			}
		}
	}

	public boolean contient(String nomNormalise)
	{
		return valeurs.containsKey(nomNormalise);
	}

	public Object get(String nomNormalise)
	{
		return valeurs.get(nomNormalise);
	}

	/** The rowid of the record in its table, or -1 for a query row. */
	public long getRowid()
	{
		return rowid;
	}
}
