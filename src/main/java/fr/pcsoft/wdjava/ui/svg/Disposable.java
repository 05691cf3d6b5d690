package fr.pcsoft.wdjava.ui.svg;

/**
 * Objet dont les ressources sont libérées explicitement.
 */
interface Disposable
{
	/**
	 * Libère les ressources de l'objet.
	 */
	void dispose();
}
