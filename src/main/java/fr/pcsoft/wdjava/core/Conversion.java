package fr.pcsoft.wdjava.core;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.GregorianCalendar;

/** Conversions shared by the runtime: texts to numbers, dates and bytes, error codes to texts. */
public final class Conversion
{
	private Conversion()
	{
	}

	/** The integer a text starts with, 0 when there is none. */
	public static int parseInt(String s)
	{
		// The cast drops the fraction toward zero: "12,9abc" gives 12.
		return (int) WDObjet.parseNombre(s);
	}

	public static int toInt(String s)
	{
		return parseInt(s);
	}

	/** The number a text starts with (',' or '.' as decimal point), 0 when there is none. */
	public static double toDouble(String s)
	{
		return WDObjet.parseNombre(s);
	}

	/** The decimal a text holds ("," as decimal point accepted), 0 when it holds none. */
	public static BigDecimal toBigDecimal(String s)
	{
		try
		{
			// The comma becomes the decimal point, so "1,5" gives 1.5.
			return new BigDecimal(s.trim().replace(',', '.'));
		}
		catch (RuntimeException e)
		{
			// A text BigDecimal cannot read, such as "12 kg", falls back to its leading number,
			// 12.
			return BigDecimal.valueOf(toDouble(s));
		}
	}

	/** The bytes of a text (UTF-8). */
	public static byte[] getBytes(String s)
	{
		return s.getBytes(StandardCharsets.UTF_8);
	}

	/** Bytes read as text in the named charset (UTF-8 when it is empty or unknown). */
	public static String bytesToString(byte[] donnees, String charset)
	{
		try
		{
			// An unknown charset name throws UnsupportedEncodingException, caught below to read as
			// UTF-8.
			return charset == null || charset.isEmpty() ? new String(donnees, StandardCharsets.UTF_8) : new String(donnees, charset);
		}
		catch (UnsupportedEncodingException e)
		{
			return new String(donnees, StandardCharsets.UTF_8);
		}
	}

	/** A number written with at least the given count of digits, zeros on the left. */
	public static String padNumber(int valeur, int chiffres)
	{
		// The magnitude is padded, then the sign put back: padNumber(-7, 3) gives "-007".
		StringBuilder sb = new StringBuilder(Integer.toString(Math.abs(valeur)));
		while (sb.length() < chiffres)
		{
			sb.insert(0, '0');
		}
		return valeur < 0 ? "-" + sb : sb.toString();
	}

	/** A new calendar at the current date and time, in the device's zone. */
	public static GregorianCalendar newCalendar()
	{
		return new GregorianCalendar();
	}

	/** The index shown to the user (from 1) of an index counted from 0. */
	public static int toDisplayIndex(int index)
	{
		return index + 1;
	}

	/** The text of a runtime error code. */
	public static String getErrorMessage(int code)
	{
		return "Error " + code;
	}

	/** A date "YYYYMMDD" (separators allowed) as an SQL date. */
	public static java.sql.Date toDate(String s)
	{
		String c = chiffres(s);
		// Only digits are kept, so separators are skipped; fewer than eight digits make substring
		// throw.
		return java.sql.Date.valueOf(c.substring(0, 4) + "-" + c.substring(4, 6) + "-" + c.substring(6, 8));
	}

	/** A time "HHMMSS" (separators allowed) as an SQL time. */
	public static java.sql.Time toTime(String s)
	{
		// Six zeros are appended so missing digits read as 0: "0930" gives 09:30:00.
		String c = chiffres(s) + "000000";
		return java.sql.Time.valueOf(c.substring(0, 2) + ":" + c.substring(2, 4) + ":" + c.substring(4, 6));
	}

	/** A date and time "YYYYMMDDHHMMSS" (separators allowed) as an SQL timestamp. */
	public static java.sql.Timestamp toDateTime(String s)
	{
		// Same padding: a date with no time gives 00:00:00.
		String c = chiffres(s) + "000000";
		return java.sql.Timestamp.valueOf(c.substring(0, 4) + "-" + c.substring(4, 6) + "-" + c.substring(6, 8) + " "
			+ c.substring(8, 10) + ":" + c.substring(10, 12) + ":" + c.substring(12, 14));
	}

	private static String chiffres(String s)
	{
		return s.replaceAll("[^0-9]", "");
	}
}
