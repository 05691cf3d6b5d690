package fr.pcsoft.wdjava.core.util;

/** Reading numbers written in text. */
public final class NumberParser
{
	private NumberParser()
	{
	}

	/** The value of a hexadecimal text ("FF" gives 255); 0 when the text is not hexadecimal. */
	public static long parseHex(String s)
	{
		try
		{
			// A value above Long.MAX_VALUE, such as sixteen F digits, overflows and gives 0. A
			// leading minus is accepted.
			return Long.parseLong(s.trim(), 16);
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}
}
