/*
 * Walks from the main themes list to a sheet, then into its detail window. On that window, next
 * and previous must change the detail shown while the same activity stays in front. assertSame on
 * the captured activity is what tells paging in place apart from starting a new window. The
 * see-also button is checked too: it is shown on one detail and not on another.
 */
package com.belrovo.fiches_psc_1_inzebox;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Thèmes Principaux, a sheet, its details with previous/next moving in place. */
@RunWith(RobolectricTestRunner.class)
public class ThemesPrincipauxTest
{
	@Test
	public void listeFicheDetailPuisSuivantPrecedentSurPlace()
	{
		Hote hote = new Hote(null);
		hote.demarrer();
		hote.cliquer("OK");
		hote.cliquer("Thèmes Principaux");
		assertEquals("Table_FichesTheoriques", hote.getTitre());
		assertEquals(asList(asList("La protection"), asList("L'alerte"), asList("La victime saigne abondamment"),
				asList("La victime ne répond pas et ne respire pas"), asList("La victime ne répond pas mais respire")),
				hote.lignes("ZoneRépétée_ListeFichesTheoriques"));

		hote.cliquer("Bouton1@3");
		assertEquals("Fiche_FicheTheorique", hote.getTitre());
		assertEquals("La victime saigne abondamment", hote.texte("Titre"));
		assertEquals(asList(asList("Reconnaître"), asList("Arrêter le saignement"), asList("Après l'arrêt du saignement")),
				hote.lignes("ZR_DetailFicheTheorique"));

		hote.cliquer("Bouton1@1");
		// This activity is kept so that the later assertSame calls can check that next and
		// previous reuse it.
		Activity detail = hote.getActivite();
		assertEquals("DetailFicheTheorique", hote.getTitre());
		assertEquals("La victime saigne abondamment", hote.texte("Titre"));
		assertEquals("Reconnaître", hote.texte("Titre1"));
		assertTrue(hote.texte("TexteDetail").startsWith("Le sang coule en abondance"));
		assertNull(hote.texte("Bt_Precedent"));
		assertNotNull(hote.texte("Bt_Suivant"));
		// The see-also button is hidden on this first detail but shown on the second one.
		assertNull(hote.texte("Bt_VoirAussi"));

		hote.cliquer("Bt_Suivant");
		// The same instance means that suivre started no new activity, so the next button reloaded
		// the detail in place.
		assertSame(detail, hote.getActivite());
		assertEquals("Arrêter le saignement", hote.texte("Titre1"));
		assertTrue(hote.texte("TexteDetail").startsWith("Appuyer fort sur la plaie"));
		assertNotNull(hote.texte("Bt_Precedent"));
		assertNotNull(hote.texte("Bt_VoirAussi"));

		hote.cliquer("Bt_Suivant");
		assertEquals("Après l'arrêt du saignement", hote.texte("Titre1"));
		// The third detail of three has no next button.
		assertNull(hote.texte("Bt_Suivant"));

		hote.cliquer("Bt_Precedent");
		// Previous also stays on the same activity, going from detail 3 back to detail 2.
		assertSame(detail, hote.getActivite());
		assertEquals("Arrêter le saignement", hote.texte("Titre1"));
		assertNotNull(hote.texte("Bt_Suivant"));
	}
}
