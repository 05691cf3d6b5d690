package fr.pcsoft.wdjava.ui.svg;

/**
 * Elément polyline : suite de segments reliant les points de l'attribut points.
 */
class PolylineElement extends TransformBase
{
	/**
	 * Coordonnées des points : x0, y0, x1, y1...
	 */
	float[] points = new float[0];
	/**
	 * Count of floats in use; points.length is the capacity.
	 */
	int coordinateCount = 0;

	@Override
	public void setAttribute(final Attribute attribute, final float value) throws SvgParseException
	{
		if (attribute == Attribute.points)
		{
			if (coordinateCount == points.length)
			{
				// Capacity doubles from a floor of 8: 0 → 8 → 16 → 32. This keeps each appended
				// coordinate at amortised constant cost.
				final float[] agrandi = new float[Math.max(8, points.length * 2)];
				System.arraycopy(points, 0, agrandi, 0, coordinateCount);
				points = agrandi;
			}
			points[coordinateCount++] = value;
		}
		else
			super.setAttribute(attribute, value);
	}

	@Override
	public void release()
	{
		super.release();
		points = null;
		coordinateCount = 0;
	}
}
