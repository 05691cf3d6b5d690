/*
 * Base for list loaders that fill a list control from a table, one range at a time. seek stops the
 * worker, clears the list, applies a new row range and calls refresh, which has the subclass
 * create a worker and then finish with onRefreshEnd. reload, run by a subclass's worker, re-reads
 * the table from the last row the navigator can select. It then pulls more rows through fetchPages
 * and restores the navigator's former position. fetchPages stops the worker and calls onIdle only
 * once the table reports its end, so a pass cut short by limit leaves the worker running.
 */
package fr.pcsoft.wdjava.ui.list.loader;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.database.hf.HFRecord;
import fr.pcsoft.wdjava.database.hf.HFValueBinding;
import fr.pcsoft.wdjava.ui.champs.ListDisplay;
import fr.pcsoft.wdjava.ui.champs.ListControl;

abstract public class BaseLoader extends ListBase
{
	protected static final boolean			debug			= false;

	private static final String[] messages = new String[]
	{
		decodeChars(toChars("")),
		decodeChars(toChars("")),
		decodeChars(toChars("")),
		decodeChars(toChars("")),
	};
	
	private static char[] toChars(String src) {
		char[] chars = src.toCharArray();
		if (chars.length < 2)
			chars[0] = (char) (chars[0] ^ '\u0014');
		return chars;
	}
	
	private static String decodeChars(char[] data) {
		int len = data.length;
		for (int i = 0; len > i; ++i) {
			int base = i % 5;
			int key;
			switch (base) {
				case 0:key = 15;break;
				case 1:key = 63;break;
				case 2:key = 46;break;
				case 3:key = 50;break;
				default:key = 20;break;
			}
			data[i] = (char)(data[i] ^ key);
		}
		return new String(data).intern();
	}
	
	/**
	 * Milliseconds between worker runs; fetchPages also doubles limit when a pass took under half
	 * of this.
	 */
	protected int							delay			= 50;
	/**
	 * Cap on reads in one fetchPages pass, which reads limit plus one rows; -1 removes the cap,
	 * and at 0 doubling keeps it 0, so subclasses set it before starting.
	 */
	protected int							limit			= 0;


	
	public BaseLoader(ListControl view) {
		super(view);
	}

	/**
	 * When the parent rejects the filter, the range is reset to the whole current item count
	 * before returning false.
	 */
	@Override
	public boolean matchesFilter(String filter) {
		if (!super.matchesFilter(filter)) {
			applyRange(view.getItemCount(), true);
			return false;
		}
		return true;
	}


	/**
	 * Same range reset as matchesFilter, done when the parent's filterBy fails.
	 */
	@Override
	public boolean filterBy(String filter) throws WDException {
		if (!super.filterBy(filter))
		{
			applyRange(view.getItemCount(), true);
			return false;
		}
		return true;
	}
	
	protected abstract void onRefreshEnd();
	protected void onIdle() {}
	protected abstract void stopWorker();
	protected abstract void createWorker();

	// Re-reads the data source, then restores the navigator's former position.
	protected void reload()
	{
		if (canReload())
		{
			boolean ok;
			HFRecord record = field.getCurrentRecord();
			// ok records whether a current record existed; with none the table is read here, so
			// the read below is not repeated.
			ok = record != null;
			if (!ok) {
				table.read(field, ascending, true, 16384L);
			}

			int savedPosition = navigator().positionOf(field);

			int last = view.getItemCount() - 1;

			// Walks rows from the bottom up, skipping rows with no table index, until the
			// navigator can select one.
			for (; last >= 0; --last) {
				int index = getRow(last);
				if (index < 0)
					continue;

				if (navigator().select(index, 2))
					break;
			}
			// last is -1 when no row could be selected, and then a full read is done unless one
			// was done above; otherwise a one-record range is read from the selected row.
			if (last < 0) {
				if (ok) {
					table.read(field, ascending, true, 16384L);
				}
			} else {
				table.readRange(field, ascending, true, 1L, 0L);
			}
			fetchPages(true, true);
			// A negative saved position means there was none, so the selection is left where the
			// fetch put it.
			if (savedPosition >= 0) {
				navigator().select(savedPosition, 0);
			}
		}
	}

