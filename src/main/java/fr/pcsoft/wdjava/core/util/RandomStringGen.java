/*
 * Builds random strings with SecureRandom. When allowed characters are given, each position picks
 * one of them by index modulo the count. Otherwise the string is assembled from pieces: formatted
 * fragments carrying a symbol, letter-plus-symbol pairs, single letters and a short run of digits.
 * The letters, symbols and fragment templates all come from tables decoded when the class loads.
 */
package fr.pcsoft.wdjava.core.util;

import java.security.SecureRandom;
import java.util.Random;

public class RandomStringGen {

   private static final String[] encoded;

   static {
      final String[] smash = new String[2];
      int i = 0;
      smash[i++] = decode(toChars(""));
      smash[i++] = decode(toChars(""));

      encoded = smash;
   }

   private static String decode(char[] str) {
      for (int i = 0, len = str.length; len > i; i++) {
         final char c = str[i];
         byte b = 0;
         switch (i % 5) {
            case 0:
               b = 0x21;
               break;
            case 1:
               b = 0x51;
               break;
            case 2:
               b = 0x77;
               break;
            case 3:
               b = 0x52;
               break;
            default:
               b = 0x30;
               break;
         }

         str[i] = (char) (c ^ b);
      }

      return new String(str).intern();
   }

   private static char[] toChars(String lookup) {
      final char[] strArray = lookup.toCharArray();

      if (strArray.length < 2) {
         strArray[0] ^= 0x30;
      }

      return strArray;
   }

   private static final char randomSymbol(Random random) {
      // Takes the index modulo 11, so only the first 11 characters of the symbol table can appear.
      return encoded[0].charAt(Math.abs(random.nextInt()) % 11);
   }

   private static final char randomLetter(Random random) {
      // Takes the index modulo 39, so only the first 39 characters of the letter table can appear.
      return encoded[1].charAt(Math.abs(random.nextInt()) % 39);
   }

   private static final String[] fragments = {
      decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars(""))
   };

   public static final String randomString(int length, final String allowedCharacters) {
      if (length <= 0) {
         return "";
      }
      Random random = new SecureRandom();

      if (!StringUtils.isEmpty(allowedCharacters)) {
         int charCount = allowedCharacters.length();
         // A single allowed character gives an empty string, not a repeated character.
         if (charCount == 1) {
            return "";
         }
         StringBuilder sb = new StringBuilder(length);
         for (int i = 0; i < length; i++) {
            sb.append(allowedCharacters.charAt(Math.abs(random.nextInt()) % charCount));
         }
         return sb.toString();
      } else if (length == 1) {
         if (Math.abs(random.nextInt()) % 2 == 0) {
            return String.valueOf(randomLetter(random));
         }
         return String.valueOf(randomSymbol(random));
      } else {

         StringBuilder sb = new StringBuilder(length);
         final int r = Math.abs(random.nextInt());
         // length is at least 2 here, so the divisor is never 0, and for lengths 2 and 3 it is 1,
         // which forces leak to 0.
         final int leak = Math.abs(random.nextInt()) % (length / 2);
         final int digitStart = r % length;
         // digitCount ranges from 0 to 4.
         final int digitCount = leak % 5;
         for (int i = 0; i < length;) {

            // Digits go only at positions strictly between digitStart and digitStart + digitCount.
            // With digitStart 3 and digitCount 4, that means positions 4, 5 and 6. They are placed
            // only when i lands on those positions exactly.
            if (i > digitStart && i < digitStart + digitCount) {
               // Produces a digit from '2' to '9'.
               sb.append((char) ((Math.abs(random.nextInt()) % 8) + '2'));
               i++;
               continue;
            }

            String part = null;

            // A fragment is tried, on a coin flip, only when 3 or at least 5 characters remain.
            if ((length - i == 3 || length - i >= 5)
                  && Math.abs(random.nextInt()) % 2 == 0) {
               part = StringUtils.format(fragments[Math.abs(random.nextInt())
                     % fragments.length], new String[] {
                  String.valueOf(randomSymbol(random))
               });
            } else if (length - i == 1) {
               part = String.valueOf(randomLetter(random));
            } else {
               part = String.valueOf(randomLetter(random)) + String.valueOf(randomSymbol(random));
            }

            sb.append(part);
            // i advances by the length of the piece just appended, not by one.
            i += part.length();
         }

         return sb.toString();
      }
   }

}
