/*
 * Defines a maximised window that shows one theory sheet: a title label bound to the
 * fichetheorique file and a repeated zone whose rows are filled from the
 * requete_detailfichetheorique query, each row showing a detail title, a hidden detail ID and a
 * '>' button. Construction happens in two steps: creerChamps builds the control objects, then
 * initialiserObjet configures the window and initializes and registers each control in turn, with
 * the repeated zone doing the same for its own row controls. On init the bound values are copied
 * from file records to the screen. The row button looks up the detail record by the row's ID and,
 * only when it is found, prepares the detail queries and opens the detail window as a child; the
 * close button closes this window.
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

public class GWDFFiche_FicheTheorique extends WDFenetre {

    /**
     * Android activity that hosts this window: it creates no window of its own but returns the
     * instance kept on the project object, so the activity and the project share one window
     * object.
     */
    public static class WDActiviteFenetre extends WDActivite {
        @Override
        protected WDFenetre getFenetre() {
            return GWDPFiches_PSC_1_InZeBox.ms_Project.mWD_Fiche_FicheTheorique;
        }
    }


    /**
     * Top-right close button; placed at x 248 with width 60, it ends at x 308, inside the 320-wide
     * window.
     */
    class GWDFermer1 extends WDBouton {

        public GWDFermer1() {
            super();
        }

        @Override
        public void clicSurBoutonGauche() {
            // The base click handling runs first, then the window currently in front is closed,
            // which is this one when the button is pressed.
            super.clicSurBoutonGauche();
            fr.pcsoft.wdjava.api.WDAPIFenetre.ferme();
        }

        @Override
        public void activerEcoute() {
            // Without this registration the click handler above would never be called; the labels
            // override the same method with an empty body and so receive no clicks.
            this.activerEcouteurClic();
        }

        @Override
        public void initialiserObjet() {
            // All display properties are set before the listener is enabled and initialization is
            // finished.
            super.initialiserObjet();
            // Links the control to the enclosing window instance, reached through the outer-class
            // reference.
            this.setFenetre(GWDFFiche_FicheTheorique.this.getWDFenetreThis());
            this.setQuid(2602744224313152898L);
            this.setChecksum("662792887");
            this.setNom("Fermer1");
            this.setType(4);
            this.setLibelle("");
            this.setMenuContextuelSysteme();
            this.setNote("", "");
            this.setNavigable(true);
            this.setEtatInitial(0);
            this.setPositionInitiale(248, 12);
            this.setTailleInitiale(60, 60);
            this.setPlan(0);
            this.setImageEtat(1);
            this.setImageFondEtat(5);
            this.setTailleMin(0, 0);
            this.setTailleMax(134217727, 134217727);
            this.setVisibleInitial(true);
            this.setAltitude(2);
            this.setAncrageInitial(4, 1000, 1000, 1000, 1000);
            this.setNumTab(2);
            this.setLettreAppel(0x0000FFFF);
            this.setTypeBouton(3);
            this.setTypeActionPredefinie(0);
            this.setBoutonOnOff(false);
            this.setTauxParallaxe(0, 0);
            this.setLibelleVAlign(2);
            this.setLibelleHAlign(1);
            this.setPresenceLibelle(true);
            this.setImage("D:\\Mes Projets\\StudioExemple\\Fiches PSC-1\\Fiches PSC-1 Android\\ic_action_undo.png", 0, 1);
            this.setStyleLibelleRepos(16777215, creerPolice_GEN("Tahoma", -5.0, 0), 0, 0x00808080);
            this.setStyleLibelleSurvol(16777215,
                creerPolice_GEN("Tahoma", -5.0, 0), 0, 0x00808080);
            this.setStyleLibelleEnfonce(16777215,
                creerPolice_GEN("Tahoma", -5.0, 0), 0, 0x00808080);
            this.setCadreRepos(
                WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, 204, 4, 4, 1, 1));
            this.setCadreSurvol(
                WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, 204, 4, 4, 1, 1));
            this.setCadreEnfonce(
                WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, 204, 4, 4, 1, 1));
            this.setImageFond9Images(
                new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 },
                10, 10, 8, 8);
            this.setImageFond("", 4, 0, 1, 6);
            activerEcoute();

            this.terminerInitialisation();
        }
    }


    /**
     * Repeated zone whose rows are filled in memory from the detail query; its three display
     * controls and one attribute are built in the constructor and only configured later through
     * initialiserSousObjets.
     */
    class GWDZR_DetailFicheTheorique extends WDZoneRepeteeFichierEnMemoire {


        /**
         * Row attribute that mirrors the Value property of the hidden ID label, giving the row
         * button a value to search with.
         */
        class GWDAtt_IDDetailFicheTheorique extends WDAttributZR {

            public GWDAtt_IDDetailFicheTheorique() {
                super();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                this.setNom("Att_IDDetailFicheTheorique");
                this.setLiaisonFichier("requete_detailfichetheorique", "iddetailfichetheorique");
                // Only the object reference of the ID label is needed here; the zone's constructor
                // has already built it, although it is initialized only after this attribute in
                // initialiserSousObjets.
                this.setChampAssocie(GWDZR_DetailFicheTheorique.this.mWD_IDDetailFicheTheorique);
                this.setProprieteAssocie(EWDPropriete.PROP_VALEUR);

                // This calls the zone's activerEcoute, not the attribute's own, and the zone's
                // version is empty, so no listener is added here.
                GWDZR_DetailFicheTheorique.this.activerEcoute();

                this.terminerInitialisation();
            }
        }


        /**
         * Label bound to the query's iddetailfichetheorique column, which carries each row's ID
         * for the attribute.
         */
        class GWDIDDetailFicheTheorique extends WDLibelle {

            public GWDIDDetailFicheTheorique() {
                super();
            }

            @Override
            public void activerEcoute() {
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                this.setFenetre(GWDFFiche_FicheTheorique.this.getWDFenetreThis());
                this.setQuid(2602724518964662838L);
                this.setChecksum("624251831");
                this.setNom("IDDetailFicheTheorique");
                this.setType(3);
                this.setTypeSaisie(0);
                this.setMasqueSaisie(new WDChaineU("0"));
                this.setLibelle("Identifiant de DetailFicheTheorique");
                this.setNote("", "");
                this.setEtatInitial(0);
                // At (135, 30) with size 120 by 26 it overlaps the visible title label; because it
                // is hidden this does not change what is shown.
                this.setPositionInitiale(135, 30);
                this.setTailleInitiale(120, 26);
                this.setPlan(0);
                this.setCadrageHorizontal(0);
                this.setCadrageVertical(0);
                this.setLiaisonFichier("requete_detailfichetheorique", "iddetailfichetheorique");
                this.setTailleMin(0, 0);
                this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                // Stays invisible but, being bound to the query column, still holds the row's ID
                // value.
                this.setVisibleInitial(false);
                this.setAltitude(1);
                this.setAncrageInitial(8, 1000, 1000, 1000, 1000);
                this.setEllipse(0);
                this.setTauxParallaxe(0, 0);
                this.setPresenceLibelle(true);
                this.setStyleLibelle(-201326592, -1, creerPolice_GEN("MS Shell Dlg", -12.0, 0), 3,
                    0, 0x00808080);
                this.setCadreExterieur(
                    WDCadreFactory.creerCadre_GEN(1, 14737632, 8421504, -1, 4, 4, 1, 1));
                this.setMargeInterne(0, 0, 0, 0);
                activerEcoute();

                this.terminerInitialisation();
            }
        }


        /**
         * Visible row label showing the titredetail column; at x 2 with width 253 it ends at x
         * 255, just before the row button at x 257.
         */
        class GWDLibelle extends WDLibelle {

            public GWDLibelle() {
                super();
            }

            @Override
            public void activerEcoute() {
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                this.setFenetre(GWDFFiche_FicheTheorique.this.getWDFenetreThis());
                this.setQuid(2602744623747432267L);
                this.setChecksum("665113365");
                this.setNom("Libell\u00e9");
                this.setType(3);
                this.setTypeSaisie(0);
                this.setMasqueSaisie(new WDChaineU("0"));
                this.setLibelle("Libell\u00e9");
                this.setNote("", "");
                this.setEtatInitial(0);
                this.setPositionInitiale(2, 2);
                this.setTailleInitiale(253, 63);
                this.setPlan(0);
                this.setCadrageHorizontal(0);
                this.setCadrageVertical(0);
                this.setLiaisonFichier("requete_detailfichetheorique", "titredetail");
                this.setTailleMin(0, 0);
                this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                this.setVisibleInitial(true);
                this.setAltitude(3);
                this.setAncrageInitial(8, 1000, 1000, 1000, 1000);
                this.setEllipse(32768);
                this.setTauxParallaxe(0, 0);
                this.setPresenceLibelle(true);
                this.setStyleLibelle(0, -1, creerPolice_GEN("Roboto", -8.0, 1), 3, 0, 0x00808080);
                this.setCadreExterieur(
                    WDCadreFactory.creerCadre_GEN(1, 16777215, 8355711, -1, 4, 4, 1, 1));
                this.setMargeInterne(0, 0, 0, 0);
                activerEcoute();

                this.terminerInitialisation();
            }
        }


        /**
         * Row button labelled '>' that opens the detail record matching the row's ID.
         */
        class GWDBouton1 extends WDBouton {

            public GWDBouton1() {
                super();
            }

            @Override
            public void clicSurBoutonGauche() {
                super.clicSurBoutonGauche();
                // Searches the detailfichetheorique file on its iddetailfichetheorique item using
                // the attribute value; file and item are resolved from these lower-case names
                // through the case- and accent-insensitive helpers, and the last argument is
                // passed through as an option value.
                WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("detailfichetheorique"),
                    WDAPIHF.getRubriqueSansCasseNiAccent("iddetailfichetheorique"),
                    GWDZR_DetailFicheTheorique.this.mWD_Att_IDDetailFicheTheorique, 524288L);
                // Only when the search found a record are the detail queries prepared and the
                // child window opened; a failed search leaves everything as it was and the click
                // has no visible effect.
                if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("detailfichetheorique")).getBoolean()) {
                    // Runs before the child window opens, so the window opens with the found
                    // record current and the global query preparation already done.
                    GWDCPProceduresGlobales.fWD_globInitRequetesDetailFicheTheorique();
                    WDAPIFenetre.ouvreFille(GWDPFiches_PSC_1_InZeBox.ms_Project.
                        mWD_DetailFicheTheorique);
                }
            }

            @Override
            public void activerEcoute() {
                this.activerEcouteurClic();
            }

            @Override
            public void initialiserObjet() {
                super.initialiserObjet();
                this.setFenetre(GWDFFiche_FicheTheorique.this.getWDFenetreThis());
                this.setQuid(2602724750894130571L);
                this.setChecksum("625486090");
                this.setNom("Bouton1");
                this.setType(4);
                this.setLibelle(">");
                this.setMenuContextuelSysteme();
                this.setNote("", "");
                this.setNavigable(true);
                this.setEtatInitial(0);
                // At (257, 2) with width 34 it ends at x 291, and with height 65 at y 67, inside
                // the 293 by 69 row set by setParamAffichage.
                this.setPositionInitiale(257, 2);
                this.setTailleInitiale(34, 65);
                this.setPlan(0);
                this.setImageEtat(1);
                this.setImageFondEtat(1);
                this.setTailleMin(0, 0);
                this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
                this.setVisibleInitial(true);
                this.setAltitude(2);
                this.setAncrageInitial(4, 1000, 1000, 1000, 1000);
                this.setNumTab(1);
                this.setLettreAppel(0x0000FFFF);
                this.setTypeBouton(0);
                this.setTypeActionPredefinie(0);
                this.setBoutonOnOff(false);
                this.setTauxParallaxe(0, 0);
                this.setLibelleVAlign(1);
                this.setLibelleHAlign(1);
                this.setPresenceLibelle(false);
                this.setImage("D:\\Mes Projets\\StudioExemple\\Fiches PSC-1\\Fiches PSC-1 Android\\ic_action_next_item.png", 0, 2);
                this.setStyleLibelleRepos(3750201, creerPolice_GEN("Tahoma", -8.0, 0), 0,
                    0x00808080);
                this.setStyleLibelleSurvol(3750201, creerPolice_GEN("Tahoma", -8.0, 0), 0,
                    0x00808080);
                this.setStyleLibelleEnfonce(3750201,
                    creerPolice_GEN("Tahoma", -8.0, 0), 0, 0x00808080);
                this.setCadreRepos(
                    WDCadreFactory.creerCadre_GEN(2, 0, 0, 12632256, 4, 4, 1, 1));
                this.setCadreSurvol(
                    WDCadreFactory.creerCadre_GEN(2, 0, 0, 12632256, 4, 4, 1, 1));
                this.setCadreEnfonce(
                    WDCadreFactory.creerCadre_GEN(2, 0, 0, 12632256, 4, 4, 1, 1));
                this.setImageFond("", 1, 0, 2, 1);
                activerEcoute();

                this.terminerInitialisation();
            }
        }


        public GWDAtt_IDDetailFicheTheorique mWD_Att_IDDetailFicheTheorique;

        public GWDIDDetailFicheTheorique mWD_IDDetailFicheTheorique;

        public GWDBouton1 mWD_Bouton1;

        public GWDLibelle mWD_Libelle;
        /**
         * Only constructs the sub-controls; none of them is configured until initialiserSousObjets
         * runs from initialiserObjet.
         */
        public GWDZR_DetailFicheTheorique() {
            super();
            mWD_Att_IDDetailFicheTheorique = new GWDAtt_IDDetailFicheTheorique();
            mWD_IDDetailFicheTheorique = new GWDIDDetailFicheTheorique();
            mWD_Bouton1 = new GWDBouton1();
            mWD_Libelle = new GWDLibelle();
        }

        /**
         * Initializes each sub-control and registers it right afterwards, the attribute first; the
         * names passed to ajouterChamp repeat the names each control sets with setNom, including
         * the accented one.
         */
        @Override
        public void initialiserSousObjets() {
            super.initialiserSousObjets();
            mWD_Att_IDDetailFicheTheorique.initialiserObjet();
            this.ajouterAttributZR(mWD_Att_IDDetailFicheTheorique);
            mWD_IDDetailFicheTheorique.initialiserObjet();
            this.ajouterChamp("IDDetailFicheTheorique", mWD_IDDetailFicheTheorique);
            mWD_Bouton1.initialiserObjet();
            this.ajouterChamp("Bouton1", mWD_Bouton1);
            mWD_Libelle.initialiserObjet();
            this.ajouterChamp("Libell\u00e9", mWD_Libelle);
            creerAttributAuto();
        }

        @Override
        public void activerEcoute() {
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            this.setFenetre(GWDFFiche_FicheTheorique.this.getWDFenetreThis());
            // Row geometry: the main component rectangle is 297 by 69 and the display parameters
            // give rows 293 wide and 69 high, which the row controls fit inside.
            this.setRectCompPrincipal(1, 1, 297, 69);
            this.setQuid(2602724518964007462L);
            this.setChecksum("623608767");
            this.setNom("ZR_DetailFicheTheorique");
            this.setType(30);
            this.setLibelle("Zone r\u00e9p\u00e9t\u00e9e");
            this.setMenuContextuelSysteme();
            this.setNote("", "");
            this.setNavigable(true);
            this.setEtatInitial(0);
            // At (11, 80) with size 298 by 204 the zone ends at x 309 and y 284, inside the 320 by
            // 295 window and below the title, which ends at y 74.
            this.setPositionInitiale(11, 80);
            this.setTailleInitiale(298, 204);
            this.setValeurInitiale("");
            this.setPlan(0);
            // Rows come from requete_detailfichetheorique, and the row controls bind to its
            // columns by name.
            this.setSourceRemplissage("requete_detailfichetheorique", "", "", true, "", false);
            this.setTailleMin(0, 0);
            this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            this.setVisibleInitial(true);
            this.setAltitude(1);
            this.setAncrageInitial(10, 1000, 1000, 1000, 1000);
            this.setNumTab(1);
            this.setModeAscenseur(1, 1);
            this.setModeSelection(99);
            this.setSaisieEnCascade(false);
            this.setLettreAppel(0x0000FFFF);
            this.setEnregistrementSortieLigne(true);
            this.setPersistant(false);
            this.setParamAffichage(0, 1, 293, 69);
            this.setBtnEnrouleDeroule(true);
            this.setScrollRapide(false, null);
            this.setDeplacementParDnd(0);
            this.setSwipe(0, "", false, false, "", false, false);
            this.setRecyclageChamp(true);
            this.setTauxParallaxe(0, 0);
            this.setPresenceLibelle(false);
            this.setStyleLibelle(3750201, creerPolice_GEN("Tahoma", -8.0, 0), -1,
                0, 0x00808080);
            this.setCadreExterieur(
                WDCadreFactory.creerCadre_GEN(2, 16777215, 8355711, -1, 4, 4, 1, 1));
            this.setStyleSeparateurVerticaux(true, 16777215);
            this.setStyleSeparateurHorizontaux(3, 16777215);
            this.setDessinerLigneVide(false);
            this.setCadreCelluleSelection(
                WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\StudioExemple\\Fiches PSC-1\\Fiches PSC-1 Android\\BanQoo_Select.png?E5_3NP_4_4_4_4", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, 3592118, 1, 5));
            this.setCouleurCellule(15132390, 15132390, 0, 3592118);
            this.setCadreFondLigne(
                WDCadreFactory.creerCadre_GEN("", new int[] { 1, 4, 1, 2, 2, 2, 1, 4, 1 }, new int[] { 4, 4, 4, 4 }, -1, 0, 5));
            this.setImagePlusMoins("");
            activerEcoute();
            // Sub-controls are set up after the zone's own properties and before
            // terminerInitialisation, so the zone finishes initializing only once all its row
            // controls are registered.
            this.initialiserSousObjets();
            this.terminerInitialisation();
        }
    }


    /**
     * Window-level controls, null until creerChamps runs and configured later in initialiserObjet.
     */
    public GWDZR_DetailFicheTheorique mWD_ZR_DetailFicheTheorique;

    public GWDFermer1 mWD_Fermer1;

    public GWDTitre mWD_Titre;

    /**
     * Title label bound to titrefiche in the fichetheorique file, not to the detail query, so its
     * text comes from that file's current record once init copies file data to the screen.
     */
    class GWDTitre extends WDLibelle {

        public GWDTitre() {
            super();
        }

        @Override
        public void activerEcoute() {
        }

        @Override
        public void initialiserObjet() {
            super.initialiserObjet();
            this.setFenetre(GWDFFiche_FicheTheorique.this.getWDFenetreThis());
            this.setQuid(2602744271558131816L);
            this.setChecksum("663131104");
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
            this.setLiaisonFichier("fichetheorique", "titrefiche");
            this.setTailleMin(0, 0);
            this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
            this.setVisibleInitial(true);
            this.setAltitude(3);
            this.setAncrageInitial(8, 1000, 1000, 1000, 1000);
            this.setEllipse(0);
            this.setTauxParallaxe(0, 0);
            this.setPresenceLibelle(true);
            this.setStyleLibelle(0, 917187, creerPolice_GEN("Roboto", -8.0, 0), 3,
                0, 0x00808080);
            this.setCadreExterieur(
                WDCadreFactory.creerCadre_GEN(1, 6112051, 0, 917187, 4, 4, 1, 1));
            this.setMargeInterne(0, 0, 0, 0);
            activerEcoute();

            this.terminerInitialisation();
        }
    }


    @Override
    public void init() {
        super.init();
        // After base initialization, copies the values of the current records into the file-bound
        // controls, which is how the title label gets its text; the window therefore shows
        // whichever fichetheorique record is current when it opens.
        WDAPIFenetre.fichierVersEcran();
    }


    @Override
    public void activerEcoute() {
    }

    @Override
    public boolean isUniteAffichageLogique() {
        return false;
    }

    @Override
    public int getModeActionBar() {
        return 0;
    }

    /**
     * Opens maximised with no title bar; together with the other fixed overrides here this sets
     * how the window is displayed.
     */
    @Override
    public boolean isMaximisee() {
        return true;
    }

    @Override
    public boolean isAvecBarreDeTitre() {
        return false;
    }

    @Override
    public int getModeBarreSysteme() {
        return 1;
    }

    @Override
    public boolean isAvecAscenseurAuto() {
        return false;
    }

    @Override
    public boolean isThemeDark() {
        return false;
    }

    @Override
    public boolean isMasquageAutomatiqueActionBar() {
        return false;
    }

    @Override
    public String getNomGabarit() {
        return "";
    }


    /**
     * Only constructs the three window-level controls; initialiserObjet must run afterwards, since
     * it dereferences these fields to configure and register them.
     */
    @Override
    protected void creerChamps() {
        // Creation des champs
        mWD_ZR_DetailFicheTheorique = new GWDZR_DetailFicheTheorique();
        mWD_Fermer1 = new GWDFermer1();
        mWD_Titre = new GWDTitre();
    }


    @Override
    public void declarerGlobale(WDObjet[] WD_tabParam) {
        // Base handling runs first; a null array skips the parameter block.
        super.declarerGlobale(WD_tabParam);
        if( WD_tabParam != null ) {
            int WD_taille_param = WD_tabParam.length;

        }
    }


    /**
     * Configures the window itself, then initializes and registers each control in the order zone,
     * close button, title; each control's setFenetre call reaches this window through the outer
     * reference.
     */
    @Override
    public void initialiserObjet() {
        this.setQuid(2602723264905420429L);
        this.setChecksum("698728203");
        this.setNom("Fiche_FicheTheorique");
        this.setType(1);
        this.setMenuContextuelSysteme();
        this.setNote("", "");
        this.setCouleur(0);
        this.setCouleurFond(-234881024);
        this.setPositionInitiale(0, 0);
        // This 320 by 295 size is the frame that the control positions above are laid out in.
        this.setTailleInitiale(320, 295);
        this.setTitre("Fiche_FicheTheorique");
        this.setTailleMin(-1, -1);
        this.setTailleMax(20000, 20000);
        this.setVisibleInitial(true);
        this.setPersistant(true);
        this.setGFI(true);
        this.setAnimationFenetre(0);
        this.setImageFond("D:\\Mes Projets\\StudioExemple\\Fiches PSC-1\\Charte\\FondFenetreSansMessage.png?_3NP_14_84_84_14", 1, 0, 1);
        this.setCouleurTexteAutomatique(-201326592);
        this.setCouleurBarreSysteme(-16777215);
        activerEcoute();

        // Each control is initialized before it is added, and the zone initializes its own row
        // controls inside this call.
        mWD_ZR_DetailFicheTheorique.initialiserObjet();
        this.ajouter("ZR_DetailFicheTheorique", mWD_ZR_DetailFicheTheorique);
        mWD_Fermer1.initialiserObjet();
        this.ajouter("Fermer1", mWD_Fermer1);
        mWD_Titre.initialiserObjet();
        this.ajouter("Titre", mWD_Titre);
        // Initialization is finished last, after every control has been registered.
        this.terminerInitialisation();
    }
}
