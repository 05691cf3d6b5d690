/*
 * Gives shape elements an optional transform matrix. The matrix is kept by reference, returned
 * unchanged, and set to null on release.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

/**
 * Composant SVG.
 */
abstract class TransformBase extends ElementBase implements MatrixHolder
{
	private Matrix matrix;
	
	@Override
	public void setMatrix(Matrix transformMatrix)
	{
		matrix=transformMatrix;
	}
	@Override
	public void release()
	{
		super.release();
		matrix=null;
	}
	@Override
	public Matrix getMatrix()
	{
		return matrix;
	}
}
