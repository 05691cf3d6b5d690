package fr.pcsoft.wdjava.database.hf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import android.content.ContentValues;
import android.database.DatabaseUtils;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.database.dialect.DatabaseAdapter;
import fr.pcsoft.wdjava.database.hf.error.HFError;

/**
 * A data file of the analysis, stored in a table (its physical name) of the base of its connection.
 * It has a current record: its items hold the values of that record. The records read by the last
 * search or full read are kept in order, for the next/previous reads.
 */
public class HFTable extends WDObjet implements HFContainer
{
	private final String nom;
	private String nomPhysique;
	private WDHF_Connexion connexion;
	private final Map<String, HFField> rubriques = new LinkedHashMap<>();
	/**
	 * Empty until a read, so positionner goes out (-1) before any read.
	 */
	private List<HFRecord> parcours = Collections.emptyList();
	private int position = -1;
	/**
	 * The rowid modifie writes over, -1 for none. Going out of the records does not reset it:
	 * modifie then writes over the last record reached.
	 */
	private long rowidCourant = -1;
	private boolean trouve;
	private boolean enDehors = true;
	/**
	 * Null when the records come from a search, a full read or a query, so the next read() reloads
	 * them in item order.
	 */
	private HFField ordre;
	private boolean ordreCroissant;
	private int handle;

	public HFTable(String nom)
	{
		this.nom = nom;
		this.nomPhysique = nom;
	}

	public String getName()
	{
		return nom;
	}

	@Override
	public String getNomType()
	{
		return "Fichier";
	}

	/** The table that holds the file's records (hChangeNom). */
	public String getNomPhysique()
	{
		return nomPhysique;
	}

	public void setNomPhysique(String nomPhysique)
	{
		this.nomPhysique = nomPhysique;
	}

	public WDHF_Connexion getConnection()
	{
		if (connexion == null)
		{
			throw new HFError("The file " + nom + " is bound to no connection.");
		}
		return connexion;
	}

	public void setConnexion(WDHF_Connexion connexion)
	{
		this.connexion = connexion;
	}

	boolean isConnecte()
	{
		return connexion != null;
	}

	/** The number the HF state gives the file, for the calls that name it by number. */
	public int getHandle()
	{
		return handle;
	}

	void setHandle(int handle)
	{
		this.handle = handle;
	}

	/** The tables of this layer are reached through android.database.sqlite, not through a JDBC dialect. */
	public DatabaseAdapter getDatabase()
	{
		return null;
	}

	/** The physical name, quoted as the dialect quotes (double quotes without one). */
	public String getQualifiedName(boolean citer, DatabaseAdapter dialecte)
	{
		if (!citer)
		{
			return nomPhysique;
		}
		return dialecte != null ? dialecte.getQuotedName(nomPhysique) : citer(nomPhysique);
	}

	public String getSqlName(boolean citer, DatabaseAdapter dialecte)
	{
		return getQualifiedName(citer, dialecte);
	}

	public boolean hasPrimaryKey()
	{
		for (HFField rubrique : rubriques.values())
		{
			if (rubrique.isPrimaryKey())
			{
				return true;
			}
		}
		return false;
	}

	void ajouterRubrique(HFField rubrique)
	{
		// Ids start at 1 in order of addition: the third item gets 3.
		rubrique.setId(rubriques.size() + 1);
		rubriques.put(WDProjet.normaliser(rubrique.getName()), rubrique);
	}

	/** The item of that name (case and accents ignored), or null. */
	public HFField getItem(String nomRubrique)
	{
		return rubriques.get(WDProjet.normaliser(nomRubrique));
	}

	public Map<String, HFField> getFields()
	{
		return Collections.unmodifiableMap(rubriques);
	}

	@Override
	public WDObjet getRubriqueSansCasseNiAccent(String nomRubrique)
	{
		HFField rubrique = getItem(nomRubrique);
		if (rubrique == null)
		{
			throw new HFError("The item " + nomRubrique + " does not exist in " + nom + ".");
		}
		return rubrique;
	}

	@Override
	public WDObjet get(String nomRubrique)
	{
		return getRubriqueSansCasseNiAccent(nomRubrique);
	}

	/** True when the last search found a record and the reads since stayed on matching records. */
	public boolean isFound()
	{
		return trouve;
	}

	/** The place of the current record among the records read, -1 before the first. */
	public int getPosition()
	{
		return position;
	}

	/** True when the last read went before the first or past the last record. */
	public boolean isEndReached()
	{
		return enDehors;
	}

	/** The current record, or null out of the records read. */
	public HFRecord getCurrentRecord()
	{
		return position >= 0 && position < parcours.size() ? parcours.get(position) : null;
	}

	// ---- reads --------------------------------------------------------------------------