	@Override
	public int advance(boolean force, boolean next) {
		view.invalidateDrawCache();
		// A negative result from locate means there is no target, so the display is refreshed
		// instead of seeking; the value is returned either way.
		int targetCount = locate(force);
		if (targetCount < 0)
		{
			((ListDisplay) view).listeAffiche(1);
		}
		else
		{
			seek(targetCount);
		}
		return targetCount;
	}

	@Override
	public Object getItem(int index)
	{
		final int count=view.getItemCount();
		// Out-of-range indexes report an error and return null; on an empty list a second error is
		// reported first.
		if (index < 0 || index >= count)
		{
			if (view.getItemCount() == 0)
			{
				WDErreurManager.reportError(Messages.getMainMessageNoArgs(messages[2]) + "\n" + Messages.getMessageWithTwoArgs(messages[0],view.getName() , String.valueOf(Conversion.toDisplayIndex(index))));
			}
			WDErreurManager.reportError(Messages.getMessageWithSingleArg(messages[3], view.getName()) + "\n" + Messages.getMessageWithFourArgs(messages[1],"" + Conversion.toDisplayIndex(index), view.getName(), "", "" + count));
			return null;
		}
		return view.getItemAt(index);
	}

	@Override
	public void onRangeChanged(int first, int last)
	{
	}

	@Override
	protected void onStop()
	{

	}

	@Override
	public boolean isCacheable()
	{
		return true;
	}

	@Override
	public void onRowChanged(int row, boolean forward, boolean fromTop)
	{
	}

	@Override
	public void onDetach()
	{
	}

	@Override
	public boolean accepts(WDObjet obj)
	{
		return false;
	}
	

	@Override
	public void seek(int targetIndex) {
		// Does nothing until both table and field are set. Example: 100 items and target 30 give a
		// range of 70, then refresh starts a new worker and position 31 is requested. A negative
		// target only stops the worker and clears the list.
		if (table !=null && field !=null)
		{
			view.invalidateDrawCache();
			stopWorker();
			clear();
			int count = view.getItemCount();
			if (targetIndex >= 0) {
				int newCount = count - targetIndex;
				applyRange(newCount, false);
				refresh();
				((ListDisplay) view).getPosition(targetIndex+1);
			}
		}
	}
	
	@Override
	public fr.pcsoft.wdjava.core.cache.CacheType getCacheType()
	{
		return fr.pcsoft.wdjava.core.cache.CacheType.MEMORY;
	}

	@Override
	public void setFilter(String filter) {
		if (filter.equalsIgnoreCase(""))
			seek(currentPosition());
		else if (filter.equalsIgnoreCase(""))
			advance(true, true);
		else
			super.setFilter(filter);
	}

	@Override
	public void reset() {
		stopWorker();
		loaded = 0;
	}

	@Override
	public void refresh() {
		// Order matters: onRefreshEnd works on the worker that createWorker just made.
		createWorker();
		onRefreshEnd();
	}

	// Fetches one row at a time until the end is reached or the attempt limit is exceeded;
	// the limit doubles when this went fast.
	@Override
	protected void fetchPages(boolean force, boolean forward) {
		boolean notified = true;
		boolean maxMet = table.isEndReached();
		if (!maxMet) {
			int attempts = 0;
			long startTime = System.currentTimeMillis();
			while (true) {
				// With limit 20, passes at attempts 0 through 20 each read, so 21 rows are read
				// before the break at 21, unless the end comes first.
				if (attempts > limit && limit != -1) {
					// maxMet is false on this path, so hitting the cap keeps the worker running.
					notified = maxMet;
					break;
				}
				if (table.isEndReached()) {
					break;
				}
				int totalCount = getPageSize();
				// Each pass resets the range from the current item count to the page size before
				// reading one more record.
				setRange(view.getItemCount(), totalCount);
				table.readRange(field, ascending, true, 1L, 0L);
				attempts++;
			}
			long elapsed = System.currentTimeMillis() - startTime;
			// With delay 50, a pass under 25 ms doubles limit, e.g. 20 to 40; this also happens
			// when the pass ended at the table's end.
			if (elapsed < delay / 2) {
				limit = limit * 2;
			}
		}
		else
			notified = true;
		if (notified)
		{
			stopWorker();
			onIdle();
		}
	}

	@Override
	public int search(HFValueBinding binding, String text, int startAt, int endAt) {
		return 0;
	}
	
}
