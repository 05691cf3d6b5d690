package fr.pcsoft.wdjava.ui.svg;

/**
 * Classe qui représente un élément Svg (ou un autre attribut) associé à un nom
 */
final class NamedReference implements Disposable
{
   private String         name;

   private Disposable child;

   /**
    * Constucteur d'initialisation
    * 
    * @param referenceName
    *           Nom associé à l'élément
    * @param element
    *           Elément associé au nom
    */
   public NamedReference( final String referenceName, final Disposable element )
   {
      super();
      name = referenceName;
      child = element;
   }

   @Override
   public void dispose()
   {
      name = null;
      if( child != null )
      {
         child.dispose();
         child = null;
      }
   }

   public final String getName()
   {
      return name;
   }

   public final Disposable getChild()
   {
      return child;
   }
}
