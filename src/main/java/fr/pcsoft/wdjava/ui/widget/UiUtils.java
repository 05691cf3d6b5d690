package fr.pcsoft.wdjava.ui.widget;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Conversions de tailles d'affichage et dimensions des barres de défilement.
 */
public final class UiUtils {
	/**
	 * Largeur, marge et marge intérieure de la barre d'index d'une liste, en pixels de l'écran
	 * (24, 4 et 8 dp : le code ne donne pas ces tailles).
	 */
	public static final int scrollBarWidth = toPixels(24, TypedValue.COMPLEX_UNIT_DIP);
	public static final int scrollBarMargin = toPixels(4, TypedValue.COMPLEX_UNIT_DIP);
	public static final int scrollBarPadding = toPixels(8, TypedValue.COMPLEX_UNIT_DIP);

	private UiUtils() {
	}

	/**
	 * @param value une taille.
	 * @param unit son unité (TypedValue.COMPLEX_UNIT_DIP, COMPLEX_UNIT_SP...).
	 * @return la taille en pixels de l'écran.
	 */
	public static int toPixels(int value, int unit) {
		// Uses the system display metrics, not an activity's. The static sizes above are computed
		// once at class load, and 24 dp at density 2.0 gives 48 px.
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		return Math.round(TypedValue.applyDimension(unit, value, metrics));
	}
}
