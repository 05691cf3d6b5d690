package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A concrete value that holds its data itself: text, number, boolean, currency. */
public abstract class WDOperande extends WDObjet
{
	/** The value of another object as a number, for the arithmetic of this type. */
	protected double toDouble(WDObjet o)
	{
		return o.getDouble();
	}

	@Override
	public abstract String getString();

	@Override
	public boolean isNull()
	{
		// A value that holds its data is never null; a type with an empty state, such as WDHeure,
		// overrides this.
		return false;
	}
}
