package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.LinkedList;
import java.util.List;

/**
 * Base des éléments de texte (text, tspan) : listes de positions x, y, dx et dy
 * 
 */
abstract class TextPositioningElement extends ChildContainer
{
   private static final String[] encodedStrings =
   {

      // 0
      decode( toXorChars( "" ) ),
      // 1
      decode( toXorChars( "" ) )
   };

   public List<Length> fills     = null;
   public List<Length> strokes   = null;
   public List<Length> gradients = null;
   public List<Length> markers   = null;

   @Override
   public void addChild( final ChildElement child ) throws SvgParseException
   {
      if( !( child instanceof ChildHolder ) )
      {
         throw new SvgParseException( encodedStrings[1] );
      }
      super.addChild( child );
   }

   @Override
   public void setAttribute( final Attribute attribute, final Length length ) throws SvgParseException
   {
      switch( attribute )
      {
         case x:
            if( fills == null )
            {
               fills = new LinkedList<Length>();
            }
            fills.add( length );
            return;

         case y:
            if( strokes == null )
            {
               strokes = new LinkedList<Length>();
            }
            strokes.add( length );
            return;

         case dx:
            if( gradients == null )
            {
               gradients = new LinkedList<Length>();
            }
            gradients.add( length );
            return;

         case dy:
            if( markers == null )
            {
               markers = new LinkedList<Length>();
            }
            markers.add( length );
            return;

         default:
            DebugLog.log( encodedStrings[0] + attribute.name() );
      }
   }

   private static String decode( final char[] chars )
   {
      for( int s = 0, n = chars.length; n > s; s++ )
      {
         // masque de décodage qui change selon la position du caractère
         final char c = chars[s];
         char mask;
         switch( s % 5 )
         {
            case 0:
               mask = 'f';
               break;

            case 1:
               mask = 'A';
               break;

            case 2:
               mask = '3';
               break;

            case 3:
               mask = 20;
               break;

            default:
               mask = 'g';
               break;
         }
         chars[s] = (char)( c ^ mask );
      }
      return new String( chars ).intern();
   }

   private static char[] toXorChars( final String string )
   {
      final char[] enc = string.toCharArray();
      if( enc.length < 2 )
      {
         enc[0] = (char)( enc[0] ^ 'g' );
      }
      return enc;
   }

   @Override
   public void release()
   {
      super.release();
      if( fills != null )
      {
         for( final Length lance : fills )
         {
            lance.clearUnit();
         }
         fills.clear();
         fills = null;
      }
      if( strokes != null )
      {
         for( final Length lance : strokes )
         {
            lance.clearUnit();
         }
         strokes.clear();
         strokes = null;
      }
      if( gradients != null )
      {
         for( final Length lance : gradients )
         {
            lance.clearUnit();
         }
         gradients.clear();
         gradients = null;
      }
      if( markers != null )
      {
         for( final Length lance : markers )
         {
            lance.clearUnit();
         }
         markers.clear();
         markers = null;
      }
   }
}
