package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Réalisation d'une file double de float en utilisant un tableau.
 *
 */
public class FloatDeque implements Cloneable {
  private static final String tag = decodeString(prepareKey(""));

  /**
   * The array in use.
   */
  float[] data;
  /**
   * The position next to get an element from.
   */
  int     head = 0;

  /**
   * The position of the last element.
   */
  int     tail = -1;

  /**
   * Constructor allowing to specify a starting size for the internal array.
   */
  public FloatDeque(int size) {
    data = new float[Math.max(4, size)];
  }

  /**
   * Grows the array to <i>size</i> elements (by half when <i>size</i> is 0)
   * and moves the elements to the start of the array.
   */
  private final void grow(int size) {
    if (size == 0)
      size = size() + size()/2;
    if (size > data.length) {
      // We reach the limit, let's make a bigger array and copy the data
      float[] newstack = new float[size];
      System.arraycopy(data, head, newstack, 0, size());
      data = newstack;
    } else {
      // move the data within the array
      System.arraycopy(data, head, data, 0, size());
    }
    // need to re-align the tail and head pointers
    tail -= head;
    head = 0;
  }

  /**
   * Returns and removes the last element of the deque.
   * 
   * @throws ArrayIndexOutOfBoundsException
   */
  public float pop() {
    if (head < tail) {
      try {
        float tmp = data[tail];
        data[tail--] = 0.0f;
        return tmp;
      } catch (ArrayIndexOutOfBoundsException e) {
        throw e;
      }
    }
    if (head != tail)
      throw new ArrayIndexOutOfBoundsException();
    // last element
    float tmp = data[tail];
    head = 0;
    tail = -1;
    return tmp;
  }

  /**
   * Adds a new element on the deque.
   */
  public void push(float obj) {
    if (tail == data.length - 1) {
      grow(0);
    }
    data[++tail] = obj;
  }

  /**
   * Puts an element at the specified position.
   * 
   * @param obj
   *            The element to put.
   * @param pos
   *            The position to put the element to.
   */
  public final void setAt(float obj, int pos) {
    if (pos < 0)
      throw new ArrayIndexOutOfBoundsException();
    if (head + pos < data.length) {
      // We can put the new element in the array, even if outside
      // from the [head, tail] range.
      data[head + pos] = obj;
      if (head + pos > tail)
        tail = head + pos;
    } else {
      // We need to increase the size of the capacity
      grow(Math.max(pos + 1, data.length + data.length / 2));
      data[pos] = obj;
      tail = pos;
    }
  }

  /**
   * Returns the min between the stored elements.
   */
  public final float min() {
    float min = 0;
    if (size() == 0) {
      min = 0;
    } else {
      min = Float.MAX_VALUE;

      for (int i = head; i <= tail; i++) {
        if ((data[i]) < min) {
          min = data[i];
        }
      }
    }
    return min;

  }

  /**
   * Retrieves the element at position <i>index</i>.
   * 
   * @param index
   *            The position of the element to retrieve.
   * @return The element at position <i>index</i>.
   */
  public float get(int index) {
    if (index < 0 || index >= size())
      throw new ArrayIndexOutOfBoundsException();

    return (data[head + index]);
  }

  /**
   * Returns the max between the stored numbers
   */
  public final float max() {
    float max = 0;
    if (size() == 0) {
      max = 0;
    } else {
      max = -Float.MAX_VALUE;
      for (int i = head; i <= tail; i++) {
        if ((data[i]) > max) {
          max = data[i];
        }
      }
    }
    return max;
  }

  /**
   * Returns and removes the first element of the deque.
   */
  public float removeFirst() {
    if (head < tail) {
      try {
        float tmp = data[head];
        data[head++] = 0.0f;
        return tmp;
      } catch (ArrayIndexOutOfBoundsException e) {
        throw e;
      }
    }
    if (head != tail)
      throw new ArrayIndexOutOfBoundsException();
    // Last element.
    float tmp = data[head];
    head = 0;
    tail = -1;
    return tmp;
  }

  /**
   * Returns the size of the array (i.e the number of elements on it.
   */
  public int size() {
    return tail - head + 1;
  }

  /**
   * Returns the first element without removing it.
   */
  public float first() {
    try {
      if (head <= tail) {
        return (data[head]);
      }
    } catch (ArrayIndexOutOfBoundsException e) {
      throw e;
    }
    throw new ArrayIndexOutOfBoundsException();

  }

  /**
   * Returns a copy of the stack with all the internal structures copied.
   */
  public FloatDeque copy() {
    FloatDeque res = null;
    try {
      res = (FloatDeque) super.clone();
      res.data = data.clone();
    } catch (CloneNotSupportedException e) {
      DebugLog.logException(tag, e);
      res = this;
    }
    return res;
  }

  /**
   * Returns a copy of the stack in an array.
   */
  public final float[] toArray() {
    float[] res = new float[size()];
    System.arraycopy(data, head, res, 0, res.length);
    return res;
  }

  /**
   * Returns the last element added on the stack without removing it.
   */
  public float last() {
    try {
      if (head <= tail) {
        return (data[tail]);
      }
    } catch (ArrayIndexOutOfBoundsException e) {
      throw e;
    }
    throw new ArrayIndexOutOfBoundsException();
  }

  private static String decodeString(char[] chars) {
    for (int i = 0, len = chars.length; len > i; ++i) {
      char c = chars[i];
      int k;
      int modulo = i % 5;
      switch (modulo) {
        default:
          k = 0x4B;
          break;
        case 0:
          k = 0x64;
          break;
        case 1:
          k = 0x4B;
          break;
        case 2:
          k = 0x6B;
          break;
        case 3:
          k = 0x76;
          break;
      }
      chars[i] = (char) (c ^ k);
    }
    return new String(chars).intern();
  }

  private static char[] prepareKey(String key) {
    char[] chars = key.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x4B;
    }
    return chars;
  }

}
