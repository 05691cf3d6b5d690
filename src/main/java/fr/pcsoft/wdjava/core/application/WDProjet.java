package fr.pcsoft.wdjava.core.application;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * The running project: its windows, queries, global variables and resources.
 * <p>
 * The generated project class builds its windows in field initializers, before its own
 * constructor body, so nothing here may call back into the subclass at construction.
 * {@link #initialiserProjet} runs once per process: it declares the resources, then runs the
 * project's initialisation code (globals, connections).
 */
public abstract class WDProjet
{
	private static WDProjet ms_instance;

	private final Map<String, WDFenetre> fenetres = new LinkedHashMap<>();
	private final List<WDDescRequeteWDR> requetes = new ArrayList<>();
	private final Map<String, WDObjet> variablesGlobales = new LinkedHashMap<>();
	private final Map<String, Integer> fichiersAssocies = new LinkedHashMap<>();
	private String nomProjet = "";
	private String nomAnalyse = "";
	private String[] collectionsProcedures = new String[0];
	private boolean initialise;

	protected WDProjet()
	{
		ms_instance = this;
	}

	/** The running project. */
	public static WDProjet getInstance()
	{
		return ms_instance;
	}

	// ---- registration (from the generated constructor and static block) ------------------

	public void ajouterFenetre(String nom, WDFenetre fenetre)
	{
		fenetres.put(nom, fenetre);
	}

	public void ajouterRequeteWDR(WDDescRequeteWDR requete)
	{
		requetes.add(requete);
	}

	public void ajouterVariableGlobale(String nom, WDObjet valeur)
	{
		variablesGlobales.put(nom, valeur);
	}

	/** Registers the Android resource that a design-time file path is packaged as. */
	public void ajouterFichierAssocie(String chemin, int idRessource, String options)
	{
		fichiersAssocies.put(chemin, idRessource);
	}

	public void setLangueProjet(int[] langues, int[] valeurs, int langueDefaut, boolean unicode)
	{
	}

	public void setNomAnalyseProjet(String nom)
	{
		nomAnalyse = nom;
	}

	public void setModeGestionFichier(boolean mode)
	{
	}

	public void setCreationAutomatiqueFichierDonnees(boolean creation)
	{
	}

	public void setNomCollectionProcedure(String[] noms)
	{
		collectionsProcedures = noms;
	}

	// ---- life cycle ------------------------------------------------------------------------

	/** Declares the resources, then runs the project's initialisation code; once per process. */
	public void initialiserProjet(String nom, String plateforme, String[] args)
	{
		if (initialise)
		{
			return;
		}
		initialise = true;
		nomProjet = nom;
		declarerRessources();
		initProjet();
	}

	/** The first window is the launcher activity that Android starts; nothing more to do here. */
	public void lancerProjet()
	{
	}

	/** Registers the design-time resources; the generated project overrides it. */
	protected void declarerRessources()
	{
	}

	/** Declares the project globals and runs the project's initialisation code. */
	public void initProjet()
	{
	}

	// ---- lookups ---------------------------------------------------------------------------

	public WDFenetre getFenetre(String nom)
	{
		for (Map.Entry<String, WDFenetre> e : fenetres.entrySet())
		{
			if (normaliser(e.getKey()).equals(normaliser(nom)))
			{
				return e.getValue();
			}
		}
		return null;
	}

	/** The name the window was registered under, or null. */
	public String getNomFenetre(WDFenetre fenetre)
	{
		for (Map.Entry<String, WDFenetre> e : fenetres.entrySet())
		{
			if (e.getValue() == fenetre)
			{
				return e.getKey();
			}
		}
		return null;
	}

	public List<WDDescRequeteWDR> getRequetes()
	{
		return Collections.unmodifiableList(requetes);
	}

	public WDObjet getVariableGlobale(String nom)
	{
		return variablesGlobales.get(nom);
	}

	public String getNomAnalyse()
	{
		return nomAnalyse;
	}

	public String getNomProjet()
	{
		return nomProjet;
	}

	public String[] getCollectionsProcedures()
	{
		return collectionsProcedures;
	}

	/**
	 * The resource registered for a design-time path, or 0. The paths the controls give differ from
	 * the registered ones but for the folder, so the file name and its '?' suffix decide, case
	 * ignored.
	 */
	public int getIdRessource(String chemin)
	{
		if (chemin == null || chemin.isEmpty())
		{
			return 0;
		}
		String cle = nomFichier(chemin);
		for (Map.Entry<String, Integer> e : fichiersAssocies.entrySet())
		{
			if (nomFichier(e.getKey()).equalsIgnoreCase(cle))
			{
				return e.getValue();
			}
		}
		return 0;
	}

	private static String nomFichier(String chemin)
	{
		int i = Math.max(chemin.lastIndexOf('\\'), chemin.lastIndexOf('/'));
		return chemin.substring(i + 1);
	}

	/** A name with its case and accents taken away, for the name lookups of the language. */
	public static String normaliser(String nom)
	{
		if (nom == null)
		{
			return "";
		}
		String sansAccent = Normalizer.normalize(nom, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
		return sansAccent.toLowerCase(Locale.ROOT);
	}

	// ---- settings the generated project overrides --------------------------------------------

	public String getVersionApplication()
	{
		return "";
	}

	public String getNomSociete()
	{
		return "";
	}

	public String getNomAPK()
	{
		return "";
	}

	public int getIdNomApplication()
	{
		return 0;
	}

	public int getIdIconeApplication()
	{
		return 0;
	}

	public String getPackageRacine()
	{
		return "";
	}

	public String getAdresseEmail()
	{
		return "";
	}

	public int getInfoPlateforme(EWDInfoPlateforme info)
	{
		return 0;
	}

	public boolean isModeAnsi()
	{
		return false;
	}

	public boolean isAffectationTableauParCopie()
	{
		return true;
	}

	public boolean isAssistanceAutoHFActive()
	{
		return false;
	}

	public boolean isActiveThemeMaterialDesign()
	{
		return false;
	}

	public boolean isIgnoreErreurCertificatHTTPS()
	{
		return false;
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}
}
