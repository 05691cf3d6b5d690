package fr.pcsoft.wdjava.ui.dialogue;

import android.app.Activity;
import android.app.AlertDialog;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/** The dialogs the runtime shows by itself. */
public final class DialogueManager
{
	private static final DialogueManager ms_instance = new DialogueManager();

	private DialogueManager()
	{
	}

	public static DialogueManager getInstance()
	{
		return ms_instance;
	}

	/** Shows an error to the user over the activity in front; false when no activity can show it. */
	public boolean showErrorDialog(int code, String message)
	{
		Activity activite = WDAppManager.getActivite();
		// A finishing Activity is skipped, since the dialog would close with it.
		if (activite == null || activite.isFinishing())
		{
			return false;
		}
		// This returns before the user answers. OK only closes the dialog.
		new AlertDialog.Builder(activite).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
		return true;
	}
}
