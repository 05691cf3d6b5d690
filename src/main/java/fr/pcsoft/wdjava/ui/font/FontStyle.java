package fr.pcsoft.wdjava.ui.font;

/**
 * Description d'une police.
 */
public interface FontStyle
{
	public static final int BOLD = 1;
	public static final int STRIKE_THROUGH = 8;
	public static final int NONE = 0;
	public static final int UNDERLINE = 4;
	public static final int ITALIC = 2;

	public boolean isBold();
	public boolean isItalic();
	public int getSize();
	public int getStyleFlags();
	public String getFace();
	public boolean isUnderline();
	public boolean isStrikeThrough();
	/**
	 * Indique si certaines proprietes de la police sont heritees.
	 */
	public boolean isInherited();
}
