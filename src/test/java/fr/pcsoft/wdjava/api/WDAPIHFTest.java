/*
 * Rebuilds the HF setup of the project's start before each test. It opens two SQLite connections
 * under the files directory and binds the sheet files to one and the parameter file to the other.
 * It gives each sheet file an _WM physical name and creates every missing table. Tests that need
 * data call installer, which overwrites the sheet base with the one packed in R.raw.base_2. The
 * records are then read through searches, adds and the two registered queries. Files, fields and
 * queries are all reached by lowercase, accentless names.
 */
package fr.pcsoft.wdjava.api;

import static fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent;
import static fr.pcsoft.wdjava.api.WDAPIHF.getRequeteSansCasseNiAccent;
import static fr.pcsoft.wdjava.api.WDAPIHF.getRubriqueSansCasseNiAccent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.belrovo.fiches_psc_1_inzebox.R;
import com.belrovo.fiches_psc_1_inzebox.wdgen.GWDRRequete_DetailFicheTheorique_Precedente;
import com.belrovo.fiches_psc_1_inzebox.wdgen.GWDRRequete_DetailFicheTheorique_Suivante;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;

/** The HF layer as the project's start uses it: connections as the app opens them, then Base.zip's data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WDAPIHFTest
{
	/**
	 * The files directory that both connection sources and installer point into.
	 */
	private String dossier;

	@Before
	public void connecter()
	{
		WDProjet projet = new WDProjet()
		{
		};
		// The analysis name and the two queries are registered before any connection is opened, so
		// getRequeteSansCasseNiAccent can find the queries later.
		projet.setNomAnalyseProjet("fiches_psc_1_inzebox");
		projet.ajouterRequeteWDR(new GWDRRequete_DetailFicheTheorique_Precedente());
		projet.ajouterRequeteWDR(new GWDRRequete_DetailFicheTheorique_Suivante());
		dossier = RuntimeEnvironment.getApplication().getFilesDir().getPath();

		WDObjet fiches = new WDHF_Connexion("MaConnexionSQLite");
		// The source uses a backslash separator, while installer writes the same file with '/'.
		fiches.setSource(dossier + "\\" + "MesFichesPSC1.db");
		WDAPIHF.hOuvreConnexion(fiches);
		// Both sheet files go to the first connection and are renamed to their name plus _WM, for
		// example FicheTheorique becomes FicheTheorique_WM.
		for (String nom : new String[] {"FicheTheorique", "DetailFicheTheorique"})
		{
			WDAPIHF.hChangeConnexion(getFichierSansCasseNiAccent(nom.toLowerCase()), fiches);
			WDAPIHF.hChangeNom(getFichierSansCasseNiAccent(nom.toLowerCase()), nom + "_WM");
		}
		WDObjet parametres = new WDHF_Connexion("MaConnexionSQLite_Parametres");
		parametres.setSource(dossier + "\\" + "MesParametres.db");
		WDAPIHF.hOuvreConnexion(parametres);
		WDAPIHF.hChangeConnexion(getFichierSansCasseNiAccent("parametre"), parametres);
		// The * argument applies creation to all files. Tests that skip installer therefore see
		// empty tables rather than missing ones.
		WDAPIHF.hCreationSiInexistant(new WDChaineU("*"));
	}

	/** Extracts Base.zip's MesFichesPSC1.db over the open base, as the install does ('/' separators). */
	private void installer() throws Exception
	{
		// Only the MesFichesPSC1.db entry is copied, and the other entries of the archive are
		// skipped.
		try (InputStream brut = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.base_2);
			ZipInputStream zip = new ZipInputStream(brut))
		{
			ZipEntry entree;
			while ((entree = zip.getNextEntry()) != null)
			{
				if (entree.getName().equals("MesFichesPSC1.db"))
				{
					try (OutputStream sortie = new FileOutputStream(dossier + "/" + entree.getName()))
					{
						zip.transferTo(sortie);
					}
				}
			}
		}
	}

	/**
	 * Reads a field of a file or query by lowercase, accentless names, for example
	 * rubrique("parametre", "codeparametre").
	 */
	private static WDObjet rubrique(String fichier, String rubrique)
	{
		return getFichierSansCasseNiAccent(fichier).getRubriqueSansCasseNiAccent(rubrique);
	}

	@Test
	public void lesTablesManquantesSontCreeesPuisLaBaseInstalleeEstLue() throws Exception
	{
		// Before installer both tables exist but hold no record.
		assertEquals(0, WDAPIHF.hNbEnr(getFichierSansCasseNiAccent("fichetheorique")).getInt());
		assertEquals(0, WDAPIHF.hNbEnr(getFichierSansCasseNiAccent("parametre")).getInt());
		installer();
		// After installer the open connection reads the five theme sheets from the copied file
		// without being reopened.
		assertEquals(5, WDAPIHF.hNbEnr(getFichierSansCasseNiAccent("fichetheorique")).getInt());
	}

	@Test
	public void uneRechercheTrouveOuNeTrouvePas() throws Exception
	{
		installer();
		WDObjet fiche = getFichierSansCasseNiAccent("fichetheorique");
		// The key is passed as the string 3, and the search still finds the sheet with id 3.
		WDAPIHF.hLitRecherche(fiche, getRubriqueSansCasseNiAccent("idfichetheorique"), new WDChaineU("3"), 524288L);
		assertTrue(WDAPIHF.hTrouve(fiche).getBoolean());
		assertEquals("La victime saigne abondamment", rubrique("fichetheorique", "titrefiche").getString());

		WDObjet detail = getFichierSansCasseNiAccent("detailfichetheorique");
		// The sheet's id field is passed directly as the search value, so details are looked up by
		// the record just read; the first match is detail 6.
		WDAPIHF.hLitRecherche(detail, getRubriqueSansCasseNiAccent("idfichetheorique"), rubrique("fichetheorique", "idfichetheorique"), 524288L);
		assertTrue(WDAPIHF.hTrouve(detail).getBoolean());
		assertEquals(6, rubrique("detailfichetheorique", "iddetailfichetheorique").getInt());

		WDAPIHF.hLitRecherche(fiche, getRubriqueSansCasseNiAccent("idfichetheorique"), new WDEntier(99), 524288L);
		// A missing key leaves hTrouve false and puts the file out of range.
		assertFalse(WDAPIHF.hTrouve(fiche).getBoolean());
		assertTrue(WDAPIHF.hEnDehors(fiche).getBoolean());
	}

	@Test
	public void unParametreAjoutePuisModifie()
	{
		WDObjet parametre = getFichierSansCasseNiAccent("parametre");
		// hRaz clears the buffer before the code is set, so the added record holds only that code.
		WDAPIHF.hRaz(parametre);
		rubrique("parametre", "codeparametre").setValeur("NB_LANCEMENTS");
		WDAPIHF.hAjoute(parametre);
		rubrique("parametre", "valeurparametre").setValeur(2);
		// hModifie rewrites the record just added. The count of 1 below shows that it did not add
		// a second record.
		WDAPIHF.hModifie(parametre);

		WDAPIHF.hRaz(parametre);
		WDAPIHF.hLitRecherche(parametre, getRubriqueSansCasseNiAccent("codeparametre"), new WDChaineU("NB_LANCEMENTS"), 524288L);
		assertTrue(WDAPIHF.hTrouve(parametre).getBoolean());
		// The value set as the integer 2 compares equal to the string 2.
		assertTrue(rubrique("parametre", "valeurparametre").opEgal("2"));
		assertEquals(1, WDAPIHF.hNbEnr(parametre).getInt());
	}

	@Test
	public void uneRequeteParametreeSeLitDuPremierAuDernierEtEnDehors() throws Exception
	{
		installer();
		// Positions FicheTheorique on id 3 so that its id field can feed the query parameter
		// below.
		WDAPIHF.hLitRecherche(getFichierSansCasseNiAccent("fichetheorique"), getRubriqueSansCasseNiAccent("idfichetheorique"), new WDEntier(3), 524288L);
		WDObjet requete = getRequeteSansCasseNiAccent("requete_detailfichetheorique_precedente");
		rubrique("requete_detailfichetheorique_precedente", "param_idfichetheorique").setValeur(rubrique("fichetheorique", "idfichetheorique"));
		// With order number 3, the query returns the two details of sheet 3 that come before it,
		// with ids 6 and 7.
		rubrique("requete_detailfichetheorique_precedente", "param_numordre").setValeur(3);
		WDAPIHF.hExecuteRequete(requete);
		assertEquals(2, WDAPIHF.hNbEnr(requete).getInt());

		WDAPIHF.hLitDernier(requete);
		assertEquals(7, rubrique("requete_detailfichetheorique_precedente", "iddetailfichetheorique").getInt());
		WDAPIHF.hLitPremier(requete);
		assertEquals(6, rubrique("requete_detailfichetheorique_precedente", "iddetailfichetheorique").getInt());
		// From the first record (6), one step reaches 7, which is still in range. A second step
		// goes past the end, so hEnDehors becomes true.
		WDAPIHF.hLitSuivant(requete);
		assertFalse(WDAPIHF.hEnDehors(requete).getBoolean());
		WDAPIHF.hLitSuivant(requete);
		assertTrue(WDAPIHF.hEnDehors(requete).getBoolean());
	}

	@Test
	public void top1NeRendQuUnEnregistrement() throws Exception
	{
		installer();
		WDObjet requete = getRequeteSansCasseNiAccent("requete_detailfichetheorique_suivante");
		rubrique("requete_detailfichetheorique_suivante", "param_idfichetheorique").setValeur(3);
		// Asking for what follows order 1 of sheet 3 gives a single record, id 7, although the
		// query from order 3 above returned two earlier details.
		rubrique("requete_detailfichetheorique_suivante", "param_numordre").setValeur(1);
		WDAPIHF.hExecuteRequete(requete);
		WDAPIHF.hLitPremier(requete);
		assertEquals(1, WDAPIHF.hNbEnr(requete).getInt());
		assertEquals(7, rubrique("requete_detailfichetheorique_suivante", "iddetailfichetheorique").getInt());
	}
}
