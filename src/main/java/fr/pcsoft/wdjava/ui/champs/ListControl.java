package fr.pcsoft.wdjava.ui.champs;

/** A list or looper control whose rows a loader fills. */
public interface ListControl
{
	String getName();

	/** The number of rows the control holds. */
	int getItemCount();

	Object getItemAt(int index);

	/** The number of rows the control shows at once. */
	int getRowCount();

	/** Forgets what was drawn, so the rows are drawn again. */
	void invalidateDrawCache();

	void onValueChanged();
}
