package fr.pcsoft.wdjava.core.cache;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class SoftCache<C, V>
	implements Cache<C, V>
{
	private final HashMap<C, SoftReference<V>>	refs	= new HashMap<C, SoftReference<V>>();

	private static String decode(char[] chars)
	{
		int length = chars.length;

		for (int i = 0; length > i; ++i)
		{
			char key;
			switch (i % 5)
			{
			case 0:
			{
				key = 26;
				break;
			}
			case 1:
			{
				key = 104;
				break;
			}
			case 2:
			{
				key = 126;
				break;
			}
			case 3:
			{
				key = 122;
				break;
			}
			default:
			{
				key = 7;
				break;
			}
			}

			chars[i] = (char) (chars[i] ^ key);
		}

		return new String(chars).intern();
	}

	private static char[] toChars(String text)
	{
		char[] chars = text.toCharArray();
		if (chars.length < 2) chars[0] ^= 7;
		return chars;
	}

	private static final String	nullArgMessage	= decode(toChars(""));

	/**
	 * Returns the value for {@code key} if it exists in the cache and is still softly
	 * reachable. This returns null otherwise.
	 */
	@Override
	public V get(C key)
	{
		if (key == null) return null;

		V mapValue = null;
		synchronized (this)
		{
			if (refs.containsKey(key))
			{
				mapValue = refs.get(key).get();
			}
		}
		return mapValue;
	}

	/**
	 * Caches {@code value} for {@code key} through a soft reference.
	 * 
	 * @return the previous value keyed by {@code key}.
	 */
	@Override
	public V put(C key, V value)
	{
		V oldValue = null;

		if (key == null || value == null)
		{
			DebugLog.assertFailed(nullArgMessage);
		}
		else
		{
			synchronized (this)
			{
				if (refs.containsKey(key))
				{
					oldValue = refs.get(key).get();
				}
				refs.put(key, new SoftReference<V>(value));
			}

		}

		return oldValue;
	}

	/**
	 * Clears the cache.
	 */
	@Override
	public synchronized void clear()
	{
		if (refs != null)
		{
			refs.clear();
		}
	}

	/**
	 * Removes the entry for {@code key} if it exists.
	 *
	 * @return the previous value mapped by {@code key}.
	 */
	@Override
	public V remove(C key)
	{
		V oldValue = null;
		if (key != null)
		{
			synchronized (this)
			{
				if (refs.containsKey(key))
				{
					oldValue = refs.remove(key).get();
				}
			}
		}
		return oldValue;
	}
}
