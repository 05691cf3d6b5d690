package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

/**
 * Classe qui représente un groupe de noeuds dont les éléments enfants peuvent se voir appliquer certains styles et une
 * certaine matrice
 */
final class MatrixGroupNode extends MultiPropertyNode implements MatrixHolder
{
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
