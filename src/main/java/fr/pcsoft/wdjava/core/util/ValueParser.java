/*
 * Converts text into a typed WDObjet and converts WDObjet values back to text. parse tests the
 * cases in a fixed order: empty input, then the null, true and false keywords (case-insensitive,
 * against decoded strings), then an integer or a real number. Anything that fails to parse as a
 * number becomes a string. Both string results and the charset used for binary memos come from a
 * table decoded when the class loads.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.Allocator;
import fr.pcsoft.wdjava.core.types.WDChaineA;

import org.json.JSONException;
import org.json.JSONObject;

public class ValueParser {

   private static final String[] encoded;

   static {
      String[] values = new String[7];
      int i = 0;

      values[i++] = decode(toChars(""));
      values[i++] = decode(toChars(""));
      values[i++] = decode(toChars(""));
      values[i++] = decode(toChars(""));
      values[i++] = decode(toChars(""));
      values[i++] = decode(toChars(""));
      values[i++] = decode(toChars(""));

      encoded = values;
   }

   /**
    * The org.json null sentinel, exposed for callers.
    */
   public static final Object JSON_NULL = JSONObject.NULL;

   public static final String toText(WDObjet valeur) {
      try {
         if (valeur.isMemoBinaire()) {
            // A binary memo is decoded with the charset name in the table's seventh entry, and
            // other values go through getString().
            return Conversion.bytesToString(valeur.getDonneeBinaire(), encoded[6]);
         }
      } catch (NumberFormatException e) {
         throw e;
      }
      return valeur.getString();
   }

   public static final String quote(String str) {
      // Delegates to StringUtils.escape with its flag set to false.
      return StringUtils.escape(str, false);
   }

   /**
    * Convertit une chaine en valeur : chaine vide, null, booléen, entier
    * (décimal, octal ou hexadécimal), réel ou chaine.
    */
   public static final WDObjet parse(String data) throws JSONException {

      WDObjet result;

      try {
         // Checked first, so every later test sees at least one character.
         if (data.length() == 0) {
            result = new WDChaineA("", encoded[3]);
            return result;
         }
      } catch (NumberFormatException e) {
         throw e;
      }

      try {
         // Keywords are tested before numbers, so they become NULL or a boolean instead of a
         // string.
         if (encoded[4].equalsIgnoreCase(data)) {
            result = WDObjet.NULL;
            return result;
         }
      } catch (NumberFormatException e) {
         throw e;
      }

      try {
         if (encoded[5].equalsIgnoreCase(data)) {
            result = Allocator.newBoolean(true);
            return result;
         }
      } catch (NumberFormatException e) {
         throw e;
      }

      try {
         if (encoded[1].equalsIgnoreCase(data)) {
            result = Allocator.newBoolean(false);
            return result;
         }
      } catch (NumberFormatException e) {
         throw e;
      }

      // Only text without a '.' goes down the integer path, and anything containing a dot is
      // parsed as a double.
      if (data.indexOf('.') == -1) {
         String numberStr;
         int radix;
         try {
            if (data.startsWith(encoded[0]) || data.startsWith(encoded[2])) {
               radix = 16;
               // Both hex prefixes are two characters long and are removed before parsing in radix
               // 16.
               numberStr = data.substring(2);
            } else {
               if (data.startsWith("") && data.length() > 1) {
                  radix = 8;
                  // The octal branch removes one leading character and requires more than one
                  // character in total.
                  numberStr = data.substring(1);
               } else {
                  radix = 10;
                  numberStr = data;
               }
            }
         } catch (NumberFormatException e) {
            throw e;
         }
         try {
            long l = Long.parseLong(numberStr, radix);

            // The value is parsed as a long and narrowed when it fits in an int. "42" becomes an
            // int, while 3000000000, which exceeds 2147483647, stays a long.
            if (l > Integer.MAX_VALUE || l < Integer.MIN_VALUE) {
               result = Allocator.newLong(l);
            } else {
               result = Allocator.newInt((int) l);
            }
         } catch (NumberFormatException e) {
            // Text that is not a valid number in the chosen radix, or that overflows a long, is
            // kept as a string.
            result = new WDChaineA(data, encoded[3]);
         }
      } else {
         try {
            // "1.5" becomes a double, while "1.2.3" fails and falls back to a string.
            result = Allocator.newDouble(((Double.valueOf(data)).doubleValue()));
         } catch (NumberFormatException e) {
            result = new WDChaineA(data, encoded[3]);
         }
      }

      return result;
   }

   private static String decode(char[] str) {
      for (int i = 0, len = str.length; len > i; i++) {
         final char c = str[i];
         byte b = 0;
         switch (i % 5) {
            case 0:
               b = 0x42;
               break;
            case 1:
               b = 0x38;
               break;
            case 2:
               b = 0x3c;
               break;
            case 3:
               b = 0x35;
               break;
            default:
               b = 0x48;
               break;
         }

         str[i] = (char) (c ^ b);
      }
      return new String(str).intern();
   }

   private static char[] toChars(String lookup) {
      final char[] strArray = lookup.toCharArray();

      if (strArray.length < 2) {
         strArray[0] ^= 0x48;
      }

      return strArray;
   }
}
