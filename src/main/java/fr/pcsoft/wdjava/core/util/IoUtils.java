package fr.pcsoft.wdjava.core.util;

import java.io.Closeable;
import java.io.IOException;

/** Stream helpers. */
public final class IoUtils
{
	private IoUtils()
	{
	}

	/** Closes a stream, ignoring null and the errors of closing. */
	public static void closeQuietly(Closeable c)
	{
		if (c != null)
		{
			try
			{
				// Only an IOException is dropped; a RuntimeException from close still propagates.
				c.close();
			}
			catch (IOException e)
			{
				// nothing to do once reading is over
			}
		}
	}
}
