package fr.pcsoft.wdjava.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Une structure de type Map qui accepte de stocker plusieurs valeurs pour une même
 * clé.
 */
public class MultiValueMap<K, V> implements Iterable<Map.Entry<K, List<V>>>
{
   private final Map<K, List<V>> map;

   /**
    * Creates an empty multivalue hash map.
    */
   public MultiValueMap()
   {
      map = new LinkedHashMap<>();
   }

   /**
    * Creates a multivalue hash map and set the total number of buckets.
    * 
    * @param initialBuckets The total number of buckets.
    */
   public MultiValueMap(final int initialBuckets)
   {
      map = new LinkedHashMap<>(initialBuckets);
   }

   /**
    * Get a value or set an new empty value
    * 
    * @param key The key.
    * @param set boolean indicating if non-existing key must be set
    * @return The list of values for the key, or null if none and not set.
    */
   private List<V> listFor(K key, boolean set)
   {
      List<V> values = map.get(key);
      if (values == null && set)
      {
         values = new ArrayList<>();
         map.put(key, values);
      }
      return values;
   }

   /**
    * Returns the first value for a key
    * 
    * @param key The key for which to return the value.
    * @return Return the first value for a key, null if not found
    */
   public V first(K key)
   {
      final List<V> values = get(key);
      return values == null || values.isEmpty() ? null : values.get(0);
   }

   /**
    * Replaces the given key with the given value, returning the
    * existing value, if any.
    * 
    * @param key The key
    * @param value The new value
    * @return The existing values if the key existed, otherwise null
    */
   public List<V> replace(K key, V value)
   {
      final List<V> prev = removeAll(key);
      if (value != null)
      {
         put(key, value);
      }
      return prev;
   }

   /**
    * Removes all content from the multi value hash map.
    */
   public void clear()
   {
      map.clear();
   }

   /**
    * Adds a collection of values for a key
    *
    * @param key   The key
    * @param value The values to add
    */
   public void putAll(K key, Collection<V> value)
   {
      listFor(key, true).addAll(value);
   }

   /**
    * Remove all values for the given key If no values are found null is
    * returned.
    *
    * @param key The key to remove all the values for
    * @return The values that were removed
    */
   public List<V> removeAll(K key)
   {
      return map.remove(key);
   }

   /**
    * Replaces the given key with the given values, returning the existing
    * values, if any.
    *
    * @param key    The key
    * @param values The new values
    * @return The existing values if the key existed, otherwise null
    */
   public List<V> replaceAll(K key, Collection<V> values)
   {
      final List<V> prev = removeAll(key);
      if (values != null && !values.isEmpty())
      {
         putAll(key, values);
      }
      return prev;

   }

   /**
    * @return True if the set is empty
    */
   public boolean isEmpty()
   {
      return size() == 0;
   }

   /**
    * Remove a single value from the map
    *
    * @param key   The key
    * @param value The value
    * @return True if the value was found and removed
    */
   public boolean removeValue(K key, V value)
   {
      boolean removed = false;
      List<V> current = map.get(key);
      if (current != null)
      {
         removed = current.remove(value);
         if (removed && current.isEmpty())
         {
            map.remove(key);
         }
      }
      return removed;
   }

   /**
    * @return The total size of the map (all the values for all the entries)
    */
   public int size()
   {
      int size = 0;
      for (List<V> vs : map.values())
      {
         size += vs.size();
      }
      return size;
   }

   /**
    * Adds a single value to map
    *
    * @param key   The key to add the single value for
    * @param value The value
    */
   public void put(K key, V value)
   {
      listFor(key, true).add(value);
   }

   /**
    * Checks if a key exists or not
    *
    * @param key The key to check
    * @return True if it exists false otherwise
    */
   public boolean containsKey(K key)
   {
      return map.containsKey(key);
   }

   /**
    * @return A collection of all the values in the map
    */
   public List<V> values()
   {
      final List<V> result = new ArrayList<>();
      for (final List<V> v : map.values())
      {
         result.addAll(v);
      }
      return result;
   }

   /**
    * Retrieve all the values for a key
    *
    * @param key The key to retrieve values for
    * @return The values, or null if the key is not present
    */
   public List<V> get(K key)
   {
      final List<V> values = listFor(key, false);
      return values;
   }

   /**
    * @return The key set
    */
   public Set<K> keySet()
   {
      return map.keySet();
   }

   @Override
   public boolean equals(Object o)
   {
      boolean r;

      if (this == o)
      {
         r = true;
      }
      else
      {
         if (o == null || getClass() != o.getClass())
         {
            r = false;
         }
         else
         {
            // @formatter:off
            @SuppressWarnings("unchecked")
            final MultiValueMap<K,V> other = (MultiValueMap)(o);
            // @formatter:on

            r = map.equals(other.map);
         }
      }
      return r;
   }

   @Override
   public int hashCode()
   {
      return map.hashCode();
   }

   @Override
   public Iterator<Map.Entry<K, List<V>>> iterator()
   {
      return map.entrySet().iterator();
   }

   @Override
   public String toString()
   {
      return map.toString();
   }
}
