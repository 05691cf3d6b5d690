package fr.pcsoft.wdjava.ui.theme;

/**
 * Classe utilitaire pour la gestion des thèmes
 */
public class HoloThemes {
	/**
	 * Constantes d'ids de themes en fonction du clair/sombre et du cadre/dialogue
	 */
	public static final int holoDialog = android.R.style.Theme_Holo_Dialog;
	public static final int holoLightDialog = android.R.style.Theme_Holo_Light_Dialog;
	public static final int holoLight = android.R.style.Theme_Holo_Light;
	public static final int holo = android.R.style.Theme_Holo;
}
