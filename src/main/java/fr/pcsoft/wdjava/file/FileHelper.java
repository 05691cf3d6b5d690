package fr.pcsoft.wdjava.file;

import java.io.File;
import java.util.Locale;

import android.webkit.MimeTypeMap;

/** Files named by a path of the language, and their MIME types. */
public final class FileHelper
{
	private FileHelper()
	{
	}

	public static File getFile(String chemin)
	{
		return FilePaths.toFile(chemin);
	}

	/** The MIME type of the file from its extension, "" when unknown. */
	public static String getMimeType(File fichier)
	{
		String nom = fichier.getName();
		// A name without a dot has no extension, so its type is "".
		int point = nom.lastIndexOf('.');
		if (point < 0)
		{
			return "";
		}
		// The extension goes in lower case, without its dot: "photo.JPG" asks for "jpg".
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(nom.substring(point + 1).toLowerCase(Locale.ROOT));
		return type == null ? "" : type;
	}
}
