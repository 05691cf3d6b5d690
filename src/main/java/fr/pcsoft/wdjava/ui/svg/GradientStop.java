package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.Collections;
import java.util.List;

/**
 * Classe qui représente une couleur à un offset donné dans un gradiant
 */
final class GradientStop extends ChildContainer
{
   private static final String errorPrefix = decodeChars( toXorChars( "" ) );
   /**
    * Offset de la couleur dansle dégradé
    */
   public float    offset      = 0f;

   @Override
   public List<ChildElement> getChildren()
   {
      return Collections.emptyList();
   }

   private static String decodeChars( final char[] msg )
   {
      for( int s = 0, n = msg.length; n > s; s++ )
      {
         // masque de décodage qui change selon la position du caractère
         final char c = msg[s];
         char mask;
         switch( s % 5 )
         {
            case 0:
               mask = '_';
               break;

            case 1:
               mask = 'm';
               break;

            case 2:
               mask = 'E';
               break;

            case 3:
               mask = 'm';
               break;

            default:
               mask = 'b';
               break;
         }
         msg[s] = (char)( c ^ mask );
      }
      return new String( msg ).intern();
   }

   private static char[] toXorChars( final String string )
   {
      final char[] enc = string.toCharArray();
      if( enc.length < 2 )
      {
         enc[0] = (char)( enc[0] ^ 'b' );
      }
      return enc;
   }

   @Override
   public void addChild( final ChildElement elementSvg ) throws SvgParseException
   {
      // les éléments fils sont ignorés
   }

   @Override
   public void setAttribute( final Attribute attribut, final float valeur ) throws SvgParseException
   {
      switch( attribut )
      {
         // les attributs de nombres
         case offset:
            offset = valeur;
            break;
         default:
            DebugLog.log( errorPrefix + attribut.name() );
      }
   }
}
