/*
 * Shows a full-screen list of equipment sheets read from the query requete_listefichesmateriels,
 * and opens the detail window for the row whose ">" button is tapped. creerChamps builds the three
 * controls. initialiserObjet then sets the window's properties, configures each control and
 * registers it under its name. The repeated zone sets up its own row controls through
 * initialiserSousObjets. A row click reads that row's id from a zone attribute, seeks the matching
 * fichemateriel record, and only when a record is found runs the global query setup and opens the
 * detail window. The close button shuts the window.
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
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierAccesDirect;

public class GWDFTable_FichesMateriels extends WDFenetre
{
	/**
	 * Activity bound to this window; getFenetre returns the instance held in the project
	 * singleton, so the activity shows that shared object and does not create a window of its own.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_Table_FichesMateriels;
		}
	}
	/**
	 * Repeated zone filled from the materials query. Each row holds a visible title label, a
	 * hidden id label and a ">" button. A zone attribute mirrors the id cell so the button's
	 * handler can read the id of its own row.
	 */
	class GWDZoneRepetee_ListeFichesMateriels extends WDZoneRepeteeFichierAccesDirect
	{
		class GWDLibelle extends WDLibelle
		{
			@Override
			public void activerEcoute()
			{
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFTable_FichesMateriels.this.getWDFenetreThis());
				super.setQuid(2604883779447792154l);
				super.setChecksum("659558257");
				super.setNom("Libellé");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Libellé");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(2, 2);
				super.setTailleInitiale(253, 63);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				// Binds this cell to the titrefiche column, so each row shows the title of its own
				// query record.
				super.setLiaisonFichier("requete_listefichesmateriels", "titrefiche");
				super.setTailleMin(0, 0);
				// 2147483647 is Integer.MAX_VALUE, so the label has no effective maximum size.
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
				super.setEllipse(32768);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, -1, creerPolice_GEN("Roboto", -8.0, 1), 3, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 16777215, 8355711, -1, 4, 4, 1, 1));
				super.setMargeInterne(0, 0, 0, 0);
				// activerEcoute is an empty override here, so this label registers no listeners
				// and only displays data.
				activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Hidden cell that carries each row's idfichemateriel value, which the attribute
		 * Att_IdFicheMateriel reads.
		 */
		class GWDIDFicheMateriel extends WDLibelle
		{
			@Override
			public void activerEcoute()
			{
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFTable_FichesMateriels.this.getWDFenetreThis());
				super.setQuid(2604883779447726618l);
				super.setChecksum("659492721");
				super.setNom("IDFicheMateriel");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Requête_ListeFichesTheoriques.IDFicheTheorique");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(185, 24);
				super.setTailleInitiale(70, 43);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				// The id comes from the idfichemateriel column of the same query that fills the
				// zone, so it matches the row's title.
				super.setLiaisonFichier("requete_listefichesmateriels", "idfichemateriel");
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				// Invisible at start, so the id travels with the row without being shown to the
				// user.
				super.setVisibleInitial(false);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(-201326592, -1, creerPolice_GEN("MS Shell Dlg", -12.0, 0), 3, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
				super.setMargeInterne(0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * Per-row ">" button that opens the detail window for the record shown in its row.
		 */
		class GWDBouton1 extends WDBouton
		{
			@Override
			public void activerEcoute()
			{
				// Unlike the two labels, which leave activerEcoute empty, the button registers a
				// click listener here, which is how its clicSurBoutonGauche override below is
				// reached.
				super.activerEcouteurClic();
			}
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFTable_FichesMateriels.this.getWDFenetreThis());
				super.setQuid(2604883779447661082l);
				super.setChecksum("659427641");
				super.setNom("Bouton1");
				super.setType(4);
				super.setLibelle(">");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(257, 2);
				super.setTailleInitiale(34, 65);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(false);
				super.setImage("D:\\Mes Projets\\ExempleSoft\\Fiches PSC-1\\Fiches PSC-1 ExempleSoft Android\\ic_action_next_item.png", 0, 2);
				super.setStyleLibelleRepos(3750201, creerPolice_GEN("Tahoma", -8.0, 0), 0, 8421504);
				super.setStyleLibelleSurvol(3750201, creerPolice_GEN("Tahoma", -8.0, 0), 0, 8421504);
				super.setStyleLibelleEnfonce(3750201, creerPolice_GEN("Tahoma", -8.0, 0), 0, 8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12632256, 4, 4, 1, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12632256, 4, 4, 1, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 12632256, 4, 4, 1, 1));
				super.setImageFond("", 1, 0, 2, 1);
				activerEcoute();
				super.terminerInitialisation();
			}
			/**
			 * Runs the superclass handling first, then seeks in fichemateriel the record whose
			 * idfichemateriel equals the attribute's value for this row. The file and field names
			 * are resolved ignoring case and accents. For example, a row holding id 12 reads
			 * record 12; if that record no longer exists, hTrouve is false and the tap does
			 * nothing, with no message.
			 */
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
// Look up the selected row's sheet in fichemateriel
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("fichemateriel"), WDAPIHF.getRubriqueSansCasseNiAccent("idfichemateriel"), GWDZoneRepetee_ListeFichesMateriels.this.mWD_Att_IdFicheMateriel, 524288l);
// SI PCSC_Trouvé(PC_fichemateriel) ALORS
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fichemateriel")).getBoolean())
				{
// globInitRequetesFicheMateriel()
					GWDCPProceduresGlobales.fWD_globInitRequetesFicheMateriel();
// PCSC_FenêtreOuvre(Fiche_FicheMateriel)
					WDAPIFenetre.ouvreFille(GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_Fiche_FicheMateriel);
				}
			}
		}
		/**
		 * Zone attribute bound to the idfichemateriel column and tied to the PROP_VALEUR property
		 * of the hidden IDFicheMateriel cell, which gives the click handler a per-row id.
		 */
		class GWDAtt_IdFicheMateriel extends WDAttributZR
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("Att_IdFicheMateriel");
				super.setLiaisonFichier("requete_listefichesmateriels", "idfichemateriel");
				// mWD_IDFicheMateriel is already non-null here, because every row-control field is
				// assigned when the zone is constructed, before initialiserSousObjets calls this
				// method.
				super.setChampAssocie(GWDZoneRepetee_ListeFichesMateriels.this.mWD_IDFicheMateriel);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// This calls the zone's own activerEcoute, which is empty, so the attribute adds
				// no listener.
				GWDZoneRepetee_ListeFichesMateriels.this.activerEcoute();
				super.terminerInitialisation();
			}
		}
		/**
		 * The four row controls are created with the zone object but stay unconfigured until
		 * initialiserSousObjets calls their initialiserObjet.
		 */
		public GWDAtt_IdFicheMateriel mWD_Att_IdFicheMateriel = new GWDAtt_IdFicheMateriel();
		public GWDBouton1 mWD_Bouton1 = new GWDBouton1();
		public GWDIDFicheMateriel mWD_IDFicheMateriel = new GWDIDFicheMateriel();
		public GWDLibelle mWD_Libelle = new GWDLibelle();
		@Override
		public void activerEcoute()
		{
		}
		@Override
		public void initialiserObjet()
		{
			// Sets the zone's layout, data source, selection and styling, then builds its row
			// controls, and only after that finishes its own initialisation.
			super.initialiserObjet();
			super.setFenetre(GWDFTable_FichesMateriels.this.getWDFenetreThis());
			super.setRectCompPrincipal(1, 1, 297, 69);
			super.setQuid(2604883779447530010l);
			super.setChecksum("659308425");
			super.setNom("ZoneRépétée_ListeFichesMateriels");
			super.setType(30);
			super.setLibelle("Zone répétée");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(11, 80);
			super.setTailleInitiale(298, 204);
			super.setValeurInitiale("");
			super.setPlan(0);
			// Fills the rows from requete_listefichesmateriels, the same query the cells and the
			// attribute are bound to. A different source here would leave those bindings pointing
			// at a query that no longer feeds the zone.
			super.setSourceRemplissage("requete_listefichesmateriels", "", "", true, "", false);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
			super.setNumTab(1);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 1, 293, 69);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0, "", false, false, "", false, false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(3750201, creerPolice_GEN("Tahoma", -8.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, -1, 4, 4, 1, 1));
			super.setStyleSeparateurVerticaux(true, 16777215);
			super.setStyleSeparateurHorizontaux(3, 16777215);
			super.setDessinerLigneVide(false);
			super.setCadreCelluleSelection(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\ExempleSoft\\Fiches PSC-1\\Fiches PSC-1 ExempleSoft Android\\BanQoo_Select.png?E5_3NP_4_4_4_4",
			new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 3592118, 1, 5));
			super.setCouleurCellule(15132390, 15132390, 0, 3592118);
			super.setCadreFondLigne(WDCadreFactory.creerCadre_GEN("", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, -1, 0, 5));
			super.setImagePlusMoins("");
			activerEcoute();
			// Row controls are built after the zone's own settings are applied and before
			// terminerInitialisation, so they are added to a configured zone that is not yet
			// finished.
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		/**
		 * Initialises each row control and then registers it: the attribute first through
		 * ajouterAttributZR, then the three cells under their names through ajouterChamp.
		 * creerAttributAuto runs last, after every explicit control is in place.
		 */
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Att_IdFicheMateriel.initialiserObjet();
			super.ajouterAttributZR(mWD_Att_IdFicheMateriel);
			mWD_Bouton1.initialiserObjet();
			super.ajouterChamp("Bouton1", mWD_Bouton1);
			mWD_IDFicheMateriel.initialiserObjet();
			super.ajouterChamp("IDFicheMateriel", mWD_IDFicheMateriel);
			mWD_Libelle.initialiserObjet();
			super.ajouterChamp("Libellé", mWD_Libelle);
			creerAttributAuto();
		}
	}
	/**
	 * Button that closes this window when clicked.
	 */
	class GWDFermer1 extends WDBouton
	{
		@Override
		public void activerEcoute()
		{
			// Registers the click listener so that clicSurBoutonGauche below is called.
			super.activerEcouteurClic();
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFTable_FichesMateriels.this.getWDFenetreThis());
			super.setQuid(2604883779447857690l);
			super.setChecksum("659624249");
			super.setNom("Fermer1");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(248, 12);
			super.setTailleInitiale(60, 60);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(134217727, 134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(2);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\ExempleSoft\\Fiches PSC-1\\Fiches PSC-1 ExempleSoft Android\\ic_action_undo.png", 0, 1);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Tahoma", -5.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Tahoma", -5.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Tahoma", -5.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, 204, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, 204, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, 204, 4, 4, 1, 1));
			super.setImageFond9Images(new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, 10, 10, 8, 8);
			super.setImageFond("", 4, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			// Runs the superclass click handling, then closes the current window with no
			// confirmation step.
			super.clicSurBoutonGauche();
// PCSC_FenêtreFerme()
			WDAPIFenetre.ferme();
		}
	}
	/**
	 * Static title label at the top of the window; its activerEcoute is empty, so it reacts to
	 * nothing.
	 */
	class GWDFiches_Materiels extends WDLibelle
	{
		@Override
		public void activerEcoute()
		{
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFTable_FichesMateriels.this.getWDFenetreThis());
			super.setQuid(2604883779447923226l);
			super.setChecksum("659689329");
			super.setNom("Fiches_Matériels");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Fiches Matériels");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 10);
			super.setTailleInitiale(231, 64);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(0, 917187, creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 6112051, 0, 917187, 4, 4, 1, 1));
			super.setMargeInterne(0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}
	}
	/**
	 * These stay null until creerChamps runs. initialiserObjet dereferences all three, so
	 * creerChamps must be called before it.
	 */
	public GWDZoneRepetee_ListeFichesMateriels mWD_ZoneRepetee_ListeFichesMateriels;
	public GWDFermer1 mWD_Fermer1;
	public GWDFiches_Materiels mWD_Fiches_Materiels;
	@Override
	public void activerEcoute()
	{
	}
	/**
	 * Only constructs the three top-level controls; their configuration and registration happen
	 * later in initialiserObjet.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_ZoneRepetee_ListeFichesMateriels = new GWDZoneRepetee_ListeFichesMateriels();
		mWD_Fermer1 = new GWDFermer1();
		mWD_Fiches_Materiels = new GWDFiches_Materiels();
	}
	/**
	 * After the superclass handling, reads the parameter count and discards it, so the window uses
	 * no opening parameters.
	 */
	@Override
	public void declarerGlobale(WDObjet[] tabParam)
	{
		super.declarerGlobale(tabParam);
		if (tabParam != null)
		{
			@SuppressWarnings("unused")
			int nParam = tabParam.length;
		}
	}
	/**
	 * The following overrides return fixed window options: no template name, no title bar,
	 * maximised, a light theme, no automatic scrollbar, and the system bar mode set to 1.
	 */
	@Override
	public String getNomGabarit()
	{
		return "";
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
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	@Override
	public boolean isMaximisee()
	{
		return true;
	}
	@Override
	public boolean isThemeDark()
	{
		return false;
	}
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	@Override
	public void initialiserObjet()
	{
		// Window-level properties are set before any child control is configured.
		super.setQuid(2604883779447464474l);
		super.setChecksum("662499218");
		super.setNom("Table_FichesMateriels");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(-234881024);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 295);
		super.setTitre("Table_FichesMateriels");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("D:\\Mes Projets\\ExempleSoft\\Fiches PSC-1\\Charte\\FondFenetreSansMessage.png?_3NP_14_84_84_14", 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		activerEcoute();
		// Each control is configured and then registered under its name in the window. This order
		// needs the objects built by creerChamps; terminerInitialisation runs once all three
		// controls are added.
		mWD_ZoneRepetee_ListeFichesMateriels.initialiserObjet();
		super.ajouter("ZoneRépétée_ListeFichesMateriels", mWD_ZoneRepetee_ListeFichesMateriels);
		mWD_Fermer1.initialiserObjet();
		super.ajouter("Fermer1", mWD_Fermer1);
		mWD_Fiches_Materiels.initialiserObjet();
		super.ajouter("Fiches_Matériels", mWD_Fiches_Materiels);
		super.terminerInitialisation();
	}
}
