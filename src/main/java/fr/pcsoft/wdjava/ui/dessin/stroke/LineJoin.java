package fr.pcsoft.wdjava.ui.dessin.stroke;

/**
 * Forme de la jonction entre deux segments d'un trait.
 */
public enum LineJoin
{
	/**
	 * The corners are sharp, rounded, or cut off.
	 */
	MITER,
	ROUND,
	BEVEL
}
