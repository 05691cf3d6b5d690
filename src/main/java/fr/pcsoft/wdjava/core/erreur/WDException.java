package fr.pcsoft.wdjava.core.erreur;

/** An error of the language, raised to the code that handles it. */
public class WDException extends RuntimeException
{
	/**
	 * It is unchecked, so it passes through methods that declare no throws clause.
	 */
	public WDException(String message)
	{
		super(message);
	}
}
