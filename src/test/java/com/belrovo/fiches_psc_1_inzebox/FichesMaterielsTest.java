/*
 * Walks the equipment-sheet path as a user would, using Hote: it clicks past the opening OK, opens
 * the equipment list, opens its first sheet, and opens that sheet's third detail, then steps back
 * twice. A navigation button that is hidden reads as null from Hote.texte, because that method
 * only finds controls that are shown.
 */
package com.belrovo.fiches_psc_1_inzebox;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Fiches Matériels, an equipment sheet, its details with previous/next. */
@RunWith(RobolectricTestRunner.class)
public class FichesMaterielsTest
{
	@Test
	public void ficheMaterielEtSesDetails()
	{
		Hote hote = new Hote(null);
		hote.demarrer();
		hote.cliquer("OK");
		hote.cliquer("Fiches Matériels");
		assertEquals("Table_FichesMateriels", hote.getTitre());
		assertEquals(asList(asList("Défibrillateur automatisé externe"), asList("Pansement compressif"), asList("Couverture de survie")),
				hote.lignes("ZoneRépétée_ListeFichesMateriels"));

		// Bouton1@1 is the first control tagged Bouton1 in screen order, which is the button of
		// the list's first row.
		hote.cliquer("Bouton1@1");
		assertEquals("Défibrillateur automatisé externe", hote.texte("Titre"));
		assertEquals(asList(asList("Mettre en marche"), asList("Poser les électrodes"), asList("Choc")), hote.lignes("ZR_DetailFicheTheorique"));

		hote.cliquer("Bouton1@3");
		assertEquals("DetailFicheMateriel", hote.getTitre());
		assertEquals("Choc", hote.texte("Titre1"));
		assertTrue(hote.texte("TexteDetail").startsWith("Ne pas toucher la victime"));
		// Choc is the last of three details, so no next button is shown.
		assertNull(hote.texte("Bt_Suivant"));

		hote.cliquer("Bt_Precedent");
		// The first click goes from the third detail to the second, and this click goes from the
		// second to the first.
		hote.cliquer("Bt_Precedent");
		assertEquals("Mettre en marche", hote.texte("Titre1"));
		assertNull(hote.texte("Bt_Precedent"));
		assertNotNull(hote.texte("Bt_Suivant"));
	}
}
