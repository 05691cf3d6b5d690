/*
 * Reads and writes plain text on the system clipboard through the legacy
 * android.text.ClipboardManager. Each call looks the manager up again from the application
 * context, using a service name that the static initializer decodes once. The three public
 * operations are synchronized on the class, so getText, setText and hasText never interleave with
 * each other.
 */
package fr.pcsoft.wdjava.core.util;

import android.text.ClipboardManager;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Gestion du presse papier
 * 
 */
public class Clipboard {

   /**
    * System-service name passed to getSystemService, built once when the class loads.
    */
   private static final String encoded;

   static {
      final char[] smash = toChars("");

      final int len = smash.length;
      // Each character is XORed with one of five fixed bytes, chosen by its index modulo 5, so the
      // key repeats every five characters.
      for (int i = 0; len > i; i++) {
         final char c = smash[i];
         byte b = 0;
         switch (i % 5) {
            case 0:
               b = 0x4d;
               break;
            case 1:
               b = 0x0f;
               break;
            case 2:
               b = 0x2b;
               break;
            case 3:
               b = 0x49;
               break;
            default:
               b = 0x66;
               break;
         }
         smash[i] = (char) (c ^ b);
      }

      encoded = new String(smash).intern();
   }

   private static char[] toChars(String lookup) {
      final char[] strArray = lookup.toCharArray();

      if (strArray.length < 2) {
         strArray[0] ^= 0x66;
      }

      return strArray;
   }

   /**
    * Retourne le texte actuellement dans le presse-papiers
    * 
    * @return
    */
   public static final synchronized String getText() {
      String result = "";
      final ClipboardManager clip = getManager();
      // When the clipboard holds no text, the result stays "" and is never null.
      if (clip.hasText()) {
         CharSequence seq = clip.getText();
         result = seq.toString();
      }
      return result;
   }

   /**
    * Place le texte de la valeur dans le presse-papiers
    */
   public static final synchronized boolean setText(WDObjet info) {
      final ClipboardManager clip = getManager();
      // The value is turned into text with getValeur().getString(), and the method reports true
      // whatever the outcome.
      clip.setText(info.getValeur().getString());
      return true;
   }

   private static final ClipboardManager getManager() {
      // The cast throws ClassCastException if the returned service is not an
      // android.text.ClipboardManager.
      return ((ClipboardManager) WDAppManager.getContext().getSystemService(encoded));
   }

   public static synchronized int hasText() {
      // Reports 1 when text is present and -1 otherwise, instead of a boolean.
      return (getManager().hasText() ? 1 : -1);
   }

}
