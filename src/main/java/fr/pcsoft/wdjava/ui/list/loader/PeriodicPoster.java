/*
 * Repeats the owner's reload on the app handler: start sets ready, drops any queued run and runs
 * at once, and each run reposts itself after owner.delay ms while ready stays set.
 */
package fr.pcsoft.wdjava.ui.list.loader;

import fr.pcsoft.wdjava.app.AppRuntime;

class PeriodicPoster implements Runnable
{	
	final DefaultLoader	owner;
	protected boolean	ready;

	PeriodicPoster(DefaultLoader owner)
	{
		this.owner = owner;
		ready = false;
	}

	public final boolean isReady()
	{
		return ready;
	}

	public void clearReady()
	{
		ready = false;
	}

	public void start()
	{
		ready = true;
		AppRuntime.getHandler().removeCallbacks(this);
		run();
	}

	@Override
	public void run()
	{
		owner.reload();
		if (ready)
			AppRuntime.getHandler().postDelayed(this, owner.delay);
	}
}
