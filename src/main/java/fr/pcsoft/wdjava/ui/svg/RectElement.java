/*
 * Collects a rectangle's position, size and corner radii from setAttribute. Width, height, rx and
 * ry go through checkPositive, which throws SvgParseException for a negative value, while x and y
 * accept any value and other attributes go to TransformBase.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * Elément rect : rectangle, aux coins éventuellement arrondis.
 */
final class RectElement extends TransformBase
{
	Length x = null;
	Length y = null;
	Length width = null;
	Length height = null;
	Length rx = null;
	Length ry = null;

	@Override
	public void setAttribute(final Attribute attribute, final Length value) throws SvgParseException
	{
		switch (attribute)
		{
			case x:
				x = value;
				break;
			case y:
				y = value;
				break;
			case width:
				width = checkPositive(attribute, value);
				break;
			case height:
				height = checkPositive(attribute, value);
				break;
			case rx:
				rx = checkPositive(attribute, value);
				break;
			case ry:
				ry = checkPositive(attribute, value);
				break;
			default:
				super.setAttribute(attribute, value);
				break;
		}
	}

	/**
	 * Tests only the number of the length, not its unit, so -2% and -2px both fail while 0 passes;
	 * value must not be null, as getValue is called on it.
	 */
	private static Length checkPositive(final Attribute attribute, final Length value) throws SvgParseException
	{
		if (value.getValue() < 0)
			throw new SvgParseException("rect : valeur négative pour " + attribute.name());
		return value;
	}

	@Override
	public void release()
	{
		super.release();
		x = y = width = height = rx = ry = null;
	}
}
