package fr.pcsoft.wdjava.core.application;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The Android application of a project. Before any window shows, it starts the project's launcher,
 * named by the manifest's "fr.pcsoft.wdjava.lanceur" meta-data: init(), then run().
 */
public class WDApplication extends Application
{
	public static final String META_LANCEUR = "fr.pcsoft.wdjava.lanceur";

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Set first, since the launcher's init and run may use WDAppManager.
		WDAppManager.setContext(this);
		try
		{
			ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			String nomLanceur = info.metaData.getString(META_LANCEUR);
			WDAbstractLanceur lanceur = (WDAbstractLanceur) Class.forName(nomLanceur).getDeclaredConstructor().newInstance();
			lanceur.init();
			lanceur.run();
		}
		catch (ReflectiveOperationException | PackageManager.NameNotFoundException e)
		{
			// Failing to find or build the launcher stops the app's start.
			throw new IllegalStateException("Cannot start the project", e);
		}
	}
}
