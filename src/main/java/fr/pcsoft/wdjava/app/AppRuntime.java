package fr.pcsoft.wdjava.app;

import android.os.Handler;
import android.os.Looper;

/** The application's main (UI) thread. */
public final class AppRuntime
{
	private static Handler ms_handler;

	private AppRuntime()
	{
	}

	/** A handler that runs its messages on the main thread. */
	public static synchronized Handler getHandler()
	{
		// Created on first use; synchronized so two threads cannot each create one.
		if (ms_handler == null)
		{
			ms_handler = new Handler(Looper.getMainLooper());
		}
		return ms_handler;
	}

	/** True when the calling thread is the main (UI) thread. */
	public static boolean isMainThread()
	{
		// A thread with no looper gets null, which never equals the main looper.
		return Looper.myLooper() == Looper.getMainLooper();
	}
}
