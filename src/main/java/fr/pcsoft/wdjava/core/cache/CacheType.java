package fr.pcsoft.wdjava.core.cache;

/** Where a list keeps the records it has loaded. */
public enum CacheType
{
	/**
	 * This is the only kind: loaded records are kept in memory.
	 */
	MEMORY
}
