package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.debug.DebugLog;

public class DoubleDeque implements Cloneable {

   private static final String tag = decode(toChars(""));

   int head = 0;
   int tail = -1;

   double[] elements;

   /**
    * Constructs an empty array deque with an initial capacity sufficient to
    * hold the specified number of elements.
    * 
    * @param numElements
    *           lower bound on initial capacity of the deque
    */
   public DoubleDeque(int numElements) {
      elements = new double[Math.max(4, numElements)];
   }

   private final void ensureCapacity(int newCapacity) {
      if (newCapacity == 0) {
         // Did not specify a required capacity - increase by 50%
         int len = size();
         newCapacity = len + (len / 2);
      }

      // If we need to be bigger, then make array larger
      if (newCapacity > elements.length) {
         double newElements[] = new double[newCapacity];
         // Copy the existing elements
         System.arraycopy(elements, head, newElements, 0, size());
         // Our data is now at the start of the array
         // fix up the indices
         elements = newElements;
      } else {
         // Move the existing elements to the start of the array
         System.arraycopy(elements, head, elements, 0, size());
      }
      tail -= head;
      head = 0;
   }

   private static String decode(char[] str) {
      for (int i = 0, len = str.length; len > i; i++) {
         final char c = str[i];
         byte b = 0;
         switch (i % 5) {
            case 0:
               b = 0x62;
               break;
            case 1:
               b = 0x24;
               break;
            case 2:
               b = 0x28;
               break;
            case 3:
               b = 0x32;
               break;
            default:
               b = 0x70;
               break;
         }

         str[i] = (char) (c ^ b);
      }

      return new String(str).intern();
   }

   private static char[] toChars(String lookup) {
      final char[] strArray = lookup.toCharArray();

      if (strArray.length < 2) {
         strArray[0] ^= 0x70;
      }

      return strArray;
   }

   /**
    * Returns the element at the specified position in this deque. Valid
    * indices are 0 (retrieves first), 1 (retrieves second), , size() - 1
    * (retrieves last).
    * 
    * @param index
    *           of the element to return
    * @return the element at the specified position in this list.
    */
   public double get(int index) {
      try {
         if (index < 0 || index >= size()) {
            throw new ArrayIndexOutOfBoundsException();
         }
      } catch (ArrayIndexOutOfBoundsException e) {
         throw e;
      }
      return elements[head + index];
   }

   public void addLast(double e) {
      try {
         if (tail == elements.length - 1) {
            // No room at the end of the buffer
            ensureCapacity(0);
         }
      } catch (ArrayIndexOutOfBoundsException e1) {
         throw e1;
      }

      elements[++tail] = e;
   }

   /**
    * Replaces the element at the specified position in this deque with the
    * specified element, growing the deque when the position lies beyond the
    * buffer. Throws ArrayIndexOutOfBoundsException if index is negative.
    * 
    * @param element
    *           to be stored at the specified position in this list
    * @param index
    *           of the element
    */
   public final void setAt(double element, int index) {
      if (index < 0) {
         try {
            throw new ArrayIndexOutOfBoundsException();
         } catch (ArrayIndexOutOfBoundsException e) {
            throw e;
         }
      }
      try {
         if (head + index >= elements.length) {
            // Le tableau est trop petit
            ensureCapacity(Math.max(index + 1, elements.length + (elements.length / 2)));

            elements[index] = element;
            tail = index;
            return;
         }
      } catch (ArrayIndexOutOfBoundsException e2) {
         throw e2;
      }

      int newIndex = head + index;
      try {
         elements[newIndex] = element;
         if (newIndex > tail) {
            tail = newIndex;
         }
      } catch (ArrayIndexOutOfBoundsException e1) {
         throw e1;
      }
   }

   /**
    * Returns an array containing all of the elements in this deque in
    * proper sequence (from first to last element).
    * 
    * @return an array containing all of the elements in this deque.
    */
   public final double[] toArray() {
      double result[] = new double[size()];

      System.arraycopy(elements, head, result, 0, result.length);

      return result;
   }

   public double peekLast() {
      try {
         if (head <= tail) {
            return elements[tail];
         }
      } catch (ArrayIndexOutOfBoundsException e1) {
         throw e1;
      }
      throw new ArrayIndexOutOfBoundsException();
   }

   /**
    * Returns the smallest element contained within the deque
    * 
    * @return smallest element contained within the deque
    */
   public final double min() {
      double result;

      int size = 0;
      try {
         size = size();
      } catch (ArrayIndexOutOfBoundsException e) {
         throw e;
      }
      if (size == 0) {
         result = 0d;
      } else {
         result = Double.MAX_VALUE;

         double tmp;
         for (int i = head; i <= tail; i++) {
            tmp = elements[i];
            if (tmp < result) {
               result = tmp;
            }
         }
      }
      return result;
   }

   public double pollLast() {
      try {
         if (head < tail) {
            double obj = elements[tail];
            elements[tail--] = 0;
            return obj;
         }
      } catch (ArrayIndexOutOfBoundsException e1) {
         throw e1;
      }
      if (head == tail) {
         double obj = elements[tail];
         head = 0;
         tail = -1;
         return obj;
      }
      throw new ArrayIndexOutOfBoundsException();
   }

   public DoubleDeque copy() {
      DoubleDeque result = null;
      try {
         result = (DoubleDeque) clone();
         result.elements = elements.clone();
      } catch (CloneNotSupportedException e) {
         DebugLog.logError(tag, e);
         // Fallback
         result = this;
      }
      return result;
   }

   public double pollFirst() {
      try {
         if (head < tail) {
            double obj = elements[head];
            elements[head++] = 0;
            return obj;
         }
      } catch (ArrayIndexOutOfBoundsException e1) {
         throw e1;
      }
      if (head == tail) {
         double obj = elements[head];
         head = 0;
         tail = -1;
         return obj;
      }
      throw new ArrayIndexOutOfBoundsException();
   }

   public int size() {
      return tail - head + 1;
   }

   /**
    * Returns the largest element contained within the deque
    * 
    * @return largest element contained within the deque
    */
   public final double max() {
      double result;

      int size = 0;
      try {
         size = size();
      } catch (ArrayIndexOutOfBoundsException e) {
         throw e;
      }
      if (size == 0) {
         result = 0d;
      } else {
         result = -Double.MAX_VALUE;

         double tmp;
         for (int i = head; i <= tail; i++) {
            tmp = elements[i];
            if (tmp > result) {
               result = tmp;
            }
         }
      }
      return result;
   }

   public double peekFirst() {
      try {
         if (head <= tail) {
            return elements[head];
         }
      } catch (ArrayIndexOutOfBoundsException e1) {
         throw e1;
      }
      throw new ArrayIndexOutOfBoundsException();
   }

}
