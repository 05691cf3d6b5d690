/*
 * Opens a chain of windows from each Accueil button, then closes them one by one with Fermer1 and
 * checks the title after each close. Finally, closing Accueil must finish the activity and end the
 * app.
 */
package com.belrovo.fiches_psc_1_inzebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each window's close button shows the window below; on Accueil it ends the app. */
@RunWith(RobolectricTestRunner.class)
public class FermerTest
{
	@Test
	public void fermerRevientALaFenetreDuDessousEtAccueilTermine()
	{
		Hote hote = new Hote(null);
		hote.demarrer();
		hote.cliquer("OK");
		hote.cliquer("Thèmes Principaux");
		hote.cliquer("Bouton1@3");
		hote.cliquer("Bouton1@2");
		hote.cliquer("Bt_VoirAussi");
		hote.cliquer("Bouton1@2");
		hote.cliquer("Bouton1@1");
		// Titles are listed from the top window down, so the first must be showing now and the
		// last is where the closing stops.
		fermer(hote, "DetailFicheMateriel", "Fiche_FicheMateriel", "Fenetre_VoirAussi", "DetailFicheTheorique",
				"Fiche_FicheTheorique", "Table_FichesTheoriques", "Accueil");

		hote.cliquer("Fiches Techniques");
		hote.cliquer("Bouton1@1");
		hote.cliquer("Bouton1@1");
		fermer(hote, "DetailFichePratique", "Fiche_FichePratique", "Table_FichesPratiques", "Accueil");

		hote.cliquer("Infos");
		hote.cliquer("Bouton1@1");
		fermer(hote, "Fiche_Information", "Table_Information", "Accueil");

		hote.cliquer("Fiches Matériels");
		fermer(hote, "Table_FichesMateriels", "Accueil");

		// Taken before the click, so the test checks the Accueil activity itself once it has been
		// closed.
		Activity accueil = hote.getActivite();
		hote.cliquer("Fermer1");
		assertTrue(accueil.isFinishing());
		assertTrue(hote.isTerminee());
	}

	/** Closes the windows from the first named, checking each time the window below comes back. */
	private static void fermer(Hote hote, String... fenetres)
	{
		// Stops one short of the end because each step checks the next title; with a single name,
		// nothing is checked.
		for (int i = 0; i < fenetres.length - 1; i++)
		{
			assertEquals(fenetres[i], hote.getTitre());
			hote.cliquer("Fermer1");
			assertEquals(fenetres[i + 1], hote.getTitre());
		}
	}
}
