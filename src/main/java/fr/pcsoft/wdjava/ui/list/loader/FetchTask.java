/*
 * Background task that loads the table in growing chunks. The first run (pendingIndex -1) reads
 * one record and asks for 1000 more; an empty table sets loaded to 0 and finishes at once. Later
 * runs reselect pendingIndex and ask for 1.5 times the larger of 1000 and loaded. At the table's
 * end, remaining records are read one by one and the batch finishes; otherwise the page is
 * refreshed and pendingIndex set for the next run. The prior selection is always restored, and a
 * cancel refreshes at the pending index.
 */
package fr.pcsoft.wdjava.ui.list.loader;

import fr.pcsoft.wdjava.core.util.WorkerTask;
import fr.pcsoft.wdjava.core.erreur.WDException;

class FetchTask extends WorkerTask
{
	int pendingIndex=-1;
	final AsyncLoader owner;
	
	public FetchTask(AsyncLoader owner, int limit)
	{
		super(limit);
		this.owner = owner;
	}
	
	@Override
	protected void onCancel()
	{
		super.onCancel();
		if (pendingIndex >=0)
		try
		{
			owner.refreshAt(pendingIndex);
		}
		catch (WDException error)
		{

		}
	}
	

	@Override 
	public void execute()
	{
		int index = -1;
		long totalCount;
		int previousPosition = owner.currentPosition();
		try
		{
			if (pendingIndex==-1)
			{
				boolean available = owner.table.read(owner.field, true,false, 16384L);
				if (!available) {
					owner.loaded=0;
					owner.finishBatch();
					owner.updateCount(0);
					return;
				}
				owner.loaded=1;
				index = owner.getPageSize();
				totalCount=1000L;
				owner.table.readRange(owner.field, true, false, 1000L,0L);
			}
			else
			{
				owner.selectRow(pendingIndex, true);
				index = pendingIndex;
				// Example: loaded 4000 asks for 6000 records; loaded 200 asks for 1500.
				totalCount = (long)(Math.max(1000, owner.loaded)*1.5);
				owner.table.readRange(owner.field, true,false, totalCount,0L);
			}
			boolean finished = owner.table.isEndReached();
			if (finished){
				owner.selectRow(index, false);
				int added=0;
				do
				{
					if (owner.table.readRange(owner.field, true, false, 1L, 0L ))
						added++;
				}while(!owner.table.isEndReached()) ;
				owner.finishBatch();
				owner.loaded+=added;
			}
			else {
				owner.loaded+=totalCount;							
				owner.refreshAt(index);
				pendingIndex = owner.getPageSize();	
			}
			int batch =  owner.getBatchSize();
			owner.updateCount(batch);
		}
		finally
		{
			if ( previousPosition != -1)
				owner.selectRow(previousPosition, false);
		}
		
	}
	
}
