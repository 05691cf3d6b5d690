/*
 * Shows one detail record of a practical sheet, with the parent sheet's title, the detail's title
 * and an HTML text, and lets the user step to the neighbouring detail of the same sheet with
 * previous and next buttons. Three controls are bound to fields of the current fichetechnique and
 * detailfichetechnique records, so fichierVersEcran refreshes them from whatever record is
 * current. fWD_afficheBoutonsParcours runs a "previous" and a "next" query from the current sheet
 * id and order number, shows or hides each button, and stores each neighbour's id in a window
 * global, with 0 for none. declarerGlobale creates those globals and does the first refresh. Each
 * button click reads its stored id, refreshes the screen and recomputes both neighbours.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.html.WDChampHTML;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFDetailFichePratique extends WDFenetre {
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre() {
			// Resolves the window through the project singleton's field, so the activity and the
			// project share one window instance.
			return GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_DetailFichePratique;
		}
	}

	// Champs de la fenêtre
	public GWDBt_Precedent mWD_Bt_Precedent;
	public GWDBt_Suivant mWD_Bt_Suivant;
	public GWDFermer1 mWD_Fermer1;
	/**
	 * Bound to detailfichetechnique.textedetail, so its content changes whenever fichierVersEcran
	 * runs after a new detail record becomes current.
	 */
	public GWDTexteDetail mWD_TexteDetail;
	public GWDTitre mWD_Titre;
	public GWDTitre1 mWD_Titre1;

	// Procédures et fonctions déclarées dans la fenêtre
	public void fWD_afficheBoutonsParcours() {
		// Both neighbour lookups use the same key: the current sheet id from fichetechnique plus
		// the current detail's numordre from detailfichetechnique. The "previous" query is read
		// with hLitDernier (last row of its result) and the "next" query with hLitPremier (first
		// row). When hEnDehors reports no current row, the button is hidden and its global set to
		// 0. Otherwise the button is shown and the global holds that row's iddetailfichetechnique.
		// A hidden button therefore always pairs with a stored 0. Example: on the first detail of
		// a sheet, if the previous query returns no row, Bt_Precedent is hidden and
		// GlobFen_IdPrecedent becomes 0.
		initExecProcLocale("AfficheBoutonsParcours");
		// The procedure writes into vWD_GlobFen_IdPrecedent and vWD_GlobFen_IdSuivant, so it must
		// not run before declarerGlobale has replaced them with WDEntier objects.
		try {

			// Le bouton précédent

			// Le paramètre idfichetechnique prend l'identifiant de la fiche sélectionnée
			WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichepratique_precedente")
					.getRubriqueSansCasseNiAccent("param_idfichetechnique")
					.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fichetechnique")
					.getRubriqueSansCasseNiAccent("idfichetechnique"));

			// Le paramètre numordre prend le numéro d'ordre du détail affiché
			WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichepratique_precedente")
					.getRubriqueSansCasseNiAccent("param_numordre")
					.setValeur(WDAPIHF.getFichierSansCasseNiAccent("detailfichetechnique")
					.getRubriqueSansCasseNiAccent("numordre"));

			// Exécutes la requête
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichepratique_precedente"));

			// On récupère une fiche sélectionnée pour que le fichier soit alimenté
			WDAPIHF.hLitDernier(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichepratique_precedente"));
			// Si la requête n'a trouvé aucune fiche
			if (WDAPIHF.hEnDehors(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichepratique_precedente"))
					.getBoolean()) {
				// Masque le bouton précédent si aucune fiche n'est trouvée
				mWD_Bt_Precedent.setVisible(false);
				// la variable contenant l'identifiant de la fiche précédente est mise à 0.
				vWD_GlobFen_IdPrecedent.setValeur(0);
			} else {
				// Affiche le bouton précédent si une fiche a été trouvée
				mWD_Bt_Precedent.setVisible(true);
				// la variable contenant l'identifiant de la fiche précédente prend la valeur
				// correspondante
				vWD_GlobFen_IdPrecedent.setValeur(WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichepratique_precedente")
						.getRubriqueSansCasseNiAccent("iddetailfichetechnique"));
			}

			// Le bouton suivant

			// Le paramètre idfichetechnique prend l'identifiant de la fiche sélectionnée
			WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichepratique_suivante")
					.getRubriqueSansCasseNiAccent("param_idfichetechnique")
					.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fichetechnique")
					.getRubriqueSansCasseNiAccent("idfichetechnique"));

			// Le paramètre numordre prend le numéro d'ordre du détail affiché
			WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichepratique_suivante")
					.getRubriqueSansCasseNiAccent("param_numordre")
					.setValeur(WDAPIHF.getFichierSansCasseNiAccent("detailfichetechnique")
					.getRubriqueSansCasseNiAccent("numordre"));

			// Exécutes la requête
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichepratique_suivante"));

			// On récupère une fiche sélectionnée pour que le fichier soit alimenté
			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichepratique_suivante"));
			// Si la requête n'a trouvé aucune fiche
			if (WDAPIHF.hEnDehors(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichepratique_suivante"))
					.getBoolean()) {
				// Masque le bouton suivant si aucune fiche n'est trouvée
				mWD_Bt_Suivant.setVisible(false);
				// la variable contenant l'identifiant de la fiche suivante est mise à 0.
				vWD_GlobFen_IdSuivant.setValeur(0);
			} else {
				// Affiche le bouton suivant si une fiche a été trouvée
				mWD_Bt_Suivant.setVisible(true);
				// la variable contenant l'identifiant de la fiche suivante prend la valeur correspondante
				vWD_GlobFen_IdSuivant.setValeur(WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichepratique_suivante")
						.getRubriqueSansCasseNiAccent("iddetailfichetechnique"));
			}
		}
		finally {
			// Paired with initExecProcLocale at the start and placed in finally, so the
			// local-procedure context is closed even when a query call throws.
			finExecProcLocale();
		}
	}

	// Variables globales de la fenêtre
	public WDObjet vWD_GlobFen_IdSuivant = WDVarNonAllouee.ref;
	/**
	 * Both globals start as the shared unallocated reference. declarerGlobale gives each its own
	 * WDEntier. Until then, neither can hold an id.
	 */
	public WDObjet vWD_GlobFen_IdPrecedent = WDVarNonAllouee.ref;

	// Déclarations globales de la fenêtre
	public void declarerGlobale(WDObjet [] param) {
		// The param array is not read beyond the null test. The window's own state comes only from
		// the current records of the bound files.
		super.declarerGlobale(param);
		if (param != null) {

		} // fin du if

		//Déclaration des variables globales
		// Globale GlobFen_IdSuivant qui récupère l'id de la fiche suivante consultée
		vWD_GlobFen_IdSuivant = new WDEntier();
		// Registering under a name makes the variable reachable by that name through the window as
		// well as through this field. Both must refer to the same WDEntier object.
		super.ajouterVariableGlobale("GlobFen_IdSuivant", vWD_GlobFen_IdSuivant);
		// Globale GlobFen_IdPrecedent qui récupère l'id de la fiche précédente consultée
		vWD_GlobFen_IdPrecedent = new WDEntier();
		// The order that follows matters. Both globals exist at this point, then the current
		// record is copied to the controls, then the buttons are computed. The procedure reads the
		// same current records that the controls show.
		super.ajouterVariableGlobale("GlobFen_IdPrecedent", vWD_GlobFen_IdPrecedent);

		///Initialisation des boutons de parcours des fiches
		// Affiche l'enregistrement courant dans les champs
		WDAPIFenetre.fichierVersEcran();

		// active l'affichage des boutons
		fWD_afficheBoutonsParcours();

	}

	// Constructeur par défaut
	public GWDFDetailFichePratique() { 
		// Controls are not built here. creerChamps must run before initialiserObjet, which
		// dereferences every control field.
		super();
	}

	/**
	 * Registers nothing; the window itself reacts to no events, only its buttons do.
	 */
	public void activerEcoute() {
	}

	// Composants de la fenêtre
	protected void creerChamps() {
		// Each control field is assigned here. If initialiserObjet ran first, its calls on these
		// fields would throw NullPointerException.
		mWD_Fermer1 = new GWDFermer1();
		mWD_Titre = new GWDTitre();
		mWD_Titre1 = new GWDTitre1();
		mWD_Bt_Precedent = new GWDBt_Precedent();
		mWD_Bt_Suivant = new GWDBt_Suivant();
		mWD_TexteDetail = new GWDTexteDetail();
	}

	// Initialisation des champs de la fenêtre
	public void initialiserObjet() {
		setQuid(2604876602543514177l);
		setChecksum("648898866");
		setNom("DetailFichePratique");
		setType(1);
		setMenuContextuelSysteme();
		setNote("","");
		setCouleur(0);
		setCouleurFond(-234881024);
		setPositionInitiale(0, 0);
		// A 320 by 295 layout; the control positions below fit inside it, for example the next
		// button ends at x = 258 + 48 = 306.
		setTailleInitiale(320, 295);
		setTitre("DetailFichePratique");
		setTailleMin(-1, -1);
		setTailleMax(20000, 20000);
		setVisibleInitial(true);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Charte\\FondFenetreSansMessage.png?_3NP_14_84_84_14", 1, 0, 1);
		setCouleurTexteAutomatique(-201326592);
		setCouleurBarreSysteme(-16777215);
		// Called before the children are added, like the empty activerEcoute of the label and HTML
		// controls.
		activerEcoute();
		// Each control is initialised and then added under the name it set for itself in setNom,
		// so lookups by name match.
		mWD_Fermer1.initialiserObjet();
		super.ajouter("Fermer1", mWD_Fermer1);
		mWD_Titre.initialiserObjet();
		super.ajouter("Titre", mWD_Titre);
		mWD_Titre1.initialiserObjet();
		super.ajouter("Titre1", mWD_Titre1);
		mWD_Bt_Precedent.initialiserObjet();
		super.ajouter("Bt_Precedent", mWD_Bt_Precedent);
		mWD_Bt_Suivant.initialiserObjet();
		super.ajouter("Bt_Suivant", mWD_Bt_Suivant);
		mWD_TexteDetail.initialiserObjet();
		super.ajouter("TexteDetail", mWD_TexteDetail);
		// Runs only after all six controls are added, so the window finishes with its full control
		// set.
		super.terminerInitialisation();
	}

	public boolean isUniteAffichageLogique() {
		return false;
	}

	public int getModeActionBar() {
		return 0;
	}

	/**
	 * Returning true makes the window maximised, even though setTailleInitiale gives a 320 by 295
	 * layout.
	 */
	public boolean isMaximisee() {
		return true;
	}

	/**
	 * No title bar; closing is done through the Fermer1 button.
	 */
	public boolean isAvecBarreDeTitre() {
		return false;
	}

	public int getModeBarreSysteme() {
		return 1;
	}

	public boolean isAvecAscenseurAuto() {
		return false;
	}

	public boolean isThemeDark() {
		return false;
	}

	public boolean isMasquageAutomatiqueActionBar() {
		return false;
	}

	/**
	 * An empty name means no template is applied to the window.
	 */
	public String getNomGabarit() {
		return "";
	}

	// Champ de la fenêtre
	class GWDTitre1 extends WDLibelle {
		/**
		 * Label for the detail's title, bound to detailfichetechnique.titredetail below.
		 */
		public GWDTitre1() { 
			super();
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			// Attaches the control to the enclosing window instance, the same one that adds it by
			// name.
			setFenetre(GWDFDetailFichePratique.this.getWDFenetreThis());
			setQuid(2604876602543710785l);
			setChecksum("645826833");
			setNom("Titre1");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Titre");
			setNote("","");
			setEtatInitial(0);
			// Placed at y = 79, just under Titre, which starts at y = 10 and is 64 high, so it
			// ends at 74.
			setPositionInitiale(10, 79);
			setTailleInitiale(300, 32);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(1);
			// This binding is what fichierVersEcran uses to refresh the label when a different
			// detail record becomes current.
			setLiaisonFichier("detailfichetechnique","titredetail");
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(8, 1000, 1000, 1000, 1000);
			setEllipse(0);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(true);
			setStyleLibelle(0, 917187, creerPolice_GEN("Roboto", -8.000,0), 3, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 6112051, 0, 917187, 4, 4, 1, 1));
			setMargeInterne(0, 0, 0, 0);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute() {
		}

	}

	// Champ de la fenêtre
	class GWDTitre extends WDLibelle {
		/**
		 * Label for the parent sheet's title, bound to fichetechnique.titrefiche. Prev/next
		 * navigation moves only within detailfichetechnique, so this label keeps the same sheet.
		 */
		public GWDTitre() { 
			super();
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFDetailFichePratique.this.getWDFenetreThis());
			setQuid(2604876602543645249l);
			setChecksum("645761297");
			setNom("Titre");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Titre");
			setNote("","");
			setEtatInitial(0);
			// At x = 10 and 231 wide, it ends at x = 241, leaving room for the close button that
			// starts at x = 248.
			setPositionInitiale(10, 10);
			setTailleInitiale(231, 64);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(1);
			setLiaisonFichier("fichetechnique","titrefiche");
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(8, 1000, 1000, 1000, 1000);
			setEllipse(0);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(true);
			setStyleLibelle(0, 917187, creerPolice_GEN("Roboto", -8.000,0), 3, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 6112051, 0, 917187, 4, 4, 1, 1));
			setMargeInterne(0, 0, 0, 0);
			activerEcoute();
			terminerInitialisation();
		}

		public void activerEcoute() {
		}

	}

	// Champ de la fenêtre
	class GWDFermer1 extends WDBouton {
		/**
		 * Close button in the top-right corner: 248 + 60 = 308, within the 320-wide layout.
		 */
		public GWDFermer1() { 
			super();
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFDetailFichePratique.this.getWDFenetreThis());
			setQuid(2604876602543579713l);
			setChecksum("645696217");
			setNom("Fermer1");
			setType(4);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("","");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(248, 12);
			setTailleInitiale(60, 60);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(4, 1000, 1000, 1000, 1000);
			// Tab order runs Fermer1 (1), Bt_Precedent (2), Bt_Suivant (3).
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(3);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0, 0);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\ic_action_undo.png", 0, 1);
			setStyleLibelleRepos(16777215, creerPolice_GEN("Tahoma", -5.000,0), 0, 8421504);
			setStyleLibelleSurvol(16777215, creerPolice_GEN("Tahoma", -5.000,0), 0, 8421504);
			setStyleLibelleEnfonce(16777215, creerPolice_GEN("Tahoma", -5.000,0), 0, 8421504);
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, 204, 4, 4, 1, 1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, 204, 4, 4, 1, 1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, 204, 4, 4, 1, 1));
			setImageFond9Images(new int [] {1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			setImageFond("", 4, 0, 1, 6);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * The base click handling runs first, then the window is closed. No record or global is
		 * written on the way out.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			//Ferme la fenêtre
			WDAPIFenetre.ferme();
		}

		public void activerEcoute() {
			// Registers the click listener; the label and HTML controls leave this empty and have
			// no click handler.
			activerEcouteurClic();
		}

	}

	// Champ de la fenêtre
	class GWDBt_Precedent extends WDBouton {
		/**
		 * Bottom-left navigation button, at (13, 234) and 48 square. fWD_afficheBoutonsParcours
		 * sets its visibility.
		 */
		public GWDBt_Precedent() { 
			super();
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFDetailFichePratique.this.getWDFenetreThis());
			setQuid(2604876602543776321l);
			setChecksum("645892825");
			setNom("Bt_Precedent");
			setType(4);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("","");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(13, 234);
			setTailleInitiale(48, 48);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setAncrageInitial(1, 1000, 1000, 1000, 1000);
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0, 0);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\ic_action_previous_item_64.png", 0, 2);
			setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -11.000,0), 0, 8421504);
			setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -11.000,0), 0, 8421504);
			setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -11.000,0), 0, 8421504);
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, 0, 4, 4, 1, 1));
			setImageFond("", 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * A stored id of 0 means no previous detail, so the click does nothing. Otherwise the
		 * detail is looked up by iddetailfichetechnique. Only when hTrouve confirms a match does
		 * the screen refresh and both buttons get recomputed around the new current record. If the
		 * lookup fails, the screen, the buttons and both stored ids stay as they were.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			if (vWD_GlobFen_IdPrecedent.opDiff(0)) {
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("detailfichetechnique"),
						WDAPIHF.getRubriqueSansCasseNiAccent("iddetailfichetechnique"),
						vWD_GlobFen_IdPrecedent, 524288L);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("detailfichetechnique")).getBoolean()) {
					WDAPIFenetre.fichierVersEcran();
					fWD_afficheBoutonsParcours();
				} // Fin de Si
			} // Fin de Si
		}

		/**
		 * Without this listener the navigation handler above would not be reached.
		 */
		public void activerEcoute() {
			activerEcouteurClic();
		}

	}

	// Champ de la fenêtre
	class GWDBt_Suivant extends WDBouton {
		/**
		 * Bottom-right counterpart of Bt_Precedent at (258, 234), with the same 48 by 48 size and
		 * frame styles.
		 */
		public GWDBt_Suivant() { 
			super();
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFDetailFichePratique.this.getWDFenetreThis());
			setQuid(2604876602543841857l);
			setChecksum("645958361");
			setNom("Bt_Suivant");
			setType(4);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("","");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(258, 234);
			setTailleInitiale(48, 48);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(5);
			setAncrageInitial(5, 1000, 1000, 1000, 1000);
			setNumTab(3);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0, 0);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\ic_action_next_item_64.png", 0, 2);
			setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -11.000,0), 0, 8421504);
			setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -11.000,0), 0, 8421504);
			setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -11.000,0), 0, 8421504);
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, 0, 4, 4, 1, 1));
			setImageFond("", 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Same steps as the previous button, but driven by GlobFen_IdSuivant. After a successful
		 * move, the former current detail normally becomes the new "previous" neighbour.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			if (vWD_GlobFen_IdSuivant.opDiff(0)) {
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("detailfichetechnique"),
						WDAPIHF.getRubriqueSansCasseNiAccent("iddetailfichetechnique"),
						vWD_GlobFen_IdSuivant, 524288L);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("detailfichetechnique")).getBoolean()) {
					WDAPIFenetre.fichierVersEcran();
					fWD_afficheBoutonsParcours();
				} // Fin de Si
			} // Fin de Si
		}

		/**
		 * Registers the click listener that leads to the navigation handler above.
		 */
		public void activerEcoute() {
			activerEcouteurClic();
		}

	}

	// Champ de la fenêtre
	class GWDTexteDetail extends WDChampHTML {
		/**
		 * HTML control showing the detail's text, bound to detailfichetechnique.textedetail.
		 */
		public GWDTexteDetail() { 
			super();
		}

		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFDetailFichePratique.this.getWDFenetreThis());
			setQuid(2604876602543907393l);
			setChecksum("646032561");
			setNom("TexteDetail");
			setType(23);
			setLibelle("HTML");
			setMenuContextuelSysteme();
			setNote("","");
			setNavigable(true);
			setEtatInitial(0);
			// It spans y = 113 to 113 + 116 = 229, just above the navigation buttons at y = 234.
			setPositionInitiale(11, 113);
			setTailleInitiale(298, 116);
			setValeurInitiale("");
			setPlan(0);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(6);
			setAncrageInitial(10, 1000, 1000, 1000, 1000);
			setSecuriteHTML(true);
			setParamZoom(true);
			setLiaisonFichier("detailfichetechnique","textedetail");
			setTauxParallaxe(0, 0);
			// No caption is shown, so the label style set on the next line has no visible text to
			// apply to.
			setPresenceLibelle(false);
			setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.000,0), -1, 0, 8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1));
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Registers no listeners. The control changes only through its file binding when
		 * fichierVersEcran runs.
		 */
		public void activerEcoute() {
		}

	}
}
