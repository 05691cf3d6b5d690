package com.belrovo.fiches_psc_1_inzebox.wdgen;

/**
 * Fenêtre Accueil
 */

public class GWDFAccueil extends fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre {

	

	/**
	 * Contrôle Thèmes_Principaux<br>Bouton
	 */
	class GWDThemes_Principaux extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {

		/**
		 * Constructeur.
		 */
		public GWDThemes_Principaux() {
			super();
		}

		/**
		 * Code exécuté au moment de l'initialisation des propriétés de l'objet. 
		 * Le code a déjà exécuté la méthode de base. 
		 */
		public void initialiserObjet() {
			super.initialiserObjet();
			// Binds the control to the enclosing Accueil window. Every control in this window does
			// the same before its other properties are set.
			setFenetre(GWDFAccueil.this.getWDFenetreThis());
			setQuid(2602721224776671504L);
			setChecksum("676176218");
			setNom("Thèmes_Principaux");
			setType(4);
			setLibelle("Thèmes Principaux");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(true);
			setEtatInitial(0);
			// Position and size are in the same units as the window's 320 x 295 size. This button
			// sits in the top-left cell of the 2 x 2 grid of buttons.
			setPositionInitiale(23, 90);
			setTailleInitiale(134, 80);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			// The anchor values differ per button: this one uses 200/200/200/200, its right-hand
			// neighbour 600 for the third value, and the lower row 600 for the fifth, so the grid
			// keeps its layout when the window is resized.
			setAncrageInitial(15, 200, 200, 200, 200);
			// The tab order, 1 to 5, follows the reading order of the focusable controls. The
			// title label has no tab number.
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0, 0);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("", 0, 2);
			setStyleLibelleRepos(0, 
					creerPolice_GEN("Roboto", -11.0, 0),
					0,
					(int)8421504);
			setStyleLibelleSurvol(0, 
					creerPolice_GEN("Roboto", -11.0, 0),
					0,
					(int)8421504);
			setStyleLibelleEnfonce(0, 
					creerPolice_GEN("Roboto", -11.0, 0),
					0,
					(int)8421504);
			setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(
					2,
					(int)16777215,
					(int)8355711,
					(int)52377,
					(int)4,
					(int)4,
					1,
					1));
			setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(
					2,
					(int)16777215,
					(int)8355711,
					(int)52377,
					(int)4,
					(int)4,
					1,
					1));
			setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(
					2,
					(int)16777215,
					(int)8355711,
					(int)52377,
					(int)4,
					(int)4,
					1,
					1));
			setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1}, 10, 10, 8, 8);
			setImageFond("", 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Code exécuté lors d'un clic sur le bouton.
		 */
		public void clicSurBoutonGauche() {
			// Opens the Table_FichesTheoriques window as a child of this window, using the
			// instance held by the project object.
			super.clicSurBoutonGauche();
			/**
			 * OuvreFille (Table_FichesTheoriques)
			 */
			fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_Table_FichesTheoriques);
		}



		/**
		 * Activation de l'écoute des pointeurs souris et des touches.
		 */
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	/**
	 * Contrôle Fiches_Pratique<br>Bouton
	 */
	class GWDFiches_Pratique extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {

		/**
		 * Constructeur.
		 */
		public GWDFiches_Pratique() {
			super();
		}

		/**
		 * Code exécuté au moment de l'initialisation des propriétés de l'objet. 
		 * Le code a déjà exécuté la méthode de base. 
		 */
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFAccueil.this.getWDFenetreThis());
			setQuid(2602721254841579919L);
			setChecksum("676313568");
			setNom("Fiches_Pratique");
			setType(4);
			setLibelle("Fiches Techniques");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(true);
			setEtatInitial(0);
			// This button is the top-right cell of the grid, at x 172 next to the first button at
			// x 23.
			setPositionInitiale(172, 90);
			setTailleInitiale(136, 80);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(15, 200, 200, 600, 200);
			setNumTab(2);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0, 0);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("", 0, 2);
			setStyleLibelleRepos(0, 
					creerPolice_GEN("Roboto", -11.0, 0),
					0,
					(int)8421504);
			setStyleLibelleSurvol(0, 
					creerPolice_GEN("Roboto", -11.0, 0),
					0,
					(int)8421504);
			setStyleLibelleEnfonce(0, 
					creerPolice_GEN("Roboto", -11.0, 0),
					0,
					(int)8421504);
			setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(
					2,
					(int)16777215,
					(int)8355711,
					(int)52377,
					(int)4,
					(int)4,
					1,
					1));
			setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(
					2,
					(int)16777215,
					(int)8355711,
					(int)52377,
					(int)4,
					(int)4,
					1,
					1));
			setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(
					2,
					(int)16777215,
					(int)8355711,
					(int)52377,
					(int)4,
					(int)4,
					1,
					1));
			setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1}, 10, 10, 8, 8);
			setImageFond("", 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Code exécuté lors d'un clic sur le bouton.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			/**
			 * OuvreFille (Table_FichesPratiques)
			 */
			fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_Table_FichesPratiques);
		}



		/**
		 * Activation de l'écoute des pointeurs souris et des touches.
		 */
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	/**
	 * Contrôle PSC_1_InZeBox<br>Libellé
	 */
	class GWDPSC_1_InZeBox extends fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle {

		/**
		 * Constructeur.
		 */
		public GWDPSC_1_InZeBox() {
			super();
		}

		/**
		 * Code exécuté au moment de l'initialisation des propriétés de l'objet. 
		 * Le code a déjà exécuté la méthode de base. 
		 */
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFAccueil.this.getWDFenetreThis());
			setQuid(2602739998038134758L);
			setChecksum("635592571");
			setNom("PSC_1_InZeBox");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new fr.pcsoft.wdjava.core.types.WDChaineU("0"));
			// The CR-LF splits the title over two lines within its 231 x 64 area.
			setLibelle("PSC-1 \r\nInZeBox");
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
			setStyleLibelle(0, 
					(int)917187,
					creerPolice_GEN("Roboto", -12.0, 1),
					3,
					0,
					8421504);
			setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(
					1,
					(int)6112051,
					0,
					(int)917187,
					(int)4,
					(int)4,
					1,
					1));
			setMargeInterne(0, 0, 0, 0);
			activerEcoute();
			terminerInitialisation();
		}

		

		/**
		 * Activation de l'écoute des pointeurs souris et des touches.
		 */
		public void activerEcoute() {
		}
	}

	/**
	 * Contrôle Fermer1<br>Bouton
	 */
	class GWDFermer1 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {

		/**
		 * Constructeur.
		 */
		public GWDFermer1() {
			super();
		}

		/**
		 * Code exécuté au moment de l'initialisation des propriétés de l'objet. 
		 * Le code a déjà exécuté la méthode de base. 
		 */
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFAccueil.this.getWDFenetreThis());
			setQuid(2602739998038265893L);
			setChecksum("635724162");
			setNom("Fermer1");
			setType(4);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(248, 12);
			setTailleInitiale(60, 60);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			// This button's maximum size is 134217727 rather than Integer.MAX_VALUE as on the
			// other buttons.
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(4);
			setAncrageInitial(4, 1000, 1000, 1000, 1000);
			setNumTab(3);
			setLettreAppel(65535);
			setTypeBouton(3);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0, 0);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			// The icon is given as an absolute Windows path. Its label is empty, so the image
			// alone shows what the button does.
			setImage("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\ic_action_cancel.png", 0, 1);
			setStyleLibelleRepos(16777215, 
					creerPolice_GEN("Tahoma", -5.0, 0),
					0,
					(int)8421504);
			setStyleLibelleSurvol(16777215, 
					creerPolice_GEN("Tahoma", -5.0, 0),
					0,
					(int)8421504);
			setStyleLibelleEnfonce(16777215, 
					creerPolice_GEN("Tahoma", -5.0, 0),
					0,
					(int)8421504);
			setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(
					2,
					(int)16777215,
					(int)8355711,
					(int)204,
					(int)4,
					(int)4,
					1,
					1));
			setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(
					2,
					(int)16777215,
					(int)8355711,
					(int)204,
					(int)4,
					(int)4,
					1,
					1));
			setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(
					2,
					(int)16777215,
					(int)8355711,
					(int)204,
					(int)4,
					(int)4,
					1,
					1));
			setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1}, 10, 10, 8, 8);
			setImageFond("", 4, 0, 1, 6);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Code exécuté lors d'un clic sur le bouton.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			/**
			 * Ferme ( )
			 */
			fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
		}



		/**
		 * Activation de l'écoute des pointeurs souris et des touches.
		 */
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	/**
	 * Contrôle Fiches_Pratique1<br>Bouton
	 */
	class GWDFiches_Pratique1 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {

		/**
		 * Constructeur.
		 */
		public GWDFiches_Pratique1() {
			super();
		}

		/**
		 * Code exécuté au moment de l'initialisation des propriétés de l'objet. 
		 * Le code a déjà exécuté la méthode de base. 
		 */
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFAccueil.this.getWDFenetreThis());
			setQuid(2603212354238005485L);
			setChecksum("627326949");
			setNom("Fiches_Pratique1");
			setType(4);
			setLibelle("Fiches Matériels");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(true);
			setEtatInitial(0);
			// At y 192, this button and the next form the lower row of the grid.
			setPositionInitiale(23, 192);
			setTailleInitiale(136, 80);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setAncrageInitial(15, 200, 200, 200, 600);
			setNumTab(4);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0, 0);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("", 0, 2);
			setStyleLibelleRepos(0, 
					creerPolice_GEN("Roboto", -11.0, 0),
					0,
					(int)8421504);
			setStyleLibelleSurvol(0, 
					creerPolice_GEN("Roboto", -11.0, 0),
					0,
					(int)8421504);
			setStyleLibelleEnfonce(0, 
					creerPolice_GEN("Roboto", -11.0, 0),
					0,
					(int)8421504);
			setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(
					2,
					(int)16777215,
					(int)8355711,
					(int)52377,
					(int)4,
					(int)4,
					1,
					1));
			setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(
					2,
					(int)16777215,
					(int)8355711,
					(int)52377,
					(int)4,
					(int)4,
					1,
					1));
			setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(
					2,
					(int)16777215,
					(int)8355711,
					(int)52377,
					(int)4,
					(int)4,
					1,
					1));
			setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1}, 10, 10, 8, 8);
			setImageFond("", 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Code exécuté lors d'un clic sur le bouton.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			/**
			 * OuvreFille (Table_FichesMateriels)
			 */
			fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_Table_FichesMateriels);
		}



		/**
		 * Activation de l'écoute des pointeurs souris et des touches.
		 */
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	/**
	 * Contrôle Fiches_Pratique2<br>Bouton
	 */
	class GWDFiches_Pratique2 extends fr.pcsoft.wdjava.ui.champs.bouton.WDBouton {

		/**
		 * Constructeur.
		 */
		public GWDFiches_Pratique2() {
			super();
		}

		/**
		 * Code exécuté au moment de l'initialisation des propriétés de l'objet. 
		 * Le code a déjà exécuté la méthode de base. 
		 */
		public void initialiserObjet() {
			super.initialiserObjet();
			setFenetre(GWDFAccueil.this.getWDFenetreThis());
			setQuid(2603212414367758059L);
			setChecksum("627537393");
			setNom("Fiches_Pratique2");
			setType(4);
			setLibelle("Infos");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(172, 192);
			setTailleInitiale(136, 80);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(1);
			setTailleMin(0, 0);
			setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
			setAncrageInitial(15, 200, 200, 600, 600);
			setNumTab(5);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0, 0);
			setLibelleVAlign(1);
			// This button uses horizontal alignment 5 instead of 1, together with an icon image.
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\ic_action_about.png", 0, 2);
			setStyleLibelleRepos(0, 
					creerPolice_GEN("Roboto", -11.0, 0),
					0,
					(int)8421504);
			setStyleLibelleSurvol(0, 
					creerPolice_GEN("Roboto", -11.0, 0),
					0,
					(int)8421504);
			setStyleLibelleEnfonce(0, 
					creerPolice_GEN("Roboto", -11.0, 0),
					0,
					(int)8421504);
			setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(
					2,
					(int)16777215,
					(int)8355711,
					(int)52377,
					(int)4,
					(int)4,
					1,
					1));
			setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(
					2,
					(int)16777215,
					(int)8355711,
					(int)52377,
					(int)4,
					(int)4,
					1,
					1));
			setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(
					2,
					(int)16777215,
					(int)8355711,
					(int)52377,
					(int)4,
					(int)4,
					1,
					1));
			setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1}, 10, 10, 8, 8);
			setImageFond("", 1, 0, 2, 1);
			activerEcoute();
			terminerInitialisation();
		}

		/**
		 * Code exécuté lors d'un clic sur le bouton.
		 */
		public void clicSurBoutonGauche() {
			super.clicSurBoutonGauche();
			/**
			 * OuvreFille (Table_Information)
			 */
			fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_Table_Information);
		}



		/**
		 * Activation de l'écoute des pointeurs souris et des touches.
		 */
		public void activerEcoute() {
			activerEcouteurClic();
		}
	}

	// Déclaration des contrôles
	public GWDThemes_Principaux mWD_Themes_Principaux;
	public GWDFiches_Pratique mWD_Fiches_Pratique;
	public GWDPSC_1_InZeBox mWD_PSC_1_InZeBox;
	public GWDFermer1 mWD_Fermer1;
	public GWDFiches_Pratique1 mWD_Fiches_Pratique1;
	public GWDFiches_Pratique2 mWD_Fiches_Pratique2;

	/**
	 * Constructeur.
	 */
	public GWDFAccueil() {
		super();
	}

	/**
	 * Installe la base de données à partir de la ressource Base.zip lorsque c'est nécessaire,
	 * puis enregistre la version actuelle dans le fichier parametre.
	 */
	public void fWD_installationBase() {
		// The local procedure context is opened here and always closed in the finally block, even
		// when a call in between throws.
		initExecProcLocale("InstallationBase");
		try {
			// Only a return code of 0 from the zip open counts as success; any other value skips
			// extraction and marks the install as failed, so the version is not written and the
			// next launch tries again.
			fr.pcsoft.wdjava.core.WDObjet vWD_ResOuvreArchive = new fr.pcsoft.wdjava.core.types.WDEntier();
			fr.pcsoft.wdjava.core.WDObjet vWD_ResExtraitArchive = new fr.pcsoft.wdjava.core.types.WDEntier();
			fr.pcsoft.wdjava.core.WDObjet vWD_IndiceFichier = new fr.pcsoft.wdjava.core.types.WDEntier();
			fr.pcsoft.wdjava.core.WDObjet vWD_AucuneErreur = new fr.pcsoft.wdjava.core.types.WDBooleen();
			
			vWD_AucuneErreur.setValeur(true);
			/**
			 * SI (ForcerCreationBase ( )) ALORS
			 */
			if (fWD_forcerCreationBase().getBoolean()) {
				/**
				 * Info ("Le programme va maintenant installer la base de données.<13>Cette opération va prendre quelques instants.")
				 */
				fr.pcsoft.wdjava.api.WDAPIDialogue.info("Le programme va maintenant installer la base de données.\r\nCette opération va prendre quelques instants.");
				/**
				 * Sablier (VRAI)
				 */
				fr.pcsoft.wdjava.api.WDAPIDivers.sablier(true);
				/**
				 * Multitache (200 ms)
				 */
				fr.pcsoft.wdjava.api.WDAPIVM.multitache(200);
				/**
				 * ExtraitRessource ("Base.zip", fRepDonnees () + "/" + "Base.zip")
				 */
				fr.pcsoft.wdjava.api.WDAPIFichier.fExtraitRessource("Base.zip", fr.pcsoft.wdjava.api.WDAPIFichier.fRepDonnees().opPlus("/").opPlus("Base.zip").getString());
				/**
				 * ResOuvreArchive = ZipOuvre ("base", fRepDonnees () + "/" + "Base.zip")
				 */
				vWD_ResOuvreArchive.setValeur(fr.pcsoft.wdjava.api.WDAPIZip.zipOuvre("base", fr.pcsoft.wdjava.api.WDAPIFichier.fRepDonnees().opPlus("/").opPlus("Base.zip").getString()));
				/**
				 * SI (ResOuvreArchive = 0) ALORS
				 */
				if (vWD_ResOuvreArchive.opEgal(0)) {
					/**
					 * IndiceFichier = ZipChercheFichier ("base", "MesFichesPSC1.db", Faux)
					 */
					vWD_IndiceFichier.setValeur(fr.pcsoft.wdjava.api.WDAPIZip.zipChercheFichier("base", "MesFichesPSC1.db", false));
					/**
					 * ResExtraitArchive = ZipExtraitFichier ("base", IndiceFichier, fRepDonnees () + "/")
					 */
					vWD_ResExtraitArchive.setValeur(fr.pcsoft.wdjava.api.WDAPIZip.zipExtraitFichier("base", vWD_IndiceFichier, fr.pcsoft.wdjava.api.WDAPIFichier.fRepDonnees().opPlus("/")));
					/**
					 * Multitache (200 ms)
					 */
					fr.pcsoft.wdjava.api.WDAPIVM.multitache(200);
					/**
					 * SI (ResExtraitArchive <> 0) ALORS
					 */
					if (vWD_ResExtraitArchive.opDiff(0)) {
						/**
						 * Info (ZipMsgErreur (ResExtraitArchive))
						 */
						fr.pcsoft.wdjava.api.WDAPIDialogue.info(fr.pcsoft.wdjava.api.WDAPIZip.zipMsgErreur(vWD_ResExtraitArchive.getInt()).getString());
						/**
						 * AucuneErreur = Faux
						 */
						vWD_AucuneErreur.setValeur(false);
					}
				}
				else {
					/**
					 * AucuneErreur = Faux
					 */
					vWD_AucuneErreur.setValeur(false);
				}
				/**
				 * ZipFerme ("base")
				 */
				fr.pcsoft.wdjava.api.WDAPIZip.zipFerme("base");
				/**
				 * fSupprime (fRepDonnees () + "/" + "Base.zip")
				 */
				fr.pcsoft.wdjava.api.WDAPIFichier.fSupprime(fr.pcsoft.wdjava.api.WDAPIFichier.fRepDonnees().opPlus("/").opPlus("Base.zip").getString());
				/**
				 * Multitache (200 ms)
				 */
				fr.pcsoft.wdjava.api.WDAPIVM.multitache(200);
				/**
				 * Sablier (Faux)
				 */
				fr.pcsoft.wdjava.api.WDAPIDivers.sablier(false);
				/**
				 * SI (AucuneErreur) ALORS
				 */
				if (vWD_AucuneErreur.getBoolean()) {
					/**
					 * HLitRecherche (parametre, codeparametre, "VERSION")
					 */
					fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherche(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre"), fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("codeparametre"), new fr.pcsoft.wdjava.core.types.WDChaineU("VERSION"), 524288L);
					/**
					 * SI (HTrouve (parametre) = Faux) ALORS
					 */
					if (! fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre")).getBoolean()) {
						/**
						 * HRaz (parametre)
						 */
						fr.pcsoft.wdjava.api.WDAPIHF.hRaz(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre"));
						/**
						 * parametre.codeparametre = "VERSION"
						 */
						fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre").getRubriqueSansCasseNiAccent("codeparametre").setValeur("VERSION");
						/**
						 * HAjoute (parametre)
						 */
						fr.pcsoft.wdjava.api.WDAPIHF.hAjoute(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre"));
					}
					/**
					 * parametre.valeurparametre = VersionActuelle
					 */
					fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre").getRubriqueSansCasseNiAccent("valeurparametre").setValeur(GWDPFiches_PSC_1_InZeBox.vWD_GlobNumVersionActuelle);
					/**
					 * HModifie (parametre)
					 */
					fr.pcsoft.wdjava.api.WDAPIHF.hModifie(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre"));
				}
			}
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Indique si la base de données doit être (ré)installée.
	 */
	public fr.pcsoft.wdjava.core.WDObjet fWD_forcerCreationBase() {
		initExecProcLocale("ForcerCreationBase");
		try {
			/**
			 * SI (EnModeTest ( )) ALORS
			 */
			if (fr.pcsoft.wdjava.api.WDAPIVM.enModeTest().getBoolean()) {
				/**
				 * RENVOYER (Faux)
				 */
				return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
			}
			/**
			 * SI hNbEnr(fichetheorique) <= 0 ALORS
			 */
			if (fr.pcsoft.wdjava.api.WDAPIHF.hNbEnr(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("fichetheorique")).opInfEgal(0)) {
				/**
				 * RENVOYER (Vrai)
				 */
				return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
			}
			/**
			 * SI (hNbEnr (parametre) <= 0) ALORS
			 */
			if (fr.pcsoft.wdjava.api.WDAPIHF.hNbEnr(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre")).opInfEgal(0)) {
				/**
				 * HRaz (parametre)
				 */
				fr.pcsoft.wdjava.api.WDAPIHF.hRaz(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre"));
				/**
				 * parametre.codeparametre = "VERSION"
				 */
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre").getRubriqueSansCasseNiAccent("codeparametre").setValeur("VERSION");
				/**
				 * parametre.valeurparametre = VersionActuelle
				 */
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre").getRubriqueSansCasseNiAccent("valeurparametre").setValeur(GWDPFiches_PSC_1_InZeBox.vWD_GlobNumVersionActuelle);
				/**
				 * HAjoute (parametre)
				 */
				fr.pcsoft.wdjava.api.WDAPIHF.hAjoute(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre"));
				/**
				 * RENVOYER (Vrai)
				 */
				return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
			}
			/**
			 * HLitRecherche (parametre, codeparametre, "VERSION")
			 */
			fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherche(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre"), fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("codeparametre"), new fr.pcsoft.wdjava.core.types.WDChaineU("VERSION"), 524288L);
			/**
			 * SI (HTrouve (parametre) = Faux) ALORS
			 */
			if (! fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre")).getBoolean()) {
				/**
				 * RENVOYER (Vrai)
				 */
				return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
			}
			/**
			 * SI (parametre.valeurparametre <> VersionActuelle) ALORS
			 */
			if (fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre").getRubriqueSansCasseNiAccent("valeurparametre").opDiff(GWDPFiches_PSC_1_InZeBox.vWD_GlobNumVersionActuelle)) {
				/**
				 * RENVOYER (Vrai)
				 */
				return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
			}
			/**
			 * RENVOYER (Faux)
			 */
			return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
		}
		finally {
			finExecProcLocale();
		}
	}

	/**
	 * Incrémente le nombre de lancements et ouvre la fenêtre d'évaluation tous les 10 lancements.
	 */
	public void fWD_miseAJourInfosDemo() {
		initExecProcLocale("MiseAJourInfosDemo");
		try {
			/**
			 * Mise à jour du nombre de lancement de la version démo
			 */
			/**
			 * HLitRecherche (parametre, codeparametre, "NB_LANCEMENTS")
			 */
			fr.pcsoft.wdjava.api.WDAPIHF.hLitRecherche(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre"), fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent("codeparametre"), new fr.pcsoft.wdjava.core.types.WDChaineU("NB_LANCEMENTS"), 524288L);
			/**
			 * SI (HTrouve (parametre) = Faux) ALORS
			 */
			if (! fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre")).getBoolean()) {
				/**
				 * HRaz (parametre)
				 */
				fr.pcsoft.wdjava.api.WDAPIHF.hRaz(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre"));
				/**
				 * parametre.codeparametre = "NB_LANCEMENTS"
				 */
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre").getRubriqueSansCasseNiAccent("codeparametre").setValeur("NB_LANCEMENTS");
				/**
				 * HAjoute (parametre)
				 */
				fr.pcsoft.wdjava.api.WDAPIHF.hAjoute(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre"));
			}
			/**
			 * parametre.valeurparametre = Val (parametre.valeurparametre) + 1
			 */
			fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre").getRubriqueSansCasseNiAccent("valeurparametre").setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.val(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre").getRubriqueSansCasseNiAccent("valeurparametre")).opPlus(1));
			/**
			 * HModifie (parametre)
			 */
			fr.pcsoft.wdjava.api.WDAPIHF.hModifie(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre"));
			/**
			 * SI (Val (parametre.valeurparametre) % 10 = 0) ALORS
			 */
			if (fr.pcsoft.wdjava.api.WDAPIChaine.val(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("parametre").getRubriqueSansCasseNiAccent("valeurparametre")).opMod(10).opEgal(0)) {
				/**
				 * OuvreFille (EvaluationDemonstration)
				 */
				fr.pcsoft.wdjava.api.WDAPIFenetre.ouvreFille(GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_EvaluationDemonstration);
			}
		}
		finally {
			finExecProcLocale();
		}
	}




	/**
	 * Activité affichant la fenêtre.
	 */
	public static class WDActiviteFenetre
			extends
			fr.pcsoft.wdjava.ui.activite.WDActivite {
		/**
		 * Constructeur.
		 */
		public WDActiviteFenetre() {
			super();
		}

		/**
		 * Méthode à redéfinir pour retourner la bonne fenêtre.
		 * @return La fenêtre de l'activité.
		 */
		protected fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre getFenetre(){
			// The activity always displays the single Accueil instance held by the project object,
			// not a new window.
			return GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_Accueil;
		}
	}

	/**
	 * Déclaration des variables globales de la fenêtre.
	 * @param p_tabParametres Paramètres reçus par la fenêtre.
	 */
	public void declarerGlobale(fr.pcsoft.wdjava.core.WDObjet p_tabParametres[]) {
		super.declarerGlobale(p_tabParametres);
		// The parameter array may be null. Even when parameters are present, none of them is read.
		if (p_tabParametres != null){
			int vWD_ParamIndex = 0;
			if (vWD_ParamIndex < p_tabParametres.length) {
			}
		}
	}

	/**
	 * Code exécuté à l'initialisation de la fenêtre : installation de la base puis mise à jour des infos de démonstration.
	 */
	public void init() {
		super.init();
		fWD_installationBase();
		fWD_miseAJourInfosDemo();
	}

	/**
	 * Création des contrôles de la fenêtre.
	 */
	protected void creerChamps() {
		mWD_Themes_Principaux = new GWDThemes_Principaux();
		mWD_Fiches_Pratique = new GWDFiches_Pratique();
		mWD_PSC_1_InZeBox = new GWDPSC_1_InZeBox();
		mWD_Fermer1 = new GWDFermer1();
		mWD_Fiches_Pratique1 = new GWDFiches_Pratique1();
		mWD_Fiches_Pratique2 = new GWDFiches_Pratique2();
	}

	/**
	 * Initialisation des propriétés de la classe.
	 */
	public void initialiserObjet() {
		super.setQuid(2602720808164353341L);
		super.setChecksum("678953855");
		super.setNom("Accueil");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond((int)-234881024);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 295);
		super.setTitre("Accueil");
		// -1 for the minimum size is passed as given. The maximum is capped at 20000 in each
		// direction.
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		// The suffix after '?' in the path is part of the value passed to the framework and must
		// stay as it is.
		super.setImageFond("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Charte\\FondFenetreSansMessage.png?_3NP_47_79_79_10", 1, 0, 1);
		super.setCouleurTexteAutomatique((int)-201326592);
		super.setCouleurBarreSysteme((int)-16777215);
		activerEcoute();
		mWD_Themes_Principaux.initialiserObjet();
		super.ajouter("Thèmes_Principaux", mWD_Themes_Principaux);
		mWD_Fiches_Pratique.initialiserObjet();
		super.ajouter("Fiches_Pratique", mWD_Fiches_Pratique);
		mWD_PSC_1_InZeBox.initialiserObjet();
		super.ajouter("PSC_1_InZeBox", mWD_PSC_1_InZeBox);
		mWD_Fermer1.initialiserObjet();
		super.ajouter("Fermer1", mWD_Fermer1);
		mWD_Fiches_Pratique1.initialiserObjet();
		super.ajouter("Fiches_Pratique1", mWD_Fiches_Pratique1);
		mWD_Fiches_Pratique2.initialiserObjet();
		super.ajouter("Fiches_Pratique2", mWD_Fiches_Pratique2);
		super.terminerInitialisation();
	}

	/**
	 * Activation de l'écoute des pointeurs souris et des touches.
	 */
	public void activerEcoute() {
	}

	/**
	 * Indique si la fenêtre est en unité logique.
	 * @return faux.
	 */
	public boolean isUniteAffichageLogique() {
		return false;
	}

	/**
	 * Retourne le mode utilisé par la barre d'action.
	 * @return 0.
	 */
	public int getModeActionBar() {
		return 0;
	}

	/**
	 * Indique si la fenêtre est maximisée.
	 * @return vrai.
	 */
	public boolean isMaximisee() {
		return true;
	}

	/**
	 * Indique si une barre de titre doit être gérée pour la fenêtre.
	 * @return faux.
	 */
	public boolean isAvecBarreDeTitre() {
		return false;
	}

	/**
	 * Retourne le mode utilisé pour la barre système.
	 * @return 1.
	 */
	public int getModeBarreSysteme() {
		return 1;
	}

	/**
	 * Indique si l'ajustement automatique d'un éventuel ascenseur est activé.
	 * @return vrai.
	 */
	public boolean isAvecAscenseurAuto() {
		return true;
	}

	/**
	 * Indique si le thème sombre est utilisé.
	 * @return faux.
	 */
	public boolean isThemeDark() {
		return false;
	}

	/**
	 * Indique si le masquage automatique de la barre d'action est utilisé.
	 * @return faux.
	 */
	public boolean isMasquageAutomatiqueActionBar() {
		return false;
	}

	/**
	 * Retourne le nom du gabarit utilisé.
	 * @return le nom du gabarit à utiliser.
	 */
	public java.lang.String getNomGabarit() {
		return "";
	}
}
