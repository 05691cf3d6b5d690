/*
 * Drives the app through a Hote from its first start. It checks the Accueil window, its buttons
 * and the installation message, then accepts the message. It then reads the parameter file through
 * the app's own file calls to check the stored version and the launch counter, and restarts once
 * to see the counter reach 2 with no message.
 */
package com.belrovo.fiches_psc_1_inzebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** The start opens Accueil, installs the database on the first launch and counts the launches. */
@RunWith(RobolectricTestRunner.class)
public class DemarrageTest
{
	@Test
	public void accueilInstalleLaBaseUneFoisEtCompteLesLancements()
	{
		Hote hote = new Hote(null);
		hote.demarrer();
		assertEquals("Accueil", hote.getTitre());
		assertEquals("PSC-1 \nInZeBox", hote.texte("PSC_1_InZeBox"));
		List<String> textes = new ArrayList<>();
		for (View v : hote.getControles())
		{
			textes.add(Hote.texte(v));
		}
		assertTrue(textes.toString(), textes.containsAll(Arrays.asList("Thèmes Principaux", "Fiches Techniques", "Fiches Matériels", "Infos")));
		// Carriage returns are dropped so the comparison uses newlines only, whatever line ending
		// the app puts in the message.
		assertEquals("Le programme va maintenant installer la base de données.\nCette opération va prendre quelques instants.", hote.getMessageDialogue().replace("\r", ""));
		// The database files and parameter rows are checked only after OK is clicked on the
		// message.
		hote.cliquer("OK");

		String donnees = WDAPIFichier.fRepDonnees().getString();
		assertTrue(new File(donnees, "MesFichesPSC1.db").exists());
		assertTrue(new File(donnees, "MesParametres.db").exists());
		assertEquals("20170311-02", parametre("VERSION").getString());
		assertEquals(1, parametre("NB_LANCEMENTS").getInt());

		// Closing Accueil and launching again is a second start in the same run, which must show
		// no message and raise the counter.
		hote.cliquer("Fermer1");
		hote.cliquer(Hote.LANCER);
		assertEquals("Accueil", hote.getTitre());
		assertNull(hote.getMessageDialogue());
		assertEquals(2, parametre("NB_LANCEMENTS").getInt());
	}

	/** The value of a row of the parametre file, read as the app reads it. */
	static WDObjet parametre(String code)
	{
		WDObjet parametre = WDAPIHF.getFichierSansCasseNiAccent("parametre");
		// Searches the parametre file for the row whose codeparametre equals code; the last
		// argument is a mode passed as is.
		WDAPIHF.hLitRecherche(parametre, WDAPIHF.getRubriqueSansCasseNiAccent("codeparametre"), new WDChaineU(code), 524288L);
		// Fails with the code as the message when no row matches, before the value field is read.
		assertTrue(code, WDAPIHF.hTrouve(parametre).getBoolean());
		return parametre.getRubriqueSansCasseNiAccent("valeurparametre");
	}
}
