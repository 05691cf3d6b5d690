package fr.pcsoft.wdjava.ui.cadre;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * The frame of a control: its background colour, its border and its corners, or the image that
 * stands for it. Made by {@link WDCadreFactory}; gives the Drawable a control shows behind itself.
 */
public class WDCadre
{
	private final int couleurFond;
	private final int couleurBord;
	private final int epaisseurBord;
	private final int rayon;
	private final int idImage;

	WDCadre(int couleurFond, int couleurBord, int epaisseurBord, int rayon, int idImage)
	{
		this.couleurFond = couleurFond;
		this.couleurBord = couleurBord;
		this.epaisseurBord = epaisseurBord;
		this.rayon = rayon;
		this.idImage = idImage;
	}

	/** The Drawable of this frame, or null when it draws nothing. */
	public Drawable creerDrawable(Context context, float echelle)
	{
		// An image frame replaces the colours, the border and the corners.
		if (idImage != 0)
		{
			// The two-argument getDrawable needs API 21 or later.
			return context.getResources().getDrawable(idImage, null);
		}
		if (couleurFond == WDCadreFactory.AUCUNE_COULEUR && couleurBord == WDCadreFactory.AUCUNE_COULEUR)
		{
			return null;
		}
		GradientDrawable d = new GradientDrawable();
		// No background colour gives a transparent fill, so only the border is drawn.
		d.setColor(couleurFond == WDCadreFactory.AUCUNE_COULEUR ? 0 : couleurFond);
		if (couleurBord != WDCadreFactory.AUCUNE_COULEUR && epaisseurBord > 0)
		{
			// At least 1 px: a thickness of 1 at scale 0.4 rounds to 0, and the border would
			// vanish.
			d.setStroke(Math.max(1, Math.round(epaisseurBord * echelle)), couleurBord);
		}
		d.setCornerRadius(rayon * echelle);
		return d;
	}
}
