/*
 * Shows one detail record of an equipment sheet and lets the user step to neighbouring detail
 * records with previous and next buttons. On start, declarerGlobale allocates two integer globals,
 * copies the file buffers into the bound controls with fichierVersEcran, then calls
 * fWD_afficheBoutonsParcours. That procedure runs a "previous" and a "following" query, both
 * parameterised by the current fichemateriel id and detail numordre. It sets each button's
 * visibility and stores the neighbour's iddetailfichemateriel in GlobFen_IdPrecedent or
 * GlobFen_IdSuivant, with 0 meaning none. A button click reads the stored id back into
 * detailfichemateriel, refreshes the screen and reruns the procedure, so the stored ids follow the
 * record on display.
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

/**
 * Window class. Its controls are created by creerChamps and then configured and registered by
 * initialiserObjet.
 */
public  class GWDFDetailFicheMateriel extends  WDFenetre
{

	/**
	 * Control fields. They stay null until creerChamps assigns them, and initialiserObjet
	 * dereferences each one.
	 */
	public GWDFermer1 mWD_Fermer1;
	public GWDTitre mWD_Titre;
	public GWDTitre1 mWD_Titre1;
	public GWDBt_Precedent mWD_Bt_Precedent;
	public GWDBt_Suivant mWD_Bt_Suivant;
	public GWDTexteDetail mWD_TexteDetail;


	/**
	 * Android activity hosting this window. getFenetre resolves the window through the project
	 * singleton, so the activity and the project share one window instance.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_DetailFicheMateriel;
		}
	}



	/**
	 * Id of the following detail record, or 0 when there is none. It holds WDVarNonAllouee.ref
	 * until declarerGlobale replaces it with a WDEntier. The procedure below writes it and the
	 * Bt_Suivant click handler reads it.
	 */
	public  WDObjet vWD_GlobFen_IdSuivant=WDVarNonAllouee.ref;

