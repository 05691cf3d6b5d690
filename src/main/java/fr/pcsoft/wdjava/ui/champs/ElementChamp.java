package fr.pcsoft.wdjava.ui.champs;

/**
 * Le champ de saisie vu par ses masques (ui.mask) : texte affiché, sélection et valeur interne.
 */
public interface ElementChamp {
	/**
	 * @return le texte affiché dans le champ.
	 */
	public String getTexteAffiche();

	/**
	 * Start and end of the selection in the shown text.
	 */
	public int getDebutSelection();

	public int getFinSelection();

	public void selectionnerTout();

	/**
	 * Change la valeur du champ sans toucher au texte affiché (le masque s'en charge).
	 */
	public void modifValeurInterne(String valeur);

	/**
	 * @return <code>true</code> si le focus passe au champ suivant quand le masque est rempli.
	 */
	public boolean isFinSaisieAutomatique();

	/**
	 * @return <code>true</code> si une valeur nulle s'affiche vide.
	 */
	public boolean isMiseABlancSiZero();
}
