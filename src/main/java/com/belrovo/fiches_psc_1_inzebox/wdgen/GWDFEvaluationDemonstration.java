/*
 * Shows a maximised prompt asking the user to rate the application, with a title label, a message
 * label and three buttons. creerChamps puts one instance of each inner control class into the
 * fields. The window's initialiserObjet then sets the window properties, initialises and registers
 * each control in turn, and finishes its own initialisation last. The close icon and the "later"
 * button both just close the window. The rate button opens the store address in the associated app
 * and, only when that launch reports success, stores the EVALUATION_LAISSEE flag as true in the
 * parametre data file.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class GWDFEvaluationDemonstration extends WDFenetre
{
	/**
	 * One field per control. Each stays null until creerChamps assigns it, and the window's
	 * initialiserObjet dereferences all five, so creerChamps has to run before it.
	 */
	public GWDBt_Noter mWD_Bt_Noter;
	public GWDCe_programme_vous_plait mWD_Ce_programme_vous_plait;
	public GWDEvaluation_de_l_Application_PSC_1 mWD_Evaluation_de_l_Application_PSC_1;
	public GWDFermer1 mWD_Fermer1;
	public GWDPlus_tard_peut_etre mWD_Plus_tard_peut_etre;

	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		// Forwards the opening parameters to the base window; no parameter is copied into window
		// state here, so a null or empty array changes nothing for this window.
		super.declarerGlobale(WD_tabParam);
		if (WD_tabParam != null)
		{
			int WD_nNumParam=WD_tabParam.length;
		}
	}

	/**
	 * Icon-only close button with an empty caption, sized 60x60 at (248,12), so its right edge
	 * sits at 308 inside the 320-wide window.
	 */
	class GWDFermer1 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Propriétés du bouton
			super.setFenetre(GWDFEvaluationDemonstration.this.getWDFenetreThis());
			super.setQuid(2605012173634783086L);
			super.setChecksum("1094232915");
			super.setNom("Fermer1");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(248,12);
			super.setTailleInitiale(60,60);
			super.setPlan(0);
			// Autres propriétés
			super.setImageEtat(1);
			super.setImageFondEtat(5) ;
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(1);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(2);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			// propriétés d'état et d'image du bouton
			super.setImage("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\ic_action_undo.png",0,1);
			super.setStyleLibelleRepos(0xFFFFFF,creerPolice_GEN("Tahoma",-5.0,0),0,0x808080);
			super.setStyleLibelleSurvol(0xFFFFFF,creerPolice_GEN("Tahoma",-5.0,0),0,0x808080);
			super.setStyleLibelleEnfonce(0xFFFFFF,creerPolice_GEN("Tahoma",-5.0,0),0,0x808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0xFFFFFF,0x7F7F7F,0xCC,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0xFFFFFF,0x7F7F7F,0xCC,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0xFFFFFF,0x7F7F7F,0xCC,4,4,1,1));
			super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond("",4,0,1,6);
			// Click handling is switched on before terminerInitialisation, which is the last call
			// of the setup sequence in every control here.
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			// Unlike the two labels, whose activerEcoute is empty, each button enables click
			// handling here.
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The base handler runs first, then the window closes; nothing is written to the
			// parametre file, so any stored evaluation flag is left as it was.
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		}
	}
	/**
	 * Title label at (10,10), 231x64, placed at the top left beside the close icon.
	 */
	class GWDEvaluation_de_l_Application_PSC_1 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Propriétés du libellé
			super.setFenetre(GWDFEvaluationDemonstration.this.getWDFenetreThis());
			super.setQuid(2605012216584597399L);
			super.setChecksum("1094373822");
			super.setNom("Evaluation_de_l_Application_PSC_1");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Evaluation de l'Application \"PSC-1 InZeBox\"");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(10,10);
			super.setTailleInitiale(231,64);
			super.setPlan(0);
			// Autres propriétés
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			// Propriétés du style actif par défaut du contrôle
			super.setStyleLibelle(0,917187,creerPolice_GEN("Roboto",-8.0,0),3,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 6112051, 0, 917187, 4, 4, 1, 1));
			super.setMargeInterne(0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Empty on purpose for a label: no listener is enabled, so it reacts to no input.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * Message label below the title, 241x72 at (40,83), ending at y=155 just above the rate button
	 * at y=157.
	 */
	class GWDCe_programme_vous_plait extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Propriétés du libellé
			super.setFenetre(GWDFEvaluationDemonstration.this.getWDFenetreThis());
			super.setQuid(2605012989679349472L);
			super.setChecksum("1095012795");
			super.setNom("Ce_programme_vous_plait");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Ce programme vous plait ? Souhaitez-vous laisser une évaluation sur Google Play ?");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(40,83);
			super.setTailleInitiale(241,72);
			super.setPlan(0);
			// Autres propriétés
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4,1000,1000,500,1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			// Propriétés du style actif par défaut du contrôle
			super.setStyleLibelle(0,-1,creerPolice_GEN("Roboto",-8.0,0),3,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 16777215, 8355711, -1, 4, 4, 1, 1));
			super.setMargeInterne(0,0,0,0);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Left empty like the title label, so this label has no event handling either.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}
	/**
	 * "Later" button at the bottom of the layout, 240x48 at (42,222), and second in the tab
	 * numbering after the close icon.
	 */
	class GWDPlus_tard_peut_etre extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Propriétés du bouton
			super.setFenetre(GWDFEvaluationDemonstration.this.getWDFenetreThis());
			super.setQuid(2605012551592124300L);
			super.setChecksum("1094452169");
			// This accented name must match the key passed to ajouter in the window's
			// initialiserObjet; the Java class and field names drop the accent.
			super.setNom("Plus_tard_peut_être");
			super.setType(4);
			super.setLibelle("Plus tard, peut-être");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(42,222);
			super.setTailleInitiale(240,48);
			super.setPlan(0);
			// Autres propriétés
			super.setImageEtat(1);
			super.setImageFondEtat(1) ;
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(5,1000,1000,500,400);
			super.setNumTab(2);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			// propriétés d'état et d'image du bouton
			super.setImage("",0,2);
			super.setStyleLibelleRepos(0,creerPolice_GEN("Roboto Condensed",-11.0,0),0,0x808080);
			super.setStyleLibelleSurvol(0,creerPolice_GEN("Roboto Condensed",-11.0,0),0,0x808080);
			super.setStyleLibelleEnfonce(0,creerPolice_GEN("Roboto Condensed",-11.0,0),0,0x808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0xF4000000,0,0xF2000000,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0xF4000000,0,0xF2000000,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0xF4000000,0,0,4,4,1,1));
			super.setImageFond("",1,0,2,1);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// Same behaviour as the close icon: the window closes and nothing is stored, so the
			// prompt can be answered again later.
			super.clicSurBoutonGauche();
			WDAPIFenetre.ferme();
		}
	}
	/**
	 * Rate button between the message and the "later" button, 240x48 at (41,157), third in the tab
	 * numbering.
	 */
	class GWDBt_Noter extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Propriétés du bouton
			super.setFenetre(GWDFEvaluationDemonstration.this.getWDFenetreThis());
			super.setQuid(2605012551592255372L);
			super.setChecksum("1094583241");
			super.setNom("Bt_Noter");
			super.setType(4);
			super.setLibelle("Noter cette Application");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(41,157);
			super.setTailleInitiale(240,48);
			super.setPlan(0);
			// Autres propriétés
			super.setImageEtat(1);
			super.setImageFondEtat(5) ;
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(15,200,200,400,200);
			super.setNumTab(3);
			super.setLettreAppel(0xFFFF);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			// propriétés d'état et d'image du bouton
			super.setImage("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\ic_action_important.png",0,2);
			super.setStyleLibelleRepos(0,creerPolice_GEN("Roboto Condensed",-11.0,0),0,0x808080);
			super.setStyleLibelleSurvol(0,creerPolice_GEN("Roboto Condensed",-11.0,0),0,0x808080);
			super.setStyleLibelleEnfonce(0,creerPolice_GEN("Roboto Condensed",-11.0,0),0,0x808080);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0xF4000000,0,0xF2000000,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0xF4000000,0,0xF2000000,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0xF4000000,0,0,4,4,1,1));
			super.setImageFond("",1,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// The store address is held in a variant string and read back with getString() for
			// lanceAppliAssociee. The record is written only when that call's result converts to
			// true; if the launch fails, nothing is stored.
			WDObjet WD_vAdresseGooglePlay=new WDChaineU();
			WD_vAdresseGooglePlay.setValeur("https://play.google.com/store/apps/details?id=com.belrovo.fiches_psc_1_inzebox");
			// Une fois la fiche Google Play ouverte, on mémorise que l'évaluation a été laissée
			if(WDAPIDiversSTD.lanceAppliAssociee(WD_vAdresseGooglePlay.getString()).getBoolean())
			{
				// Looks up the "parametre" row whose "codeparametre" is "EVALUATION_LAISSEE", and
				// creates it when it is not stored yet.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("parametre"), WDAPIHF.getRubriqueSansCasseNiAccent("codeparametre"), new WDChaineU("EVALUATION_LAISSEE"),0x80000L);
				// hTrouve tells whether the preceding search landed on a matching record. Example:
				// on the first successful rating no row exists, so a new one is built holding only
				// the code; on any later rating the row is found and this branch is skipped.
				if(!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("parametre")).getBoolean())
				{
					// hRaz clears the record buffer first, so field values from whatever record
					// was last read do not carry into the new row.
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("parametre"));
					WDAPIHF.getFichierSansCasseNiAccent("parametre").getRubriqueSansCasseNiAccent("codeparametre").setValeur("EVALUATION_LAISSEE");
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("parametre"));
				}
				// In both cases the current record is now the EVALUATION_LAISSEE row, so
				// valeurparametre is set to true and hModifie writes that row. Repeated successful
				// ratings keep writing the same true value.
				WDAPIHF.getFichierSansCasseNiAccent("parametre").getRubriqueSansCasseNiAccent("valeurparametre").setValeur(true);
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("parametre"));
			}
		}
	}//fin class

	/**
	 * The window itself enables no listener; only the three buttons turn on click handling.
	 */
	@Override
	public void activerEcoute()
	{
	}

	@Override
	protected void creerChamps()
	{
		// Builds the five controls without initialising them; their properties are applied later,
		// one by one, by the window's initialiserObjet.
		mWD_Fermer1=new GWDFermer1();
		mWD_Evaluation_de_l_Application_PSC_1=new GWDEvaluation_de_l_Application_PSC_1();
		mWD_Plus_tard_peut_etre=new GWDPlus_tard_peut_etre();
		mWD_Bt_Noter=new GWDBt_Noter();
		mWD_Ce_programme_vous_plait=new GWDCe_programme_vous_plait();
	}

	// Propriétés de la fenêtre
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2605011576621607190L);
		super.setChecksum("1084779209");
		super.setNom("EvaluationDemonstration");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(0xF2000000);
		super.setPositionInitiale(0,0);
		// Design size 320x295. The lowest control, the "later" button, ends at y=270 (222+48),
		// which leaves 25 units below it.
		super.setTailleInitiale(320,295);
		super.setTitre("EvaluationDemonstration");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		// Window-level properties are all set before activerEcoute and before any control is
		// initialised.
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Charte\\FondFenetreSansMessage.png?_3NP_47_79_79_10",1,0 ,1);
		super.setCouleurTexteAutomatique(0xF4000000);
		super.setCouleurBarreSysteme(0xff000001);
		activerEcoute();
		// Initialisation des contrôles de la fenêtre
		mWD_Fermer1.initialiserObjet();
		super.ajouter("Fermer1",mWD_Fermer1);
		mWD_Evaluation_de_l_Application_PSC_1.initialiserObjet();
		super.ajouter("Evaluation_de_l_Application_PSC_1",mWD_Evaluation_de_l_Application_PSC_1);
		mWD_Plus_tard_peut_etre.initialiserObjet();
		super.ajouter("Plus_tard_peut_être",mWD_Plus_tard_peut_etre);
		mWD_Bt_Noter.initialiserObjet();
		super.ajouter("Bt_Noter",mWD_Bt_Noter);
		mWD_Ce_programme_vous_plait.initialiserObjet();
		super.ajouter("Ce_programme_vous_plait",mWD_Ce_programme_vous_plait);
		// The window's initialisation is completed only after all five controls have been added.
		super.terminerInitialisation();
	}
	@Override
	public boolean isUniteAffichageLogique()
	{
		// Display flags read by the base window: no logical display units and an automatic
		// scrollbar, so content taller than the screen can scroll.
		return false;
	}
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	@Override
	public boolean isThemeDark()
	{
		return false;
	}

	@Override
	public int getModeActionBar()
	{
		return 0;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 1;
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

	@Override
	public boolean isAvecBarreDeTitre()
	{
		// No title bar. Together with the maximised state below, the window fills the screen, and
		// the close icon and "later" button are the ways out.
		return false;
	}

	@Override
	public boolean isMaximisee()
	{
		return true;
	}
/**
 * Activité autour de la fenêtre GWDFEvaluationDemonstration
 */
	public static class WDActiviteFenetre extends WDActivite
	{
		/**
		 * Returns the window held in the project object's static field instead of building a new
		 * one, so the activity and the project share the same window instance.
		 */
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_EvaluationDemonstration;
		}
	}//class

}
