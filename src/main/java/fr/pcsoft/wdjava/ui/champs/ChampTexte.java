package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Un champ texte : un EditText dont la valeur est tenue à part du texte affiché
 * (le masque de saisie met en forme l'affichage).
 */
public abstract class ChampTexte extends WDChamp implements ElementChamp {
	/**
	 * Both off unless a subclass sets them.
	 */
	protected boolean finSaisieAutomatique = false;
	protected boolean miseABlancSiZero = false;

	@Override
	protected View creerVueChamp(Context context) {
		return new EditText(context);
	}

	/**
	 * Line breaks are made Android's before showing (texte).
	 */
	@Override
	protected void afficher(View vue, WDObjet valeur) {
		((EditText) vue).setText(texte(valeur.getString()));
	}

	/**
	 * @return l'EditText du champ, ou <code>null</code> quand sa fenêtre n'est pas affichée.
	 */
	protected EditText getEditText() {
		return (EditText) getVue();
	}

	@Override
	public String getTexteAffiche() {
		EditText vue = getEditText();
		// With no View, the value's own text stands for the shown text.
		return vue != null ? vue.getText().toString() : getString();
	}

	@Override
	public int getDebutSelection() {
		EditText vue = getEditText();
		// With no View, the selection is empty at 0.
		return vue != null ? vue.getSelectionStart() : 0;
	}

	@Override
	public int getFinSelection() {
		EditText vue = getEditText();
		return vue != null ? vue.getSelectionEnd() : 0;
	}

	@Override
	public void selectionnerTout() {
		EditText vue = getEditText();
		if (vue != null) {
			vue.selectAll();
		}
	}

	/**
	 * Change la valeur sans la réafficher.
	 */
	@Override
	public void modifValeurInterne(String nouvelleValeur) {
		// Changes the held value object in place; for a column of a zone it is the current row's
		// value.
		getValeur().setValeur(nouvelleValeur);
	}

	@Override
	public boolean isFinSaisieAutomatique() {
		return finSaisieAutomatique;
	}

	@Override
	public boolean isMiseABlancSiZero() {
		return miseABlancSiZero;
	}
}
