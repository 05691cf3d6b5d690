package fr.pcsoft.wdjava.ui.color;

/**
 * Une couleur Android (AARRGGBB).
 */
public class ArgbColor {
	private final int value;

	public ArgbColor(int argb) {
		value = argb;
	}

	public ArgbColor(int red, int green, int blue, int alpha) {
		// Each component is masked to 8 bits. Example: red 255, green 0, blue 0, alpha 255 gives
		// 0xFFFF0000.
		this((alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF));
	}

	/**
	 * La couleur d'un code qui est déjà au format AARRGGBB.
	 * <br>Un code sans octet haut est une couleur 0xBBGGRR : il n'est pas connu ici
	 * et l'appelant le convertit.
	 * @return la couleur, ou <code>null</code> pour un code 0xBBGGRR.
	 */
	public static ArgbColor lookup(int code) {
		// A code with zero alpha is taken as 0xBBGGRR, so a fully transparent colour is never
		// looked up here.
		return (code & 0xFF000000) != 0 ? ColorUtils.internColor(code) : null;
	}

	public int getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ArgbColor && ((ArgbColor) o).value == value;
	}

	@Override
	public int hashCode() {
		return value;
	}
}
