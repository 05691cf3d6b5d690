package fr.pcsoft.wdjava.ui.scroll;

import fr.pcsoft.wdjava.ui.gesture.GestureListener;

/**
 * Interface qui devra être implémenté lors de la création d'une vue pouvant défiler.
 */
public interface Scrollable {
	public int getHorizontalPosition();
	public int getVerticalPosition();
	public void setHorizontalPosition(int newPosition);
	public void setVerticalPosition(int newPosition);
	public void setScrollListener(ScrollListener listener);
	public void setGestureListener(GestureListener gestureListener);
	public ScrollListener getScrollListener();

	public void release();
	public boolean canScrollHorizontally(int i);
	public boolean canScrollVertically(int i);
}
