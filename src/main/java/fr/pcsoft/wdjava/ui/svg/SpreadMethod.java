package fr.pcsoft.wdjava.ui.svg;

/**
 * Façon dont un dégradé se prolonge au-delà de ses bornes (attribut spreadMethod), valeurs nommées comme en SVG.
 */
enum SpreadMethod
{
	/**
	 * Names must match the document values exactly, because GradientElement reads them with
	 * valueOf.
	 */
	pad,
	reflect,
	repeat
}
