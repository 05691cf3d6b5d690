package fr.pcsoft.wdjava.ui.list.loader;

import android.widget.BaseAdapter;

/** The Android adapter of a list, and whether its rows must be read again. */
class ListAdapter
{
	final BaseAdapter view;
	/**
	 * False until set; true means the rows must be read again.
	 */
	boolean dirty;

	ListAdapter(BaseAdapter view)
	{
		this.view = view;
	}
}
