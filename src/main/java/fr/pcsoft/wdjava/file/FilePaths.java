package fr.pcsoft.wdjava.file;

import java.io.File;

/** Paths of the language ('\' or '/' as separator) as Android files. */
public final class FilePaths
{
	private FilePaths()
	{
	}

	public static File toFile(String chemin)
	{
		return new File(chemin.replace('\\', '/'));
	}
}
