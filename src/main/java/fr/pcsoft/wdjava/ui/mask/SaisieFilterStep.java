package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ElementChamp;

/**
 * Une étape de filtrage d'un {@link SaisieFilter} : réécrit le texte saisi.
 */
interface SaisieFilterStep {
	/**
	 * @param newText le texte saisi (ou tout le texte pour le filtre secondaire).
	 * @param position la position d'insertion dans le texte affiché.
	 * @param field le champ de saisie.
	 * @return le texte à insérer ; une étape qui déplace le curseur le range dans {@link SaisieFilter#selection}.
	 */
	String filter(String newText, int position, ElementChamp field);
}
