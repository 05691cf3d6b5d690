package fr.pcsoft.wdjava.api;

import java.util.Locale;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

/** Functions on texts. */
public final class WDAPIChaine
{
	/** position: the searched text must be a whole word. */
	public static final int MOT_COMPLET = 1;
	/** position: the search goes backwards from the start position. */
	public static final int DEPUIS_FIN = 2;
	/** position: the case is ignored. */
	public static final int IGNORE_LA_CASSE = 4;

	/**
	 * The class has only static members and is never instantiated.
	 */
	private WDAPIChaine()
	{
	}

	/** The number a value holds: its leading number for a text (0 when none), an integer when it has no fraction. */
	public static WDObjet val(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		double d = v.isChaine() || !v.isNumerique() ? WDObjet.parseNombre(v.getString()) : v.getDouble();
		// The bound keeps the cast within long range, which is about 9.22e18. For example, 3.0
		// gives the integer 3 and 3.5 stays a real. NaN fails the rint test, and infinities fail
		// the bound, so both stay reals.
		if (d == Math.rint(d) && Math.abs(d) < 9.2e18)
		{
			return new WDEntier((long) d);
		}
		return new WDReel(d);
	}

	/**
	 * The position (from 1) of a text in another, from the start position, 0 when it is not there. The
	 * options combine {@link #MOT_COMPLET}, {@link #DEPUIS_FIN} and {@link #IGNORE_LA_CASSE}.
	 */
	public static WDObjet position(WDObjet source, WDObjet recherche, int debut, int options)
	{
		String s = source.getString(), r = recherche.getString();
		if ((options & IGNORE_LA_CASSE) != 0)
		{
			s = s.toLowerCase(Locale.ROOT);
			r = r.toLowerCase(Locale.ROOT);
		}
		// This is tested after case folding, so an empty search text gives 0 with any option.
		if (r.isEmpty())
		{
			return new WDEntier(0);
		}
		boolean depuisFin = (options & DEPUIS_FIN) != 0;
		// debut is counted from 1. A forward search with debut 3 starts at index 2. Going
		// backwards, debut 0 or less starts from the end.
		int i = depuisFin ? s.lastIndexOf(r, debut <= 0 ? s.length() : debut - 1) : s.indexOf(r, Math.max(0, debut - 1));
		while (i >= 0 && (options & MOT_COMPLET) != 0 && !motComplet(s, i, r.length()))
		{
			// The next try moves by one character, so overlapping occurrences are also tested.
			i = depuisFin ? s.lastIndexOf(r, i - 1) : s.indexOf(r, i + 1);
		}
		// Not found (-1) becomes 0. "chat" in "le chat" is at index 3 and gives 4.
		return new WDEntier(i + 1);
	}

	private static boolean motComplet(String s, int i, int n)
	{
		// Only letters and digits join a word, so "chat" is not a whole word in "chats", but it is
		// in "chat," and "(chat)".
		return (i == 0 || !Character.isLetterOrDigit(s.charAt(i - 1)))
			&& (i + n == s.length() || !Character.isLetterOrDigit(s.charAt(i + n)));
	}
}
