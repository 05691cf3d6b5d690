package fr.pcsoft.wdjava.ui.markup;

/**
 * Balise de mise en forme mal formée : le texte est gardé tel quel.
 */
public class MarkupException extends Exception {
	/**
	 * A checked exception: callers of the parser must catch or declare it.
	 */
	public MarkupException(String message) {
		super(message);
	}
}
