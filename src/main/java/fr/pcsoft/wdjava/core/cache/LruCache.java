package fr.pcsoft.wdjava.core.cache;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<C, V>
	implements Cache<C, V>
{
	private final LinkedHashMap<C, V>	map;

	/** Size of this cache in units. Not necessarily the number of elements. */
	private int							size	= 0;

	/** max size */
	private int							maxSize	= 0;

	public LruCache(int maxSize)
	{
		DebugLog.assertTrue(maxSize > 0, messages[2]);

		this.maxSize = maxSize;
		this.map = new LinkedHashMap<>(0, 0.75f, true);
	}

	/**
	 * Remove the eldest entries until the total of remaining entries is at or below the
	 * maximum size. If the size bookkeeping is found inconsistent, the cache is cleared.
	 */
	private void trim()
	{
		while (true)
		{
			C key;
			V value;
			synchronized (this)
			{
				if (size < 0 || (map.isEmpty() && size != 0))
				{
					DebugLog.assertFailed(messages[0]);

					size = 0;
					map.clear();
					break;
				}

				// Stop cleaning with list less than current maxSize
				if (size <= maxSize || map.isEmpty()) break;

				Map.Entry<C, V> toEvict = map.entrySet().iterator().next();
				key = toEvict.getKey();
				value = toEvict.getValue();
				map.remove(key);
				size -= sizeOf(key, value);
			}

			onEvicted(value);
		}
	}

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
				key = 123;
				break;
			}
			case 1:
			{
				key = 107;
				break;
			}
			case 2:
			{
				key = 31;
				break;
			}
			case 3:
			{
				key = 75;
				break;
			}
			default:
			{
				key = 104;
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
		if (chars.length < 2) chars[0] ^= 104;
		return chars;
	}

	private static final String[]	messages	= new String[] { //
														decode(toChars("")),//
														decode(toChars("")),//
														decode(toChars("")) };

	/**
	 * Returns the value for {@code key} if it exists in the cache. If a value was
	 * returned, it is moved to the head of the queue. This returns null if a value is not
	 * cached.
	 */
	@Override
	public V get(C key)
	{
		if (key == null) return null;

		V mapValue;
		synchronized (this)
		{
			mapValue = map.get(key);
		}
		return mapValue;
	}

	/**
	 * Caches {@code value} for {@code key}. The value is moved to the head of the queue.
	 * 
	 * @return the previous value keyed by {@code key}.
	 */
	@Override
	public V put(C key, V value)
	{
		if (key == null || value == null)
		{
			DebugLog.assertFailed(messages[1]);

			return null;
		}

		V previous;
		synchronized (this)
		{
			size += Math.abs(sizeOf(key, value));
			previous = map.put(key, value);
			if (previous != null) size -= Math.abs(sizeOf(key, previous));
		}

		if (previous != null) onEvicted(previous);

		trim();

		return previous;
	}

	/**
	 * Clears the cache.
	 */
	@Override
	public synchronized void clear()
	{
		if (map != null)
		{
			map.clear();
		}
		size = 0;
	}

	/**
	 * Returns the size of the entry for {@code key} and {@code value} in user-defined
	 * units. The default implementation returns 1 so that size is the number of entries
	 * and max size is the maximum number of entries.
	 *
	 * <p>
	 * An entry's size must not change while it is in the cache.
	 */
	protected int sizeOf(C key, V value)
	{
		return 1;
	}

	/**
	 * Called for entries that have been evicted or removed. This method is invoked when a
	 * value is evicted to make space, removed by a call to {@code #remove}, or replaced
	 * by a call to {@code #put}. The default implementation does nothing.
	 *
	 * <p>
	 * The method is called without synchronization: other threads may access the cache
	 * while this method is executing.
	 *
	 * @param oldValue
	 *            the old value of the entry that was evicted. Never null.
	 */
	protected void onEvicted(V oldValue)
	{
	}

	/**
	 * Removes the entry for {@code key} if it exists.
	 *
	 * @return the previous value mapped by {@code key}.
	 */
	@Override
	public V remove(C key)
	{
		if (key == null) return null;

		V previous;
		synchronized (this)
		{
			previous = map.remove(key);
			if (previous != null) size -= sizeOf(key, previous);
		}

		if (previous != null) onEvicted(previous);

		return previous;
	}
}
