package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;

/**
 * Elément portant une matrice de transformation (attributs transform et gradientTransform).
 */
interface MatrixHolder extends ShapeNode
{
	/**
	 * Positionne la matrice de transformation.
	 * <br>
	 * @param matrix matrice de transformation.
	 */
	void setMatrix(Matrix matrix);

	/**
	 * Renvoie la matrice de transformation.
	 * <br>
	 * @return matrice de transformation ou null si aucune.
	 */
	Matrix getMatrix();
}
