package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/** The activities of the windows. */
public final class ActivityHelper
{
	private ActivityHelper()
	{
	}

	/** The activity in front. */
	public static Activity getCurrentActivity()
	{
		// Null once the Activity in front has been destroyed (WDActivite.onDestroy).
		return WDAppManager.getActivite();
	}
}
