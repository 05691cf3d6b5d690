package fr.pcsoft.wdjava.ui.dessin.stroke;

/**
 * Forme des extrémités d'un trait.
 */
public enum LineCap
{
	/**
	 * The ends are flat, round, or square and extended by half the width.
	 */
	BUTT,
	ROUNDED,
	SQUARE
}
