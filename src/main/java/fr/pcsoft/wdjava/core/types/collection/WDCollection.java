package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/** A value made of elements numbered from 1 (an array, a list). */
public interface WDCollection
{
	/** The count of elements. */
	long getCount();

	/** The element with that number (from 1). */
	WDObjet getElement(int indice);
}
