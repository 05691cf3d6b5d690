/*
 * Shows a list of practical sheets in a repeated zone whose rows are filled from the query
 * requete_listefichespratiques. Each row shows a title label, a hidden id label and an arrow
 * button. A row attribute is bound to the hidden label's value. When the button is clicked, it
 * reads the fichetechnique record with that id and, if the record is found, opens the
 * Fiche_FichePratique child window. creerChamps must build every control before initialiserObjet
 * configures the window and then initializes and registers each control. A separate button closes
 * the window, and the nested activity class returns the window instance held by the project
 * object.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Code source de la fenêtre <B>Table_FichesPratiques</B>
 */
public class GWDFTable_FichesPratiques extends WDFenetre {

	/*****************************************
	 **                                     **
	 **      DECLARATION DES VARIABLES      **
	 **                                     **
	 *****************************************/


	class GWDZoneRepetee_ListeFichesTechniques extends fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierAccesDirect {

		/**
		 * Le contrôle <B>Bouton1</B> ...
		 */
		class GWDBouton1 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
			/**
			 * Traitement du clic gauche sur le contrôle : ouvre la fiche sélectionnée.
			 */
			public void clicSurBoutonGauche(){
				// The base click handling runs first, before the record lookup that belongs to
				// this window.
				super.clicSurBoutonGauche();
				// Reads the fichetechnique record whose idfichetechnique equals the current row's
				// Att_IdFicheTechnique. That attribute takes its value from the hidden
				// IDFicheTechnique label of the clicked row.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("fichetechnique"), WDAPIHF.getRubriqueSansCasseNiAccent("idfichetechnique"), GWDZoneRepetee_ListeFichesTechniques.this.mWD_Att_IdFicheTechnique, 524288L);
				// If the search finds no record, the method ends without opening anything, so a
				// stale or missing id gives no feedback to the user.
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fichetechnique")).getBoolean() ){
					// The global queries are prepared from the record just read, and this happens
					// before the child window is opened.
					GWDCPProceduresGlobales.fWD_globInitRequetesFicheTechnique();
					// Opens the sheet window as a child, using the single instance held by the
					// project object rather than a new one.
					WDAPIFenetre.ouvreFille(GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_Fiche_FichePratique);

				}
			}

