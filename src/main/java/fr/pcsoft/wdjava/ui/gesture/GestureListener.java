package fr.pcsoft.wdjava.ui.gesture;

import android.view.MotionEvent;

import fr.pcsoft.wdjava.ui.scroll.Scrollable;

/**
 * Reçoit les évènements tactiles d'une vue qui défile avant qu'elle ne les traite.
 */
public interface GestureListener {
	/**
	 * @return <code>true</code> si l'évènement est consommé (la vue ne le traite pas).
	 */
	public boolean handleTouchEvent(Scrollable scrollable, MotionEvent event);

	/**
	 * Releases what the listener holds.
	 */
	public void release();
}
