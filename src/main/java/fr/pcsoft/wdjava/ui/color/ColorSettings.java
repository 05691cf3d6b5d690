package fr.pcsoft.wdjava.ui.color;

import android.graphics.Color;

/**
 * Les réglages de couleur de l'application.
 */
public final class ColorSettings {
	/**
	 * The single instance is made when the class loads; the constructor is private.
	 */
	private static final ColorSettings INSTANCE = new ColorSettings();

	private ColorSettings() {
	}

	public static ColorSettings getInstance() {
		return INSTANCE;
	}

	/**
	 * @return la couleur du texte quand aucune n'est donnée : le noir.
	 */
	public int getDefaultColor() {
		return Color.BLACK;
	}
}
