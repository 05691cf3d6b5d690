package fr.pcsoft.wdjava.core.application;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import fr.pcsoft.wdjava.file.FilePaths;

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
		// The application context outlives activities, so holding it in a static does not keep a
		// closed activity alive.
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
		// These need setContext to have run first, or ms_context is null.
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

	public static ContentResolver getContentResolver()
	{
		return ms_context.getContentResolver();
	}

	public static PackageManager getPackageManager()
	{
		return ms_context.getPackageManager();
	}

	/** The application's package information. */
	public static PackageInfo getPackageInfo()
	{
		try
		{
			return ms_context.getPackageManager().getPackageInfo(ms_context.getPackageName(), 0);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// The app looks up its own package, so a failure is treated as a broken state.
			throw new IllegalStateException(e);
		}
	}

	/** True when the file lies in the application's private storage (other apps cannot read it). */
	public static boolean isInternalFile(File fichier)
	{
		String interne = ms_context.getApplicationInfo().dataDir;
		// Files under the app's data folder count as internal.
		return interne != null && FilePaths.estDans(new File(interne), fichier);
	}

	/** Checks that the permissions are granted; the ones that are not are asked for, then refused. */
	public static void requirePermissions(String[] permissions) throws ProjectException
	{
		List<String> manquantes = new ArrayList<>();
		for (String p : permissions)
		{
			if (ms_context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED)
			{
				manquantes.add(p);
			}
		}
		if (manquantes.isEmpty())
		{
			return;
		}
		if (ms_activite != null)
		{
			// The request is asked for, but this call still throws: the user's answer comes later,
			// and the caller has to try again once it is granted. With no activity in front,
			// nothing is asked.
			ms_activite.requestPermissions(manquantes.toArray(new String[0]), 0);
		}
		throw new ProjectException("Permission not granted: " + manquantes);
	}
}
