/*
 * Adds a check digit at two points: after the eighth typed digit and after the thirteenth. Each
 * time it moves the shared selection past the added digit.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.ElementChamp;

class CheckDigit7LongFilter implements SaisieFilterStep {

	final SaisieFilter saisieFilter;
	CheckDigit7LongFilter(SaisieFilter p) {
		saisieFilter=p;
	}

	@Override
	public String filter(String newText, int position, ElementChamp ec) {
		if (newText.length() == 1) {
			final char c = newText.charAt(0);
			if (Character.isDigit(c)) {
				String oldText = ec.getTexteAffiche();
				if ((oldText.length() == 7) && (c > '/') && (c < ':')) {
					newText = newText + StringUtils.computeCheckDigit(oldText + newText);
					SaisieFilter.selection[0] = 8;
					SaisieFilter.selection[1] = 9;
				} else if ((oldText.length() == 12) && (c > '/') && (c < ':')) {
					newText = newText + StringUtils.computeCheckDigit(oldText + newText);
					SaisieFilter.selection[0] = 13;
					SaisieFilter.selection[1] = 14;
				}
			}

		}
		return newText;
	}
}
