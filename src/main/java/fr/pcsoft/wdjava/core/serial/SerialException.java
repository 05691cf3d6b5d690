package fr.pcsoft.wdjava.core.serial;

/** A value could not be serialized or read back. */
public class SerialException extends Exception
{
	/**
	 * This is a checked exception, so callers must catch or declare it.
	 */
	public SerialException(String message)
	{
		super(message);
	}
}
