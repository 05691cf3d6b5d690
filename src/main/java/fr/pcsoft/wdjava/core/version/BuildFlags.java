package fr.pcsoft.wdjava.core.version;

/**
 * A constant build switch set to false, for code that tests it.
 */
public interface BuildFlags
{
	public final static boolean ENABLED              = false;
}
