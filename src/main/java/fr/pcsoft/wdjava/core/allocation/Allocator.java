/*
 * Wraps Java primitives as runtime values, with a new object on each call: a boolean becomes
 * WDBooleen, an int or a long both become WDEntier, and a double becomes WDReel.
 */
package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

/** New values of the basic types. */
public final class Allocator
{
	private Allocator()
	{
	}

	public static WDObjet newBoolean(boolean valeur)
	{
		return new WDBooleen(valeur);
	}

	public static WDObjet newInt(int valeur)
	{
		return new WDEntier(valeur);
	}

	public static WDObjet newLong(long valeur)
	{
		return new WDEntier(valeur);
	}

	public static WDObjet newDouble(double valeur)
	{
		return new WDReel(valeur);
	}
}
