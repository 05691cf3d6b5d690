package fr.pcsoft.wdjava.core.application;

/** Where a setting is read: the build's settings (the manifest's meta-data) or the system's properties. */
public enum BuildKey
{
	/**
	 * Read from the application's manifest meta-data.
	 */
	BUILD,
	/**
	 * Read with System.getProperty.
	 */
	SYSTEM
}