	/**
	 * Id of the preceding detail record, or 0 when there is none. It is written by
	 * fWD_afficheBoutonsParcours and read by the Bt_Precedent click handler.
	 */
	public  WDObjet vWD_GlobFen_IdPrecedent=WDVarNonAllouee.ref;
/**
 * Recomputes both navigation buttons from whatever fichemateriel and detailfichemateriel records
 * are currently in the file buffers, so callers must load the wanted detail record before calling
 * it.
 */
public void fWD_afficheBoutonsParcours()
{
	// The local procedure context opened here is closed in the finally block, even when an HF call
	// throws.
	initExecProcLocale("AfficheBoutonsParcours");
	try
	{

// The query parameters are copied from the current buffers before execution. Running the query
// first would use stale or unset parameters.
WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichemateriel_precedente").getRubriqueSansCasseNiAccent("param_idfichemateriel").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fichemateriel").getRubriqueSansCasseNiAccent("idfichemateriel"));
WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichemateriel_precedente").getRubriqueSansCasseNiAccent("param_numordre").setValeur(WDAPIHF.getFichierSansCasseNiAccent("detailfichemateriel").getRubriqueSansCasseNiAccent("numordre"));
WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichemateriel_precedente"));
// Of the previous query's result, only the last row is used. Its iddetailfichemateriel becomes the
// target of the previous button.
WDAPIHF.hLitDernier(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichemateriel_precedente"));

// hEnDehors is false only when a row was actually read. For example, an empty result leaves the
// query out of range, which hides the button and stores 0.
if (WDAPIHF.hEnDehors(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichemateriel_precedente")).getBoolean()==false)
{

mWD_Bt_Precedent.setVisible(true);
// The id is read from the query's current row, which is the last row read just above.
vWD_GlobFen_IdPrecedent.setValeur(WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichemateriel_precedente").getRubriqueSansCasseNiAccent("iddetailfichemateriel"));
}
else
{
mWD_Bt_Precedent.setVisible(false);
// Storing 0 matters: the click handler tests the value against 0 and does nothing in that case.
vWD_GlobFen_IdPrecedent.setValeur(0);
}


// The following query gets the same two parameters. Unlike the previous query, its first row is
// the one used.
WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichemateriel_suivante").getRubriqueSansCasseNiAccent("param_idfichemateriel").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fichemateriel").getRubriqueSansCasseNiAccent("idfichemateriel"));
WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichemateriel_suivante").getRubriqueSansCasseNiAccent("param_numordre").setValeur(WDAPIHF.getFichierSansCasseNiAccent("detailfichemateriel").getRubriqueSansCasseNiAccent("numordre"));
WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichemateriel_suivante"));
WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichemateriel_suivante"));

if (WDAPIHF.hEnDehors(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichemateriel_suivante")).getBoolean()==false)
{
mWD_Bt_Suivant.setVisible(true);
// The next id comes from the row read by hLitPremier just above.
vWD_GlobFen_IdSuivant.setValeur(WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichemateriel_suivante").getRubriqueSansCasseNiAccent("iddetailfichemateriel"));
}
else
{
mWD_Bt_Suivant.setVisible(false);
// A result with no rows hides Bt_Suivant and leaves 0, so a tap on the next button is ignored.
vWD_GlobFen_IdSuivant.setValeur(0);
}
	}
	finally
	{
		finExecProcLocale();
	}
}


	/**
	 * Runs the window's global declarations. The order matters: the globals must be allocated
	 * before the procedure writes to them, and the controls must be filled before the buttons are
	 * computed.
	 */
	@Override
	public void declarerGlobale(WDObjet[] p_WD_initialiserparametre)
	{
		super.declarerGlobale(p_WD_initialiserparametre);
		if (p_WD_initialiserparametre!=null)
		{
			// Received parameters are only counted; none of them is read.
			int length=p_WD_initialiserparametre.length;
		}
		
		// Each global is replaced by a fresh WDEntier and registered under its name. This happens
		// before fWD_afficheBoutonsParcours first calls setValeur on it.
		vWD_GlobFen_IdSuivant=new WDEntier();
		super.ajouterVariableGlobale("GlobFen_IdSuivant",vWD_GlobFen_IdSuivant);
		vWD_GlobFen_IdPrecedent=new WDEntier();
		super.ajouterVariableGlobale("GlobFen_IdPrecedent",vWD_GlobFen_IdPrecedent);



		// Copies the current file buffers into the controls bound with setLiaisonFichier: both
		// labels and the HTML field.
		WDAPIFenetre.fichierVersEcran();
		fWD_afficheBoutonsParcours();

	}

	@Override
	public void activerEcoute()
	{
	}



	/**
	 * Only instantiates the controls. initialiserObjet relies on these fields being non-null.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_Fermer1=new GWDFermer1();
		mWD_Titre=new GWDTitre();
		mWD_Titre1=new GWDTitre1();
		mWD_Bt_Precedent=new GWDBt_Precedent();
		mWD_Bt_Suivant=new GWDBt_Suivant();
		mWD_TexteDetail=new GWDTexteDetail();
	}


	@Override
	public void initialiserObjet()
	{
		// Window attributes: size 320 by 295, maximised, no title bar, and a background image.
		super.setQuid(2604889307119699416L);
		super.setChecksum("711825495");

		super.setNom("DetailFicheMateriel");
		super.setType(1);
		super.setMenuContextuelSysteme();

		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(-234881024);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(320,295);
		super.setTitre("DetailFicheMateriel");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
			super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("D:\\Mes Projets\\Atelier\\Fiches PSC-1\\Charte\\FondFenetreSansMessage.png?_3NP_14_84_84_14",1,0,1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);

		// Each control is initialised before it is added under the same name it gives itself in
		// setNom. terminerInitialisation comes last, once all six are added.
		activerEcoute();
		mWD_Fermer1.initialiserObjet();
		super.ajouter("Fermer1",mWD_Fermer1);
		mWD_Titre.initialiserObjet();
		super.ajouter("Titre",mWD_Titre);
		mWD_Titre1.initialiserObjet();
		super.ajouter("Titre1",mWD_Titre1);
		mWD_Bt_Precedent.initialiserObjet();
		super.ajouter("Bt_Precedent",mWD_Bt_Precedent);
		mWD_Bt_Suivant.initialiserObjet();
		super.ajouter("Bt_Suivant",mWD_Bt_Suivant);
			mWD_TexteDetail.initialiserObjet();
			super.ajouter("TexteDetail",mWD_TexteDetail);

		super.terminerInitialisation();
		

	}

	/**
	 * Fixed display options that the runtime queries for this window.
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
	 * Close button in the top-right area of the window.
	 */
	class GWDFermer1 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFDetailFicheMateriel.this.getWDFenetreThis());
			super.setQuid(2604889307119764952L);
			super.setChecksum("708622846");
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
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(1);
			super.setLettreAppel((int)'\uFFFF');
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(2);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\Atelier\\Fiches PSC-1\\Fiches PSC-1 Atelier Android\\ic_action_undo.png",0,1);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Tahoma",-5.0,0),0,8421504);
			super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Tahoma",-5.0,0),0,8421504);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Tahoma",-5.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,16777215,8355711,204,4,4,1,1));
	
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,16777215,8355711,204,4,4,1,1));
	
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,16777215,8355711,204,4,4,1,1));
			super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond("",4,0,1,6);
	
			activerEcoute();
			super.terminerInitialisation();
		}

			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
 	// Closes this window. No record is written.
 	WDAPIFenetre.ferme();
			}

		/**
		 * Registers the click listener. Without it, clicSurBoutonGauche would not be reached.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}


	/**
	 * Label showing the sheet title, bound to fichemateriel.titrefiche.
	 */
	class GWDTitre extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFDetailFicheMateriel.this.getWDFenetreThis());
			super.setQuid(2604889307119830488L);
			super.setChecksum("708687926");
			super.setNom("Titre");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Titre");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(10,10);
			super.setTailleInitiale(231,64);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			// Navigation reads only detailfichemateriel, so this label keeps the fichemateriel
			// value already in the buffer while the user steps between details.
			super.setLiaisonFichier("fichemateriel","titrefiche");
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0,917187,creerPolice_GEN("Roboto",-8.0,0),3,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,6112051,0,917187,4,4,1,1));
			super.setMargeInterne(0,0,0,0);

			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}


	/**
	 * Label showing the title of the current detail record.
	 */
	class GWDTitre1 extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFDetailFicheMateriel.this.getWDFenetreThis());
			super.setQuid(2604889307119896024L);
			super.setChecksum("708753462");
			super.setNom("Titre1");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Titre");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(10,79);
			super.setTailleInitiale(300,32);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			// Bound to detailfichemateriel.titredetail, so fichierVersEcran updates it after each
			// successful navigation.
			super.setLiaisonFichier("detailfichemateriel","titredetail");
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0,917187,creerPolice_GEN("Roboto",-8.0,0),3,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,6112051,0,917187,4,4,1,1));
			super.setMargeInterne(0,0,0,0);

			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}


	/**
	 * Previous-record button. Its visibility is driven by fWD_afficheBoutonsParcours.
	 */
	class GWDBt_Precedent extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFDetailFicheMateriel.this.getWDFenetreThis());
			super.setQuid(2604889307119961560L);
			super.setChecksum("708819454");
			super.setNom("Bt_Precedent");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();

			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(13,234);
			super.setTailleInitiale(48,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(1,1000,1000,1000,1000);
			super.setNumTab(2);
			super.setLettreAppel((int)'\uFFFF');
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\Atelier\\Fiches PSC-1\\Fiches PSC-1 Atelier Android\\ic_action_previous_item_64.png",0,2);
			super.setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),0,8421504);
			super.setStyleLibelleSurvol(8421504,creerPolice_GEN("MS Shell Dlg",-11.0,0),0,8421504);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("MS Shell Dlg",-11.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
	
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
	
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-201326592,0,0,4,4,1,1));
			super.setImageFond("",1,0,2,1);
	
			activerEcoute();
			super.terminerInitialisation();
		}

			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
