package fr.pcsoft.wdjava.ui.svg;

/**
 * Composant SVG.
 */
public final class Length
{
	private float value=0.0f;
	private LengthUnit unit=LengthUnit.px;
	/**
	 * Constructeur.
	 * <br>
	 * @param val valeur donnee.
	 */
	public Length(float val)
	{
		value=val;
	}
	/**
	 * Constructeur.
	 * <br>
	 * @param val valeur donnee.
	 * @param size unite de valeur donnee.
	 */
	public Length(float val,LengthUnit size)
	{
		value=val;
		unit=size;
	}

	/**
	 *  Renvoi la longueur en pixels.
	 * <br>
	 * @param dpi resolution du device.
	 * @return longueur en pixels.
	 */
	public final float toPixels(float dpi)
	{
		float l;
		switch(unit)
		{
			case percent:l=(value*dpi);break;
			case cm:l=(value*dpi/2.54f);break;
			case mm:l=(value*dpi/25.4f);break;
			case in:l=(value*dpi);break;
			case pt:l=(value*dpi/72);break;
			case pc:l=(value*dpi/6);break;
			default:l=value;
		}
		return l;
	}
	/**
	 * Liberation d'une donnee.
	 */
	public void clearUnit()
	{
		unit=null;
	}
	/**
	 * Renvoie la valeur de la longueur.
	 * <br>
	 * @return valeur de la longueur.
	 */
	public final float getValue()
	{
		return value;
	}
	/**
	 * Renvoie l'unite de la longueur.
	 * <br>
	 * @return unite de la longueur.
	 */
	public final LengthUnit getUnit()
	{
		return unit;
	}
}
