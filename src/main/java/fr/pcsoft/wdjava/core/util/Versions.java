package fr.pcsoft.wdjava.core.util;

import android.os.Build;

import fr.pcsoft.wdjava.core.version.AndroidVersion;

/** Tests of the Android version the app runs on. */
public final class Versions
{
	private Versions()
	{
	}

	/** True when the device runs the given version or a later one. */
	public static boolean isAtLeast(AndroidVersion version)
	{
		// SDK_INT is the API level of the running device; an equal level counts.
		return Build.VERSION.SDK_INT >= version.getNumero();
	}
}
