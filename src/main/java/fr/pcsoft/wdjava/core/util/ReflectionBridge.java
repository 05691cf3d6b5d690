/*
 * Resolves members by name through the context class loader when the class loads. It loads one
 * class and reads one of its public static fields into instance. It then looks up, on a second
 * class, a public method taking a CharSequence and an object of the first class. The names come
 * from decode. loaded becomes true only when every lookup succeeds. Any exception resets loaded,
 * method and instance to their defaults, and a missing context class loader leaves them at those
 * defaults too.
 */
package fr.pcsoft.wdjava.core.util;

import java.lang.reflect.Method;

/**
 * Charge une classe, un champ statique et une méthode par leur nom via la
 * réflexion, sans référence directe de classe.
 */
class ReflectionBridge {

   private static boolean loaded = false;

   private static Method method = null;

   private static Object instance = null;

   static {
      try {
         ClassLoader cloader = Thread.currentThread().getContextClassLoader();
         if (cloader != null) {

            // Chargement de code par l'interface de réflexion
            Class cl = cloader.loadClass(decode(toChars("")));
            // get(null) works only for a static field, otherwise it throws and the catch below
            // runs.
            instance = cl.getField(decode(toChars(""))).get(null);

            method = cloader.loadClass(decode(toChars("")))
                  .getMethod(decode(toChars("")), new Class[] { CharSequence.class, cl });

            loaded = true;
         }
      } catch (Exception e) {
         loaded = false;
         method = null;
         instance = null;
      }
   }

   private static String decode(char[] str) {
      for (int i = 0, len = str.length; len > i; i++) {
         final char c = str[i];
         byte b = 0;
         switch (i % 5) {
            case 0:
               b = 0x19;
               break;
            case 1:
               b = 0x34;
               break;
            case 2:
               b = 0x42;
               break;
            case 3:
               b = 0x2b;
               break;
            default:
               b = 0x41;
               break;
         }

         str[i] = (char) (c ^ b);
      }

      return new String(str).intern();
   }

   private static char[] toChars(String lookup) {
      final char[] strArray = lookup.toCharArray();

      if (strArray.length < 2) {
         strArray[0] ^= 0x41;
      }

      return strArray;
   }

   /**
    * Hide constructor
    */
   private ReflectionBridge() {
      // Private, so the class is never instantiated and exposes only static state.
      super();
   }

}
