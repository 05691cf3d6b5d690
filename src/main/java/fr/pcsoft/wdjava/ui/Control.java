package fr.pcsoft.wdjava.ui;

/**
 * Un champ d'une fenêtre, tel que le voient les erreurs (core.error) : son nom et le focus.
 */
public interface Control {
	public String getName();

	/**
	 * Donne le focus au champ.
	 */
	public void prendreFocus();
}
