/*
 * Runs typed text through StringUtils.normalize and then upper-cases it. Null skips both calls and
 * is returned as is.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.ElementChamp;

class NormalizedUpperCaseFilter implements SaisieFilterStep {

	final SaisieFilter saisieFilter;
	NormalizedUpperCaseFilter(SaisieFilter p) {
		saisieFilter=p;
	}
	
	@Override
	public String filter(String newText, int position, ElementChamp elementchamp) {
		if (newText != null) {
			newText = StringUtils.normalize(newText).toUpperCase();
		}
		return newText;
	}
}
