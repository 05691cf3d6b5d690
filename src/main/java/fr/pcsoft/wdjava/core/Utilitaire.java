package fr.pcsoft.wdjava.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Number and date texts in the runtime's formats ("YYYYMMDD", "HHMMSSmmm"). */
public final class Utilitaire
{
	private Utilitaire()
	{
	}

	/** A number written with at least the given count of digits, zeros on the left (sign kept). */
	public static String formatNumeric(int valeur, int chiffres)
	{
		return Conversion.padNumber(valeur, chiffres);
	}

	/** The integer a text starts with, 0 when there is none. */
	public static int parseInteger(String s)
	{
		return Conversion.parseInt(s);
	}

	public static String toDateString(Date date)
	{
		// A new format per call, as SimpleDateFormat is not thread-safe; Locale.ROOT keeps the
		// digits ASCII.
		return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(date);
	}

	public static String toTimeString(Date date)
	{
		// 24-hour time with three-digit milliseconds: 14:05:03.007 gives "140503007".
		return new SimpleDateFormat("HHmmssSSS", Locale.ROOT).format(date);
	}

	public static String toDateTimeString(Date date)
	{
		// Seventeen digits: date, time, then milliseconds.
		return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ROOT).format(date);
	}
}
