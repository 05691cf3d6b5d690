package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

/**
 * Classe pour un noeud de l'arbre SVG qui a une matrice de transformation
 */
class MatrixNode extends ChildContainer implements MatrixHolder
{
   private Matrix  matrix      = null;

   @Override
   public void setMatrix( final Matrix matrice )
   {
      matrix = matrice;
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
