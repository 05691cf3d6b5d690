package fr.pcsoft.wdjava.core.application;

import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import android.content.Context;
import android.os.Build;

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
	/**
	 * The last project constructed replaces any earlier one here, so getInstance returns the
	 * newest instance.
	 */
	private static WDProjet ms_instance;

	private final List<WDDescRequeteWDR> requetes = new ArrayList<>();
	private final Map<String, Integer> fichiersAssocies = new LinkedHashMap<>();
	private String nomProjet = "";
	private String nomAnalyse = "";
	private boolean initialise;
	/**
	 * Stays 1 until setLangueProjet gives the project's default language.
	 */
	private int langueCourante = 1;

	protected WDProjet()
	{
		// This runs before the subclass's field initializers, so getInstance already returns this
		// project while its windows are built.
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
		// The windows are reached through their fields: nothing looks them up by name.
	}

	/**
	 * Queries are kept in the order of registration, and a query registered twice appears twice.
	 */
	public void ajouterRequeteWDR(WDDescRequeteWDR requete)
	{
		requetes.add(requete);
	}

	public void ajouterVariableGlobale(String nom, WDObjet valeur)
	{
		// The globals are reached through their fields: nothing looks them up by name.
	}

	/** Registers the Android resource that a design-time file path is packaged as. */
	public void ajouterFichierAssocie(String chemin, int idRessource, String options)
	{
		// The same path registered again replaces its id. Insertion order is kept, so
		// getIdRessource returns the earliest entry whose file name matches.
		fichiersAssocies.put(chemin, idRessource);
	}

	public void setLangueProjet(int[] langues, int[] valeurs, int langueDefaut, boolean unicode)
	{
		// Only the default language is kept, and it becomes the current language.
		langueCourante = langueDefaut;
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
	}

	// ---- life cycle ------------------------------------------------------------------------

	/** Declares the resources, then runs the project's initialisation code; once per process. */
	public void initialiserProjet(String nom, String plateforme, String[] args)
	{
		if (initialise)
		{
			return;
		}
		// The flag is set before any work, so a call made again from declarerRessources or
		// initProjet returns at once instead of running initialisation twice.
		initialise = true;
		nomProjet = nom;
		// Resources come first so that the initialisation code can already resolve them through
		// getIdRessource.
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

	public List<WDDescRequeteWDR> getRequetes()
	{
		// This is a read-only view: callers cannot add to it, and it shows queries registered
		// later.
		return Collections.unmodifiableList(requetes);
	}

	public String getNomAnalyse()
	{
		return nomAnalyse;
	}

	/**
	 * The resource registered for a design-time path, or 0. The paths the controls give differ from
	 * the registered ones but for the folder, so the file name and its '?' suffix decide, case
	 * ignored.
	 */
	public int getIdRessource(String chemin)
	{
		// Null or empty gives 0, the same as an unknown path.
		if (chemin == null || chemin.isEmpty())
		{
			return 0;
		}
		String cle = nomFichier(chemin);
		// The search is linear over the registrations. For example, "C:\Projet\img\logo.png" finds
		// the entry registered as "images/LOGO.png".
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
		// Both separators count. With neither present, i is -1 and the whole text is the file
		// name.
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
		// NFD splits each accented letter into a base letter and combining marks, and the marks
		// are then dropped. For example, "Élève" gives "eleve".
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

	// ---- regional settings and environment ------------------------------------------------------

	/** The language shown (the project's default language until another is chosen; 1 = French). */
	public int getLangueCourante()
	{
		return langueCourante;
	}

	/** The application's name as Android shows it. */
	public String getNomApplication()
	{
		Context c = WDAppManager.getContext();
		// Without a context or a name resource, the name passed to initialiserProjet is used,
		// which is "" before that call.
		if (c != null && getIdNomApplication() != 0)
		{
			return c.getString(getIdNomApplication());
		}
		return nomProjet;
	}

	/** The input mask of dates. */
	public String getFormatMasqueDate()
	{
		return "JJ/MM/AAAA";
	}

	/** The input mask of times. */
	public String getFormatMasqueHeure()
	{
		return "HH:mm:SS";
	}

	/** The names of the days, Sunday first, comma-separated. */
	public String getJourSemaine()
	{
		return "Dimanche,Lundi,Mardi,Mercredi,Jeudi,Vendredi,Samedi";
	}

	/** The names of the months, comma-separated. */
	public String getMoisAnnee()
	{
		return "Janvier,Février,Mars,Avril,Mai,Juin,Juillet,Août,Septembre,Octobre,Novembre,Décembre";
	}

	/** The decimal separator of numbers; empty = the device's. */
	public String getSeparateurDecimale()
	{
		return "";
	}

	/** The thousands separator of numbers; empty = the device's. */
	public String getSeparateurMillier()
	{
		return "";
	}

	/** The decimal separator of amounts; empty = the device's. */
	public String getSeparateurDecimaleMonetaire()
	{
		return "";
	}

	/** The thousands separator of amounts; empty = the device's. */
	public String getSeparateurMillierMonetaire()
	{
		return "";
	}

	/** The decimals of amounts: those of the device's currency. */
	public int getNombreDecimaleMonetaire()
	{
		try
		{
			// Currency.getInstance throws IllegalArgumentException when the locale's country has
			// no ISO currency, for example a locale with a language only.
			return Currency.getInstance(Locale.getDefault()).getDefaultFractionDigits();
		}
		catch (IllegalArgumentException e)
		{
			return NumberFormat.getCurrencyInstance(Locale.getDefault()).getMaximumFractionDigits();
		}
	}

	/** The currency symbol: the device's. */
	public String getSymboleMonetaire()
	{
		try
		{
			return Currency.getInstance(Locale.getDefault()).getSymbol();
		}
		catch (IllegalArgumentException e)
		{
			return DecimalFormatSymbols.getInstance(Locale.getDefault()).getCurrencySymbol();
		}
	}

	/** The charset of texts of the project. */
	public String getCharset()
	{
		return isModeAnsi() ? "windows-1252" : "UTF-8";
	}

	/** True when the runtime's own messages are in English. */
	public boolean isFrameworkUS()
	{
		// Every language other than 1 gets the English messages.
		return langueCourante != 1;
	}

	/** True when the device runs the given API level or a later one. */
	public boolean isVersionCompatible(int niveauApi)
	{
		return Build.VERSION.SDK_INT >= niveauApi;
	}

	/** The title of the chooser that asks which application opens a file. */
	public String getTitreChoixApplication()
	{
		return "Ouvrir avec";
	}

	/** Memory is short: the caches let go of what they hold. */
	public void notifSaturationMemoire()
	{
		System.gc();
	}
}
