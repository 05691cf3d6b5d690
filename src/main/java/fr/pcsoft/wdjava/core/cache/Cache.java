package fr.pcsoft.wdjava.core.cache;

/** A cache of values by key. */
public interface Cache<C, V>
{
	/** The value kept for the key, or null. */
	V get(C cle);

	/** Keeps the value for the key; returns the value it replaces, or null. */
	V put(C cle, V valeur);

	/** Forgets the key; returns its value, or null. */
	V remove(C cle);

	/** Forgets everything. */
	void clear();
}
