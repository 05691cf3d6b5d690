package fr.pcsoft.wdjava.core.util;

/** A piece of work done in one go (execute) within a limit, which can be cancelled. */
public abstract class WorkerTask
{
	/**
	 * Fixed at construction; what it bounds is up to each subclass.
	 */
	protected final int limit;

	protected WorkerTask(int limit)
	{
		this.limit = limit;
	}

	public abstract void execute();

	/** Called when the task is cancelled before it ran; nothing to undo here. */
	protected void onCancel()
	{
	}
}
