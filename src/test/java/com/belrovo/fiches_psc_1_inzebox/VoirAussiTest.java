/*
 * Reaches the see-also window from the second detail of the third theme. It opens the technical
 * link and the equipment link in turn, closing each one, then reopens the window to check that its
 * rows are not added twice.
 */
package com.belrovo.fiches_psc_1_inzebox;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Voir aussi" lists the sheets linked to a detail and opens the one chosen. */
@RunWith(RobolectricTestRunner.class)
public class VoirAussiTest
{
	@Test
	public void voirAussiOuvreLaFicheTechniqueOuMateriel()
	{
		Hote hote = new Hote(null);
		hote.demarrer();
		hote.cliquer("OK");
		hote.cliquer("Thèmes Principaux");
		hote.cliquer("Bouton1@3");
		// This is the detail Arrêter le saignement, whose see-also button is shown.
		hote.cliquer("Bouton1@2");
		hote.cliquer("Bt_VoirAussi");
		assertEquals("Fenetre_VoirAussi", hote.getTitre());
		// Each row holds the kind of sheet and its title, which are the two non-button texts that
		// Hote.lignes collects.
		assertEquals(asList(asList("Fiche Technique", "Compression manuelle"), asList("Fiche Matériel", "Pansement compressif")),
				hote.lignes("ZR_VoirAussi"));

		hote.cliquer("Bouton1@1");
		assertEquals("Fiche_FichePratique", hote.getTitre());
		assertEquals("Compression manuelle", hote.texte("Titre"));
		assertEquals(asList(asList("Protéger sa main"), asList("Appuyer")), hote.lignes("ZR_DetailFicheTechnique"));

		// Closing the technical sheet returns to the see-also window, whose second row is the
		// equipment sheet.
		hote.cliquer("Fermer1");
		hote.cliquer("Bouton1@2");
		assertEquals("Fiche_FicheMateriel", hote.getTitre());
		assertEquals("Pansement compressif", hote.texte("Titre"));
		assertEquals(asList(asList("Composition"), asList("Pose")), hote.lignes("ZR_DetailFicheTheorique"));

		// Opened again, the window lists the links once: its zone starts empty at each opening.
		hote.cliquer("Fermer1");
		// The second close leaves the see-also window and returns to the detail, so the next click
		// reopens it.
		hote.cliquer("Fermer1");
		hote.cliquer("Bt_VoirAussi");
		assertEquals(2, hote.lignes("ZR_VoirAussi").size());
	}
}
