package fr.pcsoft.wdjava.ui.svg;

import org.xml.sax.SAXException;

/**
 * Classe qui représente une exception souleve lors du parsing d'une image SVG/XML
 */
public final class SvgParseException extends SAXException
{

   /**
    * Constructeur avec message d'exception
    * @param message Message de l'exception
    */
   public SvgParseException( final String message )
   {
      super( message );
   }
}