// Acts only when the procedure stored a real id. A value of 0 means no previous record was found.
if(vWD_GlobFen_IdPrecedent.opDiff(0)!=false)
{
{
// Searches detailfichemateriel on iddetailfichemateriel for the stored id, passing the option
// constant as given. On success this loads the record into the buffer.
WDAPIHF.hLitRecherche(	 WDAPIHF.getFichierSansCasseNiAccent("detailfichemateriel"),
						WDAPIHF.getRubriqueSansCasseNiAccent("iddetailfichemateriel"),vWD_GlobFen_IdPrecedent,524288l);

// If the search fails, the screen, the buttons and both stored ids stay as they were.
if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("detailfichemateriel")).getBoolean()!=false)
{

// Refreshes the bound controls from the new buffer, then recomputes both neighbours. That step
// uses the new record's numordre as the query parameter.
WDAPIFenetre.fichierVersEcran();

fWD_afficheBoutonsParcours();

}
}
}
	}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}


	/**
	 * Next-record button. It mirrors Bt_Precedent but uses GlobFen_IdSuivant.
	 */
	class GWDBt_Suivant extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFDetailFicheMateriel.this.getWDFenetreThis());
			super.setQuid(2604889307120027096L);
			super.setChecksum("708884990");
			super.setNom("Bt_Suivant");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();

			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(258,234);
			super.setTailleInitiale(48,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(1);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(5,1000,1000,1000,1000);
			super.setNumTab(3);
			super.setLettreAppel((int)'\uFFFF');
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\Atelier\\Fiches PSC-1\\Fiches PSC-1 Atelier Android\\ic_action_next_item_64.png",0,2);
			super.setStyleLibelleRepos(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),0,8421504);
			super.setStyleLibelleSurvol(8421504,creerPolice_GEN("MS Shell Dlg",-11.0,0),0,8421504);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("MS Shell Dlg",-11.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
	
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-201326592,0,-234881024,4,4,1,1));
	
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-201326592,0,0,4,4,1,1));
			super.setImageFond("",1,0,2,1);
	
			activerEcoute();
			super.terminerInitialisation();
		}

			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
