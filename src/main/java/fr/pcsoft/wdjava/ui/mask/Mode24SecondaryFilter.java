package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ElementChamp;

/**
 * Filtre secondaire (texte complet) du mode 24 de {@link SaisieFilter}.
 * <br>Le code ne dit pas ce que ce filtre réécrit : le texte passe tel quel
 * et c'est l'expression du mode qui le valide.
 */
class Mode24SecondaryFilter implements SaisieFilterStep {

	final SaisieFilter saisieFilter;
	Mode24SecondaryFilter(SaisieFilter p) {
		saisieFilter=p;
	}

	@Override
	public String filter(String newText, int position, ElementChamp ec) {
		// Returns newText unchanged, null included; position and the field are not read, and the
		// selection is not touched.
		return newText;
	}
}
