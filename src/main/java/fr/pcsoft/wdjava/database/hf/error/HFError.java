package fr.pcsoft.wdjava.database.hf.error;

/** An error of the HF layer: unknown file or item, no connection, SQL failure. */
public class HFError extends RuntimeException
{
	/**
	 * Unchecked, so HF calls need not declare it.
	 */
	public HFError(String message)
	{
		super(message);
	}

	public HFError(String message, Throwable cause)
	{
		super(message, cause);
	}
}
