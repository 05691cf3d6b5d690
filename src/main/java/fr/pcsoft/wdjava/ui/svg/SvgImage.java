package fr.pcsoft.wdjava.ui.svg;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.RectF;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.ResourceUtils;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Classe qui représente une image SVG
 * Elle référence toute la structure dite de "modèle" de l'image SVG telle qu'elle a été décrite dans le fichier
 * SVG que l'on a parsé
 * <p>
 * Le modèle de SVG doit être libéré en appelant {@link #release()}
 */
public class SvgImage implements ShapeNode
{
   public static final int   DEFAULT_FLAG            = 1;

   private static final String[] encodedStrings =
   {

      // 0
      decode( toChars( "" ) ),
      // 1
      decode( toChars( "" ) ),
      // 2
      decode( toChars( "" ) ),
      // 3
      decode( toChars( "" ) ),
      // 4
      decode( toChars( "" ) ),
      // 5
      decode( toChars( "" ) ),
      // 6
      decode( toChars( "" ) )
   };

   /**
    * Noeud racine 'svg'
    */
   private SvgElement         root           = null;

   private String             title          = null;

   private String             description    = null;

   private String             version        = null;

   SvgImage()
   {}

   /**
    * Fonction permettant de dessiner une image SVG à partir d'un Resources Id
    *
    * @param resId
    *           Ressource ID de l'image SVG
    * @param largeurImage
    *           Largeur du bitmap
    * @param hauteurImage
    *           hauteur du bitmap
    * @return Bitmap résultant ou <code>null</code> si la resource n'existe pas ou n'est pas correcte
    */
   public static final Bitmap loadBitmap( final int resId, final int largeurImage, final int hauteurImage )
   {
      final SvgImage image = loadResource( resId );
      if( image != null )
      {
         try
         {
            return renderBitmap( image, largeurImage, hauteurImage );
         }
         finally
         {
            image.release();
         }
      }
      return null;
   }

   private static final Bitmap renderBitmap( final SvgImage svgImage,
         final int largeurImage,
         final int hauteurImage )
   {
      if( svgImage != null )
      {
         return SvgRenderer.toBitmap( svgImage, largeurImage, hauteurImage );
      }
      return null;
   }

   /**
    * Fonction permettant de dessiner une image SVG à partir d'un flux
    *
    * @param svgStream
    *           Objet de type {@link InputStream}
    * @param largeurImage
    *           Largeur du bitmap
    * @param hauteurImage
    *           hauteur du bitmap
    * @return Bitmap résultant ou <code>null</code> si la resource n'existe pas ou n'est pas correcte
    */
   public static final Bitmap loadBitmap( final InputStream svgStream, final int largeurImage, final int hauteurImage )
   {
      final SvgImage image = parse( svgStream, 0 );
      if( image != null )
      {
         try
         {
            return renderBitmap( image, largeurImage, hauteurImage );
         }
         finally
         {
            image.release();
         }
      }
      return null;
   }

   /**
    * Fonction permettant de dessiner une image SVG à partir d'un nom de resource
    *
    * @param szResourceSvg
    *           Nom de la resource de l'image
    * @param largeurImage
    *           Largeur du bitmap
    * @param hauteurImage
    *           hauteur du bitmap
    * @return Bitmap résultant ou <code>null</code> si la resource n'existe pas ou n'est pas correcte
    */
   public static final Bitmap loadBitmap( final String szResourceSvg, final int largeurImage, final int hauteurImage )
   {
      final int nResId = ResourceUtils.getResourceId( szResourceSvg );
      if( nResId > 0 )
      {
         return loadBitmap( nResId, largeurImage, hauteurImage );
      }
      // si on arrive ici, la resource n'existe peut-être pas
      final SvgImage image = parseFile( FileUtils.getFile( szResourceSvg ) );
      if( image != null )
      {
         try
         {
            return renderBitmap( image, largeurImage, hauteurImage );
         }
         finally
         {
            image.release();
         }
      }
      return null;
   }

   /**
    * Fonction permettant de dessiner une image SVG à partir d'un tableau de bytes
    *
    * @param svgBytes
    *           Tableau de bytes de l'image
    * @param largeurImage
    *           Largeur du bitmap
    * @param hauteurImage
    *           hauteur du bitmap
    * @return Bitmap résultant ou <code>null</code> si la resource n'existe pas ou n'est pas correcte
    */
   public static final Bitmap loadBitmap( final byte[] svgBytes, final int largeurImage, final int hauteurImage )
   {
      final SvgImage image = parse( new ByteArrayInputStream( svgBytes ), 0 );
      if( image != null )
      {
         try
         {
            return renderBitmap( image, largeurImage, hauteurImage );
         }
         finally
         {
            image.release();
         }
      }
      return null;
   }

   /**
    * Fonction permettant de dessiner une image SVG à partir d'un Resources Id
    *
    * @param nResId
    *           Ressource ID de l'image SVG
    * @return Pciture résultante ou <code>null</code> si la resource n'existe pas ou n'est pas correcte
    */
   public static final SvgPicture loadPicture( final int nResId )
   {
      final SvgImage image = loadResource( nResId );
      if( image != null )
      {
         try
         {
            return renderPicture( image );
         }
         finally
         {
            image.release();
         }
      }
      return null;
   }

   private static final SvgPicture renderPicture( final SvgImage svgImage )
   {
      if( svgImage != null )
      {
         final Picture tmp = SvgRenderer.toPicture( svgImage );
         if( tmp != null )
         {
            return new SvgPicture( tmp );
         }
      }
      return null;
   }

   /**
    * Fonction permettant de dessiner une image SVG à partir d'un flux
    *
    * @param svgStream
    *           Objet de type {@link InputStream}
    * @return Picture résultant ou <code>null</code> si la resource n'existe pas ou n'est pas correcte
    */
   public static final SvgPicture loadPicture( final InputStream svgStream )
   {
      final SvgImage image = parse( svgStream, 0 );
      if( image != null )
      {
         try
         {
            return renderPicture( image );
         }
         finally
         {
            image.release();
         }
      }
      return null;
   }

   /**
    * Fonction permettant de dessiner une image SVG à partir d'un tableau de bytes
    *
    * @param svgBytes
    *           Tableau de bytes de l'image
    * @return Picture résultant ou <code>null</code> si la resource n'existe pas ou n'est pas correcte
    */
   public static final SvgPicture loadPicture( final byte[] svgBytes )
   {
      final SvgImage image = parse( new ByteArrayInputStream( svgBytes ), 0 );
      if( image != null )
      {
         try
         {
            return renderPicture( image );
         }
         finally
         {
            image.release();
         }
      }
      return null;
   }

   /**
    * Fonction permettant de dessiner une image SVG à partir d'un nom de resource
    *
    * @param szResourceSvg
    *           Nom de la resource de l'image
    * @return Picture résultant ou <code>null</code> si la resource n'existe pas ou n'est pas correcte
    */
   public static final SvgPicture loadPicture( final String szResourceSvg )
   {
      final int nResId = ResourceUtils.getResourceId( szResourceSvg );
      if( nResId > 0 )
      {
         return loadPicture( nResId );
      }
      // si on arrive ici, la resource n'existe peut-être pas
      final SvgImage image = parseFile( FileUtils.getFile( szResourceSvg ) );
      if( image != null )
      {
         try
         {
            return renderPicture( image );
         }
         finally
         {
            image.release();
         }
      }
      return null;
   }

   /**
    * Fonction qui cherche une forme SVG à partir de son identifiant
    * 
    * @param containner
    *           Noeud SVG à partir duquel on cherche l'élément demandé. Si ce paramètre vaut <code>null</code>, le
    *           noeud racine de l'image sera utilisé
    * @param szId
    *           Identifiant de la forme que l'on veut
    * @return Objet de type {@link ElementBase} correspondant à la forme demandée ou
    *         <code>null</code> si la forme n'a pas été trouvée
    */
   private ElementBase findByName( final ContainerNode containner, final String szId )
   {
      final ContainerNode container = containner == null ? root : containner;
      ElementBase elementSvg = (ElementBase)container;
      if( !szId.equals( elementSvg.getId() ) )
      {
         for( final ChildElement child : container.getChildren() )
         {
            if( child instanceof ElementBase )
            {
               elementSvg = (ElementBase)child;
               if( szId.equals( elementSvg.getId() ) )
               {
                  return elementSvg;
               }
               if( elementSvg instanceof ContainerNode )
               {
                  elementSvg = findByName( (ContainerNode)elementSvg, szId );
                  if( elementSvg != null )
                  {
                     return elementSvg;
                  }
               }
            }
         }
         elementSvg = null;
      }
      return elementSvg;
   }

   /**
    * Fonction qui fait le traitement de parsing d'un fichier passé en paramètre au format XML/SVG et retourne l'objet
    * {@link SvgImage} correspondant, objet qui contient l'image SVG parsé (sa structure)
    *
    * @param file
    *           Objet {@link File} lu en traitement
    * @return Modèle de l'image SVG parsé et à dessiner ou <code>null</code> si erreur il y eu lors du traitement
    */
   public static final SvgImage parseFile( final File file )
   {
      try
      {
         return parse( new BufferedInputStream( new FileInputStream( file ) ), 0 );
      }
      catch( final FileNotFoundException e )
      {
         DebugLog.logException( encodedStrings[2], e );
         return null;
      }
   }

   /**
    * Fonction qui fait le traitement de parsing d'un flux passé en paramètre au format XML/SVG et retourne l'objet
    * {@link SvgImage} correspondant, objet qui contient l'image SVG parsé (sa structure)
    *
    * @param inputStream
    *           Objet {@link InputStream} lu en traitement
    * @param flags
    *           Options de parsing
    * @return Modèle de l'image SVG parsé et à dessiner ou <code>null</code> si erreur il y eu lors du traitement
    */
   public static final SvgImage parse( final InputStream inputStream, final int flags )
   {
      final SvgHandler svgParser = new SvgHandler();
      try
      {
         return svgParser.parse( inputStream, flags );
      }
      // on absorbe le probleme et on l'indique dans la log
      catch( final SvgParseException e )
      {
         DebugLog.logException( encodedStrings[6], e );
         return null;
      }
      finally
      {
         svgParser.release();
      }
   }

   /**
    * Fonction qui charge l'image SVG à partir d'une resource Android donnée
    *
    * @param resId
    *           Resource ID de l'image SVG
    * @return Modèle de l'image SVG parsé et à dessiner ou <code>null</code> si erreur il y eu lors de sa récupération ou
    *         de sa lecture
    */
   public static final SvgImage loadResource( final int resId )
   {
      try
      {
         return parse( WDAppManager.getResources().openRawResource( resId ), 0 );
      }
      // on absorbe le problème, on l'indique dans la log et on retourne null
      catch( final Resources.NotFoundException e )
      {
         DebugLog.logException( encodedStrings[1], e );
         return null;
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
               mask = '~';
               break;

            case 1:
               mask = '{';
               break;

            case 2:
               mask = 'l';
               break;

            case 3:
               mask = 'M';
               break;

            default:
               mask = '2';
               break;
         }
         chars[s] = (char)( c ^ mask );
      }
      return new String( chars ).intern();
   }

   private static char[] toChars( final String string )
   {
      final char[] enc = string.toCharArray();
      if( enc.length < 2 )
      {
         enc[0] = (char)( enc[0] ^ 50 );
      }
      return enc;
   }

   /**
    * Accesseur de récupération de la boite de rectangle associé à la largeur (<b>width</b>) et au hauteur (
    * <b>height</b>) de l'image SVG
    * 
    * @param screenDensity
    *           Rapport de "densité" par rapport à une densité de référence
    * @return Objet de type {@link RectF} contenant la largeur et la hauteur et dont le top/left sont à (0,0)
    */
   public final RectF getBounds( final float screenDensity )
   {
      // cas où il y a un élément racine 'svg'
      if( root != null )
      {
         RectF vb = root.getViewBox();
         if( vb == null )
         {
            vb = computeBounds( screenDensity );
            // s'il n'y a toujours pas de viewbox (ou qu'elle n'a pas pu être calculée)
            if( vb == null )
            {
               // on retourne une viewBox standard de 512x512
               return new RectF( 0f, 0f, 512, 512 );
            }
         }
         return vb;
      }
      // si on arrive là, il n'y a pas d'élément racine 'svg'
      return new RectF( 0f, 0f, 0f, 0f );
   }

   /**
    * Fonction qui cherche une forme SVG à partir de son identifiant
    * 
    * @param szId
    *           Identifiant de la forme que l'on veut
    * @return Objet de type {@link ChildElement} correspondant à la forme demandée ou
    *         <code>null</code> si la forme n'a pas été trouvée
    */
   final ChildElement findElement( final String szId )
   {
      ChildElement element = null;
      if( szId != null && szId.length() > 1 && szId.startsWith( "" ) )
      {
         element = findByName( null, szId.substring( 1 ) );
      }
      return element;
   }

   @Override
   public ShapeNode getParent()
   {
      return null;
   }

   final void attach( final ShapeNode parentView, final ElementBase childView ) throws SvgParseException
   {
      if( parentView == this )
      {
         // le noeud attaché directement à l'image est le noeud racine
         if( childView instanceof SvgElement )
         {
            // on vérifie qu'il n'y a pas déjà d'element racine défini
            DebugLog.assertTrue( root == null, encodedStrings[5] );
            root = (SvgElement)childView;
            // on ne fixe pas le "super" parent pour l'élément racine
         }
         else
         {
            throw new SvgParseException( encodedStrings[4] );
         }
      }
      else if( parentView instanceof ContainerNode )
      {
         final ContainerNode parent = (ContainerNode)parentView;
         parent.addChild( childView );
         childView.setParent( parent );
      }
      else
      {
         throw new SvgParseException( encodedStrings[3] );
      }
   }

   @Override
   public void setParent( final ContainerNode parent ) throws SvgParseException
   {
      throw new SvgParseException( encodedStrings[0] );
   }

   /**
    * Fonction qui calcule la boite de rectangle enveloppant l'image SVG en fonction des dimensions de l'élément
    * racine et de sa "zone d'affichage" (viewBox)
    * 
    * @param screenDensity
    *           Rapport de "densité" par rapport à une densité de référence
    * @return Instance de type {@link RectF} définissant les limites de l'image ou <code>null</code> si elles ne
    *         peuvent pas être déterminées
    */
   public final RectF computeBounds( final float screenDensity )
   {
      if( root != null )
      {
         final Length larg = root.widthValue;
         final Length haut = root.heightValue;
         final RectF viewBox = root.getViewBox();
         // si la largeur est definie, on peut calculer les dimensions du rectangle
         if( larg != null )
         {
            float largeurImage;
            // la largeur est elle définie en pourcentage
            if( larg.getUnit() == LengthUnit.percent && viewBox != null )
            {
               // on considère que le pourcentage se rapporte à la taille de la viewbox
               largeurImage = larg.getValue() * viewBox.width() / 100f;
            }
            else
            {
               // sinon on convertit la longueur en pixels
               largeurImage = larg.toPixels( screenDensity );
            }
            float hauteurImage;
            // si la hauteur est définie, on l'utilise telle quelle
            if( haut != null )
            {
               if( haut.getUnit() == LengthUnit.percent && viewBox != null )
               {
                  // on considère que le pourcentage se rapporte à la taille de la viewbox
                  hauteurImage = haut.getValue() * viewBox.height() / 100f;
               }
               else
               {
                  // sinon on convertit la longueur en pixels
                  hauteurImage = haut.toPixels( screenDensity );
               }
            }
            else if( viewBox != null )
            {
               // sinon on calcule la hauteur de manière proportionnelle
               hauteurImage = viewBox.height() * largeurImage / viewBox.width();
            }
            else
            {
               hauteurImage = largeurImage;
            }
            return new RectF( 0f, 0f, largeurImage, hauteurImage );
         }
         if( viewBox != null )
         {
            return viewBox;
         }
      }
      return null;
   }

   @Override
   public void release()
   {
      if( root != null )
      {
         root.release();
         root = null;
      }
      title = null;
      description = null;
      version = null;
   }

   public final void setDescription( final String description )
   {
      this.description = description;
   }

   @Override
   public SvgImage getOwner()
   {
      return this;
   }

   public final SvgElement getRoot()
   {
      return root;
   }

   public final void setVersion( final String version )
   {
      this.version = version;
   }

   public final String getDescription()
   {
      return description != null ? description : "";
   }

   public final void setTitle( final String title )
   {
      this.title = title;
   }

   public final String getTitle()
   {
      return title != null ? title : "";
   }

   public final String getVersion()
   {
      return version;
   }
}
