package fr.pcsoft.wdjava.ui.champs.fenetre;

/** What the theme code reads of a window. */
public interface Fenetre
{
	/** The name of the window's template, "" when it has none. */
	String getNomGabarit();
}
