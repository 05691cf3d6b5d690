package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Color;
import android.graphics.Typeface;

import fr.pcsoft.wdjava.core.application.WDProjet;

/** Makes the frames and fonts that the generated controls describe. */
public final class WDCadreFactory
{
	/** A colour that is not drawn: -1, or one of the system colours (high byte set). */
	public static final int AUCUNE_COULEUR = 1;

	private WDCadreFactory()
	{
	}

	/**
	 * A drawn frame: its kind (2 rounds the corners), the border colour, a second border colour
	 * (not drawn here), the background colour, the corner radii and the border thicknesses.
	 * Colours are given as 0x00BBGGRR.
	 */
	public static WDCadre creerCadre_GEN(int type, int couleurBord, int couleurBord2, int couleurFond, int rayonX, int rayonY, int epaisseurX, int epaisseurY)
	{
		// The corners are rounded only for kind 2, with the X radius; the border thickness is the
		// X one.
		return new WDCadre(convertirCouleur(couleurFond), convertirCouleur(couleurBord), epaisseurX, type == 2 ? rayonX : 0, 0);
	}

	/**
	 * A frame drawn by an image: the design-time path of the image (its drawable is the resource
	 * registered for it), how each of its nine parts is drawn, its margins, the background colour
	 * and two drawing options. With no image, only the background colour is drawn.
	 */
	public static WDCadre creerCadre_GEN(String image, int[] modes9Images, int[] marges, int couleurFond, int option1, int option2)
	{
		WDProjet projet = WDProjet.getInstance();
		// Without a project the id is 0, and WDCadre draws the background colour instead.
		int idImage = projet == null ? 0 : projet.getIdRessource(image);
		return new WDCadre(convertirCouleur(couleurFond), AUCUNE_COULEUR, 0, 0, idImage);
	}

	/**
	 * A font by family name, size and style. A negative size is in points; the style holds 1 for
	 * bold, 2 for italic.
	 */
	public static WDPolice creerPolice_GEN(String nom, double taille, int style)
	{
		// Style 3 gives BOLD | ITALIC, i.e. BOLD_ITALIC.
		int styleTypeface = ((style & 1) != 0 ? Typeface.BOLD : 0) | ((style & 2) != 0 ? Typeface.ITALIC : 0);
		// The size is kept positive, as WDPolice holds points.
		return new WDPolice(Typeface.create(nom, styleTypeface), (float) Math.abs(taille));
	}

	/** An Android colour from a 0x00BBGGRR colour, or AUCUNE_COULEUR. */
	public static int convertirCouleur(int bgr)
	{
		// A set high byte marks a colour that is not drawn.
		if (bgr == -1 || (bgr & 0xFF000000) != 0)
		{
			return AUCUNE_COULEUR;
		}
		// 0x00336699 gives red 0x99, green 0x66, blue 0x33. Color.rgb sets alpha to 0xFF, so the
		// result never equals AUCUNE_COULEUR.
		return Color.rgb(bgr & 0xFF, (bgr >> 8) & 0xFF, (bgr >> 16) & 0xFF);
	}
}
