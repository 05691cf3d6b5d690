/*
 * Builds an Android window made of a header label, a close button and a repeat zone whose rows
 * come from the query requete_listeinformations. creerChamps constructs the three controls.
 * initialiserObjet then sets the window's properties, initialises each control and registers it
 * under its name before finishing. Each row keeps its idinformation in a zone attribute that
 * mirrors a hidden label. The row button searches the information file with that value and, when a
 * record is found, opens Fiche_Information as a child activity. The nested WDActiviteFenetre links
 * the Android activity back to the window instance held by the project object.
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

/**
 * Window listing the information pages. Its rows come from the query
 * "requete_listeinformations", and a row button opens the information window for the chosen row.
 */
public class GWDFTable_Information extends WDFenetre
{
	/**
	 * All three are created together in creerChamps, and initialiserObjet calls methods on each of
	 * them, so they must exist before it runs.
	 */
	public GWDZoneRepetee_ListeInformations mWD_ZoneRepetee_ListeInformations;
	public GWDFermer1 mWD_Fermer1;
	public GWDInformations mWD_Informations;

	@Override 
	public void declarerGlobale(WDObjet[] tabInfoParam)
	{
		super.declarerGlobale(tabInfoParam);
		if (tabInfoParam != null)
		{
			int WD_NB_PARAM=tabInfoParam.length;
		}
	}

	@Override 
	public void activerEcoute()
	{
	}

	@Override 
	protected void creerChamps()
	{
		mWD_ZoneRepetee_ListeInformations=new GWDZoneRepetee_ListeInformations();
		mWD_Fermer1=new GWDFermer1();
		mWD_Informations=new GWDInformations();
	}

	/**
	 * Sets the window's own properties first. For each control, its initialiserObjet runs before
	 * ajouter registers it under a name, and terminerInitialisation comes only after all three are
	 * attached.
	 */
	@Override 
	public void initialiserObjet()
	{
		super.setNom("Table_Information");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(-234881024);
		super.setPositionInitiale(0,0);
		// The 320 by 295 size holds the layout: the repeat zone at (11,80), sized 298 by 204, ends
		// at x 309 and y 284.
		super.setTailleInitiale(320,295);
		super.setTitre("Table_Information");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Charte\\FondFenetreSansMessage.png?_3NP_14_84_84_14",1,0,1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		activerEcoute();
		mWD_ZoneRepetee_ListeInformations.initialiserObjet();
		// The name given to ajouter carries accents, unlike the Java field name, so the two
		// strings are not interchangeable.
		super.ajouter("ZoneRépétée_ListeInformations", mWD_ZoneRepetee_ListeInformations);
		mWD_Fermer1.initialiserObjet();
		super.ajouter("Fermer1", mWD_Fermer1);
		mWD_Informations.initialiserObjet();
		super.ajouter("Informations", mWD_Informations);
		super.terminerInitialisation();
	}


	/**
	 * Each row holds the idinformation attribute, the row button, the hidden id label and the
	 * title label. The children reach one another through GWDZoneRepetee_ListeInformations.this.
	 */
	class GWDZoneRepetee_ListeInformations extends WDZoneRepeteeFichierAccesDirect
	{
		public GWDAtt_IdInformation mWD_Att_IdInformation;
		public GWDBouton1 mWD_Bouton1;
		public GWDIDInformation mWD_IDInformation;
		public GWDLibelle mWD_Libelle;
		public GWDZoneRepetee_ListeInformations()
		{
			mWD_Att_IdInformation=new GWDAtt_IdInformation();
			mWD_Bouton1=new GWDBouton1();
			mWD_IDInformation=new GWDIDInformation();
			mWD_Libelle=new GWDLibelle();
		}

		@Override 
		public void activerEcoute()
		{
		}

		/**
		 * The attribute is registered with ajouterAttributZR rather than ajouterChamp, so it gets
		 * no field name like the other three. creerAttributAuto runs only once every child is
		 * attached.
		 */
		@Override 
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_Att_IdInformation.initialiserObjet();
			super.ajouterAttributZR(mWD_Att_IdInformation);
			mWD_Bouton1.initialiserObjet();
			super.ajouterChamp("Bouton1", mWD_Bouton1);
			mWD_IDInformation.initialiserObjet();
			super.ajouterChamp("IDInformation", mWD_IDInformation);
			mWD_Libelle.initialiserObjet();
			super.ajouterChamp("Libellé", mWD_Libelle);
			creerAttributAuto();
		}

