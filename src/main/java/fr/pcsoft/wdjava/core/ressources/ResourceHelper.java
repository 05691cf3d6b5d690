package fr.pcsoft.wdjava.core.ressources;

import java.io.File;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/** URIs of files for the intents sent to other applications. */
public final class ResourceHelper
{
	private ResourceHelper()
	{
	}

	/** The content: URI under which the application's file provider hands a file on. */
	public static Uri getFileUri(String chemin)
	{
		final Context context = WDAppManager.getAppContext();
		return FileProvider.getUriForFile(context, context.getPackageName() + ".fichiers", new File(chemin));
	}
}
