package fr.pcsoft.wdjava.ui.svg;

/**
 * Peinture qui référence un élément du document (un dégradé) par son identifiant, avec une peinture de repli si
 * l'élément n'existe pas.
 */
final class UrlPaint extends SvgPaint
{
	/**
	 * Identifiant référencé (avec le '#').
	 */
	String href;

	/**
	 * Peinture de repli, ou null.
	 */
	SvgPaint fallback;

	UrlPaint(final String href, final SvgPaint fallback)
	{
		super(0);
		this.href = href;
		this.fallback = fallback;
	}

	@Override
	void release()
	{
		href = null;
		// The fallback belongs to this paint, so it is released here too. href only needs to be
		// dropped.
		if (fallback != null)
		{
			fallback.release();
			fallback = null;
		}
	}
}
