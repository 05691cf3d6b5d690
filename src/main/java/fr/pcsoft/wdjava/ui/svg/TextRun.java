package fr.pcsoft.wdjava.ui.svg;

/**
 * Composant SVG.
 */
class TextRun implements TextSink
{
	final SvgRenderer outer;
	private float x;
	private float y;
	/**
	 * Constructeur.
	 * <br>
	 * @param node rendu proprietaire.
	 * @param posX coordonnee en X du texte.
	 * @param posY coordonnee en Y du texte.
	 */
	public TextRun(SvgRenderer node,float posX,float posY)
	{
		outer=node;
		x=posX;
		y=posY;
	}
	/**
	 * Renvoie la coordonnee en Y du texte.
	 * <br>
	 * @return coordonnee en Y.
	 */
	public final float getPosY()
	{
		return y;
	}
	/**
	 * Positionne le point d'ancrage du texte.
	 * <br>
	 * @param posX coordonnee en X du texte.
	 * @param posY coordonnee en Y du texte.
	 */
	public final void setPosition(float posX,float posY)
	{
		x=posX;
		y=posY;
	}
	@Override
	public void drawAndAdvance(String text)
	{
		if(outer.textPaint.style.visible)
		{
			if(outer.textPaint.fillEnabled)
				outer.canvas.drawText(text,x,y,outer.textPaint.fillPaint);
			if(outer.textPaint.strokeEnabled)
				outer.canvas.drawText(text,x,y,outer.textPaint.strokePaint);
		}
		x+=outer.textPaint.fillPaint.measureText(text);
	}
	/**
	 * Renvoie la coordonnee en X du texte.
	 * <br>
	 * @return coordonnee en X.
	 */
	public final float getPosX()
	{
		return x;
	}
}
