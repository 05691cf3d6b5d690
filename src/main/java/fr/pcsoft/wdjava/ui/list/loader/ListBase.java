package fr.pcsoft.wdjava.ui.list.loader;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.cache.CacheType;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.database.hf.HFField;
import fr.pcsoft.wdjava.database.hf.HFTable;
import fr.pcsoft.wdjava.database.hf.HFValueBinding;
import fr.pcsoft.wdjava.ui.champs.ListControl;

/**
 * The loader of a list control bound to a data file: the file and the item it is browsed by, how
 * many records are loaded, and which records the rows show (a range of the records read).
 */
public abstract class ListBase
{
	protected final ListControl view;
	protected HFTable table;
	protected HFField field;
	/** True to browse in the ascending order of the item. */
	protected boolean ascending = true;
	protected int loaded;
	/**
	 * Row i shows record premiereLigne + i, for i from 0 below nombreLignes.
	 */
	private int premiereLigne;
	private int nombreLignes;
	/**
	 * Never null: empty means no filter.
	 */
	private String filtre = "";
	private final Navigator navigateur = new Navigator();

	protected ListBase(ListControl view)
	{
		this.view = view;
	}

	/** Moves the file on the records the rows show. */
	public class Navigator
	{
		/** The place of the current record of the item's file among the records read. */
		public int positionOf(HFField rubrique)
		{
			return rubrique.getTable().getPosition();
		}

		/** Makes the index-th record (in the order of the item) the current one. */
		public boolean select(int index, int mode)
		{
			// Reads the first record in the item's order, then moves index records on; index 0
			// stops after the first read.
			if (!table.read(field, ascending, false, 0L))
			{
				return false;
			}
			return index == 0 || table.readRange(field, ascending, false, index, 0L);
		}
	}

	protected Navigator navigator()
	{
		return navigateur;
	}

	protected boolean canReload()
	{
		return table != null && field != null;
	}

	protected void clear()
	{
		loaded = 0;
		premiereLigne = 0;
		nombreLignes = 0;
	}

	/** The record the file is on, or -1. */
	protected int currentPosition()
	{
		return table == null ? -1 : table.getPosition();
	}

	/** The rows read at a time: those the control shows at once. */
	protected int getPageSize()
	{
		// At least 1, so a control showing no rows still reads one row per page.
		return Math.max(1, view.getRowCount());
	}

	protected int getVisibleCount()
	{
		return view.getRowCount();
	}

	/** The record the row shows, or -1 outside the range. */
	protected int getRow(int ligne)
	{
		// Example: a range from 10 of 5 rows gives row 2 → 12 and row 5 → -1.
		return ligne >= 0 && ligne < nombreLignes ? premiereLigne + ligne : -1;
	}

	protected void setRange(int premiere, int nombre)
	{
		premiereLigne = premiere;
		nombreLignes = nombre;
		// The last row is inclusive: premiere 10, nombre 5 gives 10 to 14; nombre 0 gives a last
		// row one below the first.
		onRangeChanged(premiere, premiere + nombre - 1);
	}

	/** Shows nombre rows: the last ones loaded (fin) or from the first row shown. */
	protected void applyRange(int nombre, boolean fin)
	{
		// Example with fin: loaded 30, nombre 10 starts at 20; with fewer loaded than nombre it
		// starts at 0.
		setRange(fin ? Math.max(0, loaded - nombre) : premiereLigne, nombre);
	}

	/** The row of the current record, or -1 when the list has none to show. */
	protected int locate(boolean force)
	{
		// -1 while the file or the item is missing; otherwise the file's own position.
		return canReload() ? currentPosition() : -1;
	}

	// ---- what the loaders override ------------------------------------------------------

	public Object getItem(int index)
	{
		return view.getItemAt(index);
	}

	/** Loads the pages of records to show; the plain loader has them all. */
	protected void fetchPages(boolean force, boolean forward)
	{
	}

	protected void onStop()
	{
	}

	public boolean accepts(WDObjet valeur)
	{
		return true;
	}

	/** Keeps only the records matching the filter; false when the filter keeps them all. */
	public boolean filterBy(String filter) throws WDException
	{
		setFilter(filter);
		// Null and empty filters both leave filtre empty, so they return false.
		return !filtre.isEmpty();
	}

	/** True when that filter is the one in force. */
	public boolean matchesFilter(String filter)
	{
		// Compared without case; null matches the empty filter.
		return filtre.equalsIgnoreCase(filter == null ? "" : filter);
	}

	public void setFilter(String filter)
	{
		filtre = filter == null ? "" : filter;
	}

	public boolean isCacheable()
	{
		return false;
	}

	public CacheType getCacheType()
	{
		return CacheType.MEMORY;
	}

	/** Goes to the row of the current record; returns it, or -1. */
	public int advance(boolean force, boolean next)
	{
		int ligne = locate(force);
		// Seeks only when a row was found; -1 is returned as is.
		if (ligne >= 0)
		{
			seek(ligne);
		}
		return ligne;
	}

	/** The row between startAt and endAt whose value starts with the text, or -1. */
	public int search(HFValueBinding binding, String text, int startAt, int endAt)
	{
		return -1;
	}

	public void onDetach()
	{
	}

	public void onRangeChanged(int first, int last)
	{
	}

	public void onRowChanged(int row, boolean forward, boolean fromTop)
	{
	}

	public void refresh()
	{
		fetchPages(true, true);
	}

	public void release()
	{
		// The loader stops before the counts and range are reset.
		onStop();
		clear();
	}

	public void reset()
	{
		clear();
	}

	/** Runs the UI loop while the loader works; the plain loader works at once. */
	public void runLoop()
	{
	}

	/** Makes the record shown on that row the current one. */
	public void seek(int index)
	{
		if (canReload())
		{
			navigator().select(index, 0);
		}
	}
}
