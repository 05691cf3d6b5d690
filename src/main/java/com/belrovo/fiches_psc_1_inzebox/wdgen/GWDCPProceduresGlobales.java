/*
 * Opens the app's database connections and runs the queries that load sheet details, keeping
 * shared navigation values in global variables of GWDPFiches_PSC_1_InZeBox.
 * fWD_connexionBaseDeDonnees must run before any query procedure, because it binds every data file
 * and the "parametre" file to their connections. The simulator uses an HF folder, while a device
 * uses one SQLite database with renamed tables. Each query procedure copies the identifier of the
 * current record of a data file into a query parameter and then executes the query. The results
 * therefore depend on which record that file is positioned on when the procedure is called.
 */
package com.belrovo.fiches_psc_1_inzebox.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;

/**
 * Static procedures of the project. Each body is wrapped between initExecProcGlobale with its
 * procedure name and finExecProcGlobale.
 */
class GWDCPProceduresGlobales extends WDCollProcAndroid {

   /**
    * Chooses data sources by execution mode and attaches the same eight sheet files to one
    * connection. The "parametre" file is attached to a second, separate connection.
    */
   public static void fWD_connexionBaseDeDonnees(  ) {
      initExecProcGlobale("ConnexionBaseDeDonnees");
      try {
         WDObjet vWD_MaConnexionSQLite;
         WDObjet vWD_MaConnexionSQLite_Parametres;

         // Déclaration des variables locales avec initialisation
         vWD_MaConnexionSQLite = new WDHF_Connexion("MaConnexionSQLite");
         // Two connections are kept apart, so the parameters database can differ in provider and
         // location from the sheet data.
         vWD_MaConnexionSQLite_Parametres = new WDHF_Connexion("MaConnexionSQLite_Parametres");

         // The simulator test decides both the provider and the folder layout, so the two branches
         // point to different physical files.
         if (WDAPIVM.enModeSimulateur().getBoolean()) {
            vWD_MaConnexionSQLite.setProvider("WinDevHF7");
            // The source is a folder, not a file. With a data directory D, the source becomes
            // D\Fichiers_HF\ and the HF files are looked up inside it.
            vWD_MaConnexionSQLite.setSource(WDAPIFichier.fRepDonnees().opPlus("\\").opPlus("Fichiers_HF").opPlus("\\").getString());
            WDAPIHF.hOuvreConnexion(vWD_MaConnexionSQLite);
            // Each hChangeConnexion redirects one logical file to the opened connection. A file
            // left out of this list would stay on its default connection.
            WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("detailfichemateriel"), vWD_MaConnexionSQLite);
            WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("detailfichetechnique"), vWD_MaConnexionSQLite);
            WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("detailfichetheorique"), vWD_MaConnexionSQLite);
            WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("fichemateriel"), vWD_MaConnexionSQLite);
            WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("fichetechnique"), vWD_MaConnexionSQLite);
            WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("fichetheorique"), vWD_MaConnexionSQLite);
            WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("information"), vWD_MaConnexionSQLite);
            WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("lientheorietechnique"), vWD_MaConnexionSQLite);
            // In the simulator the parameters database sits in a Fichiers_SQLite subfolder. With
            // data directory D, the path is D\Fichiers_SQLite\MesParametres.db.
            vWD_MaConnexionSQLite_Parametres.setProvider("WinDevSQLite");
            vWD_MaConnexionSQLite_Parametres.setSource(WDAPIFichier.fRepDonnees().opPlus("\\").opPlus("Fichiers_SQLite").opPlus("\\").opPlus("MesParametres.db").getString());
            WDAPIHF.hOuvreConnexion(vWD_MaConnexionSQLite_Parametres);
            WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("parametre"), vWD_MaConnexionSQLite_Parametres);
            // Crée les fichiers de données manquants
            WDAPIHF.hCreationSiInexistant(new WDChaineU("*"));
         }
         else {
            // On a device, all sheet files share the single SQLite file D\MesFichesPSC1.db in the
            // data directory.
            vWD_MaConnexionSQLite.setProvider("WinDevSQLite");
            vWD_MaConnexionSQLite.setSource(WDAPIFichier.fRepDonnees().opPlus("\\").opPlus("MesFichesPSC1.db").getString());
            WDAPIHF.hOuvreConnexion(vWD_MaConnexionSQLite);
            WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("detailfichemateriel"), vWD_MaConnexionSQLite);
            // hChangeNom keeps the logical name used in code but maps it to a physical table with
            // the _WM suffix. For example, detailfichemateriel reads and writes
            // DetailFicheMateriel_WM in the SQLite file.
            WDAPIHF.hChangeNom(WDAPIHF.getFichierSansCasseNiAccent("detailfichemateriel"), "DetailFicheMateriel_WM");
            WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("detailfichetechnique"), vWD_MaConnexionSQLite);
            WDAPIHF.hChangeNom(WDAPIHF.getFichierSansCasseNiAccent("detailfichetechnique"), "DetailFicheTechnique_WM");
            WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("detailfichetheorique"), vWD_MaConnexionSQLite);
            WDAPIHF.hChangeNom(WDAPIHF.getFichierSansCasseNiAccent("detailfichetheorique"), "DetailFicheTheorique_WM");
            WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("detailfichemateriel"), vWD_MaConnexionSQLite);
            WDAPIHF.hChangeNom(WDAPIHF.getFichierSansCasseNiAccent("detailfichemateriel"), "DetailFicheMateriel_WM");
            WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("fichemateriel"), vWD_MaConnexionSQLite);
            WDAPIHF.hChangeNom(WDAPIHF.getFichierSansCasseNiAccent("fichemateriel"), "FicheMateriel_WM");
            WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("fichetechnique"), vWD_MaConnexionSQLite);
            WDAPIHF.hChangeNom(WDAPIHF.getFichierSansCasseNiAccent("fichetechnique"), "FicheTechnique_WM");
            WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("fichetheorique"), vWD_MaConnexionSQLite);
            WDAPIHF.hChangeNom(WDAPIHF.getFichierSansCasseNiAccent("fichetheorique"), "FicheTheorique_WM");
            WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("information"), vWD_MaConnexionSQLite);
            WDAPIHF.hChangeNom(WDAPIHF.getFichierSansCasseNiAccent("information"), "Information_WM");
            WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("lientheorietechnique"), vWD_MaConnexionSQLite);
            WDAPIHF.hChangeNom(WDAPIHF.getFichierSansCasseNiAccent("lientheorietechnique"), "LienTheorieTechnique_WM");
            vWD_MaConnexionSQLite_Parametres.setProvider("WinDevSQLite");
            // On a device the parameters database sits directly in the data directory, giving
            // D\MesParametres.db, with no subfolder.
            vWD_MaConnexionSQLite_Parametres.setSource(WDAPIFichier.fRepDonnees().opPlus("\\").opPlus("MesParametres.db").getString());
            WDAPIHF.hOuvreConnexion(vWD_MaConnexionSQLite_Parametres);
            WDAPIHF.hChangeConnexion(WDAPIHF.getFichierSansCasseNiAccent("parametre"), vWD_MaConnexionSQLite_Parametres);
            // Crée les fichiers de données manquants
            WDAPIHF.hCreationSiInexistant(new WDChaineU("*"));
         } // SINON
      }
      finally {
         // Runs even when opening a connection throws, so the procedure context opened by
         // initExecProcGlobale is always closed.
         finExecProcGlobale();
      }
   }


   /**
    * Fills the theory-detail query for the theory sheet currently positioned in fichetheorique.
    */
   public static void fWD_globInitRequetesFicheTheorique(  ) {
      initExecProcGlobale("GlobInitRequetesFicheTheorique");
      try {
         // Passes the current value of idfichetheorique. If fichetheorique has not been read
         // first, the parameter gets whatever value that field currently holds.
         WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichetheorique").getRubriqueSansCasseNiAccent("param_idfichetheorique").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fichetheorique").getRubriqueSansCasseNiAccent("idfichetheorique"));
         WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichetheorique"));
      }
      finally {
         finExecProcGlobale();
      }
   }


   /**
    * Same pattern as the theory procedure, using fichetechnique's current idfichetechnique as the
    * parameter of requete_detailfichepratique.
    */
   public static void fWD_globInitRequetesFicheTechnique(  ) {
      initExecProcGlobale("GlobInitRequetesFicheTechnique");
      try {
         WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichepratique").getRubriqueSansCasseNiAccent("param_idfichetechnique").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fichetechnique").getRubriqueSansCasseNiAccent("idfichetechnique"));
         WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichepratique"));
      }
      finally {
         finExecProcGlobale();
      }
   }


   /**
    * Same pattern, using fichemateriel's current idfichemateriel as the parameter of
    * requete_detailfichemateriel.
    */
   public static void fWD_globInitRequetesFicheMateriel(  ) {
      initExecProcGlobale("GlobInitRequetesFicheMateriel");
      try {
         WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichemateriel").getRubriqueSansCasseNiAccent("param_idfichemateriel").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fichemateriel").getRubriqueSansCasseNiAccent("idfichemateriel"));
         WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichemateriel"));
      }
      finally {
         finExecProcGlobale();
      }
   }


   /**
    * For the current theory detail, loads the related records and computes the identifiers of the
    * neighbouring details. The results go into three globals used by other code.
    */
   public static void fWD_globInitRequetesDetailFicheTheorique(  ) {
      initExecProcGlobale("GlobInitRequetesDetailFicheTheorique");
      try {
         // détails fiche théorique en cours
         WDAPIHF.getFichierSansCasseNiAccent("requete_voiraussi").getRubriqueSansCasseNiAccent("param_iddetailfichetheorique").setValeur(WDAPIHF.getFichierSansCasseNiAccent("detailfichetheorique").getRubriqueSansCasseNiAccent("iddetailfichetheorique"));
         WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("requete_voiraussi"));
         // Stores the record count of requete_voiraussi, so an empty result gives
         // Glob_NbAutresFiches = 0.
         GWDPFiches_PSC_1_InZeBox.vWD_Glob_NbAutresFiches.setValeur(WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("requete_voiraussi")));

         // détail fiche théorique précédente
         WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichetheorique_precedente").getRubriqueSansCasseNiAccent("param_idfichetheorique").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fichetheorique").getRubriqueSansCasseNiAccent("idfichetheorique"));
         // Both neighbour queries take the parent sheet id and the current numordre. They must
         // therefore run while detailfichetheorique is still on the current detail.
         WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichetheorique_precedente").getRubriqueSansCasseNiAccent("param_numordre").setValeur(WDAPIHF.getFichierSansCasseNiAccent("detailfichetheorique").getRubriqueSansCasseNiAccent("numordre"));
         WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichetheorique_precedente"));
         // Takes the last row of the "precedente" result. The choice of the last row over the
         // first is what selects the neighbour.
         WDAPIHF.hLitDernier(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichetheorique_precedente"));
         // hEnDehors is true when the read found no row. This happens for an empty result, for
         // example when no earlier detail exists.
         if (!WDAPIHF.hEnDehors(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichetheorique_precedente")).getBoolean()) {
            GWDPFiches_PSC_1_InZeBox.vWD_Glob_IdPrecedent.setValeur(WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichetheorique_precedente").getRubriqueSansCasseNiAccent("iddetailfichetheorique"));
         }
         else {
            // 0 marks that there is no previous detail.
            GWDPFiches_PSC_1_InZeBox.vWD_Glob_IdPrecedent.setValeur(0);
         } // SINON

         // détail fiche théorique suivante
         WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichetheorique_suivante").getRubriqueSansCasseNiAccent("param_idfichetheorique").setValeur(WDAPIHF.getFichierSansCasseNiAccent("fichetheorique").getRubriqueSansCasseNiAccent("idfichetheorique"));
         WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichetheorique_suivante").getRubriqueSansCasseNiAccent("param_numordre").setValeur(WDAPIHF.getFichierSansCasseNiAccent("detailfichetheorique").getRubriqueSansCasseNiAccent("numordre"));
         WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichetheorique_suivante"));
         // The "suivante" query is read from its first row, mirroring the last-row read used for
         // the previous detail.
         WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichetheorique_suivante"));
         if (!WDAPIHF.hEnDehors(WDAPIHF.getRequeteSansCasseNiAccent("requete_detailfichetheorique_suivante")).getBoolean()) {
            GWDPFiches_PSC_1_InZeBox.vWD_Glob_IdSuivant.setValeur(WDAPIHF.getFichierSansCasseNiAccent("requete_detailfichetheorique_suivante").getRubriqueSansCasseNiAccent("iddetailfichetheorique"));
         }
         else {
            // 0 marks that there is no next detail. For a sheet with a single detail, both
            // Glob_IdPrecedent and Glob_IdSuivant end at 0 when both queries return nothing.
            GWDPFiches_PSC_1_InZeBox.vWD_Glob_IdSuivant.setValeur(0);
         } // SINON
      }
      finally {
         // Closes the procedure context even if a query execution throws.
         finExecProcGlobale();
      }
   }

}
