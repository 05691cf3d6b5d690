package fr.pcsoft.wdjava.ui.list.loader;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.champs.ListControl;

/** A loader that reads its records by batches, in worker tasks (CountTask, FetchTask, PrefetchTask). */
abstract class AsyncLoader extends ListBase
{
	/**
	 * Once set, nothing in this class clears it, so the bound stays at loaded afterwards.
	 */
	private boolean dernierLot;

	protected AsyncLoader(ListControl view)
	{
		super(view);
	}

	/** The last batch is read: every record is loaded. */
	void finishBatch()
	{
		dernierLot = true;
	}

	/** The rows to show: those loaded. */
	int getBatchSize()
	{
		return loaded;
	}

	/** The most rows the list may hold: those loaded once the last batch is read, else no bound. */
	int getMaxCount(boolean exact)
	{
		// With exact the count is loaded even before the last batch; otherwise Integer.MAX_VALUE
		// means the total is not known yet.
		return dernierLot || exact ? loaded : Integer.MAX_VALUE;
	}

	/** Shows that many rows from the first one. */
	void updateCount(int count)
	{
		// The range always restarts at row 0; the cache is invalidated after it so rows are drawn
		// with the new range.
		setRange(0, count);
		view.invalidateDrawCache();
	}

	/** Makes the record of that row the current one. */
	void selectRow(int row, boolean read)
	{
		// Negative rows are ignored; read picks mode 1, otherwise 0.
		if (row >= 0)
		{
			navigator().select(row, read ? 1 : 0);
		}
	}

	/** Draws the row again from its record. */
	void refreshAt(int row) throws WDException
	{
		// Only rows already loaded can be drawn again; any other row throws.
		if (row < 0 || row >= loaded)
		{
			throw new WDException("Row " + row + " of " + view.getName() + " is not loaded.");
		}
		onRowChanged(row, true, false);
	}
}
