package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

/**
 * Elément text, avec sa matrice de transformation ; ses enfants (texte brut, tspan) sont rendus avec son style et sa
 * matrice
 */
final class TextElement extends TextPositioningElement implements MatrixHolder
{
   /**
    * Null until setMatrix is called. release resets it, so a released element carries no
    * transform.
    */
   private Matrix matrix = null;

   @Override
   public void setMatrix( final Matrix transform )
   {
      matrix = transform;
   }

   @Override
   public void release()
   {
      super.release();
      matrix = null;
   }

   @Override
   public Matrix getMatrix()
   {
      return matrix;
   }
}
