package fr.pcsoft.wdjava.ui.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Construit le Drawable d'un état à partir de son image.
 */
public interface BitmapDrawableFactory {
	/**
	 * Turns the Bitmap of one state into the Drawable shown for that state.
	 */
	public Drawable toStateDrawable(Bitmap bitmap);
}
