package fr.pcsoft.wdjava.ui.svg;

/**
 * Lecteur séquentiel des valeurs d'attributs SVG : nombres, longueurs, commandes de tracé, noms de fonction, chaînes.
 * <br>
 * Un lecteur est réutilisable : il est pris par {@link #reset(String)} (ou à sa création) et rendu par
 * {@link #release()}.
 */
final class StringScanner
{
	/**
	 * Valeur renvoyée par {@link #nextInt()} quand aucun entier n'est lu.
	 */
	static final int NO_INT = Integer.MIN_VALUE;

	private String text;
	private int pos;
	/**
	 * Only a flag: reset sets it and release clears it. Reads are not refused while it is false.
	 */
	private boolean inUse;

	StringScanner(final String str)
	{
		reset(str);
	}

	/**
	 * Reprend le lecteur pour une nouvelle chaîne.
	 * <br>
	 * @param str la chaîne à lire.
	 */
	void reset(final String str)
	{
		// null is read as a text with no characters, so the scanner is at its end at once.
		text = str != null ? str : "";
		pos = 0;
		inUse = true;
	}

	/**
	 * Rend le lecteur, qui peut alors être repris.
	 */
	void release()
	{
		inUse = false;
	}

	/**
	 * @return true si le lecteur est pris.
	 */
	boolean isInUse()
	{
		return inUse;
	}

	/**
	 * @return true si toute la chaîne a été lue.
	 */
	boolean isAtEnd()
	{
		return pos >= text.length();
	}

	/**
	 * @return la partie de la chaîne qui n'a pas encore été lue.
	 */
	String remaining()
	{
		final String reste = isAtEnd() ? "" : text.substring(pos);
		// Consumes everything, so the scanner is at its end afterwards.
		pos = text.length();
		return reste;
	}

	/**
	 * Passe les blancs.
	 */
	void skipWhitespace()
	{
		while (!isAtEnd() && isWhitespace(text.charAt(pos)))
			pos++;
	}

	/**
	 * Passe un séparateur : des blancs et au plus une virgule.
	 * <br>
	 * @return true si un séparateur a été passé.
	 */
	boolean skipSeparator()
	{
		final int debut = pos;
		skipWhitespace();
		// At most one comma: ", ," passes the first comma and its blanks, then stops at the
		// second.
		if (consume(','))
			skipWhitespace();
		return pos > debut;
	}

	/**
	 * Lit le caractère donné s'il est le suivant.
	 * <br>
	 * @param c le caractère attendu.
	 * @return true s'il a été lu.
	 */
	boolean consume(final char c)
	{
		if (!isAtEnd() && text.charAt(pos) == c)
		{
			pos++;
			return true;
		}
		return false;
	}

	/**
	 * Lit un nombre décimal (signe, partie entière, décimales, exposant).
	 * <br>
	 * @return le nombre, ou NaN si aucun nombre n'est lu (la position ne change pas).
	 */
	float nextFloat()
	{
		// scanNumber bounds the text so parseFloat never sees unit letters. For "12.5px" it parses
		// "12.5" and leaves pos on 'p'.
		final int fin = scanNumber(pos);
		if (fin == pos)
			return Float.NaN;
		try
		{
			final float valeur = Float.parseFloat(text.substring(pos, fin));
			pos = fin;
			return valeur;
		}
		catch (final NumberFormatException e)
		{
			return Float.NaN;
		}
	}

	/**
	 * Lit un nombre précédé d'un séparateur facultatif.
	 * <br>
	 * @return le nombre, ou NaN s'il n'y en a pas (la position ne change pas).
	 */
	float nextOptionalFloat()
	{
		final int debut = pos;
		skipSeparator();
		final float valeur = nextFloat();
		// Rewinds over the separator as well, so a failed read leaves the position untouched.
		if (Float.isNaN(valeur))
			pos = debut;
		return valeur;
	}

	/**
	 * Lit un entier signé.
	 * <br>
	 * @return l'entier, ou {@link #NO_INT} si aucun entier n'est lu.
	 */
	int nextInt()
	{
		// Blanks are not skipped. An out-of-range value such as "99999999999" fails in parseInt
		// and gives NO_INT with pos unchanged. "-2147483648" also yields NO_INT, but pos moves
		// past it.
		int fin = pos;
		if (fin < text.length() && (text.charAt(fin) == '+' || text.charAt(fin) == '-'))
			fin++;
		final int debutChiffres = fin;
		while (fin < text.length() && isDigit(text.charAt(fin)))
			fin++;
		// A lone sign is not an integer.
		if (fin == debutChiffres)
			return NO_INT;
		try
		{
			final int valeur = Integer.parseInt(text.substring(pos, fin));
			pos = fin;
			return valeur;
		}
		catch (final NumberFormatException e)
		{
			return NO_INT;
		}
	}

	/**
	 * Lit une longueur : un nombre suivi d'une unité facultative (px, em, ex, in, cm, mm, pt, pc ou %).
	 * <br>
	 * @return la longueur, ou null si aucun nombre n'est lu.
	 */
	Length nextLength()
	{
		final float valeur = nextFloat();
		if (Float.isNaN(valeur))
			return null;
		// '%' is tested first, being the only one-character unit.
		if (consume('%'))
			return new Length(valeur, LengthUnit.percent);
		// The next two characters are compared case-sensitively. "10px" reads px, while "10PX"
		// falls back to px and leaves "PX" unread.
		if (pos + 2 <= text.length())
		{
			final String unite = text.substring(pos, pos + 2);
			for (final LengthUnit lengthUnit : LengthUnit.values())
			{
				if (lengthUnit.name().equals(unite))
				{
					pos += 2;
					return new Length(valeur, lengthUnit);
				}
			}
		}
		return new Length(valeur, LengthUnit.px);
	}

