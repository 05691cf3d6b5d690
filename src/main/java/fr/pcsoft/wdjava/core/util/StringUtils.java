package fr.pcsoft.wdjava.core.util;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.util.Base64;

/** Text helpers of the runtime. */
public final class StringUtils
{
	/** compare/replaceWithFlags: case ignored. */
	public static final int IGNORER_CASSE = 4;
	/** compare: accents ignored. */
	public static final int IGNORER_ACCENTS = 16;

	private StringUtils()
	{
	}

	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	/** The text without its accents (diacritics taken away, case kept). */
	public static String normalize(String s)
	{
		if (s == null)
		{
			return null;
		}
		// NFD splits "é" into "e" plus a combining mark, and \p{M} removes the marks: "Élève"
		// becomes "Eleve". Letters with no decomposition, such as "ø", stay.
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}

	/** The text with its first letter in upper case. */
	public static String capitalize(String s)
	{
		if (isEmpty(s))
		{
			return s;
		}
		// The default locale decides the mapping, so the result can differ by device (Turkish
		// "i").
		return s.substring(0, 1).toUpperCase(Locale.getDefault()) + s.substring(1);
	}

	/** Every occurrence of a text replaced by another. */
	public static String replace(String s, String ancien, String nouveau)
	{
		// An empty text to find leaves s as it is; String.replace would insert between every
		// character.
		if (s == null || isEmpty(ancien))
		{
			return s;
		}
		// A null replacement removes the occurrences.
		return s.replace(ancien, nouveau == null ? "" : nouveau);
	}

	/** Every occurrence replaced; with {@link #IGNORER_CASSE} in the flags, the case is ignored. */
	public static String replaceWithFlags(String s, String ancien, String nouveau, int flags)
	{
		if (s == null || isEmpty(ancien))
		{
			return s;
		}
		// LITERAL reads 'ancien' as plain text. UNICODE_CASE extends the ignored case beyond
		// ASCII.
		int options = Pattern.LITERAL | ((flags & IGNORER_CASSE) != 0 ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0);
		// quoteReplacement keeps "$" and "\" in the replacement literal.
		return Pattern.compile(ancien, options).matcher(s).replaceAll(Matcher.quoteReplacement(nouveau == null ? "" : nouveau));
	}

	/** Each character of the text found at position i of 'de' becomes the character i of 'vers'. */
	public static String replaceChars(String s, String de, String vers)
	{
		if (isEmpty(s) || isEmpty(de))
		{
			return s;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			int p = de.indexOf(c);
			// A character whose position in 'de' is beyond 'vers' is kept. When 'de' repeats a
			// character, its first position wins.
			sb.append(p >= 0 && vers != null && p < vers.length() ? vers.charAt(p) : c);
		}
		return sb.toString();
	}

	/** The text completed on the right with the pad text up to the given length, or cut to it. */
	public static String pad(String s, int longueur, String bourrage)
	{
		if (s == null)
		{
			s = "";
		}
		if (s.length() >= longueur)
		{
			// A longer text is cut: pad("abcdef", 3, "x") gives "abc".
			return s.substring(0, longueur);
		}
		if (isEmpty(bourrage))
		{
			bourrage = " ";
		}
		StringBuilder sb = new StringBuilder(s);
		while (sb.length() < longueur)
		{
			sb.append(bourrage);
		}
		// A multi-character pad is cut at the end: pad("ab", 5, "xy") gives "abxyx".
		return sb.substring(0, longueur);
	}

	/** The comma-separated parts of a list, each trimmed. */
	public static String[] split(String s)
	{
		if (s == null)
		{
			return null;
		}
		// Limit -1 keeps trailing empty parts: "a,b," gives ["a", "b", ""], and "" gives [""].
		String[] parties = s.split(",", -1);
		for (int i = 0; i < parties.length; i++)
		{
			parties[i] = parties[i].trim();
		}
		return parties;
	}

