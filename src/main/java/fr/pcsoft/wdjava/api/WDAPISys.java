package fr.pcsoft.wdjava.api;

import android.provider.Settings;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** Functions about the device. */
public final class WDAPISys
{
	private WDAPISys()
	{
	}

	/** The device's identifier (Android's ANDROID_ID), empty when the system gives none. */
	public static WDObjet sysIdentifiant()
	{
		// ANDROID_ID can be null. Callers then get an empty text, never null.
		String id = Settings.Secure.getString(WDAppManager.getContentResolver(), Settings.Secure.ANDROID_ID);
		return new WDChaineU(id == null ? "" : id);
	}
}
