package fr.pcsoft.wdjava.api;

import android.os.Looper;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.util.MessageHelper;

/** Functions about the running program. */
public final class WDAPIVM
{
	private WDAPIVM()
	{
	}

	/** False: the program runs as the app, not as a test run of the editor. */
	public static WDObjet enModeTest()
	{
		return new WDBooleen(false);
	}

	/** False: the program runs on Android, not in the editor's simulator. */
	public static WDObjet enModeSimulateur()
	{
		return new WDBooleen(false);
	}

	/**
	 * Lets the display breathe during a long treatment. On the UI thread, the pending messages of the
	 * main looper run (drawing, dialogs that opened); on another thread, it waits the given hundredths of
	 * a second.
	 */
	public static void multitache(int centiemes)
	{
		// On the main thread, sleeping would freeze the display, so the queued messages run
		// instead and the delay is not used.
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			MessageHelper.executerMessagesEnAttente();
			return;
		}
		try
		{
			// Hundredths become milliseconds: 25 waits 250 ms, and a negative count waits 0.
			Thread.sleep(Math.max(0, centiemes) * 10L);
		}
		catch (InterruptedException e)
		{
			// Restores the interrupt flag so callers higher up still see the interruption.
			Thread.currentThread().interrupt();
		}
	}
}
