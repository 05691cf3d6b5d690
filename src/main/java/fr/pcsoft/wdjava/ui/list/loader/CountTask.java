/*
 * Background task that takes the record count from the connection and, when that count is not
 * negative, recounts through countRecords and finishes the batch. It stores the count in
 * owner.loaded and updates the owner's count, and it re-seeks when more records exist than the
 * list shows, while the list is under its maximum. Native and HF errors are reported, not thrown.
 */
package fr.pcsoft.wdjava.ui.list.loader;

import fr.pcsoft.wdjava.core.util.WorkerTask;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.error.HFError;
import fr.pcsoft.wdjava.jni.WDJNIException;

class CountTask extends WorkerTask {

	final AsyncLoader owner;
	
	public CountTask(AsyncLoader owner, int limit) {
		super(limit);
		this.owner=owner;
	}

	@Override 
	public void execute()
	{
		long count=0;
		try
		{
			count = owner.table.getConnection().getRecordCount( owner.table.getHandle());
			if (count >=0){
				count = owner.table.countRecords(1,"", null, true);
				owner.finishBatch();
			}
			// Math.abs turns a negative count left by getRecordCount into its size.
			owner.loaded = Math.abs((int) count);
			int batchSize = owner.getBatchSize();
			owner.updateCount(batchSize);
			if (owner.loaded > owner.view.getItemCount() && owner.view.getItemCount()<owner.getMaxCount(false))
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
