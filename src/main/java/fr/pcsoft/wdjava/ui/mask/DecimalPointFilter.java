/*
 * Ignores a typed '.' when the shown text already ends with '.' and the caret, with nothing
 * selected, is at the end. This stops two points being entered in a row.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ElementChamp;

class DecimalPointFilter implements SaisieFilterStep {

	final SaisieFilter saisieFilter;
	DecimalPointFilter(SaisieFilter p) {
		saisieFilter=p;
	}

	@Override
	public String filter(String newText, int position, ElementChamp ec) {
		if (newText.length() == 1) {
			final char c = newText.charAt(0);
			String oldText;
			int oldTextLen;
			if ((Character.isDigit(c))
					|| ((c == '.'  ))) {
				oldText = ec.getTexteAffiche();
				oldTextLen = oldText.length();
				// Example: shown "12.", caret at 3, '.' typed gives "", so nothing is inserted. A
				// caret at 2 lets it through.
				if (((c == '.'  ))
						&& (oldTextLen > 0)
						&& (oldText.charAt(oldTextLen - 1) == '.')
						&& (ec.getDebutSelection() == ec.getFinSelection())
						&& (ec.getFinSelection() == oldTextLen)) {
					newText = "";
				}
			}

		}
		return newText;
	}
}