	/**
	 * Compares two texts, &lt;0, 0 or &gt;0; the flags {@link #IGNORER_CASSE} and {@link #IGNORER_ACCENTS}
	 * say what to ignore.
	 */
	public static int compare(String a, String b, int flags)
	{
		if (a == null || b == null)
		{
			// Null sorts before any text, and two nulls are equal.
			return a == b ? 0 : a == null ? -1 : 1;
		}
		if ((flags & IGNORER_ACCENTS) != 0)
		{
			a = normalize(a);
			b = normalize(b);
		}
		// This compares UTF-16 code units without locale collation, so "Z" sorts before "a" unless
		// case is ignored.
		return (flags & IGNORER_CASSE) != 0 ? a.compareToIgnoreCase(b) : a.compareTo(b);
	}

	/** A template whose %1, %2... are replaced by the arguments. */
	public static String format(String modele, String[] args)
	{
		if (modele == null)
		{
			return null;
		}
		String res = modele;
		// Going down from the highest number stops "%1" from taking the start of "%10". Replacing
		// %1 first would turn "%10" into the first argument followed by "0".
		for (int i = args.length; i >= 1; i--)
		{
			res = res.replace("%" + i, args[i - 1] == null ? "" : args[i - 1]);
		}
		return res;
	}

	/** A number as text, without a useless fractional part; the options are those of the display mask. */
	public static String format(double valeur, int options)
	{
		// Whole values below 1e15 print without ".0"; beyond that Double.toString applies, so 1e15
		// gives "1.0E15".
		if (valeur == Math.rint(valeur) && !Double.isInfinite(valeur) && Math.abs(valeur) < 1e15)
		{
			return Long.toString((long) valeur);
		}
		return Double.toString(valeur);
	}

	/** The text between double quotes, its quotes and backslashes escaped; 'simple' uses single quotes. */
	public static String escape(String s, boolean simple)
	{
		char q = simple ? '\'' : '"';
		StringBuilder sb = new StringBuilder().append(q);
		// A null text gives an empty quoted text.
		for (int i = 0; s != null && i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (c == q || c == '\\')
			{
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.append(q).toString();
	}

	/** The text with the regular-expression metacharacters escaped; 'bloc' quotes it as one block. */
	public static String escapeRegex(String s, boolean bloc)
	{
		if (s == null)
		{
			return "";
		}
		if (bloc)
		{
			return Pattern.quote(s);
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			// "-" is escaped too, so the text also stays literal inside a character class.
			if ("\\^$.|?*+()[]{}-".indexOf(c) >= 0)
			{
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/** The EAN check digit of the digits of the text (the digit right of the last one weighs 3). */
	public static String computeCheckDigit(String s)
	{
		// From the rightmost digit the weights go 3, 1, 3... and non-digits are skipped. "123"
		// gives 3*3 + 2*1 + 1*3 = 14, so the check digit is (10-4)%10 = 6.
		int somme = 0, poids = 3;
		for (int i = s.length() - 1; i >= 0; i--)
		{
			char c = s.charAt(i);
			if (c >= '0' && c <= '9')
			{
				somme += (c - '0') * poids;
				poids = 4 - poids;
			}
		}
		// The outer %10 turns a sum that is a multiple of 10 into 0 rather than 10.
		return String.valueOf((10 - somme % 10) % 10);
	}

	/** Base64 encoding. */
	public static byte[] encode(byte[] donnees)
	{
		// NO_WRAP writes no line breaks.
		return Base64.encode(donnees, Base64.NO_WRAP);
	}

	/** Base64 decoding. */
	public static byte[] decode(byte[] donnees)
	{
		// DEFAULT decoding skips line breaks, so wrapped input reads too.
		return Base64.decode(donnees, Base64.DEFAULT);
	}

	public static byte[] encodeBytes(byte[] donnees)
	{
		return encode(donnees);
	}

	public static byte[] decodeBytes(byte[] donnees)
	{
		return decode(donnees);
	}
}
