/*
 * Drives a real activity under Robolectric to check two window rules. A repeated zone's attribute
 * must read the row whose button was clicked. Closing the only open window must finish its
 * activity and clear the current-window references. FenetreTest keeps one static instance, and
 * every activity the tests build returns it from getFenetre, so the tests reach the zone and the
 * value read by the button through that instance.
 */
package fr.pcsoft.wdjava.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * The rules the windows rest on: a zone attribute reads the clicked row, ferme on the last window
 * ends the app. A window of the test's own stands for the project's, which does not start here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FenetreEtZoneTest
{
	/** A window with a zone whose rows hold a label, a button and an attribute on the label. */
	public static class FenetreTest extends WDFenetre
	{
		/**
		 * The single window returned by every WDActiviteFenetre and read directly by the tests.
		 */
		static final FenetreTest ms_fenetre = new FenetreTest();

		Zone zone;
		/**
		 * Holds what the button's handler last read; it stays null until a button is clicked.
		 */
		String lu;

		class Zone extends WDZoneRepetee
		{
			final WDLibelle libelle = new WDLibelle();
			final WDAttributZR attribut = new WDAttributZR();
			final WDBouton bouton = new WDBouton()
			{
				@Override
				public void clicSurBoutonGauche()
				{
					// The test expects this to yield the clicked row's label value, which is how
					// it tells the rows apart.
					lu = attribut.getString();
				}
			};

			@Override
			public void initialiserObjet()
			{
				// Each child is initialised, named, sized and finished before it is added. The
				// zone's own terminerInitialisation comes last, after the attribute and both
				// children are registered.
				super.initialiserObjet();
				setNom("ZR");
				setParamAffichage(0, 1, 200, 40);
				libelle.initialiserObjet();
				libelle.setNom("Libellé");
				libelle.setTailleInitiale(150, 40);
				libelle.terminerInitialisation();
				bouton.initialiserObjet();
				bouton.setNom("Bouton1");
				bouton.setTailleInitiale(40, 40);
				bouton.activerEcouteurClic();
				bouton.terminerInitialisation();
				// The attribute is bound to the label's value property, and that is what getString
				// returns for the current row.
				attribut.setChampAssocie(libelle);
				attribut.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				ajouterAttributZR(attribut);
				ajouterChamp("Libellé", libelle);
				ajouterChamp("Bouton1", bouton);
				terminerInitialisation();
			}
		}

		@Override
		protected void creerChamps()
		{
			// zone must exist before initialiserObjet runs, since that method initialises it and
			// adds it.
			zone = new Zone();
		}

		@Override
		public void initialiserObjet()
		{
			setNom("Test");
			setTitre("Test");
			setTailleInitiale(320, 300);
			zone.initialiserObjet();
			// "ZR" matches the name set in Zone and the tag the test looks up.
			ajouter("ZR", zone);
			terminerInitialisation();
		}

		public static class WDActiviteFenetre extends WDActivite
		{
			@Override
			protected WDFenetre getFenetre()
			{
				return ms_fenetre;
			}
		}
	}

	@Test
	public void unAttributDonneLaValeurDeLaLigneCliquee()
	{
		// setup takes the activity through creation to resume, so the window and its views exist
		// before rows are added.
		ActivityController<FenetreTest.WDActiviteFenetre> c = Robolectric.buildActivity(FenetreTest.WDActiviteFenetre.class).setup();
		FenetreTest f = FenetreTest.ms_fenetre;
		for (String valeur : new String[] {"un", "deux", "trois"})
		{
			// The added row becomes the current occurrence, so the next line sets that row's
			// label; the rows end as "un", "deux", "trois".
			WDAPIZoneRepetee.zoneRepeteeAjoute(f.zone);
			f.zone.get(f.zone.getOccurrence()).get("Libelle").setValeur(valeur);
		}
		// The zone's view is a ScrollView whose first child holds one view per row, so child index
		// 1 is the second row.
		ViewGroup lignes = (ViewGroup) ((ScrollView) c.get().getWindow().getDecorView().findViewWithTag("ZR")).getChildAt(0);
		lignes.getChildAt(1).findViewWithTag("Bouton1").performClick();
		assertEquals("deux", f.lu);
		// The click also moves the zone's current row, so the label field itself now reads "deux".
		assertEquals("deux", f.zone.libelle.getString());
		lignes.getChildAt(2).findViewWithTag("Bouton1").performClick();
		assertEquals("trois", f.lu);
	}

	@Test
	public void fermeSurLaDerniereFenetreTermineLApplication()
	{
		ActivityController<FenetreTest.WDActiviteFenetre> c = Robolectric.buildActivity(FenetreTest.WDActiviteFenetre.class).setup();
		// setup made this window the current one.
		assertSame(FenetreTest.ms_fenetre, WDFenetre.getFenetreEnCours());
		WDAPIFenetre.ferme();
		// Closing the last window only marks the activity as finishing. The references checked
		// below are cleared once the lifecycle has run through to destroy.
		assertTrue(c.get().isFinishing());
		c.pause().stop().destroy();
		assertNull(WDFenetre.getFenetreEnCours());
		assertNull(FenetreTest.ms_fenetre.getActivite());
	}
}
