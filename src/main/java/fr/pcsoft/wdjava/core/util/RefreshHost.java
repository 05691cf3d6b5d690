package fr.pcsoft.wdjava.core.util;

/** Something that redraws itself when asked (through {@link DelegatingRunner}). */
public interface RefreshHost
{
	/**
	 * Nothing tells the host what changed, so it redraws all it shows.
	 */
	void refresh();
}
