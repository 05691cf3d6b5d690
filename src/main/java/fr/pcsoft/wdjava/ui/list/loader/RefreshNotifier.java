/*
 * Runnable that sets the adapter's dirty flag and then tells its view that the data set changed.
 */
package fr.pcsoft.wdjava.ui.list.loader;

class RefreshNotifier implements Runnable
{		
	final ListAdapter owner;
	
	RefreshNotifier(ListAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.dirty = true;
		owner.view.notifyDataSetChanged();
	}
}
