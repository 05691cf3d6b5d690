/*
 * Builds a window that lists the sheets related to the current record. The window has a heading
 * label, a close button and a repeater, and each repeater row names a technical sheet or an
 * equipment sheet. When the window's global declaration runs, fWD_init_ZR walks the
 * requete_voiraussi query and follows each row through lientheorietechnique to fichetechnique and
 * fichemateriel. It appends one repeater row per sheet found, holding the type text, the title and
 * the id. Each row's arrow button reads the type and id back through the repeater's two
 * attributes, reloads that record and opens the matching sheet window as a child. Controls exist
 * only once creerChamps has run, and initialiserObjet, which configures them, must come after it.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

@SuppressWarnings("all")
public class GWDFFenetre_VoirAussi extends WDFenetre {
	/**
	 * Heading label in the top-left corner, 225 wide and 60 tall. It has no listeners, so its
	 * activerEcoute registers nothing.
	 */
	class GWDVoir_Aussi extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Binds the control to the enclosing window instance. Each control in this file does
			// the same, so all of them report to one window.
			setFenetre(GWDFFenetre_VoirAussi.this.getWDFenetreThis());
			setQuid(2604948728145010377L);
			setChecksum("861341490");
			setNom("Voir_Aussi");
			setType(3);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setLibelle("Voir Aussi...");
			setNote("","");
			setEtatInitial(0);
			setPositionInitiale(2,2);
			setTailleInitiale(225,60);
			setPlan(0); //par défaut dans plan principal
			setCadrageHorizontal(1);
			setCadrageVertical(1);
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(8,1000,1000,1000,1000);
			setEllipse(0);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(true);
			setStyleLibelle(0,917187,creerPolice_GEN("Roboto", -12.0, 1),3,0,0x808080);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,192,64,917187,4,4,1,1));
			setMargeInterne(0,0,0,0);
			// Listeners are registered before terminerInitialisation, so they are in place when
			// setup ends. The heading label registers none.
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * Close button placed at x 229, just right of the heading label. The label starts at 2 and is
	 * 225 wide, so it ends at 227, leaving a 2-pixel gap. The button is 60 by 60, matching the
	 * label's height.
	 */
	class GWDFermer1 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFenetre_VoirAussi.this.getWDFenetreThis());
			setQuid(2604948822634443879L);
			setChecksum("861494958");
			setNom("Fermer1");
			setType(4);
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("","");
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(229,2);
			setTailleInitiale(60,60);
			setPlan(0); //par défaut dans plan principal
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0, 0);
			setTailleMax(134217727, 134217727);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(4,1000,1000,1000,1000);
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(3);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0, 0);
			setLibelleVAlign(2);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("D:\\Mes Projets\\Exemple\\Fiches PSC-1\\Fiches PSC-1 Exemple Android\\ic_action_cancel.png",0,1);
			setStyleLibelleRepos(0xFFFFFF,creerPolice_GEN("Tahoma", -5.0, 0),0,0x808080);
			setStyleLibelleSurvol(0xFFFFFF,creerPolice_GEN("Tahoma", -5.0, 0),0,0x808080);
			setStyleLibelleEnfonce(0xFFFFFF,creerPolice_GEN("Tahoma", -5.0, 0),0,0x808080);
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,16777215,8355711,204,4,4,1,1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,16777215,8355711,204,4,4,1,1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,16777215,8355711,204,4,4,1,1));
			setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			setImageFond("",4,0,1,6);
			activerEcoute();
			terminerInitialisation();
		}
		public void activerEcoute()
		{
			// Registers the click listener that leads to clicSurBoutonGauche. The labels in this
			// file skip this call and define no click handler.
			activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs first, and only then is the current window closed.
			super.clicSurBoutonGauche();

			// Action sur flèche de fermeture d'une fenêtre
			WDAPIFenetre.ferme();
		}
	}
	/**
	 * Repeater that holds one row per related sheet. Each row carries a type label, a title label,
	 * a hidden id label and an arrow button. The two attributes declared below expose the type
	 * text and the id of a row.
	 */
	class GWDZR_VoirAussi extends WDZoneRepetee
	{
		/**
		 * Title label, 243 by 63, placed at y 24. It sits below the type label, which starts at y
		 * 2 and is 20 tall and so ends at 22. fWD_init_ZR fills it with the sheet's titrefiche
		 * under the name "Libellé".
		 */
		class GWDLibelle extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFFenetre_VoirAussi.this.getWDFenetreThis());
				setQuid(2605009347525000029L);
				setChecksum("1072929512");
				setNom("Libellé");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Libellé");
				setNote("","");
				setEtatInitial(0);
				setPositionInitiale(2,24);
				setTailleInitiale(243,63);
				setPlan(0); //par défaut dans plan principal
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(3);
				setAncrageInitial(8,1000,1000,1000,1000);
				setEllipse(32768);
				setTauxParallaxe(0, 0);
				setPresenceLibelle(true);
				setStyleLibelle(0,-1,creerPolice_GEN("Roboto", -8.0, 1),3,0,0x808080);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,16777215,8355711,-1,4,4,1,1));
				setMargeInterne(0,0,0,0);
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		}
		/**
		 * Small label at the top of each row. It receives the text "Fiche Technique" or "Fiche
		 * Matériel", which the row button later tests.
		 */
		class GWDLib_TypeFiche extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFFenetre_VoirAussi.this.getWDFenetreThis());
				setQuid(2605009046873877615L);
				setChecksum("1069517748");
				setNom("Lib_TypeFiche");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("Type Fiche");
				setNote("","");
				setEtatInitial(0);
				setPositionInitiale(2,2);
				setTailleInitiale(221,20);
				setPlan(0); //par défaut dans plan principal
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(1);
				setAncrageInitial(0,1000,1000,1000,1000);
				setEllipse(0);
				setTauxParallaxe(0, 0);
				setPresenceLibelle(true);
				setStyleLibelle(0xF4000000,-1,creerPolice_GEN("Roboto Condensed", -7.0, 0),3,0,0x808080);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));
				setMargeInterne(0,0,0,0);
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		}
		/**
		 * Arrow button on the right of each row. It sits at x 247 and is 34 wide, so it ends at
		 * 281, inside the 285-wide row rectangle. It is 85 tall, which fits the 89-tall row.
		 */
		class GWDBouton1 extends WDBouton
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFFenetre_VoirAussi.this.getWDFenetreThis());
				setQuid(2605009257329354987L);
				setChecksum("1071598121");
				setNom("Bouton1");
				setType(4);
				setLibelle(">");
				setMenuContextuelSysteme();
				setNote("","");
				setNavigable(true);
				setEtatInitial(0);
				setPositionInitiale(247,2);
				setTailleInitiale(34,85);
				setPlan(0); //par défaut dans plan principal
				setImageEtat(1);
				setImageFondEtat(1);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(true);
				setAltitude(2);
				setAncrageInitial(4,1000,1000,1000,1000);
				setNumTab(1);
				setLettreAppel(65535);
				setTypeBouton(0);
				setTypeActionPredefinie(0);
				setBoutonOnOff(false);
				setTauxParallaxe(0, 0);
				setLibelleVAlign(1);
				setLibelleHAlign(1);
				setPresenceLibelle(false);
				setImage("D:\\Mes Projets\\Exemple\\Fiches PSC-1\\Fiches PSC-1 Exemple Android\\ic_action_next_item.png",0,2);
				setStyleLibelleRepos(0x393939,creerPolice_GEN("Tahoma", -8.0, 0),0,0x808080);
				setStyleLibelleSurvol(0x393939,creerPolice_GEN("Tahoma", -8.0, 0),0,0x808080);
				setStyleLibelleEnfonce(0x393939,creerPolice_GEN("Tahoma", -8.0, 0),0,0x808080);
				setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,12632256,4,4,1,1));
				setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,12632256,4,4,1,1));
				setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,12632256,4,4,1,1));
				setImageFond("",1,0,2,1);
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute()
			{
				activerEcouteurClic();
			}
			@Override
			public void clicSurBoutonGauche()
			{
				// The type text comes from mWD_Att_TypeLigne, which is bound to Lib_TypeFiche, and
				// the id comes from mWD_Att_Id, which is bound to the hidden IDFiche label. For
				// "Fiche Technique", "Technique" is found at position 7, which is greater than 0,
				// so the technical branch runs. Any text that lacks "Technique", such as "Fiche
				// Matériel", falls to the equipment branch.
				super.clicSurBoutonGauche();

				// Vérifier le type de la fiche
				// Si fiche technique
				if (WDAPIChaine.position(mWD_Att_TypeLigne, new WDChaineU("Technique"), 1,  4).opSup(0))
				{
					// rechercher la fiche technique correspondant à l'identifiant de la ligne
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("fichetechnique"), WDAPIHF.getRubriqueSansCasseNiAccent("idfichetechnique"), mWD_Att_Id, 524288L);
					// The child window is opened only when a record with that id was found, so a
					// stale id opens nothing. The global procedure prepares the sheet's queries
					// before the window that shows them opens.
					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fichetechnique")).getBoolean()){

					// Initialiser les requêtes de la fiche technique
					GWDCPProceduresGlobales.fWD_globInitRequetesFicheTechnique();

					// ouvrir la fenêtre en mode fille
					WDAPIFenetre.ouvreFille(GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_Fiche_FichePratique);
				}
				}
				// Sinon fiche matériel
				else
				{
					// rechercher la fiche matériel correspondant à l'identifiant de la ligne
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("fichemateriel"), WDAPIHF.getRubriqueSansCasseNiAccent("idfichemateriel"), mWD_Att_Id, 524288L);
					// Same rule as the technical branch: the equipment queries are prepared and
					// the window is opened only if the id lookup hit a record.
					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fichemateriel")).getBoolean()){
					// Initialiser les requêtes de la fiche matériel
					GWDCPProceduresGlobales.fWD_globInitRequetesFicheMateriel();

					// ouvrir la fenêtre en mode fille
					WDAPIFenetre.ouvreFille(GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_Fiche_FicheMateriel);
					}
				}
			}
		}
		/**
		 * Label that holds the sheet's id in each row. It is set invisible, so the id travels with
		 * the row without being displayed.
		 */
		class GWDIDFiche extends WDLibelle
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setFenetre(GWDFFenetre_VoirAussi.this.getWDFenetreThis());
				setQuid(2605009437719400544L);
				setChecksum("1073016832");
				setNom("IDFiche");
				setType(3);
				setTypeSaisie(0);
				setMasqueSaisie(new WDChaineU("0"));
				setLibelle("IdFiche");
				setNote("","");
				setEtatInitial(0);
				setPositionInitiale(172,2);
				setTailleInitiale(70,43);
				setPlan(0); //par défaut dans plan principal
				setCadrageHorizontal(0);
				setCadrageVertical(0);
				setTailleMin(0, 0);
				setTailleMax(2147483647, 2147483647);
				setVisibleInitial(false);
				setAltitude(4);
				setAncrageInitial(0,1000,1000,1000,1000);
				setEllipse(0);
				setTauxParallaxe(0, 0);
				setPresenceLibelle(true);
				setStyleLibelle(0xF4000000,-1,creerPolice_GEN("MS Shell Dlg", -12.0, 0),3,0,0x808080);
				setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));
				setMargeInterne(0,0,0,0);
				activerEcoute();
				terminerInitialisation();
			}
			public void activerEcoute()
			{
			}
		}
		/**
		 * These field initialisers run when the repeater object is constructed. By the time
		 * initialiserSousObjets runs, the attributes can therefore bind to mWD_IDFiche and
		 * mWD_Lib_TypeFiche, even though those labels are initialised after the attributes.
		 */
		public GWDAtt_Id mWD_Att_Id = new GWDAtt_Id();
		public GWDAtt_TypeLigne mWD_Att_TypeLigne = new GWDAtt_TypeLigne();
		public GWDLib_TypeFiche mWD_Lib_TypeFiche = new GWDLib_TypeFiche();
		public GWDBouton1 mWD_Bouton1 = new GWDBouton1();
		public GWDLibelle mWD_Libelle = new GWDLibelle();
		public GWDIDFiche mWD_IDFiche = new GWDIDFiche();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();

			// The attributes are initialised and registered first, then each control in turn. Each
			// control gets its initialiserObjet call before it is added.
			mWD_Att_Id.initialiserObjet();
			ajouterAttributZR(mWD_Att_Id);
			mWD_Att_TypeLigne.initialiserObjet();
			ajouterAttributZR(mWD_Att_TypeLigne);
			mWD_Lib_TypeFiche.initialiserObjet();
			// fWD_init_ZR looks up controls by these registered names, including the accented
			// "Libellé". Renaming a control here without changing that lookup would make it fail.
			ajouterChamp("Lib_TypeFiche",mWD_Lib_TypeFiche);
			mWD_Bouton1.initialiserObjet();
			ajouterChamp("Bouton1",mWD_Bouton1);
			mWD_Libelle.initialiserObjet();
			ajouterChamp("Libellé",mWD_Libelle);
			mWD_IDFiche.initialiserObjet();
			ajouterChamp("IDFiche",mWD_IDFiche);
			// Automatic attribute creation runs only after all explicit attributes and controls
			// are registered.
			creerAttributAuto();
		}
		/**
		 * Attribute whose value is the value of the hidden IDFiche label, so reading it yields the
		 * sheet id stored for the row.
		 */
		class GWDAtt_Id extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setNom("Att_Id");
				// Champ ou libellé associé à l'attribut
				setChampAssocie(mWD_IDFiche);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Calls the repeater's own activerEcoute, which registers nothing.
				GWDZR_VoirAussi.this.activerEcoute();

				terminerInitialisation();
			}
		}
		/**
		 * Attribute whose value is the value of Lib_TypeFiche, that is "Fiche Technique" or "Fiche
		 * Matériel" as written by fWD_init_ZR.
		 */
		class GWDAtt_TypeLigne extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();

				setNom("Att_TypeLigne");
				// Champ ou libellé associé à l'attribut
				setChampAssocie(mWD_Lib_TypeFiche);
				setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZR_VoirAussi.this.activerEcoute();

				terminerInitialisation();
			}
		}
		public GWDZR_VoirAussi()
		{
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			setFenetre(GWDFFenetre_VoirAussi.this.getWDFenetreThis());
			// Row rectangle of 285 by 89 at offset 2,2. The repeater itself is 287 by 248 at y 64,
			// just below the label and button, which start at y 2 and are 60 tall, ending at 62.
			// It ends at 312, within the 314-tall window.
			super.setRectCompPrincipal(2,2,285,89);
			setQuid(2605007616648714027L);
			setChecksum("1068475707");
			setNom("ZR_VoirAussi");
			setType(30);
			setLibelle("Zone répétée");
			setMenuContextuelSysteme();
			setNote("","");
			setNavigable(true);
			setEtatInitial(0); // Activé
			setPositionInitiale(2,64);
			setTailleInitiale(287,248);
			setValeurInitiale("");
			setPlan(0); //par défaut dans plan principal
			setTailleMin(0, 0);
			setTailleMax(2147483647, 2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(10,1000,1000,1000,1000);
			setNumTab(2);
			setModeAscenseur(1, 1);
			setModeSelection(99);
			setSaisieEnCascade(false);
			setLettreAppel(65535);
			setEnregistrementSortieLigne(true);
			setPersistant(false);
			setParamAffichage(0, 1, 283, 89);
			setBtnEnrouleDeroule(true);
			setScrollRapide(false, null);
			setDeplacementParDnd(0);
			setSwipe(0,"",false, false,"",false,false);
			setRecyclageChamp(true);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
			setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg", -11.0, 0),-1,0,0x808080);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,1,1));
			setStyleSeparateurVerticaux(true, 0);
			setStyleSeparateurHorizontaux(1, 0);
			setDessinerLigneVide(false);
			setCouleurCellule(0xFFFFFF,0xE8FFFF,0xF5800000,0xF5000000);
			setImagePlusMoins("");
			activerEcoute();
			// Sub-objects are set up after the repeater's own properties and listeners but before
			// terminerInitialisation closes its setup.
			initialiserSousObjets();
			terminerInitialisation();
		}
		public void activerEcoute()
		{
		}
	}
	/**
	 * These stay null until creerChamps runs, and initialiserObjet dereferences all three.
	 */
	public GWDVoir_Aussi mWD_Voir_Aussi;
	public GWDFermer1 mWD_Fermer1;
	public GWDZR_VoirAussi mWD_ZR_VoirAussi;

	/**
	 * Procédure Init_ZR
	 */
	public void fWD_init_ZR()
	{
		// Opens the local-procedure context. The finally block closes it even if a database call
		// throws midway.
		initExecProcLocale("Init_ZR");
		try
		{
			// Starts at the query's first row. The loop ends when hEnDehors reports that the read
			// position has left the result set.
			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("requete_voiraussi"));

			while (!WDAPIHF.hEnDehors(WDAPIHF.getRequeteSansCasseNiAccent("requete_voiraussi")).getBoolean())
			{
				// Chercher si le lien existe et fiche technique
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("lientheorietechnique"), WDAPIHF.getRubriqueSansCasseNiAccent("idlientheorietechnique"), WDAPIHF.getFichierSansCasseNiAccent("requete_voiraussi").getRubriqueSansCasseNiAccent("idlientheorietechnique"), 524288L);
				
				// A query row counts only if its link record exists. A zero idfichetechnique means
				// the link has no technical sheet. The equipment search below runs for every link
				// found, whatever the technical id, so one query row can add zero, one or two
				// repeater rows. For example, a link with both ids pointing to existing sheets
				// adds two rows.
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lientheorietechnique")).getBoolean())
				{
					// Chercher si une fiche technique est lié à la fiche
					if (WDAPIHF.getFichierSansCasseNiAccent("lientheorietechnique").getRubriqueSansCasseNiAccent("idfichetechnique").opDiff(0))
					{
						// Chercher si la fiche technique existe
						WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("fichetechnique"), WDAPIHF.getRubriqueSansCasseNiAccent("idfichetechnique"), WDAPIHF.getFichierSansCasseNiAccent("lientheorietechnique").getRubriqueSansCasseNiAccent("idfichetechnique"), 524288L);
						
						// Si elle existe
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fichetechnique")).getBoolean())
						{
							// Ajouter ligne - Fiche Technique
							WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZR_VoirAussi);

							// Inscrire données
							mWD_ZR_VoirAussi.get(mWD_ZR_VoirAussi.getOccurrence()).get("Lib_TypeFiche").setValeur("Fiche Technique");
							// After each append, the row count from getOccurrence() is used as the
							// index of the row just added. After the third append it is 3.
							mWD_ZR_VoirAussi.get(mWD_ZR_VoirAussi.getOccurrence()).get("Libellé").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fichetechnique").getRubriqueSansCasseNiAccent("titrefiche"));
							mWD_ZR_VoirAussi.get(mWD_ZR_VoirAussi.getOccurrence()).get("IDFiche").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fichetechnique").getRubriqueSansCasseNiAccent("idfichetechnique"));
						}
					}
								
						// Chercher si la fiche matériel existe
						WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("fichemateriel"), WDAPIHF.getRubriqueSansCasseNiAccent("idfichemateriel"), WDAPIHF.getFichierSansCasseNiAccent("lientheorietechnique").getRubriqueSansCasseNiAccent("idfichemateriel"), 524288L);
						
						// Si elle existe
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fichemateriel")).getBoolean())
						{
							// Ajouter ligne - Fiche Matériel
							WDAPIZoneRepetee.zoneRepeteeAjoute(mWD_ZR_VoirAussi);

							// Inscrire données
							mWD_ZR_VoirAussi.get(mWD_ZR_VoirAussi.getOccurrence()).get("Lib_TypeFiche").setValeur("Fiche Matériel");
							// Same three fields as for a technical sheet, read from fichemateriel,
							// with the equipment id going into the hidden IDFiche label.
							mWD_ZR_VoirAussi.get(mWD_ZR_VoirAussi.getOccurrence()).get("Libellé").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fichemateriel").getRubriqueSansCasseNiAccent("titrefiche"));
							mWD_ZR_VoirAussi.get(mWD_ZR_VoirAussi.getOccurrence()).get("IDFiche").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fichemateriel").getRubriqueSansCasseNiAccent("idfichemateriel"));
						}
					}				
				
				// Advances the query. Without this step hEnDehors would never become true and the
				// loop would not end.
				WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("requete_voiraussi"));
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);

		if (WD_tabParam != null)
		{
			int WD_nbParam = WD_tabParam.length;
		}
		// Fills the repeater as soon as the global declaration has run. fWD_init_ZR only appends
		// rows and never clears the repeater, so each call adds to the rows already there.
		fWD_init_ZR();
	}
	@Override
	public void activerEcoute()
	{
	}
	@Override
	protected void creerChamps()
	{
		// Creates the three controls. initialiserObjet calls methods on these fields, so this must
		// run before it.
		mWD_Voir_Aussi = new GWDVoir_Aussi();
		mWD_Fermer1 = new GWDFermer1();
		mWD_ZR_VoirAussi = new GWDZR_VoirAussi();
	}
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2604948552049803477L);
		super.setChecksum("863179326");
		super.setNom("Fenetre_VoirAussi");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setCouleur(0x000000);
		super.setCouleurFond(0xf2000000);
		super.setPositionInitiale(0,0);
		// A width of 291 fits the top row: 2 + 225 label + 2 gap + 60 button = 289.
		super.setTailleInitiale(291,314);
		super.setTitre("Fenetre_VoirAussi");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("",1,0,1);
		super.setCouleurTexteAutomatique(0xf4000000);
		super.setCouleurBarreSysteme(-16777215);
		// The window's listeners are registered first. Then each control is initialised and added
		// under the name it is known by, in display order.
		activerEcoute();
		mWD_Voir_Aussi.initialiserObjet();
		ajouter("Voir_Aussi",mWD_Voir_Aussi);
		mWD_Fermer1.initialiserObjet();
		ajouter("Fermer1",mWD_Fermer1);
		mWD_ZR_VoirAussi.initialiserObjet();
		ajouter("ZR_VoirAussi",mWD_ZR_VoirAussi);
		terminerInitialisation();
	}
	/**
	 * Fixed window options: physical display units, no title bar, not maximised, no automatic
	 * scrollbar, light theme and no template name.
	 */
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	@Override
	public int getModeActionBar()
	{
		return 0;
	}
	@Override
	public boolean isMaximisee()
	{
		return false;
	}
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}
	@Override
	public boolean isThemeDark()
	{
		return false;
	}
	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	@Override
	public String getNomGabarit()
	{
		return "";
	}
	/**
	 * Android activity for this window. getFenetre hands back the window instance held by the
	 * project object, rather than creating a new one.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_Fenetre_VoirAussi;
		}
	}
}
