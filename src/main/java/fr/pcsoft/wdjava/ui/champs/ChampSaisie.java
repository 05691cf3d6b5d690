package fr.pcsoft.wdjava.ui.champs;

import android.view.View;

/**
 * Un champ de saisie (affecter sa valeur l'affiche, voir {@link WDChamp#setValeur}).
 */
public class ChampSaisie extends ChampTexte {
	/**
	 * Donne le focus au champ suivant.
	 */
	public void transfererFocus() {
		View vue = getVue();
		// Without a View, or with no next field in focus order, the focus stays where it is.
		View suivant = vue != null ? vue.focusSearch(View.FOCUS_FORWARD) : null;
		if (suivant != null) {
			suivant.requestFocus();
		}
	}
}
