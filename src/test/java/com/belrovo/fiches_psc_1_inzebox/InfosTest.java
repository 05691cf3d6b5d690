/*
 * Opens the Infos list and checks that choosing its second row opens an information window holding
 * that page's title and full text.
 */
package com.belrovo.fiches_psc_1_inzebox;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Infos lists the information pages and opens the one chosen. */
@RunWith(RobolectricTestRunner.class)
public class InfosTest
{
	@Test
	public void infosOuvreLaPageChoisie()
	{
		Hote hote = new Hote(null);
		hote.demarrer();
		hote.cliquer("OK");
		hote.cliquer("Infos");
		assertEquals("Table_Information", hote.getTitre());
		assertEquals(asList(asList("À propos"), asList("Numéros d'urgence"), asList("Avertissement")), hote.lignes("ZoneRépétée_ListeInformations"));

		// Rows are counted from 1, so @2 is Numéros d'urgence.
		hote.cliquer("Bouton1@2");
		assertEquals("Fiche_Information", hote.getTitre());
		assertEquals("Numéros d'urgence", hote.texte("Titre"));
		assertEquals("15 SAMU, 17 police, 18 pompiers, 112 urgence européen, 114 par SMS.", hote.texte("TexteDetail"));
	}
}
