package fr.pcsoft.wdjava.core.application;

/** A request of the project that the device refused (a permission not granted). */
public class ProjectException extends Exception
{
	/**
	 * requirePermissions puts the list of missing permissions in the message.
	 */
	public ProjectException(String message)
	{
		super(message);
	}
}
