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
import fr.pcsoft.wdjava.database.hf.error.HFError;

/**
 * A data file of the analysis, stored in a table (its physical name) of the base of its connection.
 * It has a current record: its items hold the values of that record. The records read by the last
 * search or full read are kept in order, for the next/previous reads.
 */
public class HFTable extends WDObjet
{
	private final String nom;
	private String nomPhysique;
	private WDHF_Connexion connexion;
	private final Map<String, HFField> rubriques = new LinkedHashMap<>();
	private List<HFRecord> parcours = Collections.emptyList();
	private int position = -1;
	private long rowidCourant = -1;
	private boolean trouve;
	private boolean enDehors = true;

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

	public WDHF_Connexion getConnexion()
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

	void ajouterRubrique(HFField rubrique)
	{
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

	/** True when the last read went before the first or past the last record. */
	public boolean isEnDehors()
	{
		return enDehors;
	}

	// ---- reads --------------------------------------------------------------------------

	/** Reads the first record whose item equals the value; the records found are kept for the next reads. */
	public boolean lireRecherche(HFField rubrique, WDObjet valeur)
	{
		HFField r = getItem(rubrique.getName());
		if (r == null)
		{
			throw new HFError("The item " + rubrique.getName() + " does not exist in " + nom + ".");
		}
		String sql = "SELECT rowid AS " + HFRecord.COLONNE_ROWID + ", * FROM " + citer(nomPhysique) + " WHERE " + citer(r.getName()) + " = ? ORDER BY rowid";
		parcours = getConnexion().lire(sql, new Object[] {r.versBase(valeur)});
		return positionner(0);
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
		parcours = getConnexion().lire("SELECT rowid AS " + HFRecord.COLONNE_ROWID + ", * FROM " + citer(nomPhysique) + " ORDER BY rowid", new Object[0]);
	}

	protected void setParcours(List<HFRecord> enregistrements)
	{
		parcours = enregistrements;
	}

	protected List<HFRecord> getParcours()
	{
		return parcours;
	}

	/** Makes the i-th record read the current one, or goes out when there is none. */
	protected boolean positionner(int i)
	{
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
		return getConnexion().executer(base -> DatabaseUtils.longForQuery(base, "SELECT COUNT(*) FROM " + citer(nomPhysique), null));
	}

	// ---- writes -------------------------------------------------------------------------

	/** Empties the items: the record to add is a new one. */
	public void raz()
	{
		for (HFField rubrique : rubriques.values())
		{
			rubrique.razVariable();
		}
		rowidCourant = -1;
	}

	/** Adds the items' values as a new record, which becomes the current one. */
	public boolean ajoute()
	{
		final ContentValues valeurs = valeurs(true);
		long rowid = getConnexion().executer(base -> base.insertOrThrow(citer(nomPhysique), null, valeurs));
		rowidCourant = rowid;
		for (HFField rubrique : rubriques.values())
		{
			if (rubrique.isIdentifiant())
			{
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
		getConnexion().executer(base -> base.update(citer(nomPhysique), valeurs, "rowid = ?", new String[] {Long.toString(rowidCourant)}));
		return true;
	}

	private ContentValues valeurs(boolean ajout)
	{
		ContentValues valeurs = new ContentValues();
		for (HFField rubrique : rubriques.values())
		{
			Object v = rubrique.getValeurBase();
			if (ajout && rubrique.isIdentifiant() && Long.valueOf(0).equals(v))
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
			if (rubrique.isIdentifiant())
			{
				colonnes.append(" PRIMARY KEY AUTOINCREMENT");
			}
			else if (rubrique.isCle())
			{
				ordres.add("CREATE " + (rubrique.isCleUnique() ? "UNIQUE " : "") + "INDEX IF NOT EXISTS "
						+ citer(nomPhysique + "_" + rubrique.getName()) + " ON " + citer(nomPhysique) + " (" + citer(rubrique.getName()) + ")");
			}
		}
		ordres.add(0, "CREATE TABLE IF NOT EXISTS " + citer(nomPhysique) + " (" + colonnes + ")");
		getConnexion().executer(base ->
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
		return "\"" + nom.replace("\"", "\"\"") + "\"";
	}
}
