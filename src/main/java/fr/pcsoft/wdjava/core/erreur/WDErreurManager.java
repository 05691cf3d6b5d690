package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Raises the runtime errors: the message is logged and the running code stops with an
 * {@link IllegalStateException} carrying it.
 */
public final class WDErreurManager
{
	private WDErreurManager()
	{
	}

	public static void declencherErreur(String message)
	{
		DebugLog.logError(message);
		// This always throws, so code after a call to any of these methods is never reached.
		throw new IllegalStateException(message);
	}

	public static void raiseError(String message)
	{
		declencherErreur(message);
	}

	public static void signalerErreur(String message)
	{
		declencherErreur(message);
	}

	public static void signalError(String message)
	{
		declencherErreur(message);
	}

	public static void reportError(String message)
	{
		declencherErreur(message);
	}

	public static void reportFatalError(String message)
	{
		declencherErreur(message);
	}

	/** Raises an error caught elsewhere (an unchecked one as it is, another wrapped). */
	public static void reportException(Throwable e)
	{
		// A null message is logged as "null".
		DebugLog.logException(e.getMessage(), e);
		if (e instanceof RuntimeException)
		{
			// Unchecked throwables are rethrown unchanged, which keeps their type and stack trace.
			throw (RuntimeException) e;
		}
		if (e instanceof Error)
		{
			throw (Error) e;
		}
		// A checked exception is wrapped, and the original is kept as the cause.
		throw new IllegalStateException(e.getMessage(), e);
	}
}
