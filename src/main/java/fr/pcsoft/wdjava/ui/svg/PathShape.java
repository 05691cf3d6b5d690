package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Path;

/**
 * Elément path : tracé décrit par l'attribut d.
 */
final class PathShape extends TransformBase
{
	Path path = null;

	/**
	 * Longueur totale du tracé annoncée par le document (attribut pathLength), ou -1.
	 */
	float pathLength = -1f;

	@Override
	public void setAttribute(final Attribute attribute, final Path value) throws SvgParseException
	{
		// Only d is kept here. Other Path attributes go to TransformBase.
		if (attribute == Attribute.d)
			path = value;
		else
			super.setAttribute(attribute, value);
	}

	@Override
	public void setAttribute(final Attribute attribute, final float value) throws SvgParseException
	{
		if (attribute == Attribute.pathLength)
		{
			// Zero is accepted, and only a negative value is rejected. -1 remains only while no
			// pathLength was given.
			if (value < 0)
				throw new SvgParseException("path : pathLength négatif");
			pathLength = value;
		}
		else
			super.setAttribute(attribute, value);
	}

	@Override
	public void release()
	{
		super.release();
		path = null;
	}
}
