package fr.pcsoft.wdjava.ui.svg;

/**
 * Fabrique des peintures de couleur.
 */
final class Paints
{
	/**
	 * Peinture par défaut : noir.
	 */
	static final SvgPaint DEFAULT = new SvgPaint(0x000000);

	private Paints()
	{
	}

	/**
	 * Renvoie la peinture d'une couleur.
	 * <br>
	 * @param color couleur RGB (0xRRGGBB).
	 * @return la peinture.
	 */
	static SvgPaint ofColor(final int color)
	{
		// Black reuses the shared DEFAULT instance and every other colour gets a new SvgPaint, so
		// paints must be compared by color, not identity.
		return color == DEFAULT.color ? DEFAULT : new SvgPaint(color);
	}
}
