package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

/**
 * Image SVG rendue sous forme d'enregistrement de dessin ({@link Picture}), utilisable comme Drawable.
 */
public final class SvgPicture extends PictureDrawable
{
	/**
	 * Package-private, so instances are created only inside this package.
	 */
	SvgPicture(final Picture picture)
	{
		super(picture);
	}
}
