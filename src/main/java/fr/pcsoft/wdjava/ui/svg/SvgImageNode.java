/*
 * Stores an SVG node that points to a resource through an xlink href: four Lengths for position
 * and size, a transformation Matrix, and the href string. Values arrive through the two
 * setAttribute overloads. A negative width or height raises SvgParseException, and any other
 * unhandled attribute is only logged. getMatrix and getHref expose the stored values, and release
 * clears every field after the parent container's own release.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Noeud SVG référençant une ressource (href) avec une matrice de transformation et des longueurs associées
 */
final class SvgImageNode extends ChildContainer implements MatrixHolder
{
   /**
    * Messages looked up by index: 0 for a negative height, 1 as the prefix for unhandled attribute
    * names, 2 for a negative width.
    */
   private static final String[] encodedStrings =
   {

      // 0
      decode( toXorChars( "" ) ),
      // 1
      decode( toXorChars( "" ) ),
      // 2
      decode( toXorChars( "" ) )
   };

   /**
    * These are package-private with no getters, and each stays null until its matching attribute
    * is set.
    */
   Length      x            = null;
   Length      width        = null;
   Length      y            = null;
   Length      height       = null;

   /**
    * Matrice de transformation
    */
   private Matrix matrix = null;

   private String href   = null;

   /**
    * Each character is XORed with one of five masks chosen by its index modulo 5, so index 7 uses
    * the case 2 mask; the result is interned.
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
               mask = 'l';
               break;

            case 1:
               mask = 'N';
               break;

            case 2:
               mask = '$';
               break;

            case 3:
               mask = 'P';
               break;

            default:
               mask = 'u';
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
         enc[0] = (char)( enc[0] ^ 117 );
      }
      return enc;
   }

   @Override
   public void setMatrix( final Matrix matrice )
   {
      matrix = matrice;
   }

   @Override
   public void setAttribute( final Attribute attribut, final Length longueur ) throws SvgParseException
   {
      switch( attribut )
      {
         // les attributs de longueur
         case x:
            x = longueur;
            break;
         case y:
            y = longueur;
            break;
         case width:
            width = longueur;
            // The value is stored before the sign check, so a rejected negative width is still in
            // the field when the exception propagates; zero passes.
            if( longueur.getValue() < 0 )
            {
               throw new SvgParseException( encodedStrings[2] );
            }
            break;
         case height:
            height = longueur;
            if( longueur.getValue() < 0 )
            {
               throw new SvgParseException( encodedStrings[0] );
            }
            break;
         // Any other length attribute is logged with its enum name appended and otherwise ignored;
         // it is not rejected.
         default:
            DebugLog.log( encodedStrings[1] + attribut.name() );
      }
   }

   @Override
   public void setAttribute( final Attribute attribut, final String valeur ) throws SvgParseException
   {
      switch( attribut )
      {
         case xlinkHref:
            href = valeur;
            break;

         default:
            DebugLog.log( encodedStrings[1] + attribut.name() );
      }
   }

   @Override
   public void release()
   {
      super.release();
      matrix = null;
      href = null;
      // Each Length has clearUnit called before its reference is dropped, and the null checks
      // cover attributes that were never set.
      if( x != null )
      {
         x.clearUnit();
         x = null;
      }
      if( y != null )
      {
         y.clearUnit();
         y = null;
      }
      if( width != null )
      {
         width.clearUnit();
         width = null;
      }
      if( height != null )
      {
         height.clearUnit();
         height = null;
      }
   }

   @Override
   public Matrix getMatrix()
   {
      return matrix;
   }

   public final String getHref()
   {
      return href;
   }
}
