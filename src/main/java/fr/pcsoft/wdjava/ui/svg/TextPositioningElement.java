/*
 * Base for text-positioning elements, which collect x, y, dx and dy values as lists of Length.
 * Each setAttribute call appends one entry, keeping the order in which values arrive. addChild
 * accepts only children implementing ChildHolder and throws SvgParseException otherwise, before
 * anything reaches ChildContainer. Lists are created lazily, so a null list means the attribute
 * never appeared. release clears each Length's unit, then empties and nulls the lists after the
 * inherited release.
 */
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
   /**
    * Messages looked up by index: 0 prefixes unhandled attribute names in the log, 1 is the
    * message for a rejected child.
    */
   private static final String[] encodedStrings =
   {

      // 0
      decode( toXorChars( "" ) ),
      // 1
      decode( toXorChars( "" ) )
   };

   /**
    * These fields are public and mutable, and each is null until its first value arrives; three x
    * calls with 1, 5 and 9 give the list [1, 5, 9].
    */
   public List<Length> x         = null;
   public List<Length> y         = null;
   public List<Length> dx        = null;
   public List<Length> dy        = null;

   @Override
   public void addChild( final ChildElement child ) throws SvgParseException
   {
      // The type check runs before super.addChild, so a rejected child never enters the children
      // list.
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
            if( x == null )
            {
               x = new LinkedList<Length>();
            }
            x.add( length );
            return;

         case y:
            if( y == null )
            {
               y = new LinkedList<Length>();
            }
            y.add( length );
            return;

         case dx:
            if( dx == null )
            {
               dx = new LinkedList<Length>();
            }
            dx.add( length );
            return;

         case dy:
            if( dy == null )
            {
               dy = new LinkedList<Length>();
            }
            dy.add( length );
            return;

         // Any other attribute is logged with its name and otherwise ignored, so parsing
         // continues.
         default:
            DebugLog.log( encodedStrings[0] + attribute.name() );
      }
   }

   /**
    * Each character is XORed with one of five masks picked by its index modulo 5, so index 6 uses
    * the case 1 mask; the result is interned.
    */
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
      // The same three steps repeat for each of the four lists: clear every Length's unit, empty
      // the list, then drop the reference.
      if( x != null )
      {
         for( final Length length : x )
         {
            length.clearUnit();
         }
         x.clear();
         x = null;
      }
      if( y != null )
      {
         for( final Length length : y )
         {
            length.clearUnit();
         }
         y.clear();
         y = null;
      }
      if( dx != null )
      {
         for( final Length length : dx )
         {
            length.clearUnit();
         }
         dx.clear();
         dx = null;
      }
      if( dy != null )
      {
         for( final Length length : dy )
         {
            length.clearUnit();
         }
         dy.clear();
         dy = null;
      }
   }
}
