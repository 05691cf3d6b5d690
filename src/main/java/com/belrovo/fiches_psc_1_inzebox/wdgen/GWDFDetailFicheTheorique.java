/*
 * Displays a record of detailfichetheorique in a single window, with a heading bound to
 * fichetheorique, and lets the user step to neighbouring records. Each control is an inner class
 * whose initialiserObjet configures it. creerChamps instantiates the controls, and the window's
 * initialiserObjet initialises each one and registers it by name. When the window opens,
 * declarerGlobale calls fichierVersEcran and then fWD_afficheBoutonsParcours, which runs a global
 * procedure and shows or hides the navigation buttons from three project-wide values. The previous
 * and next buttons read the record whose id those globals hold and repeat the same refresh.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.html.WDChampHTML;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFDetailFicheTheorique extends WDFenetre {

	/**
	 * Inner, non-static class, so it can reach the enclosing window through
	 * GWDFDetailFicheTheorique.this to attach itself.
	 */
	class GWDFermer1 extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFDetailFicheTheorique.this.getWDFenetreThis());
			this.setQuid(2602744937285164265L);
			this.setChecksum("670233284");
			this.setNom("Fermer1");
			this.setType(4);
			this.setLibelle("");
			this.setMenuContextuelSysteme();
			this.setNote("", "");
			this.setNavigable(true);
			this.setEtatInitial(0);
			// At x 248 with width 60, the button sits to the right of the Titre label, which spans
			// x 10 to 241.
			this.setPositionInitiale(248, 12);
			this.setTailleInitiale(60, 60);
			this.setPlan(0);
			this.setImageEtat(1);
			this.setImageFondEtat(5);
			this.setTailleMin(0, 0);
			this.setTailleMax(134217727, 134217727);
			this.setVisibleInitial(true);
			this.setAltitude(1);
			this.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			this.setNumTab(1);
			this.setLettreAppel(65535);
			this.setTypeBouton(3);
			this.setTypeActionPredefinie(0);
			this.setBoutonOnOff(false);
			this.setTauxParallaxe(0, 0);
			this.setLibelleVAlign(2);
			this.setLibelleHAlign(1);
			this.setPresenceLibelle(true);
			this.setImage("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\ic_action_undo.png", 0, 1);
			this.setStyleLibelleRepos(16777215, creerPolice_GEN("Tahoma", -5.0, 0), 0, 8421504);
			this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Tahoma", -5.0, 0), 0, 8421504);
			this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Tahoma", -5.0, 0), 0, 8421504);
			this.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, 204, 4, 4, 1, 1));
			this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, 204, 4, 4, 1, 1));
			this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, 204, 4, 4, 1, 1));
			this.setImageFond9Images(new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, 10, 10, 8, 8);
			this.setImageFond("", 4, 0, 1, 6);
			// Listeners are enabled before terminerInitialisation, so clicks reach
			// clicSurBoutonGauche once the control is finished.
			activerEcoute();			
			this.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		/**
		 * Runs the base click handling first, then delegates to WDAPIFenetre.ferme() with no
		 * argument.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		}
		
	}
	
	
	/**
	 * A display-only label: its activerEcoute is empty, so it registers no listeners.
	 */
	class GWDTitre extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFDetailFicheTheorique.this.getWDFenetreThis());
			this.setQuid(2602744980234978702L);
			this.setChecksum("670374315");
			this.setNom("Titre");
			this.setType(3);
			this.setTypeSaisie(0);
			this.setMasqueSaisie(new WDChaineU("0"));
			this.setLibelle("Titre");
			this.setNote("", "");
			this.setEtatInitial(0);
			this.setPositionInitiale(10, 10);
			this.setTailleInitiale(231, 64);
			this.setPlan(0);
			this.setCadrageHorizontal(1);
			this.setCadrageVertical(1);
			// Bound to fichetheorique, not to detailfichetheorique like the other bound controls,
			// so the previous and next lookups do not read this binding's file.
			this.setLiaisonFichier("fichetheorique", "titrefiche");
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			this.setVisibleInitial(true);
			this.setAltitude(2);
			this.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			this.setEllipse(0);
			this.setTauxParallaxe(0, 0);
			this.setPresenceLibelle(true);
			this.setStyleLibelle(0, 917187, creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 8421504);
			this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 6112051, 0, 917187, 4, 4, 1, 1));
			this.setMargeInterne(0, 0, 0, 0);
			activerEcoute();
			this.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	
	/**
	 * A second bound label, on the detail record's titredetail field, placed just under Titre (y
	 * 79 = 10 + 64 + 5).
	 */
	class GWDTitre1 extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFDetailFicheTheorique.this.getWDFenetreThis());
			this.setQuid(2602745036069763200L);
			this.setChecksum("670583978");
			this.setNom("Titre1");
			this.setType(3);
			this.setTypeSaisie(0);
			this.setMasqueSaisie(new WDChaineU("0"));
			this.setLibelle("Titre");
			this.setNote("", "");
			this.setEtatInitial(0);
			this.setPositionInitiale(10, 79);
			this.setTailleInitiale(300, 32);
			this.setPlan(0);
			this.setCadrageHorizontal(0);
			this.setCadrageVertical(1);
			this.setLiaisonFichier("detailfichetheorique", "titredetail");
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			this.setVisibleInitial(true);
			this.setAltitude(3);
			this.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			this.setEllipse(0);
			this.setTauxParallaxe(0, 0);
			this.setPresenceLibelle(true);
			this.setStyleLibelle(0, 917187, creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 8421504);
			this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 6112051, 0, 917187, 4, 4, 1, 1));
			this.setMargeInterne(0, 0, 0, 0);
			activerEcoute();
			this.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	
	/**
	 * Navigation button in the bottom-left corner. fWD_afficheBoutonsParcours toggles its
	 * visibility from vWD_Glob_IdPrecedent.
	 */
	class GWDBt_Precedent extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFDetailFicheTheorique.this.getWDFenetreThis());
			this.setQuid(2603184621626603549L);
			this.setChecksum("619748828");
			this.setNom("Bt_Precedent");
			this.setType(4);
			this.setLibelle("");
			this.setMenuContextuelSysteme();
			this.setNote("", "");
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(13, 234);
			this.setTailleInitiale(48, 48);
			this.setPlan(0);
			this.setImageEtat(1);
			this.setImageFondEtat(1);
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			this.setVisibleInitial(true);
			this.setAltitude(4);
			this.setAncrageInitial(1, 1000, 1000, 1000, 1000);
			this.setNumTab(2);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setBoutonOnOff(false);
			this.setTauxParallaxe(0, 0);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(1);
			this.setPresenceLibelle(true);
			this.setImage("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\ic_action_previous_item_64.png", 0, 2);
			this.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);
			this.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);
			this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);
			this.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, 0, 4, 4, 1, 1));
			this.setImageFond("", 1, 0, 2, 1);
			activerEcoute();			
			this.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		/**
		 * Reads the record with key iddetailfichetheorique equal to vWD_Glob_IdPrecedent.
		 * fichierVersEcran and the button refresh run only when hTrouve confirms a match, so a
		 * failed lookup leaves the window unchanged.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// An id of 0 means there is no previous record, so nothing is read. The button is also
			// hidden in that case, so this check only matters if a click reaches the handler
			// anyway.
			if (GWDPFiches_PSC_1_InZeBox.ms_Project.vWD_Glob_IdPrecedent.opDiff(0))
			{
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("detailfichetheorique"), WDAPIHF.getRubriqueSansCasseNiAccent("iddetailfichetheorique"), GWDPFiches_PSC_1_InZeBox.ms_Project.vWD_Glob_IdPrecedent, 524288L);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("detailfichetheorique")).getBoolean())
				{
					WDAPIFenetre.fichierVersEcran();
					// The refresh must follow the read, because it recomputes the globals and
					// visibilities for the record that is now current.
					fWD_afficheBoutonsParcours();
				}
			}
		}
		
	}
	
	
	/**
	 * Mirror of GWDBt_Precedent, placed at the bottom-right (258 + 48 = 306 of the 320-wide
	 * window) and driven by vWD_Glob_IdSuivant.
	 */
	class GWDBt_Suivant extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFDetailFicheTheorique.this.getWDFenetreThis());
			this.setQuid(2603185545045245708L);
			this.setChecksum("620422562");
			this.setNom("Bt_Suivant");
			this.setType(4);
			this.setLibelle("");
			this.setMenuContextuelSysteme();
			this.setNote("", "");
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(258, 234);
			this.setTailleInitiale(48, 48);
			this.setPlan(0);
			this.setImageEtat(1);
			this.setImageFondEtat(1);
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			this.setVisibleInitial(true);
			this.setAltitude(5);
			this.setAncrageInitial(5, 1000, 1000, 1000, 1000);
			this.setNumTab(3);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setBoutonOnOff(false);
			this.setTauxParallaxe(0, 0);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(1);
			this.setPresenceLibelle(true);
			this.setImage("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\ic_action_next_item_64.png", 0, 2);
			this.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);
			this.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);
			this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);
			this.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, 0, 4, 4, 1, 1));
			this.setImageFond("", 1, 0, 2, 1);
			activerEcoute();			
			this.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		/**
		 * Same steps as the previous button, but keyed on vWD_Glob_IdSuivant. A value of 0 skips
		 * the lookup. After a successful read, fWD_afficheBoutonsParcours recomputes both
		 * neighbour ids.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			if (GWDPFiches_PSC_1_InZeBox.ms_Project.vWD_Glob_IdSuivant.opDiff(0))
			{
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("detailfichetheorique"), WDAPIHF.getRubriqueSansCasseNiAccent("iddetailfichetheorique"), GWDPFiches_PSC_1_InZeBox.ms_Project.vWD_Glob_IdSuivant, 524288L);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("detailfichetheorique")).getBoolean())
				{
					WDAPIFenetre.fichierVersEcran();
					fWD_afficheBoutonsParcours();
				}
			}
		}
		
	}
	
	
	/**
	 * Centred button: x 136 plus half its width of 48 gives 160, half of the 320-wide window.
	 */
	class GWDBt_VoirAussi extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFDetailFicheTheorique.this.getWDFenetreThis());
			this.setQuid(2604948333003012060L);
			this.setChecksum("856334769");
			this.setNom("Bt_VoirAussi");
			this.setType(4);
			this.setLibelle("");
			this.setMenuContextuelSysteme();
			this.setNote("", "");
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(136, 234);
			this.setTailleInitiale(48, 48);
			this.setPlan(0);
			this.setImageEtat(1);
			this.setImageFondEtat(1);
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			// Starts hidden. Only fWD_afficheBoutonsParcours makes it visible, when
			// vWD_Glob_NbAutresFiches is above 0.
			this.setVisibleInitial(false);
			this.setAltitude(7);
			this.setAncrageInitial(5, 0, 1000, 500, 1000);
			this.setNumTab(4);
			this.setLettreAppel(65535);
			this.setTypeBouton(0);
			this.setTypeActionPredefinie(0);
			this.setBoutonOnOff(false);
			this.setTauxParallaxe(0, 0);
			this.setLibelleVAlign(1);
			this.setLibelleHAlign(1);
			this.setPresenceLibelle(true);
			this.setImage("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\ic_action_add_to_queue.png", 0, 2);
			this.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);
			this.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);
			this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("MS Shell Dlg", -11.0, 0), 0, 8421504);
			this.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, -234881024, 4, 4, 1, 1));
			this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -201326592, 0, 0, 4, 4, 1, 1));
			this.setImageFond("", 1, 0, 2, 1);
			activerEcoute();			
			this.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		/**
		 * Passes the project-held mWD_Fenetre_VoirAussi to WDAPIFenetre.ouvreFille instead of
		 * creating a new window object here.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille(GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_Fenetre_VoirAussi);
		}
		
	}
	
	
	/**
	 * HTML control bound to the textedetail field of detailfichetheorique. It shows no caption,
	 * because setPresenceLibelle is false.
	 */
	class GWDTexteDetail extends WDChampHTML
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFDetailFicheTheorique.this.getWDFenetreThis());
			this.setQuid(2603186111982306549L);
			this.setChecksum("621809127");
			this.setNom("TexteDetail");
			this.setType(23);
			this.setLibelle("HTML");
			this.setMenuContextuelSysteme();
			this.setNote("", "");
			this.setNavigable(true);
			this.setEtatInitial(0);
			this.setPositionInitiale(11, 113);
			this.setTailleInitiale(298, 116);
			this.setValeurInitiale("");
			this.setPlan(0);
			this.setTailleMin(0, 0);
			this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			this.setVisibleInitial(true);
			this.setAltitude(6);
			this.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			this.setSecuriteHTML(true);
			this.setParamZoom(true);
			this.setLiaisonFichier("detailfichetheorique", "textedetail");
			this.setTauxParallaxe(0, 0);
			this.setPresenceLibelle(false);
			this.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 8421504);
			this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1));
			activerEcoute();
			this.terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	
	/**
	 * These fields stay null until creerChamps runs. initialiserObjet and
	 * fWD_afficheBoutonsParcours dereference them without checks.
	 */
	public GWDBt_Precedent mWD_Bt_Precedent;
	
	public GWDBt_Suivant mWD_Bt_Suivant;
	
	public GWDBt_VoirAussi mWD_Bt_VoirAussi;
	
	public GWDFermer1 mWD_Fermer1;
	
	public GWDTexteDetail mWD_TexteDetail;
	
	public GWDTitre mWD_Titre;
	
	public GWDTitre1 mWD_Titre1;
	/**
	 * Recomputes which navigation buttons are visible for the current record. Each if/else sets
	 * visibility explicitly both ways, so a button hidden for one record reappears for the next.
	 */
	public void fWD_afficheBoutonsParcours()
	{
		// Paired with finExecProcLocale in the finally block, so the local-procedure context is
		// closed even if a call inside throws.
		initExecProcLocale("AfficheBoutonsParcours");
		try
		{
			// Called before any global is read, so the three tests below see whatever this
			// procedure leaves in vWD_Glob_NbAutresFiches, vWD_Glob_IdPrecedent and
			// vWD_Glob_IdSuivant.
			GWDCPProceduresGlobales.fWD_globInitRequetesDetailFicheTheorique();
			// Strictly greater than 0. For example, a count of 0 hides Bt_VoirAussi and a count of
			// 2 shows it.
			if (GWDPFiches_PSC_1_InZeBox.ms_Project.vWD_Glob_NbAutresFiches.opSup(0))
			{
				mWD_Bt_VoirAussi.setVisible(true);
			}
			else
			{
				mWD_Bt_VoirAussi.setVisible(false);
			}
			// Any non-zero id counts as a neighbour. For example, IdPrecedent = 0 with IdSuivant =
			// 7 hides Bt_Precedent and shows Bt_Suivant.
			if (GWDPFiches_PSC_1_InZeBox.ms_Project.vWD_Glob_IdPrecedent.opDiff(0))
			{
				mWD_Bt_Precedent.setVisible(true);
			}
			else
			{
				mWD_Bt_Precedent.setVisible(false);
			}
			if (GWDPFiches_PSC_1_InZeBox.ms_Project.vWD_Glob_IdSuivant.opDiff(0))
			{
				mWD_Bt_Suivant.setVisible(true);
			}
			else
			{
				mWD_Bt_Suivant.setVisible(false);
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	/**
	 * Runs when the window opens. After the base declaration, it calls fichierVersEcran and then
	 * computes button visibility, the same pair of steps the navigation buttons repeat after a
	 * successful read.
	 */
	public void declarerGlobale(WDObjet[] tabP)
	{
		super.declarerGlobale(tabP);
		{
			int WD_NOMBRE_PARAMETRES = (((tabP != null) ? (tabP.length) : (0)));
		}
		WDAPIFenetre.fichierVersEcran();
		// Must follow fichierVersEcran so the visibility reflects the same record; until then
		// Bt_VoirAussi keeps its initial hidden state.
		fWD_afficheBoutonsParcours();		
	}
	
	public void activerEcoute()
	{
	}
	
	/**
	 * Declaration des champs de la fenetre
	 */
	protected void creerChamps()
	{
		mWD_Fermer1 = new GWDFermer1();
		mWD_Titre = new GWDTitre();
		mWD_Titre1 = new GWDTitre1();
		mWD_Bt_Precedent = new GWDBt_Precedent();
		mWD_Bt_Suivant = new GWDBt_Suivant();
		mWD_TexteDetail = new GWDTexteDetail();
		mWD_Bt_VoirAussi = new GWDBt_VoirAussi();
	}
	
	/**
	 * Sets the window's own properties, then initialises each control and registers it with
	 * ajouter under the same name passed to its setNom. super.terminerInitialisation comes last,
	 * after all seven controls are added.
	 */
	public void initialiserObjet()
	{
		super.setQuid(2602726400166412929L);
		super.setChecksum("633595353");
		super.setNom("DetailFicheTheorique");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(-234881024);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 295);
		super.setTitre("DetailFicheTheorique");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Charte\\FondFenetreSansMessage.png?_3NP_14_84_84_14", 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		// The window itself registers no listeners; each control's initialiserObjet calls its own
		// activerEcoute.
		activerEcoute();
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
		mWD_Bt_VoirAussi.initialiserObjet();
		super.ajouter("Bt_VoirAussi", mWD_Bt_VoirAussi);
		super.terminerInitialisation();
	}
	
	/**
	 * Fixed answers for the framework: no logical display units, a maximised window without a
	 * title bar, no automatic scrollbar, no dark theme, and no template name.
	 */
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	
	public int getModeActionBar()
	{
		return 0;
	}
	public boolean isMaximisee()
	{
		return true;
	}
	
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	
	public int getModeBarreSysteme()
	{
		return 1;
	}
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}
	
	public boolean isThemeDark()
	{
		return false;
	}
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	
	public String getNomGabarit()
	{
		return "";
	}
	
	/**
	 * Activité de la fenêtre
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			// Returns the shared instance held by ms_Project rather than creating one, so the
			// activity and the rest of the project refer to the same window.
			return GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_DetailFicheTheorique;
		}
	}
	
}
