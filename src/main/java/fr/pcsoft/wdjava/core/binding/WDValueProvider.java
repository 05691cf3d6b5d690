package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;

/** What gives a control its value and takes it back (a binding to an item of a file). */
public interface WDValueProvider
{
	/** The value shown when the binding gives none. */
	WDObjet DEFAULT_VALUE = WDObjet.NULL;

	String getKey();

	WDObjet getDisplayValue();

	boolean isEnabled();

	void setEnabled(boolean enabled);

	boolean isLinkedTo(String tableName);

	void loadValue(WDObjet dest);

	void storeValue(WDObjet source);

	void reset();
}
