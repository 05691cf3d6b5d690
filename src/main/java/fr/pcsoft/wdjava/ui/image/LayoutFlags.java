package fr.pcsoft.wdjava.ui.image;

/**
 * Lecture des options d'affichage d'image rangées dans un entier long.
 */
public final class LayoutFlags {
	private LayoutFlags() {
	}

	/**
	 * @return l'octet des options qui commence au bit <code>shift</code>.
	 */
	public static byte extractByte(long flags, int shift) {
		// Example: flags 0x12345678, shift 8 gives 0x56; bytes from 0x80 up come back negative.
		return (byte) ((flags >> shift) & 0xFF);
	}
}
