/*
 * Base for loops that step over a range from first to last by step, forward or backward, with
 * optional wrapping. The constructor stores the bounds and then calls setup and initCursor. Each
 * call to testParcours runs one test and advances on success, while reset rewinds the traversal
 * for a new pass.
 */
package fr.pcsoft.wdjava.core.parcours.base;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

public abstract class Traversal 
	implements IWDParcours
{
	protected WDObjet	first		= null;
	protected WDObjet	last		= null;
	
	protected WDObjet	current		= null;
	
	protected WDObjet	step		= null;
	
	protected long		count		= 0;

	protected boolean	forward		= true;
	private boolean		computed	= false;
	
	protected boolean	wrap		= false;

	protected Traversal(WDObjet first, WDObjet last, WDObjet step, WDObjet current, boolean forward, boolean wrap )
	{
		this.first = first;
		this.last = last;
		this.step = step;
		this.forward = forward;
		this.wrap = wrap;

		this.current = current;
		
		// Subclass overrides of these two run before any subclass constructor body, so they cannot
		// rely on fields the subclass sets afterwards.
		setup();
		initCursor();
	}

	abstract protected void setup();

	abstract protected void initCursor();
	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.parcours.IWDParcours#getIndex()
	 */
	@Override
	public int getIndex()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void release()
	{
		// Only the bounds and the step are dropped here; the current value is left in place.
		this.first = null;
		this.last = null;
		this.step = null;
	}

	@Override
	public void reset()
	{
		this.count = 0;
		this.computed = false;
		
		initCursor();
	}

	abstract protected boolean testForward();
	abstract protected boolean testFirst();
	abstract protected boolean testBackward();
	abstract protected boolean testFirstBackward();

	abstract protected void onAdvance();

	/**
	 * Tests the first position on the first call, the next one afterwards, and advances
	 * when the test succeeds.
	 */
	@Override
	public boolean testParcours()
	{
		boolean res = false;
		
		if(!this.computed)
		{
			this.computed = true;
			// The first call tests the starting position with testFirst or testFirstBackward, and
			// later calls use testForward or testBackward. Only a successful test increments count
			// and calls onAdvance.
			res = forward ? testFirst() : testFirstBackward();
		}
		else
		{
			res = forward ? testForward() : testBackward();
		}
		
		if(res)
		{
			this.count++;
			onAdvance();
		}
		return res;
	}
}
