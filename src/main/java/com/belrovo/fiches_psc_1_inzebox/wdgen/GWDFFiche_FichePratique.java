/*
 * Builds a maximised window with no title bar that lists the detail entries of one practical
 * sheet. creerChamps creates the window's three controls: a title label bound to
 * fichetechnique.titrefiche, a repeating list filled from the query requete_detailfichepratique,
 * and a close button. initialiserObjet then sets up the window and each control and registers each
 * one by name, and init copies bound file values to the screen. In each list row a hidden label
 * holds the row's iddetailfichetechnique, and an attribute exposes that value. The row's ">"
 * button uses the attribute to read the matching detailfichetechnique record and opens the detail
 * window only if the read finds one.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire;

public class GWDFFiche_FichePratique extends WDFenetre
{
	/**
	 * These three fields stay null until creerChamps runs. initialiserObjet dereferences all of
	 * them, so it needs creerChamps to run first or it throws a NullPointerException.
	 */
	public GWDZR_DetailFicheTechnique mWD_ZR_DetailFicheTechnique;
	public GWDFermer1 mWD_Fermer1;
	public GWDTitre mWD_Titre;
	
	@Override
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		// The parameter array is only inspected when one is passed. No value from it is stored on
		// the window.
		if(WD_tabParam != null)
		{
			int length = WD_tabParam.length;
		
		}
	}
	
	@Override
	public void init()
	{
		super.init();
		// Runs after the base init, so the controls already exist and are registered. It fills the
		// controls that declare a setLiaisonFichier link from the current values of those file
		// items, for example Titre from titrefiche in fichetechnique.
		WDAPIFenetre.fichierVersEcran();
	}
	
	/**
	 * The window itself hooks up no listeners. Only the two buttons, whose activerEcoute calls
	 * activerEcouteurClic, react to clicks.
	 */
	@Override
	public void activerEcoute()
	{
	}
	
	@Override
	protected void creerChamps()
	{
		// Only instantiation happens here. Position, style, binding and registration all wait for
		// initialiserObjet, which configures each control before adding it to the window.
		mWD_ZR_DetailFicheTechnique = new GWDZR_DetailFicheTechnique();
		mWD_Fermer1 = new GWDFermer1();
		mWD_Titre = new GWDTitre();
	}
	
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	
	@Override
	public void initialiserObjet()
	{
		super.setQuid(2604874953264415809l);
		super.setChecksum("637241778");
		super.setNom("Fiche_FichePratique");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setCouleur(0x0);
		super.setCouleurFond(-234881024);
		super.setPositionInitiale(0,0);
		// The 320 by 295 layout contains its children. The list starts at (11,80) and measures 298
		// by 204, so it ends at x 309 and y 284, inside both limits. The close button at x 248
		// with width 60 ends at 308.
		super.setTailleInitiale(320,295);
		super.setTitre("Fiche_FichePratique");
		super.setTailleMin(0xffffffff,0xffffffff);
		super.setTailleMax(0x4e20,0x4e20);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Charte\\FondFenetreSansMessage.png?_3NP_14_84_84_14",1,0,1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		// This runs while the window's own properties are set and before any child is initialised,
		// so listener setup on the window never depends on the children.
		activerEcoute();
		// Each child follows the same two steps: initialiserObjet configures it, then ajouter
		// registers it under the same string it passes to setNom. terminerInitialisation runs only
		// after all three are added.
		mWD_ZR_DetailFicheTechnique.initialiserObjet();
		super.ajouter("ZR_DetailFicheTechnique", mWD_ZR_DetailFicheTechnique);
		mWD_Fermer1.initialiserObjet();
		super.ajouter("Fermer1", mWD_Fermer1);
		mWD_Titre.initialiserObjet();
		super.ajouter("Titre", mWD_Titre);
		super.terminerInitialisation();
	}
	
	@Override
	public boolean isMaximisee()
	{
		// Together with isAvecBarreDeTitre returning false, the window fills the screen without a
		// title bar. The Fermer1 button is the control in this class that closes it.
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
	public int getModeActionBar()
	{
		return 0;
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
	 * Resolves the activity's window through the project-wide instance held by ms_Project, not
	 * through a new GWDFFiche_FichePratique. Every activity of this type therefore works on that
	 * single shared window object.
	 */
	public static class WDActiviteFenetre extends WDActivite {
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_Fiche_FichePratique;
		}
	}
	/**
	 * A repeating list whose rows come from the query requete_detailfichepratique. Each row holds
	 * a hidden ID label, a navigation button and a text label.
	 */
	class GWDZR_DetailFicheTechnique extends WDZoneRepeteeFichierEnMemoire
	{
		/**
		 * The row controls are created as field initialisers, unlike the window's controls. So
		 * they already exist when the attribute below refers to the ID label through
		 * setChampAssocie, even before that label is initialised.
		 */
		public GWDAtt_IDDetailFicheTechnique mWD_Att_IDDetailFicheTechnique = new GWDAtt_IDDetailFicheTechnique();
		public GWDIDDetailFicheTechnique mWD_IDDetailFicheTechnique = new GWDIDDetailFicheTechnique();
		public GWDBouton1 mWD_Bouton1 = new GWDBouton1();
		public GWDLibelle mWD_Libelle = new GWDLibelle();
		
		public GWDZR_DetailFicheTechnique()
		{
		}
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// The attribute is initialised and added before the ID label it points at. This works
			// because the link is an object reference, and that object already exists.
			mWD_Att_IDDetailFicheTechnique.initialiserObjet();
			super.ajouterAttributZR(mWD_Att_IDDetailFicheTechnique);
			mWD_IDDetailFicheTechnique.initialiserObjet();
			super.ajouterChamp("IDDetailFicheTechnique", mWD_IDDetailFicheTechnique);
			mWD_Bouton1.initialiserObjet();
			super.ajouterChamp("Bouton1", mWD_Bouton1);
			mWD_Libelle.initialiserObjet();
			super.ajouterChamp("Libellé", mWD_Libelle);
			// Runs after the explicit attribute and the three row controls are registered, so any
			// attribute it creates comes on top of Att_IDDetailFicheTechnique.
			creerAttributAuto();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFiche_FichePratique.this.getWDFenetreThis());
			super.setRectCompPrincipal(1,1,297,69);
			super.setQuid(2604874953264481345l);
			super.setChecksum("634050985");
			super.setNom("ZR_DetailFicheTechnique");
			super.setType(30);
			super.setLibelle("Zone répétée");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(11,80);
			super.setTailleInitiale(298,204);
			super.setValeurInitiale("");
			super.setPlan(0);
			// Names the query that supplies the rows. The ID label, the text label and the
			// attribute all bind their items to this same source.
			super.setSourceRemplissage("requete_detailfichepratique", "","",true,"",false);
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10,1000,1000,1000,1000);
			super.setNumTab(1);
			super.setModeAscenseur(1,1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			// The row area is 293 by 69. The text label spans x 2 to 255 and the button x 257 to
			// 291, so both fit inside one row with a 2-pixel gap between them.
			super.setParamAffichage(0,1,293,69);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0, "" ,false ,false ,"", false, false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(3750201,creerPolice_GEN("Tahoma",-8.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,0xffffff,0x7F7F7F,-1,4,4,1,1));
			super.setStyleSeparateurVerticaux(true, 16777215);
			super.setStyleSeparateurHorizontaux(3, 16777215);
			super.setDessinerLigneVide(false);
			super.setCadreCelluleSelection(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\BanQoo_Select.png?E5_3NP_4_4_4_4",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},3592118,1,5));
			super.setCouleurCellule(15132390,15132390,0,3592118);
			super.setCadreFondLigne(WDCadreFactory.creerCadre_GEN("",new int[] {1,4,1,2,2,2,1,4,1},new int[] {4,4,4,4},-1,0,5));
			super.setImagePlusMoins("");
			activerEcoute();
			// Sub-objects are initialised only after the list's own properties are set, including
			// the fill source they bind to, and before terminerInitialisation closes the setup.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
		
		/**
		 * Holds the row's key and is never shown, since setVisibleInitial is false. Its only role
		 * is to carry the value that the attribute reads for the button's lookup.
		 */
		class GWDIDDetailFicheTechnique extends WDLibelle
		{
			public GWDIDDetailFicheTechnique()
			{
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFiche_FichePratique.this.getWDFenetreThis());
				super.setQuid(2604874953264612417l);
				super.setChecksum("634169745");
				super.setNom("IDDetailFicheTechnique");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Identifiant de DetailFicheTechnique");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(135,30);
				super.setTailleInitiale(120,26);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				// Binds the label to the iddetailfichetechnique item of the list's query, so each
				// row shows that row's key.
				super.setLiaisonFichier("requete_detailfichepratique", "iddetailfichetechnique");
				super.setTailleMin(0,0);
				super.setTailleMax(0x7fffffff,0x7fffffff);
				super.setVisibleInitial(false);
				super.setAltitude(1);
				super.setAncrageInitial(8,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(-201326592,-1,creerPolice_GEN("MS Shell Dlg",-12.0,0),3,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xE0E0E0,0x808080,-1,4,4,1,1));
				super.setMargeInterne(0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			@Override
			public void activerEcoute()
			{
			}
		}
		
		class GWDAtt_IDDetailFicheTechnique extends WDAttributZR
		{
			public GWDAtt_IDDetailFicheTechnique()
			{
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("Att_IDDetailFicheTechnique");
				super.setLiaisonFichier("requete_detailfichepratique", "iddetailfichetechnique");
				// Links the attribute to the hidden ID label's value property (PROP_VALEUR).
				// Reading the attribute in a row therefore yields that row's
				// iddetailfichetechnique.
				super.setChampAssocie(GWDZR_DetailFicheTechnique.this.mWD_IDDetailFicheTechnique);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Calls the enclosing list's activerEcoute, not its own. The list's method is
				// empty, so this adds no listener.
				GWDZR_DetailFicheTechnique.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		class GWDBouton1 extends WDBouton
		{
			public GWDBouton1()
			{
			}
			
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Searches the detailfichetechnique file on iddetailfichetechnique, using the
				// clicked row's attribute value as the key. The file and item names pass through
				// the case- and accent-insensitive lookups before the search.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("detailfichetechnique"),
				WDAPIHF.getRubriqueSansCasseNiAccent("iddetailfichetechnique"),
				GWDZR_DetailFicheTechnique.this.mWD_Att_IDDetailFicheTechnique,524288L);
				// Opens the detail window only when the search found a record. If no record
				// matches the key, the click does nothing and shows no message.
				if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("detailfichetechnique")).getBoolean())
				{
					// Opens the project's shared detail window as a child. On opening, that window
					// can rely on the record just read in detailfichetechnique.
					WDAPIFenetre.ouvreFille(GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_DetailFichePratique);
				}
			}
			
			@Override
			public void activerEcoute()
			{
				// Registers the click listener, which is what makes clicSurBoutonGauche reachable.
				// The labels leave activerEcoute empty and get no click handling.
				super.activerEcouteurClic();
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFiche_FichePratique.this.getWDFenetreThis());
				super.setQuid(2604874953264677953l);
				super.setChecksum("634235737");
				super.setNom("Bouton1");
				super.setType(4);
				super.setLibelle(">");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(257,2);
				super.setTailleInitiale(34,65);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(0x7fffffff,0x7fffffff);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(4,1000,1000,1000,1000);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\ic_action_next_item.png",0,2);
				super.setStyleLibelleRepos(3750201,creerPolice_GEN("Tahoma",-8.0,0),0,8421504);
				super.setStyleLibelleSurvol(3750201,creerPolice_GEN("Tahoma",-8.0,0),0,8421504);
				super.setStyleLibelleEnfonce(3750201,creerPolice_GEN("Tahoma",-8.0,0),0,8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0x0,0x0,0xC0C0C0,4,4,1,1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0x0,0x0,0xC0C0C0,4,4,1,1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0x0,0x0,0xC0C0C0,4,4,1,1));
				super.setImageFond("",1,0,2,1);
				activerEcoute();
				super.terminerInitialisation();
			}
		}
		
		class GWDLibelle extends WDLibelle
		{
			public GWDLibelle()
			{
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFiche_FichePratique.this.getWDFenetreThis());
				super.setQuid(2604874953264743489l);
				super.setChecksum("634300817");
				super.setNom("Libellé");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Libellé");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(2,2);
				super.setTailleInitiale(253,63);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				// Shows the titredetail item of the current query row. It is the only visible text
				// in each row besides the button's ">" caption.
				super.setLiaisonFichier("requete_detailfichepratique", "titredetail");
				super.setTailleMin(0,0);
				super.setTailleMax(0x7fffffff,0x7fffffff);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(8,1000,1000,1000,1000);
				super.setEllipse(32768);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,-1,creerPolice_GEN("Roboto",-8.0,1),3,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xffffff,0x7F7F7F,-1,4,4,1,1));
				super.setMargeInterne(0,0,0,0);
				activerEcoute();
				super.terminerInitialisation();
			}
			
			@Override
			public void activerEcoute()
			{
			}
		}
	}
	class GWDFermer1 extends WDBouton
	{
		public GWDFermer1()
		{
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Closes the window after the base click handling has run. This gives the maximised,
			// title-bar-less window a way out.
			WDAPIFenetre.ferme();
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFiche_FichePratique.this.getWDFenetreThis());
			super.setQuid(2604874953264809025l);
			super.setChecksum("634366809");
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
			super.setTailleMax(0x7ffffff,0x7ffffff);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			// Fermer1 uses button type 3 while Bouton1 uses type 0. Its closing action still comes
			// only from the explicit ferme call in its handler, because setTypeActionPredefinie is
			// 0 for both buttons.
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(2);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\ic_action_undo.png",0,1);
			super.setStyleLibelleRepos(0x00FFFFFF,creerPolice_GEN("Tahoma",-5.0,0),0,8421504);
			super.setStyleLibelleSurvol(0x00FFFFFF,creerPolice_GEN("Tahoma",-5.0,0),0,8421504);
			super.setStyleLibelleEnfonce(0x00FFFFFF,creerPolice_GEN("Tahoma",-5.0,0),0,8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0xFFFFFF,0x7F7F7F,0xCC,4,4,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0xFFFFFF,0x7F7F7F,0xCC,4,4,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0xFFFFFF,0x7F7F7F,0xCC,4,4,1,1));
			super.setImageFond9Images(new int[] { 1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond("",4,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	class GWDTitre extends WDLibelle
	{
		public GWDTitre()
		{
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFiche_FichePratique.this.getWDFenetreThis());
			super.setQuid(2604874953264874561l);
			super.setChecksum("634431889");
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
			// Unlike the row controls, Titre binds to the fichetechnique file, not to the list's
			// query. Its text depends on which fichetechnique record is current when init calls
			// fichierVersEcran.
			super.setLiaisonFichier("fichetechnique", "titrefiche");
			super.setTailleMin(0,0);
			super.setTailleMax(0x7fffffff,0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8,1000,1000,1000,1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(true);
			// Titre is the one label here given a filled background and a matching coloured frame.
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
}
