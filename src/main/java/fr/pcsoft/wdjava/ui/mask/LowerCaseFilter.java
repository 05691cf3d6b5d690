/*
 * Lower-cases typed text with the default locale. Null is returned as null.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ElementChamp;

class LowerCaseFilter implements SaisieFilterStep {

	final SaisieFilter saisieFilter;
	LowerCaseFilter(SaisieFilter p) {
		saisieFilter=p;
	}
	
	@Override
	public String filter(String newText, int position, ElementChamp elementchamp) {
		if (newText != null) {
			newText = newText.toLowerCase();
		}
		return newText;
	}
}
