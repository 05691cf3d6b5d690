package fr.pcsoft.wdjava.ui.svg;

/**
 * Peinture d'un remplissage ou d'un trait SVG : une couleur, ou aucune ({@link #NONE}).
 */
class SvgPaint
{
	/**
	 * Pas de peinture (valeur "none").
	 */
	static final SvgPaint NONE = new SvgPaint(0);

	/**
	 * Couleur RGB (0xRRGGBB).
	 */
	final int color;

	/**
	 * NONE holds 0, the same value as black, so NONE can be told apart only by identity.
	 */
	SvgPaint(final int color)
	{
		this.color = color;
	}

	/**
	 * Libère les ressources de la peinture.
	 */
	void release()
	{
	}
}
