package fr.pcsoft.wdjava.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** File copies. */
public final class FileTools
{
	private FileTools()
	{
	}

	/**
	 * Copies a file. An existing destination is replaced only with 'ecraser'; with 'conserverDate',
	 * the copy keeps the source's modification date. The options are those of the language's copy (none used).
	 */
	public static void copyFile(String source, String destination, int options, boolean ecraser, boolean conserverDate)
		throws FileException
	{
		File src = FilePaths.toFile(source), dst = FilePaths.toFile(destination);
		// Folders and missing sources are refused before anything is written.
		if (!src.isFile())
		{
			throw new FileException("File not found: " + source);
		}
		if (dst.exists() && !ecraser)
		{
			throw new FileException("File exists: " + destination);
		}
		try
		{
			if (conserverDate)
			{
				// COPY_ATTRIBUTES carries the last-modified time over to the copy.
				Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
			}
			else
			{
				// REPLACE_EXISTING is needed: reaching here with an existing destination means
				// ecraser was set, and Files.copy would throw without it.
				Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		catch (IOException e)
		{
			// The cause's message becomes the detail.
			throw new FileException("Copy failed: " + source, e.getMessage());
		}
	}
}
