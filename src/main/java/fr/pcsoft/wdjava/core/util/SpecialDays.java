package fr.pcsoft.wdjava.core.util;

import java.time.LocalDate;
import java.time.MonthDay;
import java.util.Arrays;
import java.util.List;

/** The public holidays (France): fixed days, and Easter Monday, Ascension and Whit Monday. */
public final class SpecialDays
{
	/**
	 * These days are holidays whatever the year or weekday.
	 */
	private static final List<MonthDay> FIXES = Arrays.asList(MonthDay.of(1, 1), MonthDay.of(5, 1), MonthDay.of(5, 8),
		MonthDay.of(7, 14), MonthDay.of(8, 15), MonthDay.of(11, 1), MonthDay.of(11, 11), MonthDay.of(12, 25));

	private SpecialDays()
	{
	}

	/** True when the date is a public holiday. */
	public static boolean contains(PackedDate date)
	{
		// MonthDay.of throws on a date that does not exist, so the date must be valid.
		if (FIXES.contains(MonthDay.of(date.getMonth(), date.getDay())))
		{
			return true;
		}
		LocalDate jour = LocalDate.of(date.getYear(), date.getMonth(), date.getDay());
		LocalDate paques = paques(date.getYear());
		// Easter Monday is Easter + 1, Ascension is + 39 (a Thursday) and Whit Monday is + 50.
		return jour.equals(paques.plusDays(1)) || jour.equals(paques.plusDays(39)) || jour.equals(paques.plusDays(50));
	}

	/** Easter Sunday of the year (Gregorian computus). */
	private static LocalDate paques(int y)
	{
		// Example: 2024 gives a=10, h=4, l=5, m=0, so month 123/31 = 3 and day 123%31+1 = 31,
		// which is 31 March.
		int a = y % 19, b = y / 100, c = y % 100, d = b / 4, e = b % 4, f = (b + 8) / 25, g = (b - f + 1) / 3;
		int h = (19 * a + b - d - g + 15) % 30, i = c / 4, k = c % 4, l = (32 + 2 * e + 2 * i - h - k) % 7;
		int m = (a + 11 * h + 22 * l) / 451;
		int mois = (h + l - 7 * m + 114) / 31, jour = (h + l - 7 * m + 114) % 31 + 1;
		return LocalDate.of(y, mois, jour);
	}
}
