package fr.pcsoft.wdjava.ui.svg;

/**
 * Unités des longueurs SVG.
 */
public enum LengthUnit
{
	px,
	em,
	ex,
	in,
	cm,
	mm,
	pt,
	pc,
	/**
	 * Every name except percent is matched as a two-letter suffix by StringScanner.nextLength, and
	 * percent comes from '%'.
	 */
	percent
}
