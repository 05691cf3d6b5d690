/*
 * Callback that receives scroll deltas from a Scrollable and is told whether the scroll came from
 * code.
 */
package fr.pcsoft.wdjava.ui.scroll;

public interface ScrollListener {
	public void onScrollChanged(Scrollable scrollable,int diffx,int diffy,boolean programmaticScroll);
}
