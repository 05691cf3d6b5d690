package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.database.hf.HFField;
import fr.pcsoft.wdjava.database.hf.HFRequete;
import fr.pcsoft.wdjava.database.hf.HFTable;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.error.HFError;

/** The HF functions of the language: connections, files, items, reads, writes and queries. */
public final class WDAPIHF
{
	private WDAPIHF()
	{
	}

	// ---- names ----------------------------------------------------------------------------

	/** The data file (or query) of that name, case and accents ignored. */
	public static WDObjet getFichierSansCasseNiAccent(String nom)
	{
		// The name is resolved through the single shared HF context.
		return WDHF_Contexte.getInstance().getFichier(nom);
	}

	/** The query (or data file) of that name, case and accents ignored. */
	public static WDObjet getRequeteSansCasseNiAccent(String nom)
	{
		return WDHF_Contexte.getInstance().getRequete(nom);
	}

	/** An item named without its file: the file it is used with resolves it. */
	public static WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		// Only the name is wrapped here. hLitRecherche resolves it later in the table it is given.
		return new WDChaineU(nom);
	}

	// ---- connections and files ------------------------------------------------------------

	public static WDObjet hOuvreConnexion(WDObjet connexion)
	{
		// The result is true whenever ouvrir returns; the result never reports a failure.
		connexion(connexion).ouvrir();
		return new WDBooleen(true);
	}

	public static WDObjet hChangeConnexion(WDObjet fichier, WDObjet connexion)
	{
		fichier(fichier).setConnexion(connexion(connexion));
		return new WDBooleen(true);
	}

	/** Gives the file the table that holds its records. */
	public static WDObjet hChangeNom(WDObjet fichier, String nomPhysique)
	{
		fichier(fichier).setNomPhysique(nomPhysique);
		return new WDBooleen(true);
	}

	/** Creates from the analysis each missing table of the named files ("*": all). */
	public static WDObjet hCreationSiInexistant(WDObjet fichiers)
	{
		// The names are passed as one text, so "*" reaches the context unchanged.
		WDHF_Contexte.getInstance().creerSiInexistant(fichiers.getString());
		return new WDBooleen(true);
	}

	// ---- reads -----------------------------------------------------------------------------

	/** Reads the record whose item equals the value (text, number, item, variable, zone attribute). */
	public static WDObjet hLitRecherche(WDObjet fichier, WDObjet rubrique, WDObjet valeur, long options)
	{
		HFTable table = fichier(fichier);
		// The item may be an HFField or just a name. The name is looked up again in this table, so
		// an item with that name from another file still works here.
		HFField champ = rubrique.checkType(HFField.class);
		String nom = champ != null ? champ.getName() : rubrique.getString();
		return new WDBooleen(table.seek((HFField) table.getRubriqueSansCasseNiAccent(nom), valeur, true, true, options));
	}

	public static WDObjet hLitPremier(WDObjet fichier)
	{
		return new WDBooleen(fichier(fichier).lirePremier());
	}

	public static WDObjet hLitDernier(WDObjet fichier)
	{
		return new WDBooleen(fichier(fichier).lireDernier());
	}

	public static WDObjet hLitSuivant(WDObjet fichier)
	{
		return new WDBooleen(fichier(fichier).lireSuivant());
	}

	public static WDObjet hTrouve(WDObjet fichier)
	{
		// The result reflects the last read on this file, so it must follow a hLitRecherche or
		// similar read.
		return new WDBooleen(fichier(fichier).isFound());
	}

	public static WDObjet hEnDehors(WDObjet fichier)
	{
		return new WDBooleen(fichier(fichier).isEndReached());
	}

	public static WDObjet hNbEnr(WDObjet fichier)
	{
		return new WDEntier(fichier(fichier).nbEnr());
	}

	// ---- writes ----------------------------------------------------------------------------

	public static WDObjet hRaz(WDObjet fichier)
	{
		fichier(fichier).raz();
		return new WDBooleen(true);
	}

	public static WDObjet hAjoute(WDObjet fichier)
	{
		return new WDBooleen(fichier(fichier).ajoute());
	}

	public static WDObjet hModifie(WDObjet fichier)
	{
		return new WDBooleen(fichier(fichier).modifie());
	}

	// ---- queries ---------------------------------------------------------------------------

	/** Runs the query with its parameters' current values; its first record becomes the current one. */
	public static WDObjet hExecuteRequete(WDObjet requete)
	{
		// The query may be given as an object or by name. A file that is not a query throws
		// HFError instead of returning false.
		HFRequete r = fichier(requete).checkType(HFRequete.class);
		if (r == null)
		{
			throw new HFError(requete.getString() + " is not a query.");
		}
		r.executer();
		return new WDBooleen(true);
	}

	// ---------------------------------------------------------------------------------------

	/** The file given as a file object or by its name. */
	private static HFTable fichier(WDObjet fichier)
	{
		// checkType gives null for anything that is not an HFTable, and then the text is used as a
		// file name.
		HFTable table = fichier.checkType(HFTable.class);
		return table != null ? table : WDHF_Contexte.getInstance().getFichier(fichier.getString());
	}

	private static WDHF_Connexion connexion(WDObjet connexion)
	{
		// A value that is not a connection throws HFError instead of being looked up by name.
		WDHF_Connexion c = connexion.checkType(WDHF_Connexion.class);
		if (c == null)
		{
			throw new HFError(connexion.getString() + " is not a connection.");
		}
		return c;
	}
}
