/*
 * Builds an information window with three controls: a title label, a close button and an HTML text
 * area. The title and the text are bound to fields of an information data source. creerChamps only
 * allocates the three control objects, and initialiserObjet then configures the window and each
 * control and adds it under a name, so creerChamps has to run first. declarerGlobale creates two
 * integer window globals and then copies the bound data into the controls. The nested activity
 * class reaches this window through the project object, and only the close button listens for
 * clicks, closing the window.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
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

public class GWDFFiche_Information extends WDFenetre
{
	public GWDTitre mWD_Titre;

	public GWDFermer1 mWD_Fermer1;

	public GWDTexteDetail mWD_TexteDetail;

	/**
	 * Both globals start as the shared unallocated placeholder and become integers only once
	 * declarerGlobale runs, so reading them earlier yields that placeholder rather than a number.
	 */
	public WDObjet vWD_GlobFen_IdSuivant = WDVarNonAllouee.ref;

	public WDObjet vWD_GlobFen_IdPrecedent = WDVarNonAllouee.ref;

	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		// The base declaration runs before the two registrations below. The parameter array is
		// tested, but nothing in it is used.
		super.declarerGlobale(WD_tabParam);

		if (WD_tabParam != null && WD_tabParam.length != 0)
		{
		}

		// Déclaration des variables globales de la fenêtre
		vWD_GlobFen_IdSuivant = new WDEntier();
		// Each variable is registered under a string name and kept in a Java field, so the name
		// and the field refer to the same integer object.
		super.ajouterVariableGlobale( "GlobFen_IdSuivant", vWD_GlobFen_IdSuivant );

		vWD_GlobFen_IdPrecedent = new WDEntier();
		super.ajouterVariableGlobale( "GlobFen_IdPrecedent", vWD_GlobFen_IdPrecedent );

		// Runs after both globals exist. It copies values from the bound data source into Titre
		// and TexteDetail, the two controls linked with setLiaisonFichier to information fields.
		WDAPIFenetre.fichierVersEcran();
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	protected void creerChamps()
	{
		// Only allocates the controls; their settings are applied later in initialiserObjet, which
		// dereferences these fields and would fail on null if this had not run.
		mWD_Fermer1 = new GWDFermer1();
		mWD_Titre = new GWDTitre();
		mWD_TexteDetail = new GWDTexteDetail();
	}

	@Override
	public void initialiserObjet()
	{
		super.setQuid(2604893228469989914L);
		super.setChecksum("756975658");
		super.setNom("Fiche_Information");
		super.setType(1);
		// Informations diverses
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(-234881024);
		// Position de la fenêtre
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(320,295);
		super.setTitre("Fiche_Information");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("D:\\Mes Projets\\StudioExemple\\Fiches PSC-1\\Charte\\FondFenetreSansMessage.png?_3NP_14_84_84_14",1,0,1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		// Empty for the window itself, so no window-level listeners are registered.
		activerEcoute();

		// Each control is configured before it is added, and the name passed to ajouter matches
		// the one that control sets with setNom.
		mWD_Fermer1.initialiserObjet();	
		super.ajouter("Fermer1",mWD_Fermer1);
		mWD_Titre.initialiserObjet();	
		super.ajouter("Titre",mWD_Titre);
		mWD_TexteDetail.initialiserObjet();	
		super.ajouter("TexteDetail",mWD_TexteDetail);

		// Called only after all three controls have been initialised and added.
		super.terminerInitialisation();
	}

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
		// The window opens maximised and, as the next override returns false, without a title bar.
		return true;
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
	public static class WDActiviteFenetre extends WDActivite 
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Returns the instance held by the project object instead of creating a window, so the
			// activity shows that shared one.
			return GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_Fiche_Information;
		}
	}

	class GWDTitre extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Attaches the label to the enclosing window through the inner-class outer reference,
			// so it belongs to the window that created it.
			super.setFenetre(GWDFFiche_Information.this.getWDFenetreThis());
			super.setQuid(2604893228470120986L);
			super.setChecksum("753838089");
			super.setNom("Titre");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0")); 
			super.setLibelle("Titre");
			// Informations diverses
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(10,10);
			super.setTailleInitiale(231,64);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			// Binds the displayed title to the titreinformation field of information, the value
			// fichierVersEcran loads in declarerGlobale.
			super.setLiaisonFichier("information","titreinformation");
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0,917187, creerPolice_GEN("Roboto",-8.0,0),3,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,6112051,0,917187,4,4,1,1));
			super.setMargeInterne(0,0,0,0);
			activerEcoute();

			super.terminerInitialisation();
		}

		/**
		 * Left empty, so the title label registers no listener and does not react to input.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}

	class GWDFermer1 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFiche_Information.this.getWDFenetreThis());
			super.setQuid(2604893228470055450L);
			super.setChecksum("753773009");
			super.setNom("Fermer1");
			super.setType(4);
			super.setLibelle("");
			// Informations diverses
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
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(2);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\StudioExemple\\Fiches PSC-1\\Fiches PSC-1 Exemple Android\\ic_action_undo.png",0,1);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Tahoma",-5.0,0),0,8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Tahoma",-5.0,0),0,8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Tahoma",-5.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,16777215,8355711,204,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,16777215,8355711,204,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,16777215,8355711,204,4,4,1,1));
			super.setImageFond9Images(new int[] {1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond("",4,0,1,6);
			activerEcoute();

			super.terminerInitialisation();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs before the window closes.
			super.clicSurBoutonGauche();

			// Closes the current window; this is the only action the window performs on user
			// input.
			WDAPIFenetre.ferme();
		}

		@Override
		public void activerEcoute()
		{
			// Registers the click listener that clicSurBoutonGauche depends on; Titre and
			// TexteDetail leave activerEcoute empty.
			super.activerEcouteurClic();
		}
	}

	class GWDTexteDetail extends WDChampHTML
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFiche_Information.this.getWDFenetreThis());
			super.setQuid(2604893228470383130L);
			super.setChecksum("754109353");
			super.setNom("TexteDetail");
			super.setType(23);
			super.setLibelle("HTML");
			// Informations diverses
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(11,76);
			super.setTailleInitiale(298,206);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(10,1000,1000,1000,1000);
			// HTML security is turned on for this area, whose content comes from the
			// texteinformation field bound two lines below.
			super.setSecuriteHTML(true);
			super.setParamZoom(true);
			// Links the HTML content to texteinformation of information, filled together with the
			// title by fichierVersEcran.
			super.setLiaisonFichier("information","texteinformation");
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg",-11.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,1,1));
			activerEcoute();

			super.terminerInitialisation();
		}

		/**
		 * Empty, so the HTML area adds no listeners of its own.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}
}
