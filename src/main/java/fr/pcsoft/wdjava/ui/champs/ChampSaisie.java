package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Un champ de saisie : affecter sa valeur l'affiche aussi.
 */
public class ChampSaisie extends ChampTexte {
	public ChampSaisie(Context context) {
		super(context);
	}

	@Override
	public void setValeur(WDObjet nouvelleValeur) {
		super.setValeur(nouvelleValeur);
		vue.setText(getString());
	}

	/**
	 * Donne le focus au champ suivant.
	 */
	public void transfererFocus() {
		View suivant = vue.focusSearch(View.FOCUS_FORWARD);
		if (suivant != null) {
			suivant.requestFocus();
		}
	}
}
