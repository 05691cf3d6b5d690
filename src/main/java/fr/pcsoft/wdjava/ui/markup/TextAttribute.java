package fr.pcsoft.wdjava.ui.markup;

/**
 * Les attributs de texte que portent les balises de mise en forme.
 */
public enum TextAttribute {
	/**
	 * Each set...Attribute call of a MarkupListener carries one of these.
	 */
	BOLD,
	ITALIC,
	UNDERLINE,
	FONT_NAME,
	FONT_SIZE,
	FOREGROUND,
	BACKGROUND,
	LINK,
	IMAGE
}
