package fr.pcsoft.wdjava.database.hf.requete.parsing;

/** Thrown when the description of a query cannot be built or run. */
public class WDInvalidSQLException extends Exception
{
	/**
	 * Checked, so every caller of initArbre must handle or declare it.
	 */
	public WDInvalidSQLException(String message)
	{
		super(message);
	}
}