	/**
	 * Lit un indicateur d'arc de tracé ('0' ou '1').
	 * <br>
	 * @return 0 ou 1, ou -1 si le caractère suivant n'est pas un indicateur.
	 */
	int nextFlag()
	{
		// Reads one character, so "10" gives flag 1 and then flag 0.
		if (consume('0'))
			return 0;
		if (consume('1'))
			return 1;
		return -1;
	}

	/**
	 * @return true si le caractère suivant est une commande de tracé.
	 */
	boolean hasCommand()
	{
		return !isAtEnd() && isCommand(text.charAt(pos));
	}

	/**
	 * Lit une commande de tracé.
	 * <br>
	 * @return la lettre de la commande, ou -1 si le caractère suivant n'est pas une commande.
	 */
	int nextCommand()
	{
		skipWhitespace();
		if (!hasCommand())
			return -1;
		// The char widens to a non-negative int, so it never clashes with -1.
		return text.charAt(pos++);
	}

	/**
	 * Lit un nom de fonction et sa parenthèse ouvrante, par exemple "rotate(".
	 * <br>
	 * @return le nom, ou null s'il n'y en a pas (la position ne change pas).
	 */
	String nextFunctionName()
	{
		final int debut = pos;
		int fin = pos;
		// Letters and '-' only, so digits end the name. Blanks may precede '(': "rotate (" gives
		// "rotate".
		while (fin < text.length() && (Character.isLetter(text.charAt(fin)) || text.charAt(fin) == '-'))
			fin++;
		if (fin > debut)
		{
			pos = fin;
			skipWhitespace();
			if (consume('('))
				return text.substring(debut, fin);
		}
		// Also rewinds when letters are not followed by '(', leaving a word such as "none" for
		// another read.
		pos = debut;
		return null;
	}

	/**
	 * Lit une chaîne entre apostrophes ou guillemets.
	 * <br>
	 * @return le contenu de la chaîne, ou null si la chaîne ne commence pas ou ne finit pas (la position ne change
	 *         pas).
	 */
	String nextQuotedString()
	{
		if (isAtEnd())
			return null;
		final char quote = text.charAt(pos);
		if (quote != '\'' && quote != '"')
			return null;
		// There are no escapes: the content ends at the next matching quote, so "'a\"b'" gives
		// a"b.
		final int fin = text.indexOf(quote, pos + 1);
		if (fin < 0)
			return null;
		final String valeur = text.substring(pos + 1, fin);
		pos = fin + 1;
		return valeur;
	}

	/**
	 * Lit jusqu'au caractère donné (qui n'est pas lu) ou jusqu'à la fin.
	 * <br>
	 * @param c le caractère de fin.
	 * @return le texte lu, sans les blancs qui le terminent, ou null si rien n'est lu.
	 */
	String readUntil(final char c)
	{
		final int debut = pos;
		// With c == ' ', any of the four blank characters ends the read. The result is trimmed,
		// and empty or blank-only text gives null.
		while (!isAtEnd() && text.charAt(pos) != c && !(c == ' ' && isWhitespace(text.charAt(pos))))
			pos++;
		final String valeur = text.substring(debut, pos).trim();
		return valeur.length() > 0 ? valeur : null;
	}

	/**
	 * Renvoie la position de fin du nombre qui commence à la position donnée.
	 */
	private int scanNumber(final int debut)
	{
		final int len = text.length();
		int i = debut;
		if (i < len && (text.charAt(i) == '+' || text.charAt(i) == '-'))
			i++;
		final int debutChiffres = i;
		while (i < len && isDigit(text.charAt(i)))
			i++;
		boolean chiffres = i > debutChiffres;
		if (i < len && text.charAt(i) == '.')
		{
			int j = i + 1;
			while (j < len && isDigit(text.charAt(j)))
				j++;
			// ".5" and "5." are numbers, while "." and "+." are not.
			if (j > i + 1)
			{
				chiffres = true;
				i = j;
			}
			else if (chiffres)
			{
				i = j;
			}
		}
		// No digit at all means no number, and the start position is returned.
		if (!chiffres)
			return debut;
		// exposant, seulement s'il est suivi de chiffres ("1em" est une longueur)
		if (i < len && (text.charAt(i) == 'e' || text.charAt(i) == 'E'))
		{
			int j = i + 1;
			if (j < len && (text.charAt(j) == '+' || text.charAt(j) == '-'))
				j++;
			final int debutExposant = j;
			while (j < len && isDigit(text.charAt(j)))
				j++;
			// "1e5" takes the exponent. "1em" and "2e" stop before 'e', so nextLength can still
			// read em.
			if (j > debutExposant)
				i = j;
		}
		return i;
	}

	private static boolean isDigit(final char c)
	{
		return c >= '0' && c <= '9';
	}

	private static boolean isWhitespace(final char c)
	{
		// Only these four ASCII blanks count. Form feed and other Unicode spaces are not skipped.
		return c == ' ' || c == '\t' || c == '\n' || c == '\r';
	}

	private static boolean isCommand(final char c)
	{
		// Both cases of every SVG path command letter are accepted.
		return "MmZzLlHhVvCcSsQqTtAa".indexOf(c) >= 0;
	}
}
