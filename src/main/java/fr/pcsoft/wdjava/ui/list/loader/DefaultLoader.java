/*
 * Loader that repeats reload on the UI thread through a PeriodicPoster. refresh makes a new
 * poster, and onRefreshEnd sets limit and starts it. stopWorker only clears the poster's ready
 * flag, so the chain ends after its current run, and runLoop pumps the UI loop until then.
 */
package fr.pcsoft.wdjava.ui.list.loader;

import fr.pcsoft.wdjava.ui.widget.UiLoop;
import fr.pcsoft.wdjava.ui.champs.ListControl;

public class DefaultLoader extends BaseLoader
{
	private PeriodicPoster worker = null;
	
	public DefaultLoader(ListControl view)
	{
		super(view);
	}

	@Override
	public void seek(int targetCount) {
		super.seek(targetCount);
		view.onValueChanged();
	}
	
	@Override
	public void release()
	{
		super.release();
		stopWorker();
		worker = null;
	}

	@Override
	protected void onRefreshEnd()
	{
		if (worker != null) {
			if (worker.isReady())
			{
				worker.clearReady();
			}
			// At least 20, so fetchPages reads 21 rows per pass until fast passes double it.
			limit = Math.max(20, getVisibleCount());
			worker.start();
		}
	}
	
	@Override
	protected void stopWorker() {
		if (worker != null && worker.isReady())
		{
			worker.clearReady();
		}
	}

	@Override
	protected void createWorker() {
		worker = new PeriodicPoster(this);
	}

	// Keeps the UI loop running until the worker stops; gives up on any failure.
	@Override
	public void runLoop() {
		if (worker == null)
			return;
		while(worker.isReady()) {
			try {
				UiLoop.runOnce();
			} catch (Exception e) {
				return;
			}
		}
	}	
}
