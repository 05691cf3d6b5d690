package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.AlertDialog;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/** Dialogs with the user. */
public final class WDAPIDialogue
{
	private WDAPIDialogue()
	{
	}

	/**
	 * Shows a message with an OK button over the activity in front. With no activity (the app is not
	 * shown), the message only goes to the log.
	 */
	public static void info(String message)
	{
		Activity activite = WDAppManager.getActivite();
		// A finishing activity is handled as if no activity were shown.
		if (activite == null || activite.isFinishing())
		{
			DebugLog.logMessage(message);
			return;
		}
		// show returns at once. The OK button has no listener, so it only dismisses the dialog.
		new AlertDialog.Builder(activite)
			.setMessage(message)
			.setPositiveButton(android.R.string.ok, null)
			.show();
	}
}
