package fr.pcsoft.wdjava.xml;

/** An XML document could not be read. */
public class XmlException extends Exception
{
	/**
	 * The message is the only detail carried; no cause is chained.
	 */
	public XmlException(String message)
	{
		super(message);
	}
}
