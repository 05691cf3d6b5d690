/*
 * Upper-cases typed text. When one digit or space is typed while 4, 9 or 20 non-space characters
 * are shown, it appends a space and moves the shared caret past it.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.ElementChamp;

class DigitSpaceFilter implements SaisieFilterStep {

	final SaisieFilter saisieFilter;
	DigitSpaceFilter(SaisieFilter p) {
		saisieFilter=p;
	}

	@Override
	public String filter(String newText, int position, ElementChamp ec) {
		newText = newText.toUpperCase();
		if ((newText.length() == 1)) {
			final char c = newText.charAt(0);
			if (Character.isDigit(c)
					|| (c == ' '  )) {
				String oldText = ec.getTexteAffiche();
				String oldTextWithoutSpace = StringUtils.replace(oldText, " ", "");
				if ((oldTextWithoutSpace.length() == 4)
						|| (oldTextWithoutSpace.length() == 9)
						|| (oldTextWithoutSpace.length() == 20)) {
					newText = newText + " ";
					// Example: shown "1234", '5' typed gives "5 " and a caret at 6, just after the
					// added space.
					SaisieFilter.selection[0] = (oldText.length() + 2);
					SaisieFilter.selection[1] = (oldText.length() + 2);
				}
			}

		}
		return newText;
	}
}