			/**
			 * Active les écoutes pour le contrôle
			 */
			@Override
			public void activerEcoute() {
				// Only the click listener is enabled, so the button reacts to clicks and
				// clicSurBoutonGauche above receives them.
				activerEcouteurClic();
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// Attaches the button to the enclosing window instance. Every control in this file
				// does the same before its other settings.
				setFenetre(GWDFTable_FichesPratiques.this.getWDFenetreThis());
				setQuid(2604873527324718279L);
				setChecksum("623418003");
				setNom("Bouton1");
				setType(4);
				setLibelle(">");
				setMenuContextuelSysteme();
				setNote("", "");
				setNavigable(true);
				setEtatInitial(0);
				// The title label in the same row starts at x=2 and is 253 wide, so it ends at
				// 255. Placing the button at x=257 leaves a 2-pixel gap to its right.
				setPositionInitiale(257, 2);
				// A height of 65 fits inside the 69-high row set by the zone's display parameters.
				setTailleInitiale(34, 65);
				setPlan(0);
				setImageEtat(1);
				setImageFondEtat(1);
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(4, 1000, 1000, 1000, 1000);
				setNumTab(1);
				setLettreAppel(0xFFFF);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setTauxParallaxe(0, 0);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setPresenceLibelle(false);
				setImage("D:\\Mes Projets\\ProjetExemple\\Fiches PSC-1\\Fiches PSC-1 Android\\ic_action_next_item.png", 0, 2);
				setStyleLibelleRepos(3750201, creerPolice_GEN("Tahoma", -8.000000, 0), 0, 8421504);
				setStyleLibelleSurvol(3750201, creerPolice_GEN("Tahoma", -8.000000, 0), 0, 8421504);
				setStyleLibelleEnfonce(3750201, creerPolice_GEN("Tahoma", -8.000000, 0), 0, 8421504);
				setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 0, 0, 12632256, 4, 4, 1, 1));
				setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 0, 0, 12632256, 4, 4, 1, 1));
				setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 0, 0, 12632256, 4, 4, 1, 1));
				setImageFond("", 1, 0, 2, 1);
				// Every control follows the same order: properties first, then listeners, then
				// terminerInitialisation to close its setup.
				activerEcoute();
				terminerInitialisation();
			}
		}

		/**
		 * Le contrôle <B>IDFicheTechnique</B> ...
		 */
		class GWDIDFicheTechnique extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
			/**
			 * Active les écoutes pour le contrôle
			 */
			@Override
			public void activerEcoute() {
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				// Attaches the hidden id label to the enclosing window instance.
				setFenetre(GWDFTable_FichesPratiques.this.getWDFenetreThis());
				setQuid(2604873527324783815L);
				setChecksum("623483083");
				setNom("IDFicheTechnique");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Requ\u00eate_ListeFichesTheoriques.IDIDFicheTechnique");
				setNote("", "");
				setEtatInitial(0);
				setPositionInitiale(185, 24);
				setTailleInitiale(70, 43);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				// Binds the label to the idfichetechnique column of the query, so each row's label
				// holds that row's sheet id.
				setLiaisonFichier("requete_listefichespratiques", "idfichetechnique");
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				// Hidden at start: the label exists only to carry the id that the row attribute
				// reads.
				setVisibleInitial(false);
				setAltitude(2);
				setAncrageInitial(0, 1000, 1000, 1000, 1000);
				setEllipse(0);
				setTauxParallaxe(0, 0);
				setPresenceLibelle(true);
				setStyleLibelle(-201326592, 0xFFFFFFFF, creerPolice_GEN("MS Shell Dlg", -12.000000, 0), 3, 0, 8421504);
				setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, 0xFFFFFFFF, 4, 4, 1, 1));
				setMargeInterne(0, 0, 0, 0);
				activerEcoute();
				terminerInitialisation();
			}
		}

		/**
		 * Le contrôle <B>Libellé</B> ...
		 */
		class GWDLibelle extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
			/**
			 * Active les écoutes pour le contrôle
			 */
			@Override
			public void activerEcoute() {
			}

			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setFenetre(GWDFTable_FichesPratiques.this.getWDFenetreThis());
				setQuid(2604873527324849351L);
				setChecksum("623548619");
				setNom("Libell\u00e9");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Libell\u00e9");
				setNote("", "");
				setEtatInitial(0);
				setPositionInitiale(2, 2);
				setTailleInitiale(253, 63);
				setPlan(0);
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				// Binds the visible label to the titrefiche column of the same query, so each row
				// shows its sheet's title.
				setLiaisonFichier("requete_listefichespratiques", "titrefiche");
				setTailleMin(0, 0);
				setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				// Visible at start, unlike the id label in the same row.
				setVisibleInitial(true);
				setAltitude(3);
				setAncrageInitial(8, 1000, 1000, 1000, 1000);
				setEllipse(32768);
				setTauxParallaxe(0, 0);
				setPresenceLibelle(true);
				setStyleLibelle(0, 0xFFFFFFFF, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
				setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 16777215, 8355711, 0xFFFFFFFF, 4, 4, 1, 1));
				setMargeInterne(0, 0, 0, 0);
				activerEcoute();
				terminerInitialisation();
			}
		}

		/**
		 * L'attribut <B>Att_IdFicheTechnique</B> ...
		 */
		class GWDAtt_IdFicheTechnique extends fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR {

			/**
			 * Initialise les éléments de l'objet
			 */
			@Override
			public void initialiserObjet() {
				super.initialiserObjet();
				setNom("Att_IdFicheTechnique");
				setLiaisonFichier("requete_listefichespratiques", "idfichetechnique");
				// mWD_IDFicheTechnique is a field initializer of the zone, so it already exists
				// here, even though its own initialiserObjet runs after this attribute's.
				setChampAssocie(mWD_IDFicheTechnique);
				// The attribute reads the label's value property, which is the bound id.
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Calls the zone's activerEcoute, which is empty, so no listener is added.
				GWDZoneRepetee_ListeFichesTechniques.this.activerEcoute();
				terminerInitialisation();
			}
		}

		/**
		 * Initialise les éléments de l'objet
		 */
		public void initialiserSousObjets() {
			super.initialiserSousObjets();
			// The attribute is initialized and registered before any row control. This runs inside
			// the zone's initialiserObjet, after the zone's own properties are set.
			mWD_Att_IdFicheTechnique.initialiserObjet();
			ajouterAttributZR(mWD_Att_IdFicheTechnique);
			// Each control is initialized and then added under its name; these names are the keys
			// the zone uses for its columns.
			mWD_Bouton1.initialiserObjet();
			ajouterChamp("Bouton1", mWD_Bouton1);
			mWD_IDFicheTechnique.initialiserObjet();
			ajouterChamp("IDFicheTechnique", mWD_IDFicheTechnique);
			mWD_Libelle.initialiserObjet();
			ajouterChamp("Libell\u00e9", mWD_Libelle);
			// Runs last, after all attributes and controls are registered.
			creerAttributAuto();
		}

		/**
		 * Le contrôle <B>Bouton1</B> ...
		 */
		public GWDBouton1 mWD_Bouton1 = new GWDBouton1();

		/**
		 * Le contrôle <B>IDFicheTechnique</B> ...
		 */
		public GWDIDFicheTechnique mWD_IDFicheTechnique = new GWDIDFicheTechnique();

		/**
		 * Le contrôle <B>Libellé</B> ...
		 */
		public GWDLibelle mWD_Libelle = new GWDLibelle();

		/**
		 * L'attribut <B>Att_IdFicheTechnique</B> ...
		 */
		public GWDAtt_IdFicheTechnique mWD_Att_IdFicheTechnique = new GWDAtt_IdFicheTechnique();

		/**
		 * Active les écoutes pour le contrôle
		 */
		@Override
		public void activerEcoute() {
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFTable_FichesPratiques.this.getWDFenetreThis());
			// The main component rectangle is 297x69, which matches the 69-pixel row height given
			// to setParamAffichage below.
			setRectCompPrincipal(1, 1, 297, 69);
			setQuid(2604873527324587207L);
			setChecksum("623298787");
			setNom("ZoneR\u00e9p\u00e9t\u00e9e_ListeFichesTechniques");
			setType(30);
			setLibelle("Zone r\u00e9p\u00e9t\u00e9e");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(11, 80);
			// A zone 204 high with rows 69 high shows a little under three rows (204/69 ≈ 2.96)
			// before it scrolls.
			setTailleInitiale(298, 204);
			setValeurInitiale("");
			setPlan(0);
			// Rows come from requete_listefichespratiques, the same query the row labels and
			// attribute are bound to.
			setSourceRemplissage("requete_listefichespratiques", "", "", true, "", false);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(10, 1000, 1000, 1000, 1000);
			setNumTab(1);
			setModeAscenseur(1, 1);
			setModeSelection(99);
			setSaisieEnCascade(false);
			setLettreAppel(0xFFFF);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			// Row height is 69, and the row controls are placed within that height.
			setParamAffichage(0, 1, 293, 69);
			setBtnEnrouleDeroule(true);
			setScrollRapide(false, null);
			setDeplacementParDnd(0);
			setSwipe(0, "", false, false, "", false, false);
			setRecyclageChamp(true);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
			setStyleLibelle(3750201, creerPolice_GEN("Tahoma", -8.000000, 0), 0xFFFFFFFF, 0, 8421504);
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, 0xFFFFFFFF, 4, 4, 1, 1));
			setStyleSeparateurVerticaux(true, 0xFFFFFF);
			setStyleSeparateurHorizontaux(3, 0xFFFFFF);
			setDessinerLigneVide(false);
			setCadreCelluleSelection(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\ProjetExemple\\Fiches PSC-1\\Fiches PSC-1 Android\\BanQoo_Select.png?E5_3NP_4_4_4_4", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4},
					3592118, 1, 5));
			setCouleurCellule(15132390, 15132390, 0, 3592118);
			setCadreFondLigne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{4, 4, 4, 4},
					0xFFFFFFFF, 0, 5));
			setImagePlusMoins("");
			activerEcoute();
			// Sub-objects are set up only after the zone's own properties, and before
			// terminerInitialisation finalizes the zone.
			initialiserSousObjets();
			terminerInitialisation();
		}
	}


	/**
	 * Le contrôle <B>ZoneRépétée_ListeFichesTechniques</B> ...
	 */
	public GWDZoneRepetee_ListeFichesTechniques mWD_ZoneRepetee_ListeFichesTechniques;

	/**
	 * Le contrôle <B>Fermer1</B> ...
	 */
	class GWDFermer1 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {
		/**
		 * Traitement du clic gauche sur le contrôle : ferme la fenêtre.
		 */
		public void clicSurBoutonGauche(){
			super.clicSurBoutonGauche();
			// Closes the current window. No check or confirmation is made first.
			WDAPIFenetre.ferme();
		}

		/**
		 * Active les écoutes pour le contrôle
		 */
		@Override
		public void activerEcoute() {
			// As with the row button, only clicks are listened to.
			activerEcouteurClic();
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFTable_FichesPratiques.this.getWDFenetreThis());
			setQuid(2604873527324914887L);
			setChecksum("623614611");
			setNom("Fermer1");
			setType(4);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(true);
			setEtatInitial(0);
			// The title label spans x=10 to 241 (10+231), so this 60x60 button at x=248 sits 7
			// pixels to its right.
			setPositionInitiale(248, 12);
			setTailleInitiale(60, 60);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(4, 1000, 1000, 1000, 1000);
			setNumTab(2);
			setLettreAppel(0xFFFF);
			// The button type value here differs from the row button's 0.
			setTypeBouton(3);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0, 0);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("D:\\Mes Projets\\ProjetExemple\\Fiches PSC-1\\Fiches PSC-1 Android\\ic_action_undo.png", 0, 1);
			setStyleLibelleRepos(0xFFFFFF, creerPolice_GEN("Tahoma", -5.000000, 0), 0, 8421504);
			setStyleLibelleSurvol(0xFFFFFF, creerPolice_GEN("Tahoma", -5.000000, 0), 0, 8421504);
			setStyleLibelleEnfonce(0xFFFFFF, creerPolice_GEN("Tahoma", -5.000000, 0), 0, 8421504);
			setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, 0xCC, 4, 4, 1, 1));
			setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, 0xCC, 4, 4, 1, 1));
			setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, 0xCC, 4, 4, 1, 1));
			setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			setImageFond("", 4, 0, 1, 6);
			activerEcoute();
			terminerInitialisation();
		}
	}


	/**
	 * Le contrôle <B>Fermer1</B> ...
	 */
	public GWDFermer1 mWD_Fermer1;

	/**
	 * Le contrôle <B>Fiches Techniques</B> ...
	 */
	class GWDFiches_Techniques extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {
		/**
		 * Active les écoutes pour le contrôle
		 */
		@Override
		public void activerEcoute() {
		}

		@Override
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFTable_FichesPratiques.this.getWDFenetreThis());
			setQuid(2604873527324980423L);
			setChecksum("623679691");
			setNom("Fiches_Techniques");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Fiches Techniques");
			setNote("", "");
			setEtatInitial(0);
			setPositionInitiale(10, 10);
			setTailleInitiale(231, 64);
			setPlan(0);
			setCadrageHorizontal(1);
			setCadrageVertical(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(8, 1000, 1000, 1000, 1000);
			setEllipse(0);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(true);
			setStyleLibelle(0, 917187, creerPolice_GEN("Roboto", -8.000000, 0), 3, 0, 8421504);
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 6112051, 0, 917187, 4, 4, 1, 1));
			setMargeInterne(0, 0, 0, 0);
			activerEcoute();
			terminerInitialisation();
		}
	}


	/**
	 * Le contrôle <B>Fiches Techniques</B> ...
	 */
	public GWDFiches_Techniques mWD_Fiches_Techniques;


	/****************************************
	 **                                    **
	 **      DECLARATION DES FONCTIONS     **
	 **                                    **
	 ****************************************/

	public GWDFTable_FichesPratiques()
	{
		// The constructor only calls super. Controls are created in creerChamps, not here.
		super();
	}

	@Override
	protected void creerChamps() {
		// These instances must exist before initialiserObjet, which dereferences each field
		// without a null check.
		mWD_ZoneRepetee_ListeFichesTechniques = new GWDZoneRepetee_ListeFichesTechniques();
		mWD_Fermer1 = new GWDFermer1();
		mWD_Fiches_Techniques = new GWDFiches_Techniques();
	}

	/**
	 * Déclarations globales de la fenêtre
	 * @param WD_tabParam paramètres transmis lors de l'ouverture de la fenêtre
	 */
	public void declarerGlobale(WDObjet[] WD_tabParam){
		super.declarerGlobale(WD_tabParam);
		// A null parameter array is tolerated, and length is read only when parameters are
		// present.
		if ( !(WD_tabParam == null) ){
			int WD_nbParam;
			WD_nbParam = WD_tabParam.length;
		}
	}

	/**
	 * Active les écoutes pour la fenêtre Table_FichesPratiques
	 */
	@Override
	public void activerEcoute() {
	}

	/**
	 * Initialise les éléments de l'objet
	 */
	@Override
	public void initialiserObjet() {
		// Window properties are set through super, before any control is initialized.
		super.setQuid(2604873527324521671L);
		super.setChecksum("626489580");
		super.setNom("Table_FichesPratiques");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(-234881024);
		super.setPositionInitiale(0, 0);
		// The window is 320x295. The zone spans y=80 to 284 (80+204), which fits inside that
		// height.
		super.setTailleInitiale(320, 295);
		super.setTitre("Table_FichesPratiques");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("D:\\Mes Projets\\ProjetExemple\\Fiches PSC-1\\Charte\\FondFenetreSansMessage.png?_3NP_14_84_84_14", 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		// Empty for this window, so no window-level listener is enabled.
		activerEcoute();
		// Each control is initialized and then added under its name. The repeated zone comes
		// first, which also builds its row controls and attribute.
		mWD_ZoneRepetee_ListeFichesTechniques.initialiserObjet();
		ajouter("ZoneR\u00e9p\u00e9t\u00e9e_ListeFichesTechniques", mWD_ZoneRepetee_ListeFichesTechniques);
		mWD_Fermer1.initialiserObjet();
		ajouter("Fermer1", mWD_Fermer1);
		mWD_Fiches_Techniques.initialiserObjet();
		ajouter("Fiches_Techniques", mWD_Fiches_Techniques);
		// Finalizes the window only after all three controls are registered.
		terminerInitialisation();
	}

	@Override
	public boolean isAvecBarreDeTitre() {
		// No title bar is shown; the window's title text appears only through setTitre.
		return false;
	}

	@Override
	public int getModeBarreSysteme() {
		// Returned as a fixed mode value with no conditions.
		return 1;
	}

	@Override
	public int getModeActionBar() {
		return 0;
	}

	@Override
	public boolean isUniteAffichageLogique() {
		return false;
	}

	@Override
	public boolean isThemeDark() {
		return false;
	}

	@Override
	public String getNomGabarit() {
		// An empty template name is returned, so no template is named for this window.
		return "";
	}

	@Override
	public boolean isAvecAscenseurAuto() {
		return false;
	}

	@Override
	public boolean isMaximisee() {
		// Always reports the window as maximized.
		return true;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar() {
		return false;
	}

	/**
	 * Activité associée à la fenêtre <B>Table_FichesPratiques</B>
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		/**
		 * Retourne la fenêtre associée à l'activité.
		 */
		@Override
		protected WDFenetre getFenetre()
		{
			// The activity shares the project object's window instance instead of creating its
			// own, so both refer to the same controls and state.
			return GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_Table_FichesPratiques;
		}
	}



}
