package fr.pcsoft.wdjava.core.parcours.base;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A traversal of elements numbered from 1 to {@link #getCount()}: from 'first' (1 by default) to 'last'
 * (the count by default) by 'step' (1 by default), backwards when not 'forward'. With 'wrap', it
 * goes on past the end from the other end until each element has been seen once.
 */
public abstract class IndexedTraversal extends Traversal
{
	protected int indice;
	private int pas;

	protected IndexedTraversal(WDObjet first, WDObjet last, WDObjet step, WDObjet current, boolean forward, boolean wrap)
	{
		super(first, last, step, current, forward, wrap);
	}

	/** The element with that number. */
	public abstract WDObjet getItem(int index);

	/** The value traversed. */
	public abstract WDObjet getSource();

	/** The count of elements. */
	public abstract int getCount();

	@Override
	protected void setup()
	{
		// The sign of the step is ignored because 'forward' sets the direction, and 0 becomes 1.
		// For example, a step of -2 moves by 2.
		pas = step == null ? 1 : Math.max(1, Math.abs(step.getInt()));
	}

	@Override
	protected void initCursor()
	{
		indice = 0;
	}

	@Override
	public int getIndex()
	{
		return indice;
	}

	@Override
	protected boolean testFirst()
	{
		// Without 'first', a forward traversal starts at 1.
		indice = first == null ? 1 : first.getInt();
		return dansLesBornes();
	}

	@Override
	protected boolean testFirstBackward()
	{
		// Without 'first', a backward traversal starts at the last element.
		indice = first == null ? getCount() : first.getInt();
		return dansLesBornes();
	}

	@Override
	protected boolean testForward()
	{
		indice += pas;
		// With a count of 5 and a step of 2, moving from 4 gives 6, which wraps to 1.
		if (wrap && indice > getCount())
		{
			indice -= getCount();
		}
		return dansLesBornes();
	}

	@Override
	protected boolean testBackward()
	{
		indice -= pas;
		if (wrap && indice < 1)
		{
			indice += getCount();
		}
		return dansLesBornes();
	}

	@Override
	protected void onAdvance()
	{
		current = getItem(indice);
	}

	private boolean dansLesBornes()
	{
		int n = getCount();
		// An index outside 1..count ends the traversal, even in wrap mode.
		if (indice < 1 || indice > n)
		{
			return false;
		}
		if (wrap)
		{
			// In wrap mode 'last' plays no part: the traversal ends once 'count' reaches the
			// number of elements.
			return count < n;
		}
		if (last == null)
		{
			return true;
		}
		// 'last' is inclusive in both directions.
		return forward ? indice <= last.getInt() : indice >= last.getInt();
	}
}
