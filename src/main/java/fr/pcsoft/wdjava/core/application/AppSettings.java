/*
 * Reads named settings as text, from the system properties for SYSTEM and from the manifest
 * application's meta-data for any other source. The default comes back when the key is absent or
 * the meta-data cannot be read, for instance when no context is set yet.
 */
package fr.pcsoft.wdjava.core.application;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Settings of the application: {@link BuildKey#BUILD} ones are the meta-data of the manifest's
 * application, {@link BuildKey#SYSTEM} ones the system's properties.
 */
public final class AppSettings
{
	private AppSettings()
	{
	}

	public static String get(BuildKey source, String cle, String defaut)
	{
		return getString(source, cle, defaut);
	}

	public static String getString(BuildKey source, String cle, String defaut)
	{
		if (source == BuildKey.SYSTEM)
		{
			return System.getProperty(cle, defaut);
		}
		Bundle meta = metaData();
		Object v = meta == null ? null : meta.get(cle);
		// Meta-data may hold numbers or booleans, so toString gives their text.
		return v == null ? defaut : v.toString();
	}

	public static boolean getBoolean(BuildKey source, String cle, boolean defaut)
	{
		String v = getString(source, cle, null);
		// Only "true" in any case, or exactly "1", gives true, so "yes" or "0" give false.
		return v == null ? defaut : Boolean.parseBoolean(v) || v.equals("1");
	}

	private static Bundle metaData()
	{
		Context c = WDAppManager.getContext();
		if (c == null)
		{
			return null;
		}
		try
		{
			return c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA).metaData;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return null;
		}
	}
}
