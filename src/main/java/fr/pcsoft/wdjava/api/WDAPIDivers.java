/*
 * Keeps at most one indeterminate progress bar centred over the front activity's content, because
 * each call removes the previous one first.
 */
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/** Miscellaneous functions. */
public final class WDAPIDivers
{
	private static ProgressBar ms_sablier;

	private WDAPIDivers()
	{
	}

	/** Shows (true) or hides (false) a busy indicator over the activity in front. */
	public static void sablier(boolean afficher)
	{
		// Removing the old bar first means repeated calls never stack indicators, and it is
		// detached from its own parent even if the front activity changed since.
		if (ms_sablier != null)
		{
			ViewGroup parent = (ViewGroup) ms_sablier.getParent();
			if (parent != null)
			{
				parent.removeView(ms_sablier);
			}
			ms_sablier = null;
		}
		Activity activite = WDAppManager.getActivite();
		// Hiding, or having no activity, leaves the field null.
		if (!afficher || activite == null)
		{
			return;
		}
		ms_sablier = new ProgressBar(activite);
		ms_sablier.setIndeterminate(true);
		FrameLayout contenu = activite.getWindow().getDecorView().findViewById(android.R.id.content);
		contenu.addView(ms_sablier, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}
}
