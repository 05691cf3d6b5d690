/*
 * Builds an Android window that lists the detail rows of a record sheet, shows the sheet title and
 * offers a close button. creerChamps must run first to create the controls. initialiserObjet then
 * sets the window's properties, configures each control and registers it by name. init copies the
 * current record values into the file-bound controls. Inside the repeated zone, each row's button
 * looks up detailfichemateriel by the row's ID and, when a record is found, opens the detail
 * window as a child. WDActiviteFenetre ties the Android activity to the project's shared instance
 * of this window.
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

/**
 * Window class. Its fields hold the three top-level controls, and its nested classes define how
 * each control is configured and how it reacts to clicks.
 */
public class GWDFFiche_FicheMateriel extends WDFenetre
{
	// Declaration des controles de la fenetre
	public GWDZR_DetailFicheTheorique mWD_ZR_DetailFicheTheorique;
	/**
	 * Close button; its click closes the current window.
	 */
	public GWDFermer1 mWD_Fermer1;
	/**
	 * Title label, bound to the titrefiche field of fichemateriel.
	 */
	public GWDTitre mWD_Titre;

	/**
	 * Left empty. The controls are built in creerChamps, so the fields stay null until that method
	 * has run.
	 */
	public GWDFFiche_FicheMateriel()
	{
	}

	/**
	 * Passes the window parameters to the base class. A null array is accepted, because its length
	 * is read only when an array was given.
	 */
	public void declarerGlobale(WDObjet[] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		if (WD_tabParam != null)
		{
			int MAXI_3306858804 = WD_tabParam.length;
		}
	}

	@Override
	public void init()
	{
		super.init();
		// Runs after super.init so that the controls exist. It fills the file-bound controls, such
		// as Titre from fichemateriel.titrefiche, with the values of the current records.
		WDAPIFenetre.fichierVersEcran();
	}

	public void activerEcoute()
	{
	}

	/**
	 * Must run before initialiserObjet, because that method calls initialiserObjet on each of
	 * these fields and would fail on a null field.
	 */
	protected void creerChamps()
	{
		mWD_ZR_DetailFicheTheorique = new GWDZR_DetailFicheTheorique();
		mWD_Fermer1 = new GWDFermer1();
		mWD_Titre = new GWDTitre();
	}
	// Cette classe permet d'associer la fenetre a une activite Android.
	public static class WDActiviteFenetre extends WDActivite
	{
		/**
		 * Returns the single window object stored on the project. Every activity created for this
		 * window therefore drives that same instance and its current state.
		 */
		protected WDFenetre getFenetre()
		{
			return GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_Fiche_FicheMateriel;
		}
	}
	/**
	 * The order matters. Window-level properties come first. Each control is then initialised
	 * before ajouter registers it under the name it is later found by. terminerInitialisation runs
	 * last, once all the children are attached.
	 */
	public void initialiserObjet()
	{
		super.setQuid(2604888667165360239l);
		super.setChecksum("707613273");
		super.setNom("Fiche_FicheMateriel");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(-234881024);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 295);
		super.setTitre("Fiche_FicheMateriel");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Charte\\FondFenetreSansMessage.png?_3NP_14_84_84_14",1,0,1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		// This window's activerEcoute is empty, so the window itself registers no listeners;
		// clicks are handled by the buttons.
		activerEcoute();
		mWD_ZR_DetailFicheTheorique.initialiserObjet();
		this.ajouter("ZR_DetailFicheTheorique",mWD_ZR_DetailFicheTheorique);
		mWD_Fermer1.initialiserObjet();
		this.ajouter("Fermer1",mWD_Fermer1);
		mWD_Titre.initialiserObjet();
		this.ajouter("Titre",mWD_Titre);
		super.terminerInitialisation();
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	public int getModeActionBar()
	{
		return 0;
	}

	/**
	 * Together with isAvecBarreDeTitre returning false, the window opens maximised with no title
	 * bar.
	 */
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

	/**
	 * An empty template name means no template is applied to this window.
	 */
	public String getNomGabarit()
	{
		return "";
	}