		/**
		 * The zone's own settings come first. Then initialiserSousObjets configures and attaches
		 * the children, and terminerInitialisation closes the zone after them.
		 */
		@Override 
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFTable_Information.this.getWDFenetreThis());
			super.setRectCompPrincipal(1,1,297,69);
			super.setNom("ZoneRépétée_ListeInformations");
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
			// The query "requete_listeinformations" fills the rows. The same name appears in
			// the attribute and label bindings, so a rename must be made in all of them.
			super.setSourceRemplissage("requete_listeinformations","","",true,"",false);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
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
			// Rows are 293 by 69. The title and the button both end at y 67 (2+65), and the button
			// ends at x 291 (257+34), so both fit inside a row.
			super.setParamAffichage(0,1,293,69);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false,null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0,"",false,false,"",false,false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0,0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(3750201,creerPolice_GEN("Tahoma",-8.0,0),-1,0,8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2,16777215,8355711,-1,4,4,1,1));
			super.setStyleSeparateurVerticaux(true,16777215);
			super.setStyleSeparateurHorizontaux(3,16777215);
			super.setDessinerLigneVide(false);
			super.setCadreCelluleSelection(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\BanQoo_Select.png?E5_3NP_4_4_4_4",new int[]{ 1,4,1,2,2,2,1,4,1},new int[]{ 4,4,4,4},3592118,1,5));
			super.setCouleurCellule(15132390,15132390,0,3592118);
			super.setCadreFondLigne(WDCadreFactory.creerCadre_GEN("",new int[]{ 1,4,1,2,2,2,1,4,1},new int[]{ 4,4,4,4},-1,0,5));
			super.setImagePlusMoins("");
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Row attribute that carries idinformation for each row. Bouton1 reads it as the lookup
		 * key, so removing it or changing its binding breaks navigation to the information.
		 */
		class GWDAtt_IdInformation extends WDAttributZR
		{
			/**
			 * Shares its binding, requete_listeinformations.idinformation, with the hidden
			 * IDInformation label, so both carry the same value for a row.
			 */
			@Override 
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("Att_IdInformation");
				super.setLiaisonFichier("requete_listeinformations","idinformation");
				// The attribute mirrors the value property of the IDInformation label. That
				// label must exist before this runs, which holds because the enclosing constructor
				// creates every child field before any of them is initialised.
				super.setChampAssocie(GWDZoneRepetee_ListeInformations.this.mWD_IDInformation);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// The qualified call runs the enclosing zone's activerEcoute, which is empty.
				GWDZoneRepetee_ListeInformations.this.activerEcoute();
				super.terminerInitialisation();
			}

		}


		/**
		 * Per-row ">" button that opens the information of its row.
		 */
		class GWDBouton1 extends WDBouton
		{
			/**
			 * The attribute object itself is passed as the search value, a form hLitRecherche
			 * accepts. getRubriqueSansCasseNiAccent only wraps idinformation as text, and
			 * hLitRecherche resolves it against the information file. The boolean hLitRecherche
			 * returns is dropped, and hTrouve is asked afterwards instead.
			 */
			@Override 
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Look up the information of the current row and open it when found
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("information"), WDAPIHF.getRubriqueSansCasseNiAccent("idinformation"), GWDZoneRepetee_ListeInformations.this.mWD_Att_IdInformation, 524288L);
				// Nothing happens when no record matches. Fiche_Information shows the information
				// record found here.
				if ((WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("information")).getBoolean()))
				{
					// ouvreFille starts the activity class found by scanning this window's
					// declared classes for a WDActivite subclass. The window instance comes from
					// the project object's field.
					WDAPIFenetre.ouvreFille(GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_Fiche_Information);
				}
			}

			/**
			 * Registers a click listener. The empty activerEcoute of the zone and of the labels
			 * register none.
			 */
			@Override 
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}

			@Override 
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFTable_Information.this.getWDFenetreThis());
				super.setNom("Bouton1");
				super.setType(4);
				super.setLibelle(">");
				super.setMenuContextuelSysteme();
				super.setNote("","");
				super.setNavigable(true);
				super.setEtatInitial(0);
				// At x 257 it sits right of the title label, which ends at x 255 (2+253), leaving
				// a 2-unit gap.
				super.setPositionInitiale(257,2);
				super.setTailleInitiale(34,65);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(4,1000,1000,1000,1000);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0,0);
				super.setLibelleVAlign(0x01);
				super.setLibelleHAlign(0x01);
				super.setPresenceLibelle(false);
				super.setImage("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\ic_action_next_item.png",0,2);
				super.setStyleLibelleRepos(3750201,creerPolice_GEN("Tahoma",-8.0,0),0,8421504);
				super.setStyleLibelleSurvol(3750201,creerPolice_GEN("Tahoma",-8.0,0),0,8421504);
				super.setStyleLibelleEnfonce(3750201,creerPolice_GEN("Tahoma",-8.0,0),0,8421504);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,12632256,4,4,1,1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,12632256,4,4,1,1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,12632256,4,4,1,1));
				super.setImageFond("",1,0,2,1);
				activerEcoute();
				super.terminerInitialisation();
			}

		}


		/**
		 * Hidden label, never visible at start, that is bound to idinformation. It exists so
		 * the row attribute has an associated field, not so the value is shown.
		 */
		class GWDIDInformation extends WDLibelle
		{
			@Override 
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFTable_Information.this.getWDFenetreThis());
				super.setNom("IDInformation");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Requête_ListeInformations.IDInformation");
				super.setNote("","");
				super.setEtatInitial(0);
				super.setPositionInitiale(185,24);
				super.setTailleInitiale(70,43);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				// This binding puts each row's idinformation into the label even though
				// setVisibleInitial(false) keeps it hidden.
				super.setLiaisonFichier("requete_listeinformations","idinformation");
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(false);
				super.setAltitude(2);
				super.setAncrageInitial(0,1000,1000,1000,1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(-201326592,-1,creerPolice_GEN("MS Shell Dlg",-12.0,0),3,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));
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
		 * Title cell of each row. It is bound to the titreinformation column of the query.
		 */
		class GWDLibelle extends WDLibelle
		{
			@Override 
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFTable_Information.this.getWDFenetreThis());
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
				// The title text comes from titreinformation. Renaming the query's columns means
				// updating this binding and the two idinformation bindings together.
				super.setLiaisonFichier("requete_listeinformations","titreinformation");
				super.setTailleMin(0,0);
				super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(8,1000,1000,1000,1000);
				super.setEllipse(32768);
				super.setTauxParallaxe(0,0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0,-1,creerPolice_GEN("Roboto",-8.0,1),3,0,8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,16777215,8355711,-1,4,4,1,1));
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


	/**
	 * A click calls ferme, which closes the window returned by WDFenetre.getFenetreEnCours and
	 * does nothing when that is null.
	 */
	class GWDFermer1 extends WDBouton
	{
		@Override 
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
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
			super.setFenetre(GWDFTable_Information.this.getWDFenetreThis());
			super.setNom("Fermer1");
			super.setType(4);
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// At (248,12) and 60 by 60 it ends at x 308 inside the 320-wide window, right of the
			// header label, which ends at x 241 (10+231).
			super.setPositionInitiale(248,12);
			super.setTailleInitiale(60,60);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4,1000,1000,1000,1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(0x02);
			super.setLibelleHAlign(0x01);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\BelroVo\\Fiches PSC-1\\Fiches PSC-1 InZeBox Android\\ic_action_undo.png",0,1);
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

	}


	/**
	 * Header label with no file binding and no listener. At (10,10) and 231 by 64 it ends at y 74,
	 * above the repeat zone, which starts at y 80.
	 */
	class GWDInformations extends WDLibelle
	{
		@Override 
		public void activerEcoute()
		{
		}

		@Override 
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFTable_Information.this.getWDFenetreThis());
			super.setNom("Informations");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Informations");
			super.setNote("","");
			super.setEtatInitial(0);
			super.setPositionInitiale(10,10);
			super.setTailleInitiale(231,64);
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setCadrageVertical(1);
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

	/**
	 * The flags here are fixed by constant returns: maximised, no title bar, no automatic
	 * scrollbar, no dark theme and no automatic hiding of the action bar.
	 */
	@Override 
	public boolean isMaximisee()
	{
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

	/**
	 * ouvreFille takes the first nested class that extends WDActivite, so this must stay the only
	 * one. It is static so the system can instantiate it with no enclosing window, and getFenetre
	 * returns the project object's existing window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override 
		protected WDFenetre getFenetre()
		{
			return GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_Table_Information;
		}

	}


	@Override 
	public String getNomGabarit()
	{
		return "";
	}

}
