package fr.pcsoft.wdjava.database.hf;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.database.hf.error.HFError;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

/**
 * The HF state of the running project: the data files of its analysis and its queries, found by
 * name with case and accents ignored.
 * <p>
 * The analysis is the plain text resource /analyse/&lt;analysis name&gt;.txt: a line
 * "FICHIER Name" starts a file, each following line "Item TYPE [ID|CLE_UNIQUE|CLE]" is one of its
 * items (TYPE: TEXTE, ENTIER, REEL, DATE); '#' starts a comment.
 */
public final class WDHF_Contexte
{
	/**
	 * Replaced when another project instance runs, which renumbers the files and drops their
	 * state.
	 */
	private static WDHF_Contexte ms_instance;

	private final WDProjet projet;
	private final Map<String, HFTable> fichiers = new LinkedHashMap<>();
	private final Map<String, HFRequete> requetes = new LinkedHashMap<>();
	private final Map<WDDescRequeteWDR, HFRequete> requetesCreees = new IdentityHashMap<>();
	/**
	 * The number of a file or query is its index here plus 1. Analysis files are numbered in the
	 * order of the text; queries come after, when first looked up.
	 */
	private final List<HFTable> handles = new ArrayList<>();

	private WDHF_Contexte(WDProjet projet)
	{
		this.projet = projet;
		chargerAnalyse(projet.getNomAnalyse());
	}

	/** The HF state of the running project (a new project starts a new state). */
	public static WDHF_Contexte getInstance()
	{
		WDProjet projet = WDProjet.getInstance();
		if (projet == null)
		{
			throw new HFError("No project is running.");
		}
		// The project is compared by identity.
		if (ms_instance == null || ms_instance.projet != projet)
		{
			ms_instance = new WDHF_Contexte(projet);
		}
		return ms_instance;
	}

	/** A data file or, failing that, a query of that name. */
	public HFTable getFichier(String nom)
	{
		HFTable fichier = getFichierAnalyse(nom);
		if (fichier == null)
		{
			fichier = getRequeteProjet(nom);
		}
		return verifier(fichier, nom);
	}

	/** A query or, failing that, a data file of that name. */
	public HFTable getRequete(String nom)
	{
		HFTable requete = getRequeteProjet(nom);
		if (requete == null)
		{
			requete = getFichierAnalyse(nom);
		}
		return verifier(requete, nom);
	}

	/** A data file or query of that name, or null. */
	public HFTable findTable(String nom)
	{
		HFTable fichier = getFichierAnalyse(nom);
		return fichier != null ? fichier : getRequeteProjet(nom);
	}

	/** A data file or query of that name that can be read (bound to a connection), or null. */
	public HFTable findOpenTable(String nom)
	{
		HFTable fichier = findTable(nom);
		return fichier != null && fichier.isConnecte() ? fichier : null;
	}

	/** A data file or query of that name; a missing one is an error when erreur is true, else null. */
	public HFTable getTable(String nom, boolean erreur)
	{
		return erreur ? getFichier(nom) : findTable(nom);
	}

	/** The file or query with that number ({@link HFTable#getHandle()}). */
	public HFTable getTable(int handle)
	{
		// Valid numbers run from 1 to the number of files and queries created so far.
		if (handle < 1 || handle > handles.size())
		{
			throw new HFError("No file has the number " + handle + ".");
		}
		return handles.get(handle - 1);
	}

	private void numeroter(HFTable fichier)
	{
		handles.add(fichier);
		fichier.setHandle(handles.size());
	}

	private static HFTable verifier(HFTable fichier, String nom)
	{
		if (fichier == null)
		{
			throw new HFError("The file or query " + nom + " does not exist.");
		}
		return fichier;
	}

	/** The data file of the analysis with that name, or null. */
	public HFTable getFichierAnalyse(String nom)
	{
		return fichiers.get(WDProjet.normaliser(nom));
	}

	private HFRequete getRequeteProjet(String nom)
	{
		for (WDDescRequeteWDR description : projet.getRequetes())
		{
			// The map is by identity, so only a new description object creates a query. A query
			// whose SQL fails makes every lookup through here fail, and it is tried again on the
			// next lookup.
			if (!requetesCreees.containsKey(description))
			{
				HFRequete requete = new HFRequete(description, this);
				requetesCreees.put(description, requete);
				numeroter(requete);
				// A later query with the same normalised name replaces the earlier one here, but
				// both keep their numbers.
				requetes.put(WDProjet.normaliser(description.getNomLogique()), requete);
			}
		}
		return requetes.get(WDProjet.normaliser(nom));
	}

	/** Creates the tables of the named file ("*": every file) that are bound to a connection. */
	public void creerSiInexistant(String nom)
	{
		for (HFTable fichier : fichiers.values())
		{
			// Files not bound to a connection are skipped without error.
			if (fichier.isConnecte() && ("*".equals(nom.trim()) || WDProjet.normaliser(fichier.getName()).equals(WDProjet.normaliser(nom))))
			{
				fichier.creerSiInexistant();
			}
		}
	}

	private void chargerAnalyse(String nom)
	{
		InputStream flux = WDHF_Contexte.class.getResourceAsStream("/analyse/" + nom + ".txt");
		if (flux == null)
		{
			throw new HFError("The analysis " + nom + " is missing.");
		}
		try (BufferedReader lecteur = new BufferedReader(new InputStreamReader(flux, StandardCharsets.UTF_8)))
		{
			HFTable fichier = null;
			String ligne;
			while ((ligne = lecteur.readLine()) != null)
			{
				int diese = ligne.indexOf('#');
				// The comment is cut before splitting; a blank or comment-only line gives a single
				// empty word.
				String[] mots = (diese >= 0 ? ligne.substring(0, diese) : ligne).trim().split("\\s+");
				if (mots[0].isEmpty())
				{
					continue;
				}
				if (mots[0].equals("FICHIER"))
				{
					fichier = new HFTable(mots[1]);
					// A second file with the same normalised name replaces the first for lookups,
					// but both get a number.
					fichiers.put(WDProjet.normaliser(mots[1]), fichier);
					numeroter(fichier);
					continue;
				}
				// An item line before any FICHIER line, or without a type, is an error.
				if (fichier == null || mots.length < 2)
				{
					throw new HFError("Analysis " + nom + ": bad line " + ligne);
				}
				HFField rubrique = new HFField(fichier, mots[0], type(mots[1]));
				// A third word other than ID, CLE_UNIQUE or CLE means no key; words after the
				// third are ignored.
				String cle = mots.length > 2 ? mots[2] : "";
				rubrique.setCle(cle.equals("ID"), cle.equals("CLE_UNIQUE"), cle.equals("CLE"));
				fichier.ajouterRubrique(rubrique);
			}
		}
		catch (IOException e)
		{
			throw new HFError("Analysis " + nom + ": " + e.getMessage(), e);
		}
	}

	private static int type(String type)
	{
		// Type words are case-sensitive; any other word, "entier" included, reads as TEXTE. DATE
		// items are created as TEXT columns.
		switch (type)
		{
			case "ENTIER":
				return HFField.TYPE_ENTIER;
			case "REEL":
				return HFField.TYPE_REEL;
			case "DATE":
				return HFField.TYPE_DATE;
			default:
				return HFField.TYPE_TEXTE;
		}
	}
}
