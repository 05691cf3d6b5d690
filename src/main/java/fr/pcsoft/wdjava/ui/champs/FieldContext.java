package fr.pcsoft.wdjava.ui.champs;

/**
 * Le contexte d'affichage d'un champ.
 */
public interface FieldContext {
	/**
	 * @return 1 si les tailles du champ ne sont pas en unité logique, 0 sinon.
	 */
	public int getDisplayUnitWL();
}
