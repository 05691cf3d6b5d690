package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

/** The runtime's log: messages, errors and assertions go to the Android log under one tag. */
public final class DebugLog
{
	/**
	 * All messages share this tag, so one logcat filter shows everything the runtime logs.
	 */
	public static final String TAG = "WDJava";

	private DebugLog()
	{
	}

	public static void log(String message)
	{
		// String.valueOf turns a null message into "null" before it reaches the Android log.
		Log.d(TAG, String.valueOf(message));
	}

	public static void log(String message, Throwable e)
	{
		Log.d(TAG, String.valueOf(message), e);
	}

	public static void logMessage(String message)
	{
		Log.i(TAG, String.valueOf(message));
	}

	public static void error(String message)
	{
		Log.e(TAG, String.valueOf(message));
	}

	public static void logError(String message)
	{
		Log.e(TAG, String.valueOf(message));
	}

	public static void logError(String message, Throwable e)
	{
		Log.e(TAG, String.valueOf(message), e);
	}

	public static void logException(String message, Throwable e)
	{
		Log.e(TAG, String.valueOf(message), e);
	}

	/** Logs a failed assertion: the code reached a place it should not. */
	public static void assertFail(String message)
	{
		// Depending on the system configuration, Log.wtf may also end the process with an error
		// dialog.
		Log.wtf(TAG, String.valueOf(message));
	}

	public static void assertFailed(String message)
	{
		assertFail(message);
	}

	/** Logs a failed assertion when the condition does not hold. */
	public static void assertTrue(boolean condition, String message)
	{
		if (!condition)
		{
			assertFail(message);
		}
	}

	public static void checkAssertion(boolean condition, String message)
	{
		assertTrue(condition, message);
	}
}
