package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Typeface;

/** A font asked for by family name, with its size in points; made by {@link WDCadreFactory}. */
public class WDPolice
{
	private final Typeface typeface;
	/**
	 * Points, not pixels; WDChamp.creerVue turns them into pixels.
	 */
	private final float taillePoints;

	WDPolice(Typeface typeface, float taillePoints)
	{
		this.typeface = typeface;
		this.taillePoints = taillePoints;
	}

	public Typeface getTypeface()
	{
		return typeface;
	}

	public float getTaillePoints()
	{
		return taillePoints;
	}
}
