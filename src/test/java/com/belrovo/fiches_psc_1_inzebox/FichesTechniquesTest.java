/*
 * Follows a technical sheet from the list to its steps and walks them forward and back with the
 * previous and next buttons. Each assertNull or assertNotNull on a button name checks whether Hote
 * finds that button shown on the current step.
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

/** Fiches Techniques, a technical sheet, its steps with previous/next. */
@RunWith(RobolectricTestRunner.class)
public class FichesTechniquesTest
{
	@Test
	public void ficheTechniqueEtSesEtapes()
	{
		Hote hote = new Hote(null);
		hote.demarrer();
		hote.cliquer("OK");
		hote.cliquer("Fiches Techniques");
		assertEquals("Table_FichesPratiques", hote.getTitre());
		assertEquals(asList(asList("Compression manuelle"), asList("Compressions thoraciques"), asList("Position latérale de sécurité")),
				hote.lignes("ZoneRépétée_ListeFichesTechniques"));

		// @2 opens the second row of the list, Compressions thoraciques.
		hote.cliquer("Bouton1@2");
		assertEquals("Compressions thoraciques", hote.texte("Titre"));
		assertEquals(asList(asList("Placer les mains"), asList("Comprimer"), asList("Relâcher")), hote.lignes("ZR_DetailFicheTechnique"));

		hote.cliquer("Bouton1@1");
		assertEquals("DetailFichePratique", hote.getTitre());
		assertEquals("Placer les mains", hote.texte("Titre1"));
		assertTrue(hote.texte("TexteDetail").startsWith("Talon d'une main"));
		// The first step shows no previous button, so Hote.texte finds nothing and returns null.
		assertNull(hote.texte("Bt_Precedent"));

		hote.cliquer("Bt_Suivant");
		// Two clicks on next go from step 1 to step 3 of 3, where the next button is hidden.
		hote.cliquer("Bt_Suivant");
		assertEquals("Relâcher", hote.texte("Titre1"));
		assertNull(hote.texte("Bt_Suivant"));

		hote.cliquer("Bt_Precedent");
		assertEquals("Comprimer", hote.texte("Titre1"));
		// A middle step, here 2 of 3, shows both buttons.
		assertNotNull(hote.texte("Bt_Precedent"));
		assertNotNull(hote.texte("Bt_Suivant"));
	}
}
