package fr.pcsoft.wdjava.database.hf;

import java.util.HashMap;
import java.util.Map;

import android.util.Log;

import fr.pcsoft.wdjava.jni.WDJNIException;

/** HF services that name no file: kept positions, errors of the data engine. */
public final class WDHF_Manager
{
	private static final Map<Integer, HFTable.Position> ms_positions = new HashMap<>();
	private static int ms_dernierePosition;

	private WDHF_Manager()
	{
	}

	static synchronized int sauverPosition(HFTable.Position position)
	{
		ms_positions.put(++ms_dernierePosition, position);
		return ms_dernierePosition;
	}

	/** Puts a file back on the position kept under that number (HFTable.savePosition), and forgets it. */
	public static synchronized void restorePosition(int numero, int options)
	{
		HFTable.Position position = ms_positions.remove(numero);
		if (position != null)
		{
			position.restaurer();
		}
	}

	/** Reports an error of the data engine met on a connection. */
	public static void reportJNIError(WDJNIException erreur, WDHF_Connexion connexion)
	{
		Log.e("WDHF", "Connection " + (connexion != null ? connexion.getName() : "?") + ": " + erreur.getMessage(), erreur);
	}
}
