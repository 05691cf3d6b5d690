package fr.pcsoft.wdjava.core.ressources;

import java.io.File;

import android.net.Uri;

/** URIs of files for the intents sent to other applications. */
public final class ResourceHelper
{
	private ResourceHelper()
	{
	}

	/** The file: URI of a file. */
	public static Uri getFileUri(String chemin)
	{
		// Uri.fromFile makes the path absolute, so a relative path resolves against the process's
		// working directory.
		return Uri.fromFile(new File(chemin));
	}
}
