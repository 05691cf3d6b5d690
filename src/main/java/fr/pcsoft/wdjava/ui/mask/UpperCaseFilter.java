package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ElementChamp;

class UpperCaseFilter implements SaisieFilterStep {

	final SaisieFilter saisieFilter;
	UpperCaseFilter(SaisieFilter p) {
		saisieFilter=p;
	}
	
	@Override
	public String filter(String newText, int position, ElementChamp elementchamp) {
		if (newText != null) {
			newText = newText.toUpperCase();
		}
		return newText;
	}
}