		/**
		 * Repeated zone filled from the requete_detailfichemateriel query. Each row holds a hidden
		 * ID label, a title label and a ">" button that opens that row's detail.
		 */
		class GWDZR_DetailFicheTheorique extends WDZoneRepeteeFichierEnMemoire
		{
			public GWDAtt_IDDetailFicheMateriel mWD_Att_IDDetailFicheMateriel;
			/**
			 * Row attribute that carries the row's iddetailfichemateriel value and mirrors it onto
			 * the hidden label's value property. The button reads this attribute to know which row
			 * was clicked.
			 */
			class GWDAtt_IDDetailFicheMateriel extends WDAttributZR
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setNom("Att_IDDetailFicheMateriel");
					super.setLiaisonFichier("requete_detailfichemateriel","iddetailfichemateriel");
					// The label it points to already exists because the zone's constructor creates
					// every sub-control before initialiserSousObjets runs. If the constructor
					// order changed, this reference could be null.
					super.setChampAssocie(mWD_IDDetailFicheMateriel);
					super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
					// Calls the enclosing zone's activerEcoute, which is empty, so the attribute
					// registers no listener.
					GWDZR_DetailFicheTheorique.this.activerEcoute();
					super.terminerInitialisation();
				}

			}
			public GWDIDDetailFicheMateriel mWD_IDDetailFicheMateriel;
			/**
			 * Label bound to the same ID column as the attribute. It is created invisible, so it
			 * carries data and is never shown.
			 */
			class GWDIDDetailFicheMateriel extends WDLibelle
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFiche_FicheMateriel.this.getWDFenetreThis());
					super.setQuid(2604888667165556847l);
					super.setChecksum("704541240");
					super.setNom("IDDetailFicheMateriel");
					super.setType(3);
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU("0"));
					super.setLibelle("Identifiant de DetailFicheTheorique");
					super.setNote("","");
					super.setEtatInitial(0);
					super.setPositionInitiale(135, 30);
					super.setTailleInitiale(120, 26);
					super.setPlan(0);
					super.setCadrageHorizontal(0);
					super.setCadrageVertical(0);
					super.setLiaisonFichier("requete_detailfichemateriel","iddetailfichemateriel");
					super.setTailleMin(0, 0);
					super.setTailleMax(0x7fffffff, 0x7fffffff);
					super.setVisibleInitial(false);
					super.setAltitude(1);
					super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
					super.setEllipse(0);
					super.setTauxParallaxe(0, 0);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(-201326592, -1, creerPolice_GEN("MS Shell Dlg",-12.000000000d,0), 3, 0, 8421504);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
					super.setMargeInterne(0, 0, 0, 0);
					activerEcoute();
					super.terminerInitialisation();
				}

				public void activerEcoute()
				{
				}
			}
			public GWDBouton1 mWD_Bouton1;
			/**
			 * Per-row ">" button. Its click opens the detail window for the row it sits in.
			 */
			class GWDBouton1 extends WDBouton
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFiche_FicheMateriel.this.getWDFenetreThis());
					super.setQuid(2604888667165622383l);
					super.setChecksum("704607232");
					super.setNom("Bouton1");
					super.setType(4);
					super.setLibelle(">");
					super.setMenuContextuelSysteme();
					super.setNote("","");
					super.setNavigable(true);
					super.setEtatInitial(0);
					super.setPositionInitiale(257, 2);
					super.setTailleInitiale(34, 65);
					super.setPlan(0);
					super.setImageEtat(1);
					super.setImageFondEtat(1);
					super.setTailleMin(0, 0);
					super.setTailleMax(0x7fffffff, 0x7fffffff);
					super.setVisibleInitial(true);
					super.setAltitude(2);
					super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
					super.setNumTab(1);
					super.setLettreAppel(0xffff);
					super.setTypeBouton(0);
					super.setTypeActionPredefinie(0);
					super.setBoutonOnOff(false);
					super.setTauxParallaxe(0, 0);
					super.setLibelleVAlign(1);
					super.setLibelleHAlign(1);
					super.setPresenceLibelle(false);
					super.setImage("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\ic_action_next_item.png",0,2);
					super.setStyleLibelleRepos(3750201, creerPolice_GEN("Tahoma",-8.000000000d,0), 0, 8421504);
					super.setStyleLibelleSurvol(3750201, creerPolice_GEN("Tahoma",-8.000000000d,0), 0, 8421504);
					super.setStyleLibelleEnfonce(3750201, creerPolice_GEN("Tahoma",-8.000000000d,0), 0, 8421504);
					super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12632256, 4, 4, 1, 1));
					super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12632256, 4, 4, 1, 1));
					super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12632256, 4, 4, 1, 1));
					super.setImageFond("",1,0,2,1);
					activerEcoute();
					super.terminerInitialisation();
				}

				/**
				 * Looks up the current row's ID in detailfichemateriel via the
				 * iddetailfichemateriel key. The result of hTrouve guards the opening, so the
				 * detail window opens only when a matching record was found. If the ID is missing,
				 * nothing happens and no error is shown.
				 */
				public void clicSurBoutonGauche()
				{
					super.clicSurBoutonGauche();
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("detailfichemateriel"), WDAPIHF.getRubriqueSansCasseNiAccent("iddetailfichemateriel"), mWD_Att_IDDetailFicheMateriel, 0x80000l);
					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("detailfichemateriel")).getBoolean())
					{
						// Opens the shared DetailFicheMateriel window as a child of this one. The
						// record just read is the current record of detailfichemateriel when that
						// window starts.
						WDAPIFenetre.ouvreFille(GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_DetailFicheMateriel);
					}
				}
				/**
				 * Registers the click listener that triggers clicSurBoutonGauche. In the code
				 * shown, only the two buttons with click handlers make this call; every other
				 * activerEcoute is empty.
				 */
				public void activerEcoute()
				{
					super.activerEcouteurClic();
				}
			}

			public GWDLibelle mWD_Libelle;
			/**
			 * Visible row label showing the titredetail column of the query for that row.
			 */
			class GWDLibelle extends WDLibelle
			{
				public void initialiserObjet()
				{
					super.initialiserObjet();
					super.setFenetre(GWDFFiche_FicheMateriel.this.getWDFenetreThis());
					super.setQuid(2604888667165687919l);
					super.setChecksum("704672312");
					super.setNom("Libellé");
					super.setType(3);
					super.setTypeSaisie(0);
					super.setMasqueSaisie(new WDChaineU("0"));
					super.setLibelle("Libellé");
					super.setNote("","");
					super.setEtatInitial(0);
					super.setPositionInitiale(2, 2);
					super.setTailleInitiale(253, 63);
					super.setPlan(0);
					super.setCadrageHorizontal(0);
					super.setCadrageVertical(0);
					super.setLiaisonFichier("requete_detailfichemateriel","titredetail");
					super.setTailleMin(0, 0);
					super.setTailleMax(0x7fffffff, 0x7fffffff);
					super.setVisibleInitial(true);
					super.setAltitude(3);
					super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
					super.setEllipse(0x8000);
					super.setTauxParallaxe(0, 0);
					super.setPresenceLibelle(true);
					super.setStyleLibelle(0, -1, creerPolice_GEN("Roboto",-8.000000000d,1), 3, 0, 8421504);
					super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 16777215, 8355711, -1, 4, 4, 1, 1));
					super.setMargeInterne(0, 0, 0, 0);
					activerEcoute();
					super.terminerInitialisation();
				}

				public void activerEcoute()
				{
				}
			}
			/**
			 * Creates every sub-control up front, so that the attribute can refer to the ID label
			 * while it is being initialised.
			 */
			public GWDZR_DetailFicheTheorique()
			{
				mWD_Att_IDDetailFicheMateriel = new GWDAtt_IDDetailFicheMateriel();
				mWD_IDDetailFicheMateriel = new GWDIDDetailFicheMateriel();
				mWD_Bouton1 = new GWDBouton1();
				mWD_Libelle = new GWDLibelle();
			}

			public void activerEcoute()
			{
			}

			/**
			 * The attribute is initialised and added first, then each control is added under its
			 * name. creerAttributAuto runs last, after the explicit attribute and fields are
			 * already registered.
			 */
			public void initialiserSousObjets()
			{
				super.initialiserSousObjets();
				mWD_Att_IDDetailFicheMateriel.initialiserObjet();
				super.ajouterAttributZR(mWD_Att_IDDetailFicheMateriel);
				mWD_IDDetailFicheMateriel.initialiserObjet();
				super.ajouterChamp("IDDetailFicheMateriel",mWD_IDDetailFicheMateriel);
				mWD_Bouton1.initialiserObjet();
				super.ajouterChamp("Bouton1",mWD_Bouton1);
				mWD_Libelle.initialiserObjet();
				super.ajouterChamp("Libellé",mWD_Libelle);
				creerAttributAuto();
			}

			/**
			 * The zone's own properties are set before initialiserSousObjets builds the rows'
			 * controls, and terminerInitialisation follows only once those sub-objects exist.
			 */
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFiche_FicheMateriel.this.getWDFenetreThis());
				super.setRectCompPrincipal(1, 1, 297, 69);
				super.setQuid(2604888667165425775l);
				super.setChecksum("704422480");
				super.setNom("ZR_DetailFicheTheorique");
				super.setType(30);
				super.setLibelle("Zone répétée");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(11, 80);
				super.setTailleInitiale(298, 204);
				super.setValeurInitiale("");
				super.setPlan(0);
				// The fill source is the requete_detailfichemateriel query. It is the same name
				// used by the row attribute and both labels, so rows and fields come from one data
				// set.
				super.setSourceRemplissage("requete_detailfichemateriel","","",true,"",false);
				super.setTailleMin(0, 0);
				super.setTailleMax(0x7fffffff, 0x7fffffff);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
				super.setNumTab(1);
				super.setModeAscenseur(1, 1);
				super.setModeSelection(99);
				super.setSaisieEnCascade(false);
				super.setLettreAppel(0xffff);
				super.setEnregistrementSortieLigne(true);
				super.setPersistant(false);
				super.setParamAffichage(0, 1, 293, 69);
				super.setBtnEnrouleDeroule(true);
				super.setScrollRapide(false,null);
				super.setDeplacementParDnd(0);
				super.setSwipe(0,"",false,false,"",false,false);
				// Field recycling is enabled, so row controls are reused while scrolling. Anything
				// a row shows must therefore come from its bound columns, not from state left on a
				// control.
				super.setRecyclageChamp(true);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(3750201, creerPolice_GEN("Tahoma",-8.000000000d,0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, -1, 4, 4, 1, 1));
				super.setStyleSeparateurVerticaux(true,16777215);
				super.setStyleSeparateurHorizontaux(3,16777215);
				super.setDessinerLigneVide(false);
				super.setCadreCelluleSelection(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\BanQoo_Select.png?E5_3NP_4_4_4_4", new int[]{1,4,1,2,2,2,1,4,1}, new int[]{4,4,4,4}, 3592118, 1, 5));
				super.setCouleurCellule(15132390, 15132390, 0, 3592118);
				super.setCadreFondLigne(WDCadreFactory.creerCadre_GEN("", new int[]{1,4,1,2,2,2,1,4,1}, new int[]{4,4,4,4}, -1, 0, 5));
				super.setImagePlusMoins("");
				activerEcoute();
				initialiserSousObjets();
				super.terminerInitialisation();
			}

		}
	/**
	 * Close button placed in the top-right area of the window, beside the title.
	 */
	class GWDFermer1 extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFiche_FicheMateriel.this.getWDFenetreThis());
			super.setQuid(2604888667165753455l);
			super.setChecksum("704738304");
			super.setNom("Fermer1");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(248, 12);
			super.setTailleInitiale(60, 60);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7ffffff, 0x7ffffff);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(0xffff);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(2);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\ic_action_undo.png",0,1);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Tahoma",-5.000000000d,0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Tahoma",-5.000000000d,0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Tahoma",-5.000000000d,0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, 204, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, 204, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, 204, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,8,8);
			super.setImageFond("",4,0,1,6);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Closes the window that currently has focus. After that, this window's controls no
			// longer take part in the display.
			WDAPIFenetre.ferme();
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Title label. It starts with the text "Titre" and is replaced by the titrefiche value when
	 * init copies the record into the controls.
	 */
	class GWDTitre extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFiche_FicheMateriel.this.getWDFenetreThis());
			super.setQuid(2604888667165818991l);
			super.setChecksum("704803384");
			super.setNom("Titre");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Titre");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 10);
			super.setTailleInitiale(231, 64);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			// Bound to fichemateriel, not to the query. The title therefore shows whichever
			// fichemateriel record is current when the window is initialised.
			super.setLiaisonFichier("fichemateriel","titrefiche");
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, 917187, creerPolice_GEN("Roboto",-8.000000000d,0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 6112051, 0, 917187, 4, 4, 1, 1));
			super.setMargeInterne(0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void activerEcoute()
		{
		}

	}

}
