package fr.pcsoft.wdjava.ui.champs;

/** The display side of a list control. */
public interface ListDisplay
{
	/** Brings the row into view; returns its position on screen. */
	int getPosition(int row);

	/** Shows the rows again from the given one. */
	void listeAffiche(int fromRow);
}
