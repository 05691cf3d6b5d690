package fr.pcsoft.wdjava.core.util;

/** Comparison of reals that tolerates the rounding of their last digits. */
public final class DoubleComparator
{
	private static final double EPSILON = 1e-9;

	private DoubleComparator()
	{
	}

	/** True when the two reals are equal but for rounding (relative gap below 1e-9). */
	public static boolean areEqual(double a, double b)
	{
		// The gap is scaled by max(1, |a|, |b|), so below 1 it is an absolute 1e-9. 1e12 and
		// 1e12+500 are equal (500 ≤ 1000). a == b first covers equal infinities, whose difference
		// is NaN.
		return a == b || Math.abs(a - b) <= EPSILON * Math.max(1, Math.max(Math.abs(a), Math.abs(b)));
	}
}
