package fr.pcsoft.wdjava.ui.color;

/**
 * Les variantes claire et sombre connues d'avance.
 * <br>Le code n'en nomme aucune : les recherches échouent et {@link ColorUtils} calcule la variante.
 */
public final class ColorCache {
	private ColorCache() {
	}

	public static ArgbColor findLighter(int color) {
		// Every lookup gives null, so callers must handle null.
		return null;
	}

	public static ArgbColor findDarker(int color) {
		return null;
	}
}
