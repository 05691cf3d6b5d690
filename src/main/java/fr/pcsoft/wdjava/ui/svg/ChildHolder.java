package fr.pcsoft.wdjava.ui.svg;

/**
 * Composant SVG.
 */
interface ChildHolder extends ShapeNode
{
	/**
	 * Positionne l'élément text englobant.
	 * <br>
	 * @param textElement élément text englobant.
	 */
	void setTextRoot(TextElement textElement);
	/**
	 * Renvoie l'élément text englobant.
	 * <br>
	 * @return élément text englobant.
	 */
	TextElement getTextRoot();
}
