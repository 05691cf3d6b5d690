/*
 * Pins down the value rules of the runtime types with plain JUnit assertions. Val parses text into
 * a number, and opPlus either adds numbers or joins texts. Comparisons work across texts and
 * integers, Position takes options and a start index, and dates, times and durations do their own
 * arithmetic. Each test builds its values directly and checks the converted result.
 */
package fr.pcsoft.wdjava.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;

/** The rules of values the app's code rests on: arithmetic, comparisons, Val, Position, dates. */
public class ValeursTest
{
	@Test
	public void plusAjouteUnNombreEtConcateneUnTexte()
	{
		// Val turns "9" into a number, so opPlus(1) adds and gives 10, while opPlus on texts
		// concatenates.
		assertEquals("10", WDAPIChaine.val(new WDChaineU("9")).opPlus(1).getString());
		assertEquals("/data/Base.zip", new WDChaineU("/data").opPlus("/").opPlus("Base.zip").getString());
		assertEquals("7", new WDEntier(4).opPlus(new WDEntier(3)).getString());
	}

	@Test
	public void valLitLeNombreEnTeteDuTexte()
	{
		// An empty text reads as 0, leading spaces are skipped and reading stops at the first
		// non-digit, so " 12abc" gives 12. A comma is taken as the decimal separator.
		assertEquals(0, WDAPIChaine.val(new WDChaineU("")).getInt());
		assertEquals(12, WDAPIChaine.val(new WDChaineU(" 12abc")).getInt());
		assertEquals(2.5, WDAPIChaine.val(new WDChaineU("2,5")).getDouble(), 0);
		// 30 mod 10 is 0 and 31 mod 10 is 1, so only the first equals 0.
		assertTrue(WDAPIChaine.val(new WDChaineU("30")).opMod(10).opEgal(0));
		assertFalse(WDAPIChaine.val(new WDChaineU("31")).opMod(10).opEgal(0));
	}

	@Test
	public void comparaisons()
	{
		assertTrue(new WDChaineU("0.0.37.0").opDiff(new WDChaineU("0.0.36.0")));
		assertFalse(new WDChaineU("VERSION").opDiff(new WDChaineU("VERSION")));
		assertTrue(new WDEntier(0).opInfEgal(0));
		// A numeric text against an integer compares as a number: compared as text, "9" would sort
		// after "10".
		assertTrue(new WDChaineU("9").opInf(new WDEntier(10)));
	}

	@Test
	public void positionAvecOptions()
	{
		WDObjet ligne = new WDChaineU("Fiche technique");
		// Without options the search is case-sensitive, so "Technique" is not found (0).
		// IGNORE_LA_CASSE finds it at 7, the 1-based position after "Fiche ".
		assertEquals(0, WDAPIChaine.position(ligne, new WDChaineU("Technique"), 1, 0).getInt());
		assertEquals(7, WDAPIChaine.position(ligne, new WDChaineU("Technique"), 1, WDAPIChaine.IGNORE_LA_CASSE).getInt());
		// MOT_COMPLET rejects "tech" because it is only part of a word.
		assertEquals(0, WDAPIChaine.position(ligne, new WDChaineU("tech"), 1, WDAPIChaine.MOT_COMPLET).getInt());
		// Starting at 2 skips the "Fiche" at position 1, and it occurs nowhere else.
		assertEquals(0, WDAPIChaine.position(ligne, new WDChaineU("Fiche"), 2, 0).getInt());
	}

	@Test
	public void datesHeuresEtDurees()
	{
		WDDate debut = new WDDate("20240227"), fin = new WDDate("20240301");
		// getInt gives a day count, and the span crosses the year's leap day, so the difference is
		// 3, not 2.
		assertEquals(3, fin.getInt() - debut.getInt());
		// Adding 3 to the day property rolls over into the next month.
		debut.opIncProp(EWDPropriete.PROP_JOUR, new WDEntier(3));
		assertEquals("20240301", debut.getString());
		// Day 31 set in month 2 is clamped to that month's last day, 29 in this leap year.
		debut.setMois(2);
		debut.setJour(31);
		assertEquals("20240229", debut.getString());
		assertTrue(new WDDate("20231231").opInf(fin));

		// Hour 12 with AM reads back as "00", midnight on the 24-hour clock.
		WDHeure h = new WDHeure("");
		h.setHour(12);
		h.setAmPm(WDHeure.AM);
		assertEquals("00", h.getHour());

		// The span is 26 h plus 61.5 s, negated, which is 1 day, 2 h, 1 min and 1.5 s. Each part
		// keeps the minus sign, and the half second gives -50 hundredths.
		WDDuree d = new WDDuree(-(26 * 3600000L + 61500));
		assertEquals(-1, d.getDays());
		assertEquals(-2, d.getHours());
		assertEquals(-1, d.getMinutes());
		assertEquals(-50, d.getHundredths());
	}
}
