package fr.pcsoft.wdjava.core;

/** Bits of an int used as a set of flags. */
public final class BitFlags
{
	private BitFlags()
	{
	}

	/** True when bit number n is set. */
	public static boolean getBit(int flags, int n)
	{
		// Bit numbers run from 0 to 31: n = 3 tests the mask 8.
		return (flags & (1 << n)) != 0;
	}

	/** Bit number n set or cleared. */
	public static int setBit(int flags, int n, boolean valeur)
	{
		return valeur ? flags | (1 << n) : flags & ~(1 << n);
	}

	/** True when every bit of the mask is set. */
	public static boolean hasFlag(int flags, int masque)
	{
		// An empty mask of 0 is always held.
		return (flags & masque) == masque;
	}
}
