package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.RectF;

/**
 * STAND-IN: the drawing of the SVG tree (shapes, gradients, text) is not written; a full renderer would outgrow all
 * its callers. {@link #toBitmap} and {@link #toPicture} give an empty (transparent) image of the right size. The
 * instance fields are the drawing state that {@link TextRun} draws text with.
 */
final class SvgRenderer
{
	/**
	 * Résolution de référence des documents SVG : 96 pixels par pouce.
	 */
	private static final float REFERENCE_DPI = 96f;

	/**
	 * Etat de dessin du texte courant.
	 */
	static final class TextPaint
	{
		PaintStyle style;
		boolean fillEnabled;
		boolean strokeEnabled;
		/**
		 * Anti-aliased from the start. The style of each paint is fixed once in the constructor.
		 */
		final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	final Canvas canvas;
	final TextPaint textPaint = new TextPaint();

	private SvgRenderer(final Canvas canvas)
	{
		this.canvas = canvas;
		// Text starts from the default PaintStyle, with fill and stroke paints kept separate so
		// each can be turned on alone.
		textPaint.style = PaintStyle.getDefault();
		textPaint.fillPaint.setStyle(Paint.Style.FILL);
		textPaint.strokePaint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * Rend une image SVG dans un bitmap.
	 * <br>
	 * @param image l'image.
	 * @param width largeur du bitmap.
	 * @param height hauteur du bitmap.
	 * @return le bitmap (vide : voir l'en-tête de la classe).
	 */
	static Bitmap toBitmap(final SvgImage image, final int width, final int height)
	{
		// Bitmap.createBitmap rejects sizes of zero or less, so each side is raised to at least 1:
		// 0 × 50 gives 1 × 50.
		return Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
	}

	/**
	 * Rend une image SVG dans un enregistrement de dessin, à la taille de l'image.
	 * <br>
	 * @param image l'image.
	 * @return l'enregistrement (vide : voir l'en-tête de la classe).
	 */
	static Picture toPicture(final SvgImage image)
	{
		// Bounds are taken at 96 dots per inch. The picture size is their width and height
		// rounded, so 100.4 × 49.5 gives 100 × 50.
		final RectF bounds = image.getBounds(REFERENCE_DPI);
		final Picture picture = new Picture();
		picture.beginRecording(Math.round(bounds.width()), Math.round(bounds.height()));
		// Nothing is recorded between begin and end, so the picture is transparent.
		picture.endRecording();
		return picture;
	}
}
