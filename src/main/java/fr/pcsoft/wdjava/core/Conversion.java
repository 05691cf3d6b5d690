package fr.pcsoft.wdjava.core;

/** Conversions of texts to numbers. */
public final class Conversion
{
	private Conversion()
	{
	}

	/** The integer a text starts with (blanks skipped), 0 when there is none. */
	public static int toInt(String s)
	{
		return (int) WDObjet.parseNombre(s);
	}
}
