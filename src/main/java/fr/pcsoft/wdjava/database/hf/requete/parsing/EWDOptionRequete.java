package fr.pcsoft.wdjava.database.hf.requete.parsing;

/** Options of an item in a query tree: its sort ("0" ascending, "1" descending) and its place in the SELECT list. */
public enum EWDOptionRequete
{
	TRI,
	/**
	 * Stored as a string, like every option (Rubrique.ajouterOption).
	 */
	INDEX_RUB
}
