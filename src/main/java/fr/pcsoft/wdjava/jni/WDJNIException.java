package fr.pcsoft.wdjava.jni;

/** An error raised by the data engine under a connection. */
public class WDJNIException extends RuntimeException
{
	/**
	 * Unchecked, so calls into the data engine need not declare it.
	 */
	public WDJNIException(String message)
	{
		super(message);
	}
}
