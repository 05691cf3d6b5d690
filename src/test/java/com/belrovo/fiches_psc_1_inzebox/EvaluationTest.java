/*
 * Counts restarts to check that the evaluation window appears on the 10th start and again 10
 * starts later. Its rating button must open an external view intent and record EVALUATION_LAISSEE,
 * and its other two buttons must return to Accueil.
 */
package com.belrovo.fiches_psc_1_inzebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every 10th start shows EvaluationDemonstration; its buttons rate the app or close it. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest
{
	@Test
	public void evaluationAuDixiemeLancement()
	{
		Hote hote = new Hote(null);
		hote.demarrer();
		hote.cliquer("OK");
		// With the first start, 8 restarts make 9 starts, still on Accueil; one more restart is
		// the 10th start.
		relancer(hote, 8);
		assertEquals("Accueil", hote.getTitre());
		relancer(hote, 1);
		assertEquals("EvaluationDemonstration", hote.getTitre());

		hote.cliquer("Noter cette Application");
		Intent intent = hote.getIntentsExternes().get(0);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.belrovo.fiches_psc_1_inzebox", intent.getDataString());
		assertTrue(DemarrageTest.parametre("EVALUATION_LAISSEE").getBoolean());

		hote.cliquer("Plus_tard_peut_être");
		assertEquals("Accueil", hote.getTitre());

		// Ten more restarts bring the 20th start.
		relancer(hote, 10);
		assertEquals("EvaluationDemonstration", hote.getTitre());
		hote.cliquer("Fermer1");
		assertEquals("Accueil", hote.getTitre());
	}

	/** Closes the app and starts it again, n times. */
	private static void relancer(Hote hote, int n)
	{
		for (int i = 0; i < n; i++)
		{
			hote.cliquer("Fermer1");
			hote.cliquer(Hote.LANCER);
		}
	}
}
