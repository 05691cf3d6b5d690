/*
 * Inserts a space before the 4th, 7th and 10th characters, counted from the left, so "1234567"
 * becomes "123 456 7". At most three spaces are added.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ElementChamp;

class ThousandsGroupFilter implements SaisieFilterStep {

	final SaisieFilter saisieFilter;
	ThousandsGroupFilter(SaisieFilter p) {
		saisieFilter=p;
	}
	
	@Override
	public String filter(String newText, int position, ElementChamp elementchamp) {
		int textLength = newText.length();
		StringBuffer sb = new StringBuffer(textLength + 3);
		int currentPos = 0;
		for (int i = 0; i < textLength; i++) {
			final char c = newText.charAt(i);
			if ((currentPos > 0) && (currentPos % 3 == 0) && (currentPos <= 9)) {
				sb.append(' ');
			}
			sb.append(c);
			currentPos++;
		}
		return sb.toString();
	}
}
