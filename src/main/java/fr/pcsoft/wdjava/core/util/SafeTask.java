/*
 * Runs call() through ResultTask.run, which stores any Exception for getResult. If an
 * OutOfMemoryError escapes, the project is told memory is saturated, a message is logged and a
 * garbage collection is requested. The task then runs once more through runDirect, which skips
 * this override, so there is never a second retry. A second OutOfMemoryError is reported as a
 * fatal error, with a message looked up by a decoded key.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 * Relance le traitement une fois après une saturation mémoire.
 */
public abstract class SafeTask<T> extends ResultTask<T> {

   private static final String[] encoded;

   static {
      final String[] basis = new String[2];
      int i = 0;

      basis[i++] = decode(toChars(""));
      basis[i++] = decode(toChars(""));

      encoded = basis;
   }

   private static String decode(char[] str) {
      for (int i = 0, len = str.length; len > i; i++) {
         final char c = str[i];
         byte b = 0;
         switch (i % 5) {
            case 0:
               b = 0x01;
               break;
            case 1:
               b = 0x49;
               break;
            case 2:
               b = 0x7a;
               break;
            case 3:
               b = 0x77;
               break;
            default:
               b = 0x59;
               break;
         }

         str[i] = (char) (c ^ b);
      }

      return new String(str).intern();
   }

   private static char[] toChars(String lookup) {
      final char[] strArray = lookup.toCharArray();

      if (strArray.length < 2) {
         strArray[0] ^= 0x59;
      }

      return strArray;
   }

   protected void runDirect() {
      // Calls ResultTask.run directly, bypassing the retry in run().
      super.run();
   }

   @Override
   public void run() {
      try {
         super.run();
      } catch (OutOfMemoryError me) {
         WDProjet.getInstance().notifSaturationMemoire();
         DebugLog.logMessage(encoded[1]);
         // System.gc() is only a request, so the retry may still run short of memory.
         System.gc();
         try {
            runDirect();
         } catch (OutOfMemoryError meFatal) {
            WDErreurManager.reportFatalError(Messages.getMainMessageNoArgs(encoded[0]));
         }
      }
   }

}
