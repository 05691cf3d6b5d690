package fr.pcsoft.wdjava.ui.color;

/**
 * Conversion d'une couleur du langage (0xBBGGRR) en couleur Android (AARRGGBB).
 */
public final class ColorConverter {
	private ColorConverter() {
	}

	public static int convert(int color) {
		// The conversion is left entirely to ColorUtils.
		return ColorUtils.resolveNativeColor(color);
	}
}
