package fr.pcsoft.wdjava.ui.mask;

/**
 * Le format d'une date/heure saisie sans masque : la valeur est affichée telle quelle.
 */
class MaskValueFormatter {
	String format(String value) {
		// Returns value unchanged, null included.
		return value;
	}
}
