package fr.pcsoft.wdjava.ui.svg;

/**
 * Destination du texte d'un élément texte lors du rendu.
 */
interface TextSink
{
	/**
	 * Dessine le texte à la position courante puis avance cette position.
	 * <br>
	 * @param text texte à dessiner.
	 */
	void drawAndAdvance(String text);
}
