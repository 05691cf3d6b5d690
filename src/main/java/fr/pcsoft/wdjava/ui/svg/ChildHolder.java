package fr.pcsoft.wdjava.ui.svg;

/**
 * Composant SVG.
 */
interface ChildHolder extends ShapeNode
{
	/**
	 * Positionne le groupe fils.
	 * <br>
	 * @param group groupe fils.
	 */
	void setChild(TextElement group);
	/**
	 * Renvoie le groupe fils.
	 * <br>
	 * @return groupe fils.
	 */
	TextElement getChild();
}
