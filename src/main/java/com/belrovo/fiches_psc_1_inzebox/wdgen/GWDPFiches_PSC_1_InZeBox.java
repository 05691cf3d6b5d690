package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class GWDPFiches_PSC_1_InZeBox extends WDProjet
{
	// Variables globales du projet
	public static WDObjet vWD_GlobNumVersionActuelle = WDVarNonAllouee.ref;
	public static WDObjet vWD_GlobListeIdentifiantsAppareilsTest = WDVarNonAllouee.ref;
	public static WDObjet vWD_GlobIdAppareilEnCours = WDVarNonAllouee.ref;
	public static WDObjet vWD_Glob_IdSuivant = WDVarNonAllouee.ref;
	public static WDObjet vWD_Glob_IdPrecedent = WDVarNonAllouee.ref;
	public static WDObjet vWD_Glob_NbAutresFiches = WDVarNonAllouee.ref;

	// Pointeur sur le projet
	public static GWDPFiches_PSC_1_InZeBox ms_Project = new GWDPFiches_PSC_1_InZeBox(); 

	/**
	 * Field initializers run right after super() and before the constructor body. Every window
	 * object is therefore non-null when ajouterFenetre registers it below.
	 */
	public GWDFFiche_FicheTheorique mWD_Fiche_FicheTheorique = new GWDFFiche_FicheTheorique();
	public GWDFTable_FichesTheoriques mWD_Table_FichesTheoriques = new GWDFTable_FichesTheoriques();
	public GWDFAccueil mWD_Accueil = new GWDFAccueil();
	public GWDFDetailFicheTheorique mWD_DetailFicheTheorique = new GWDFDetailFicheTheorique();
	public GWDFTable_FichesPratiques mWD_Table_FichesPratiques = new GWDFTable_FichesPratiques();
	public GWDFFiche_FichePratique mWD_Fiche_FichePratique = new GWDFFiche_FichePratique();
	public GWDFDetailFichePratique mWD_DetailFichePratique = new GWDFDetailFichePratique();
	public GWDFTable_FichesMateriels mWD_Table_FichesMateriels = new GWDFTable_FichesMateriels();
	public GWDFFiche_FicheMateriel mWD_Fiche_FicheMateriel = new GWDFFiche_FicheMateriel();
	public GWDFDetailFicheMateriel mWD_DetailFicheMateriel = new GWDFDetailFicheMateriel();
	public GWDFTable_Information mWD_Table_Information = new GWDFTable_Information();
	public GWDFFiche_Information mWD_Fiche_Information = new GWDFFiche_Information();
	public GWDFFenetre_VoirAussi mWD_Fenetre_VoirAussi = new GWDFFenetre_VoirAussi();
	public GWDFEvaluationDemonstration mWD_EvaluationDemonstration = new GWDFEvaluationDemonstration();


	// Constructeur
	public GWDPFiches_PSC_1_InZeBox()
	{
		// The base constructor runs first, before any window field exists. Only after it do the
		// field initializers and the registrations below run.
		super();
		// Déclaration de chaque fenêtre de l'application

		// Ajout de l'enregistrement de la fenêtre dans le projet
		ajouterFenetre("Fiche_FicheTheorique",mWD_Fiche_FicheTheorique);

		// Ajout de l'enregistrement de la fenêtre dans le projet
		ajouterFenetre("Table_FichesTheoriques",mWD_Table_FichesTheoriques);

		// Ajout de l'enregistrement de la fenêtre dans le projet
		ajouterFenetre("Accueil",mWD_Accueil);

		// Ajout de l'enregistrement de la fenêtre dans le projet
		ajouterFenetre("DetailFicheTheorique",mWD_DetailFicheTheorique);

		// Ajout de l'enregistrement de la fenêtre dans le projet
		ajouterFenetre("Table_FichesPratiques",mWD_Table_FichesPratiques);

		// Ajout de l'enregistrement de la fenêtre dans le projet
		ajouterFenetre("Fiche_FichePratique",mWD_Fiche_FichePratique);

		// Ajout de l'enregistrement de la fenêtre dans le projet
		ajouterFenetre("DetailFichePratique",mWD_DetailFichePratique);

		// Ajout de l'enregistrement de la fenêtre dans le projet
		ajouterFenetre("Table_FichesMateriels",mWD_Table_FichesMateriels);

		// Ajout de l'enregistrement de la fenêtre dans le projet
		ajouterFenetre("Fiche_FicheMateriel",mWD_Fiche_FicheMateriel);

		// Ajout de l'enregistrement de la fenêtre dans le projet
		ajouterFenetre("DetailFicheMateriel",mWD_DetailFicheMateriel);

		// Ajout de l'enregistrement de la fenêtre dans le projet
		ajouterFenetre("Table_Information",mWD_Table_Information);

		// Ajout de l'enregistrement de la fenêtre dans le projet
		ajouterFenetre("Fiche_Information",mWD_Fiche_Information);

		// Ajout de l'enregistrement de la fenêtre dans le projet
		ajouterFenetre("Fenetre_VoirAussi",mWD_Fenetre_VoirAussi);

		// Ajout de l'enregistrement de la fenêtre dans le projet
		ajouterFenetre("EvaluationDemonstration",mWD_EvaluationDemonstration);


		// Déclaration de chaque requête WDR de l'application
		// Ajout de l'enregistrement de la requête WDR dans le projet
		ajouterRequeteWDR(new GWDRRequete_DetailFicheTheorique());
		// Each request class is instantiated once here and registered with the project alongside
		// the windows.
		ajouterRequeteWDR(new GWDRRequete_ListeFichesTheoriques());
		ajouterRequeteWDR(new GWDRRequete_DetailFicheTheorique_Suivante());
		ajouterRequeteWDR(new GWDRRequete_DetailFicheTheorique_Precedente());
		ajouterRequeteWDR(new GWDRRequete_ListeFichesPratiques());
		ajouterRequeteWDR(new GWDRRequete_DetailFichePratique());
		ajouterRequeteWDR(new GWDRRequete_DetailFichePratique_Precedente());
		ajouterRequeteWDR(new GWDRRequete_DetailFichePratique_Suivante());
		ajouterRequeteWDR(new GWDRRequete_ListeFichesMateriels());
		ajouterRequeteWDR(new GWDRRequete_DetailFicheMateriel());
		ajouterRequeteWDR(new GWDRRequete_DetailFicheMateriel_Precedente());
		ajouterRequeteWDR(new GWDRRequete_DetailFicheMateriel_Suivante());
		ajouterRequeteWDR(new GWDRRequete_ListeInformations());
		ajouterRequeteWDR(new GWDRRequete_VoirAussi());
	}


	/**
	 * Renvoie la variable contexte globale GWDFFiche_FicheTheorique (verifie si la fenêtre est ouverte).
	 * @return Variable contexte globale GWDFFiche_FicheTheorique.
	 */
	public GWDFFiche_FicheTheorique getFiche_FicheTheorique()
	{
		// The getter checks through verifierOuverte before it hands back the shared window
		// instance. Callers should use it rather than read the field directly.
		mWD_Fiche_FicheTheorique.verifierOuverte();
		return mWD_Fiche_FicheTheorique;
	}

	/**
	 * Renvoie la variable contexte globale GWDFTable_FichesTheoriques (verifie si la fenêtre est ouverte).
	 * @return Variable contexte globale GWDFTable_FichesTheoriques.
	 */
	public GWDFTable_FichesTheoriques getTable_FichesTheoriques()
	{
		mWD_Table_FichesTheoriques.verifierOuverte();
		return mWD_Table_FichesTheoriques;
	}

	/**
	 * Renvoie la variable contexte globale GWDFAccueil (verifie si la fenêtre est ouverte).
	 * @return Variable contexte globale GWDFAccueil.
	 */
	public GWDFAccueil getAccueil()
	{
		mWD_Accueil.verifierOuverte();
		return mWD_Accueil;
	}

	/**
	 * Renvoie la variable contexte globale GWDFDetailFicheTheorique (verifie si la fenêtre est ouverte).
	 * @return Variable contexte globale GWDFDetailFicheTheorique.
	 */
	public GWDFDetailFicheTheorique getDetailFicheTheorique()
	{
		mWD_DetailFicheTheorique.verifierOuverte();
		return mWD_DetailFicheTheorique;
	}

	/**
	 * Renvoie la variable contexte globale GWDFTable_FichesPratiques (verifie si la fenêtre est ouverte).
	 * @return Variable contexte globale GWDFTable_FichesPratiques.
	 */
	public GWDFTable_FichesPratiques getTable_FichesPratiques()
	{
		mWD_Table_FichesPratiques.verifierOuverte();
		return mWD_Table_FichesPratiques;
	}

	/**
	 * Renvoie la variable contexte globale GWDFFiche_FichePratique (verifie si la fenêtre est ouverte).
	 * @return Variable contexte globale GWDFFiche_FichePratique.
	 */
	public GWDFFiche_FichePratique getFiche_FichePratique()
	{
		mWD_Fiche_FichePratique.verifierOuverte();
		return mWD_Fiche_FichePratique;
	}

	/**
	 * Renvoie la variable contexte globale GWDFDetailFichePratique (verifie si la fenêtre est ouverte).
	 * @return Variable contexte globale GWDFDetailFichePratique.
	 */
	public GWDFDetailFichePratique getDetailFichePratique()
	{
		mWD_DetailFichePratique.verifierOuverte();
		return mWD_DetailFichePratique;
	}

	/**
	 * Renvoie la variable contexte globale GWDFTable_FichesMateriels (verifie si la fenêtre est ouverte).
	 * @return Variable contexte globale GWDFTable_FichesMateriels.
	 */
	public GWDFTable_FichesMateriels getTable_FichesMateriels()
	{
		mWD_Table_FichesMateriels.verifierOuverte();
		return mWD_Table_FichesMateriels;
	}

	/**
	 * Renvoie la variable contexte globale GWDFFiche_FicheMateriel (verifie si la fenêtre est ouverte).
	 * @return Variable contexte globale GWDFFiche_FicheMateriel.
	 */
	public GWDFFiche_FicheMateriel getFiche_FicheMateriel()
	{
		mWD_Fiche_FicheMateriel.verifierOuverte();
		return mWD_Fiche_FicheMateriel;
	}

	/**
	 * Renvoie la variable contexte globale GWDFDetailFicheMateriel (verifie si la fenêtre est ouverte).
	 * @return Variable contexte globale GWDFDetailFicheMateriel.
	 */
	public GWDFDetailFicheMateriel getDetailFicheMateriel()
	{
		mWD_DetailFicheMateriel.verifierOuverte();
		return mWD_DetailFicheMateriel;
	}

	/**
	 * Renvoie la variable contexte globale GWDFTable_Information (verifie si la fenêtre est ouverte).
	 * @return Variable contexte globale GWDFTable_Information.
	 */
	public GWDFTable_Information getTable_Information()
	{
		mWD_Table_Information.verifierOuverte();
		return mWD_Table_Information;
	}

	/**
	 * Renvoie la variable contexte globale GWDFFiche_Information (verifie si la fenêtre est ouverte).
	 * @return Variable contexte globale GWDFFiche_Information.
	 */
	public GWDFFiche_Information getFiche_Information()
	{
		mWD_Fiche_Information.verifierOuverte();
		return mWD_Fiche_Information;
	}

	/**
	 * Renvoie la variable contexte globale GWDFFenetre_VoirAussi (verifie si la fenêtre est ouverte).
	 * @return Variable contexte globale GWDFFenetre_VoirAussi.
	 */
	public GWDFFenetre_VoirAussi getFenetre_VoirAussi()
	{
		mWD_Fenetre_VoirAussi.verifierOuverte();
		return mWD_Fenetre_VoirAussi;
	}

	/**
	 * Renvoie la variable contexte globale GWDFEvaluationDemonstration (verifie si la fenêtre est ouverte).
	 * @return Variable contexte globale GWDFEvaluationDemonstration.
	 */
	public GWDFEvaluationDemonstration getEvaluationDemonstration()
	{
		mWD_EvaluationDemonstration.verifierOuverte();
		return mWD_EvaluationDemonstration;
	}


	/**
	 * Initialisation du projet.
	 */
	public void initProjet()
	{
		// Initialisation des variables globales du projet.
		vWD_GlobNumVersionActuelle = new WDChaineU();
		// The same object is registered and then given its value. Assigning after registration is
		// visible under the global name because the registry holds this reference.
		super.ajouterVariableGlobale("GlobNumVersionActuelle", vWD_GlobNumVersionActuelle);
		vWD_GlobNumVersionActuelle.setValeur("20170311-02");

		vWD_GlobListeIdentifiantsAppareilsTest = new WDChaineU();
		super.ajouterVariableGlobale("GlobListeIdentifiantsAppareilsTest", vWD_GlobListeIdentifiantsAppareilsTest);

		vWD_GlobIdAppareilEnCours = new WDChaineU();
		super.ajouterVariableGlobale("GlobIdAppareilEnCours", vWD_GlobIdAppareilEnCours);

		// The device identifier is read once, when the project starts. It is not refreshed later
		// in this class.
		vWD_GlobIdAppareilEnCours.setValeur(WDAPISys.sysIdentifiant());
		// The list is reset to an empty string before appending. opPlus then builds on a known
		// empty value, not on whatever the variable held before, so calling initProjet again
		// yields the same list and never doubles it.
		vWD_GlobListeIdentifiantsAppareilsTest.setValeur("");
		// The result of opPlus is written back with setValeur. The concatenation returns a new
		// value and does not change the variable in place.
		vWD_GlobListeIdentifiantsAppareilsTest.setValeur(vWD_GlobListeIdentifiantsAppareilsTest.opPlus("-0000-"));
		vWD_Glob_IdSuivant = new WDEntier();
		super.ajouterVariableGlobale("Glob_IdSuivant", vWD_Glob_IdSuivant);

		vWD_Glob_IdPrecedent = new WDEntier();
		super.ajouterVariableGlobale("Glob_IdPrecedent", vWD_Glob_IdPrecedent);

		vWD_Glob_NbAutresFiches = new WDEntier();
		super.ajouterVariableGlobale("Glob_NbAutresFiches", vWD_Glob_NbAutresFiches);


		// Exécution de la procédure d'initialisation
		GWDCPProceduresGlobales.fWD_connexionBaseDeDonnees();
	}


	/**
	 * Renvoie le numéro de version de l'application Android.
	 */
	public String getVersionApplication()
	{
		// This application version string is separate from GlobNumVersionActuelle set in
		// initProjet. Changing one does not update the other.
		return "0.0.37.0" ;
	}

	/**
	 * Renvoie le nom de la société Android.
	 */
	public String getNomSociete()
	{
		return "Exemple Studio" ;
	}

	/**
	 * Renvoie le nom de l'application Android.
	 */
	public String getNomAPK()
	{
		return "Fiches PSC-1 InZeBox" ;
	}

	/**
	 * Renvoie l'identifiant de la chaine décrivant le nom de l'application Android.
	 */
	public int getIdNomApplication()
	{
		return com.belrovo.fiches_psc_1_inzebox.R.string.app_name;
	}

	public boolean isModeAnsi()
	{
		// Returning false means strings are not handled in ANSI mode. This matches the globals,
		// which are declared as WDChaineU.
		return false;
	}

	public boolean isAffectationTableauParCopie()
	{
		// Returning true makes array assignment copy the contents. The two variables do not end up
		// sharing one array.
		return true;
	}

	public boolean isAssistanceAutoHFActive()
	{
		return true;
	}

	public String getPackageRacine()
	{
		return "com.belrovo.fiches_psc_1_inzebox";
	}


	/**
	 * Renvoie l'identifiant de l'icone de l'application Android.
	 */
	public int getIdIconeApplication()
	{
		return com.belrovo.fiches_psc_1_inzebox.R.drawable.i_c_o_n_e________1;
	}

	/**
	 * These are fixed design-time metrics, not values measured on the device. For example, the
	 * screen is described as 320 wide by 533 high at 240 dpi.
	 */
	public int getInfoPlateforme(EWDInfoPlateforme iIdInfo)
	{
		switch (iIdInfo)
		{
			case DPI_ECRAN:
				return 240;
			case HAUTEUR_ACTION_BAR:
				return 48;
			case HAUTEUR_BARRE_BAS:
				return 0;
			case HAUTEUR_BARRE_SYSTEME:
			// The system bar and the title bar share one case and both report 25.
			case HAUTEUR_BARRE_TITRE:
				return 25;
			case HAUTEUR_ECRAN:
				return 533;
			case LARGEUR_ECRAN:
				return 320;
		}
		// Any platform info not listed in the switch falls through to 0. A new enum value
		// therefore reads as 0 until a case is added for it.
		return 0;
	}

	public boolean isActiveThemeMaterialDesign()
	{
		return true;
	}

	/**
	 * Renvoie l'adresse de courriel de l'application.
	 */
	public String getAdresseEmail()
	{
		// An empty string is returned, so no email address is configured.
		return "" ;
	}

	/**
	 * Returning false means HTTPS certificate errors are not ignored.
	 */
	public boolean isIgnoreErreurCertificatHTTPS()
	{
		return false;
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}


	protected void declarerRessources()
	{
		// Each design-time path, including the text after '?', is paired with the Android resource
		// it is packaged as.
		super.ajouterFichierAssocie("D:\\MES PROJETS\\KARINZEBOX\\FICHES PSC-1\\FICHES PSC-1 INZEBOX ANDROID\\BANQOO_SELECT.PNG?E5_3NP_4_4_4_4",
			com.belrovo.fiches_psc_1_inzebox.R.drawable.banqoo_select_14_np3_4_4_4_4_selector,
			"");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\KARINZEBOX\\FICHES PSC-1\\FICHES PSC-1 INZEBOX ANDROID\\BANQOO_ROLLOVER.PNG",
			com.belrovo.fiches_psc_1_inzebox.R.drawable.banqoo_rollover_13,
			"");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\KARINZEBOX\\FICHES PSC-1\\FICHES PSC-1 INZEBOX ANDROID\\BANQOO_BREAK.PNG",
			com.belrovo.fiches_psc_1_inzebox.R.drawable.banqoo_break_12,
			"");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\KARINZEBOX\\FICHES PSC-1\\FICHES PSC-1 INZEBOX ANDROID\\IC_ACTION_NEXT_ITEM.PNG",
			com.belrovo.fiches_psc_1_inzebox.R.drawable.ic_action_next_item_11,
			"");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\KARINZEBOX\\FICHES PSC-1\\FICHES PSC-1 INZEBOX ANDROID\\IC_ACTION_IMPORTANT.PNG",
			com.belrovo.fiches_psc_1_inzebox.R.drawable.ic_action_important_10,
			"");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\KARINZEBOX\\FICHES PSC-1\\FICHES PSC-1 INZEBOX ANDROID\\IC_ACTION_ADD_TO_QUEUE.PNG",
			com.belrovo.fiches_psc_1_inzebox.R.drawable.ic_action_add_to_queue_9,
			"");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\KARINZEBOX\\FICHES PSC-1\\FICHES PSC-1 INZEBOX ANDROID\\IC_ACTION_UNDO.PNG",
			com.belrovo.fiches_psc_1_inzebox.R.drawable.ic_action_undo_8,
			"");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\KARINZEBOX\\FICHES PSC-1\\FICHES PSC-1 INZEBOX ANDROID\\IC_ACTION_PREVIOUS_ITEM_64.PNG",
			com.belrovo.fiches_psc_1_inzebox.R.drawable.ic_action_previous_item_64_7,
			"");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\KARINZEBOX\\FICHES PSC-1\\FICHES PSC-1 INZEBOX ANDROID\\IC_ACTION_NEXT_ITEM_64.PNG",
			com.belrovo.fiches_psc_1_inzebox.R.drawable.ic_action_next_item_64_6,
			"");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\KARINZEBOX\\FICHES PSC-1\\FICHES PSC-1 INZEBOX ANDROID\\IC_ACTION_CANCEL.PNG",
			com.belrovo.fiches_psc_1_inzebox.R.drawable.ic_action_cancel_5,
			"");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\KARINZEBOX\\FICHES PSC-1\\FICHES PSC-1 INZEBOX ANDROID\\IC_ACTION_ABOUT.PNG",
			com.belrovo.fiches_psc_1_inzebox.R.drawable.ic_action_about_4,
			"");
		// The same image is registered twice with different '?' suffixes. Each suffix maps to its
		// own drawable, so the full string, not just the file name, tells the entries apart.
		super.ajouterFichierAssocie("D:\\MES PROJETS\\KARINZEBOX\\FICHES PSC-1\\CHARTE\\FONDFENETRESANSMESSAGE.PNG?_3NP_47_79_79_10",
			com.belrovo.fiches_psc_1_inzebox.R.drawable.fondfenetresansmessage_3_np3_47_79_79_10,
			"");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\KARINZEBOX\\FICHES PSC-1\\CHARTE\\FONDFENETRESANSMESSAGE.PNG?_3NP_14_84_84_14",
			com.belrovo.fiches_psc_1_inzebox.R.drawable.fondfenetresansmessage_3_np3_14_84_84_14,
			"");
		// Base.Zip is shipped as a raw resource rather than a drawable.
		super.ajouterFichierAssocie("Base.Zip",
			com.belrovo.fiches_psc_1_inzebox.R.raw.base_2,
			"");

	}


	/**
	 * This entry point passes the project name, the platform label and the startup arguments to
	 * initialiserProjet.
	 */
	static void GWDPFiches_PSC_1_InZeBox_InitProjet(String []args)
	{
		ms_Project.initialiserProjet("Fiches PSC-1 InZeBox", "Application Android", args);
	}


	protected static void GWDPFiches_PSC_1_InZeBox_TermineProjet()
	{
		// Nulls the singleton. Any later call through ms_Project, including WDLanceur.run or the
		// static getters' callers, would throw a NullPointerException, so this must only run once
		// nothing else will use the project.
		ms_Project = null;
	}

	/**
	 * Java runs static initializers in the order they appear in the file. ms_Project is assigned
	 * further up, so it is already built when this block calls its setters. Moving this block
	 * above that field would make every call here hit null.
	 */
	static
	{
		// The first array lists the project languages and the second holds one matching value per
		// language. The two arrays must stay the same length.
		ms_Project.setLangueProjet(new int[] {1}, new int[] {0}, 1, false);
		ms_Project.setNomAnalyseProjet("fiches_psc_1_inzebox");
		ms_Project.setModeGestionFichier(true);
		// With automatic creation turned on, missing data files are created when first accessed
		// rather than raising an error.
		ms_Project.setCreationAutomatiqueFichierDonnees(true);
		// The name of each procedure collection is listed so that GWDCPProceduresGlobales is known
		// to the project. That class is the one initProjet calls.
		ms_Project.setNomCollectionProcedure(new String[]{"GWDCPProceduresGlobales"});
	}

	public static class WDLanceur extends WDAbstractLanceur
	{
		@Override 
		public void init() 
		{
			// No command-line arguments exist here, so null is passed through as args.
			GWDPFiches_PSC_1_InZeBox.GWDPFiches_PSC_1_InZeBox_InitProjet(null);
		}

		@Override 
		public void run() 
		{
			// This uses the singleton and relies on init having run first. It will fail if
			// TermineProjet has already cleared ms_Project.
			ms_Project.lancerProjet();
		}
	}
}
