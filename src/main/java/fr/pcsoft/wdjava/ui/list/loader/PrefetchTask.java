/*
 * Background task that asks the connection to fetch up to 1.5 times the larger of 1000 and
 * owner.loaded records, e.g. 1500 while fewer than 1000 are loaded. A short fetch means the end
 * was hit, so the batch is finished. The count is added to loaded and the owner's count updated,
 * and the owner re-seeks when more rows are loaded than the view shows. Errors are reported, not
 * thrown.
 */
package fr.pcsoft.wdjava.ui.list.loader;

import fr.pcsoft.wdjava.core.util.WorkerTask;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.error.HFError;
import fr.pcsoft.wdjava.jni.WDJNIException;

class PrefetchTask extends WorkerTask {

	final AsyncLoader owner;
	

	public PrefetchTask(AsyncLoader owner, int limit) {
		super(limit);
		this.owner=owner;
	}


	@Override 
	public void execute()
	{
		int matchingCount = Math.max(1000, owner.loaded);
		long count;
		try {
			long limit = (long)(matchingCount * 1.5);
			count = owner.table.getConnection().fetch(owner.table.getHandle(), owner.field.getId(), limit, 0);
			if (count<limit)
				owner.finishBatch();
			owner.loaded+=count;
			int batchSize = owner.getBatchSize();
			owner.updateCount(batchSize);
			if (owner.loaded >  owner.view.getRowCount() && owner.view.getItemCount()<owner.getMaxCount(false))
				owner.seek( owner.currentPosition());
		}
		catch (WDJNIException e) {
			WDHF_Manager.reportJNIError(e, owner.table.getConnection());
		}
		catch (HFError err) {
			WDErreurManager.reportException(err);
		}
	}		 
}
