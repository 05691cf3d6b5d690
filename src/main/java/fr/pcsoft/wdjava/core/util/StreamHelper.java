package fr.pcsoft.wdjava.core.util;

import java.io.Closeable;

/** Reader helpers. */
public final class StreamHelper
{
	private StreamHelper()
	{
	}

	/** Closes a reader, ignoring null and the errors of closing. */
	public static void closeQuietly(Closeable reader)
	{
		// Same behaviour as IoUtils.closeQuietly: only IOException is dropped.
		IoUtils.closeQuietly(reader);
	}
}
