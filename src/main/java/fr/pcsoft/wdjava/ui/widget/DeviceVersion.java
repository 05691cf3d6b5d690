package fr.pcsoft.wdjava.ui.widget;

import android.os.Build;

/**
 * La version d'Android de l'appareil.
 */
public final class DeviceVersion {
	private DeviceVersion() {
	}

	/**
	 * @return le numéro de version (majeur.mineur) d'Android, par exemple 7.1 pour "7.1.2".
	 */
	public static double getVersion() {
		String release = Build.VERSION.RELEASE;
		int end = 0;
		int points = 0;
		while (end < release.length()) {
			char c = release.charAt(end);
			// Stops at the second dot or at any non-digit: "7.1.2" gives "7.1" and "8.0.0_r1"
			// gives "8.0". An empty or non-numeric prefix returns 0.
			if (c == '.' && ++points > 1 || c != '.' && !Character.isDigit(c)) {
				break;
			}
			end++;
		}
		try {
			return Double.parseDouble(release.substring(0, end));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
