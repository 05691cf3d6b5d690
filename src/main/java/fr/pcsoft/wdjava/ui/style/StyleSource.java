package fr.pcsoft.wdjava.ui.style;

/**
 * Un style dont les propriétés non définies sont héritées du style parent.
 */
public interface StyleSource {
	/**
	 * @return le style parent ou <code>null</code>.
	 */
	public StyleSource getParent();

	/**
	 * @param property le numéro de la propriété (4 : la police).
	 * @param create <code>true</code> pour créer la propriété si elle n'est pas définie.
	 * @return la valeur de la propriété ou <code>null</code>.
	 */
	public Object getProperty(int property, boolean create);
}
