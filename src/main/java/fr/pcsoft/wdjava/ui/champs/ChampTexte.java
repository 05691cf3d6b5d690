package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.widget.EditText;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * Un champ texte : un EditText dont la valeur est tenue à part du texte affiché
 * (le masque de saisie met en forme l'affichage).
 */
public abstract class ChampTexte extends WDObjet implements ElementChamp {
	protected final EditText vue;
	private final WDChaine valeur = new WDChaine();
	protected boolean finSaisieAutomatique = false;
	protected boolean miseABlancSiZero = false;

	protected ChampTexte(Context context) {
		vue = new EditText(context);
	}

	/**
	 * La valeur du champ (les lecteurs et écrivains de WDObjet passent par elle).
	 */
	@Override
	public WDObjet getValeur() {
		return valeur;
	}

	@Override
	public String getTexteAffiche() {
		return vue.getText().toString();
	}

	@Override
	public int getDebutSelection() {
		return vue.getSelectionStart();
	}

	@Override
	public int getFinSelection() {
		return vue.getSelectionEnd();
	}

	@Override
	public void selectionnerTout() {
		vue.selectAll();
	}

	@Override
	public void modifValeurInterne(String nouvelleValeur) {
		valeur.setValeur(nouvelleValeur);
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