	/**
	 * Searches the records whose item equals the value (identique) or, for a text, starts with it;
	 * the first (premier) or the last of them becomes the current record, the others are kept for
	 * the next reads.
	 */
	public boolean seek(HFField rubrique, WDObjet valeur, boolean identique, boolean premier, long options)
	{
		HFField r = getItem(rubrique.getName());
		if (r == null)
		{
			throw new HFError("The item " + rubrique.getName() + " does not exist in " + nom + ".");
		}
		Object v = r.versBase(valeur);
		String condition = " = ?";
		// A non-identical text search is a prefix search. '\' escapes %, _ and \ so they match as
		// themselves ("50%" becomes "50\%%"). SQLite's LIKE ignores ASCII case.
		if (!identique && v instanceof String)
		{
			condition = " LIKE ? ESCAPE '\\'";
			v = ((String) v).replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
		}
		// The rowid is aliased so HFRecord keeps it apart from the items. Ordering by rowid gives
		// the matches in order of addition, so the last one is the last added.
		String sql = "SELECT rowid AS " + HFRecord.COLONNE_ROWID + ", * FROM " + citer(nomPhysique) + " WHERE " + citer(r.getName()) + condition + " ORDER BY rowid";
		parcours = getConnection().lire(sql, new Object[] {v});
		ordre = null;
		// With no match and premier false, size - 1 is -1 and the file goes out.
		return positionner(premier ? 0 : parcours.size() - 1);
	}

	/** Reads all the records in the order of the item; the first one becomes the current record. */
	public boolean read(HFField rubrique, boolean croissant, boolean relire, long options)
	{
		// The item is compared by identity. When neither the order nor relire changed, the kept
		// records are only rewound to the first.
		if (relire || ordre != rubrique || ordreCroissant != croissant)
		{
			parcours = getConnection().lire("SELECT rowid AS " + HFRecord.COLONNE_ROWID + ", * FROM " + citer(nomPhysique)
					+ " ORDER BY " + citer(rubrique.getName()) + (croissant ? " ASC" : " DESC") + ", rowid", new Object[0]);
			ordre = rubrique;
			ordreCroissant = croissant;
		}
		return positionner(0);
	}

	/** Skips decalage records, then moves nombre records on in the order of the item; true while on a record. */
	public boolean readRange(HFField rubrique, boolean croissant, boolean relire, long nombre, long decalage)
	{
		if (ordre != rubrique || ordreCroissant != croissant)
		{
			read(rubrique, croissant, relire, 0);
		}
		// Counts from the current place: at 4 with decalage 2 and nombre 3 it goes to 9. The bound
		// keeps the int cast from wrapping; a result below 0 goes out before the first.
		return positionner((int) Math.min(Integer.MAX_VALUE, position + decalage + nombre));
	}

	/** Moves up to nombre records on; returns how many records were passed. */
	long avancer(long nombre)
	{
		int depart = Math.max(position, 0);
		positionner((int) Math.min(parcours.size(), depart + nombre));
		// From place 3 of 5 records with nombre 10, the file goes past the end and 2 is returned.
		return Math.min(parcours.size(), depart + nombre) - depart;
	}

	/** The number of records of the file (the search mode, filter and options do not narrow it here). */
	public long countRecords(int mode, String filtre, Object parametres, boolean exact)
	{
		return nbEnr();
	}

	/** Keeps the file's position to restore it with WDHF_Manager.restorePosition; returns its number. */
	public int savePosition(HFField rubrique)
	{
		// The position keeps the same list object as the file, not a copy.
		return WDHF_Manager.sauverPosition(new Position(this));
	}

	/** A kept position: the records read, the current one and the state of the last read. */
	static final class Position
	{
		private final HFTable table;
		private final List<HFRecord> parcours;
		private final int position;
		private final HFField ordre;
		private final boolean ordreCroissant;
		private final boolean trouve;

		Position(HFTable table)
		{
			this.table = table;
			this.parcours = table.parcours;
			this.position = table.position;
			this.ordre = table.ordre;
			this.ordreCroissant = table.ordreCroissant;
			this.trouve = table.trouve;
		}

		void restaurer()
		{
			table.parcours = parcours;
			table.ordre = ordre;
			table.ordreCroissant = ordreCroissant;
			table.positionner(position);
			// Set after positionner, which overwrites trouve from the position alone.
			table.trouve = trouve;
		}
	}

	public boolean lirePremier()
	{
		chargerTout();
		return positionner(0);
	}

	public boolean lireDernier()
	{
		chargerTout();
		return positionner(parcours.size() - 1);
	}

	public boolean lireSuivant()
	{
		return positionner(position + 1);
	}

	/** Reads all the records of the file, in the order they were added. */
	protected void chargerTout()
	{
		ordre = null;
		parcours = getConnection().lire("SELECT rowid AS " + HFRecord.COLONNE_ROWID + ", * FROM " + citer(nomPhysique) + " ORDER BY rowid", new Object[0]);
	}

	protected void setParcours(List<HFRecord> enregistrements)
	{
		ordre = null;
		parcours = enregistrements;
	}

	protected List<HFRecord> getParcours()
	{
		return parcours;
	}