// The next id is 0 when the following query returned no row, and the tap is then ignored.
if(vWD_GlobFen_IdSuivant.opDiff(0)!=false)
{
{
// Loads the following detail record by its key. Only a found record changes the display.
WDAPIHF.hLitRecherche(	 WDAPIHF.getFichierSansCasseNiAccent("detailfichemateriel"),
						WDAPIHF.getRubriqueSansCasseNiAccent("iddetailfichemateriel"),vWD_GlobFen_IdSuivant,524288l);

if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("detailfichemateriel")).getBoolean()!=false)
{

// The screen is refreshed before the procedure recomputes the ids, so the ids match the record
// being shown.
WDAPIFenetre.fichierVersEcran();

fWD_afficheBoutonsParcours();

}
}
}
	}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}


	/**
	 * HTML field showing the body of the current detail record.
	 */
	class GWDTexteDetail extends WDChampHTML
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFDetailFicheMateriel.this.getWDFenetreThis());
			super.setQuid(2604889307120092632L);
			super.setChecksum("708959190");
			super.setNom("TexteDetail");
			super.setType(23);
			super.setLibelle("HTML");
			super.setMenuContextuelSysteme();

			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(11,113);
			super.setTailleInitiale(298,116);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(10,1000,1000,1000,1000);
			super.setSecuriteHTML(true);
			super.setParamZoom(true);
			// Bound to detailfichemateriel.textedetail, so it is filled by each fichierVersEcran
			// call.
			super.setLiaisonFichier("detailfichemateriel","textedetail");
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,1,1));

			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

}
