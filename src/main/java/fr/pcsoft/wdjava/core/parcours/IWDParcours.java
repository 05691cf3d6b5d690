package fr.pcsoft.wdjava.core.parcours;

/** A FOR EACH traversal: each successful test moves to the next element. */
public interface IWDParcours
{
	/** Moves to the next element; false when there is none left. */
	boolean testParcours();

	/** The position of the current element. */
	int getIndex();

	/** Starts again from the first element. */
	void reset();

	/** Lets go of what the traversal holds. */
	void release();
}