	/** Makes the i-th record read the current one, or goes out when there is none. */
	protected boolean positionner(int i)
	{
		// An out position is clamped to -1 or size, so the next or previous read from there comes
		// back in at that edge.
		if (i < 0 || i >= parcours.size())
		{
			position = i < 0 ? -1 : parcours.size();
			trouve = false;
			enDehors = true;
			return false;
		}
		position = i;
		HFRecord enregistrement = parcours.get(i);
		rowidCourant = enregistrement.getRowid();
		for (Map.Entry<String, HFField> e : rubriques.entrySet())
		{
			// Only columns present in the record update items; the others, such as query
			// parameters, keep their values.
			if (enregistrement.contient(e.getKey()))
			{
				e.getValue().setValeurBase(enregistrement.get(e.getKey()));
			}
		}
		trouve = true;
		enDehors = false;
		return true;
	}

	public long nbEnr()
	{
		// Counts the rows of the table itself, not the records read.
		return getConnection().executer(base -> DatabaseUtils.longForQuery(base, "SELECT COUNT(*) FROM " + citer(nomPhysique), null));
	}

	// ---- writes -------------------------------------------------------------------------

	/** Empties the items: the record to add is a new one. */
	public void raz()
	{
		for (HFField rubrique : rubriques.values())
		{
			rubrique.razVariable();
		}
		// With -1, modifie refuses until a record is read or added.
		rowidCourant = -1;
	}

	/** Adds the items' values as a new record, which becomes the current one. */
	public boolean ajoute()
	{
		final ContentValues valeurs = valeurs(true);
		// A failed insert throws instead of returning -1.
		long rowid = getConnection().executer(base -> base.insertOrThrow(citer(nomPhysique), null, valeurs));
		rowidCourant = rowid;
		for (HFField rubrique : rubriques.values())
		{
			if (rubrique.isPrimaryKey())
			{
				// An ID item is created as INTEGER PRIMARY KEY, which is the rowid in SQLite, so
				// it takes the new rowid.
				rubrique.setValeurBase(rowid);
			}
		}
		return true;
	}

	/** Writes the items' values over the current record. */
	public boolean modifie()
	{
		if (rowidCourant < 0)
		{
			throw new HFError("No current record in " + nom + " to modify.");
		}
		final ContentValues valeurs = valeurs(false);
		getConnection().executer(base -> base.update(citer(nomPhysique), valeurs, "rowid = ?", new String[] {Long.toString(rowidCourant)}));
		return true;
	}

	private ContentValues valeurs(boolean ajout)
	{
		ContentValues valeurs = new ContentValues();
		for (HFField rubrique : rubriques.values())
		{
			Object v = rubrique.getValeurBase();
			// On an add, an ID holding 0 is left out so SQLite picks the next rowid; any other
			// value is inserted as given.
			if (ajout && rubrique.isPrimaryKey() && Long.valueOf(0).equals(v))
			{
				continue;
			}
			String colonne = citer(rubrique.getName());
			if (v instanceof Long)
			{
				valeurs.put(colonne, (Long) v);
			}
			else if (v instanceof Double)
			{
				valeurs.put(colonne, (Double) v);
			}
			else
			{
				// Every other value, null included (stored as NULL), goes as text; a value of
				// another type, such as a blob's byte[], ends in ClassCastException.
				valeurs.put(colonne, (String) v);
			}
		}
		return valeurs;
	}

	/** Creates the table and its key indexes under the physical name when the base lacks them. */
	public void creerSiInexistant()
	{
		final List<String> ordres = new ArrayList<>();
		StringBuilder colonnes = new StringBuilder();
		for (HFField rubrique : rubriques.values())
		{
			if (colonnes.length() > 0)
			{
				colonnes.append(", ");
			}
			colonnes.append(citer(rubrique.getName())).append(' ').append(typeSql(rubrique));
			if (rubrique.isPrimaryKey())
			{
				// SQLite allows AUTOINCREMENT only on an INTEGER PRIMARY KEY, so an ID item must
				// be ENTIER.
				colonnes.append(" PRIMARY KEY AUTOINCREMENT");
			}
			else if (rubrique.isIndexed())
			{
				ordres.add(SqlUtils.buildIndexStatement(this, rubrique));
			}
		}
		// Put first so the indexes are created after their table. IF NOT EXISTS leaves an existing
		// table as it is, even when the items have changed.
		ordres.add(0, "CREATE TABLE IF NOT EXISTS " + citer(nomPhysique) + " (" + colonnes + ")");
		getConnection().executer(base ->
		{
			for (String ordre : ordres)
			{
				base.execSQL(ordre);
			}
			return null;
		});
	}

	private static String typeSql(HFField rubrique)
	{
		switch (rubrique.getType())
		{
			case HFField.TYPE_ENTIER:
				return "INTEGER";
			case HFField.TYPE_REEL:
				return "REAL";
			default:
				return "TEXT";
		}
	}

	static String citer(String nom)
	{
		// Inner double quotes are doubled: a"b becomes "a""b".
		return "\"" + nom.replace("\"", "\"\"") + "\"";
	}
}
