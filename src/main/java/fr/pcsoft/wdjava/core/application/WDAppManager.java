package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

/** Gives the runtime the application's Android context. */
public final class WDAppManager
{
	private static Context ms_context;
	private static Activity ms_activite;

	private WDAppManager()
	{
	}

	public static void setContext(Context context)
	{
		ms_context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static Context getContext()
	{
		return ms_context;
	}

	public static Context getAppContext()
	{
		return ms_context;
	}

	public static Resources getResources()
	{
		return ms_context.getResources();
	}

	/** The activity in front, which dialogs and started activities belong to; set by the windows. */
	public static void setActivite(Activity activite)
	{
		ms_activite = activite;
	}

	public static Activity getActivite()
	{
		return ms_activite;
	}
}
