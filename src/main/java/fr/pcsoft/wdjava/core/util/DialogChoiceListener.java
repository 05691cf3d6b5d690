package fr.pcsoft.wdjava.core.util;

import android.content.DialogInterface;
import android.content.Intent;

import fr.pcsoft.wdjava.core.ressources.ResourceHelper;

import java.io.File;

/**
 * Classe utilisée pour capter le fait que l'utilisateur a cliqué sur une item de la liste
 *
 */
final class DialogChoiceListener implements DialogInterface.OnClickListener
{
   private static final String[] strings = new String[]{
      decodeChars( toChars( "" ) ),
      decodeChars( toChars( "" ) ),
      decodeChars( toChars( "" ) ),
      decodeChars( toChars( "" ) )
   };
   
   final Intent intent;
   final File fichier;
   
   DialogChoiceListener(Intent iIntent, File iFichier)
   {
      intent = iIntent;
      fichier = iFichier;
   }
   
   
   /*
    * (non-Javadoc)
    * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
    */
   @Override
   public void onClick( DialogInterface dialog, int which )
   {
      
      String type = "";
      switch( which )
      {
         case 0:
            type = strings[2];
            break;
         case 1:
            type = strings[1];
            break;
         case 2:
            type = strings[3];
            break;
         case 3:
            type = strings[0];
            break;
         default:
            break;
      }
      
      intent.setDataAndType( ResourceHelper.getFileUri( fichier.getPath() ), type );
      
   }
   
   /**
    * Décode une chaine de caractère
    * @param c tableau de caractère à décoder
    * @return chaine décodée
    */
   private static String decodeChars(char c[])
   {
      int l = c.length;
      for(int i=0;l>i;++i)
      {
         c[i] = (char) (c[i] ^ ((i % 5 == 0) ? 0x16 : ((i % 5 == 1) ? 0x2a : ((i % 5 == 2) ? 0x49 : ((i % 5 == 3) ? 0xc : 0x2f)))));
      }
      return (new String(c)).intern();
   }
   
   /**
    * Converti une String en un tableau de char (un tableau de moins de deux caractères est aussi masqué).
    * @param s la chaine à convertir
    * @return le tableau de char
    */
   private static char[] toChars(String s)
   {
      char[] c = s.toCharArray();
      if(c.length<2)
      {
         c[0]^=0x2f;
      }
      return c;
   }
   
}
