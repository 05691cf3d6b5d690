package fr.pcsoft.wdjava.file;

import java.io.File;
import java.io.IOException;

/** Paths of the language ('\' or '/' as separator) as Android files. */
public final class FilePaths
{
	private FilePaths()
	{
	}

	public static File toFile(String chemin)
	{
		// "dossier\fichier.txt" becomes "dossier/fichier.txt".
		return new File(chemin.replace('\\', '/'));
	}

	/** True when the file is the folder or lies under it, links and ".." resolved. */
	public static boolean estDans(File dossier, File fichier)
	{
		try
		{
			String base = dossier.getCanonicalPath();
			// The trailing separator keeps "/data/app" from matching "/data/app2".
			if (!base.endsWith(File.separator))
			{
				base += File.separator;
			}
			// The separator is appended here too, so the folder itself counts as inside.
			return (fichier.getCanonicalPath() + File.separator).startsWith(base);
		}
		catch (IOException e)
		{
			// A path that can't be resolved counts as outside.
			return false;
		}
	}
}
