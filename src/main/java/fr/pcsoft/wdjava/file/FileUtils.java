package fr.pcsoft.wdjava.file;

import java.io.File;

/** Files named by a path of the language. */
public final class FileUtils
{
	private FileUtils()
	{
	}

	public static File getFile(String chemin)
	{
		return FilePaths.toFile(chemin);
	}
}
