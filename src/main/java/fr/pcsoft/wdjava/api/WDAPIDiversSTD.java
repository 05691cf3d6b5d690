package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDBooleen;

/** Miscellaneous functions on the system. */
public final class WDAPIDiversSTD
{
	private WDAPIDiversSTD()
	{
	}

	/** Opens a URL with the application the system associates with it; true when an activity took it. */
	public static WDObjet lanceAppliAssociee(String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		Activity activite = WDAppManager.getActivite();
		Context contexte = activite != null ? activite : WDAppManager.getContext();
		if (activite == null)
		{
			// Starting an activity from a context that is not an Activity requires
			// FLAG_ACTIVITY_NEW_TASK on Android.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try
		{
			contexte.startActivity(intent);
			return new WDBooleen(true);
		}
		catch (ActivityNotFoundException e)
		{
			// No installed application handles this URL. The failure is logged, and false is
			// returned instead of thrown.
			DebugLog.log("No activity for " + url, e);
			return new WDBooleen(false);
		}
	}
}
