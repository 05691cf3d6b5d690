package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ElementChamp;

/**
 * Filtre primaire et secondaire du mode 1 de {@link SaisieFilter}.
 * <br>Le code ne dit pas ce que ce filtre réécrit : le texte passe tel quel
 * et c'est l'expression du mode qui le valide.
 */
class Mode1Filter implements SaisieFilterStep {

	final SaisieFilter saisieFilter;
	Mode1Filter(SaisieFilter p) {
		saisieFilter=p;
	}

	@Override
	public String filter(String newText, int position, ElementChamp ec) {
		// Returns newText unchanged, null included; position and the field are not read, selection
		// untouched.
		return newText;
	}
}
