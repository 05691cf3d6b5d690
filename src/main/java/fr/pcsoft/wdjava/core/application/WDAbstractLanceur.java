package fr.pcsoft.wdjava.core.application;

/** Starts a project: {@link #init()} initialises it, then {@link #run()} launches it. */
public abstract class WDAbstractLanceur
{
	/**
	 * Called first by WDApplication.onCreate, before any window shows.
	 */
	public abstract void init();

	/**
	 * Called right after init, on the same thread.
	 */
	public abstract void run();
}
