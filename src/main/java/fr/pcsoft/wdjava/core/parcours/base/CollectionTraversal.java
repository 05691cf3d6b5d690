/*
 * Walks a WDCollection by index. The inherited indexed traversal moves the position, and this
 * class supplies the element at an index, the element count and the source object from the
 * collection it holds until release.
 */
package fr.pcsoft.wdjava.core.parcours.base;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.WDCollection;

public class CollectionTraversal 
	extends IndexedTraversal
{
	protected WDCollection	collection	= null;
	
	public CollectionTraversal(WDCollection collection, WDObjet first, WDObjet last, WDObjet step, boolean forward, boolean bouclage)
	{
		super(first, last, step, null, forward, bouclage);
		// This is set only after the super constructor has already run setup and initCursor, so
		// those overrides still see a null collection.
		this.collection = collection;
	}

	@Override
	public WDObjet getItem(int index)
	{
		return collection.getElement(index);
	}

	@Override
	final public WDObjet getSource()
	{
		return (WDObjet) collection;
	}
	
	@Override
	public int getCount()
	{
		return (int)collection.getCount();
	}

	@Override
	public void release()
	{
		super.release();
		collection = null ;
	}
}
