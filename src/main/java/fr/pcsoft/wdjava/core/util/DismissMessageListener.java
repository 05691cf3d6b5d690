package fr.pcsoft.wdjava.core.util;

import android.content.DialogInterface;
import android.os.Message;

/**
 * Classe interne servant à signaler la fermeture du dialogue par un message
 */
final class DismissMessageListener implements DialogInterface.OnDismissListener
{
   final int[] idMessage;

   DismissMessageListener(int[] iIdMessage)
   {
      idMessage = iIdMessage;
   }

   @Override
   public void onDismiss(DialogInterface dialog)
   {
      Message.obtain(MessageHelper.getHandler(), idMessage[0]).sendToTarget();
   }

}
