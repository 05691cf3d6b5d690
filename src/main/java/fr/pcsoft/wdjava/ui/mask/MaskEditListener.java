package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ElementChamp;

/**
 * Un masque de saisie : filtre le texte tapé dans un champ de saisie
 * ({@link SaisieFilter}, {@link NumericMaskFormatter}, {@link DateTimeMaskEditor}).
 */
public interface MaskEditListener {
	/**
	 * Le texte <code>text</code> remplace <code>length</code> caractères du texte affiché à partir de <code>offset</code>.
	 * @return le texte réellement inséré (vide s'il est refusé).
	 */
	public String replaceText(ElementChamp field, String text, int offset, int length, MaskEditListener previous);

	/**
	 * Takes the same text, offset, length and previous as replaceText, plus the primary and
	 * partial flags.
	 */
	public String replaceTextChecked(ElementChamp field, String text, int offset, int length, boolean primary, boolean partial, MaskEditListener previous);

	public void setPattern(String pattern);

	public void reset();

	/**
	 * @return la position du curseur après le filtrage.
	 */
	public int getCursorPos();

	/**
	 * @return la fin de la sélection après le filtrage.
	 */
	public int getSelectionEnd();

	public boolean isValid();
}
