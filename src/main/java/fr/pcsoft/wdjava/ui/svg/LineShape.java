/*
 * Holds the four endpoint lengths of a line segment: setAttribute stores x1, y1, x2 and y2
 * unchecked and hands every other attribute to TransformBase.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * Elément line : segment de (x1,y1) à (x2,y2).
 */
final class LineShape extends TransformBase
{
	Length x1 = null;
	Length y1 = null;
	Length x2 = null;
	Length y2 = null;

	@Override
	public void setAttribute(final Attribute attribute, final Length value) throws SvgParseException
	{
		switch (attribute)
		{
			case x1:
				x1 = value;
				break;
			case y1:
				y1 = value;
				break;
			case x2:
				x2 = value;
				break;
			case y2:
				y2 = value;
				break;
			default:
				super.setAttribute(attribute, value);
				break;
		}
	}

	@Override
	public void release()
	{
		super.release();
		// The endpoints are cleared after the parent's release, so a released line keeps no
		// lengths.
		x1 = y1 = x2 = y2 = null;
	}
}
