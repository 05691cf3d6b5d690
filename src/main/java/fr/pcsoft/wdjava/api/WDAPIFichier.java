package fr.pcsoft.wdjava.api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** Functions on files. Paths may use '\' or '/' as separator. */
public final class WDAPIFichier
{
	private WDAPIFichier()
	{
	}

	/** The application's data folder (its private files folder). */
	public static WDObjet fRepDonnees()
	{
		return new WDChaineU(WDAppManager.getContext().getFilesDir().getAbsolutePath());
	}

	/**
	 * Copies the resource registered in the project under that name (case ignored) to the file;
	 * false when no resource has that name or the copy fails.
	 */
	public static WDObjet fExtraitRessource(String nomRessource, String chemin)
	{
		int id = WDProjet.getInstance().getIdRessource(nomRessource);
		// 0 is the id returned when no resource of that name exists.
		if (id == 0)
		{
			DebugLog.logError("No resource " + nomRessource);
			return new WDBooleen(false);
		}
		File fichier = new File(cheminAndroid(chemin));
		// Both streams are closed on success and on failure. Opening the output replaces any
		// existing file at that path.
		try (InputStream in = WDAppManager.getResources().openRawResource(id);
			OutputStream out = new FileOutputStream(fichier))
		{
			byte[] tampon = new byte[16384];
			int n;
			// The copy runs in chunks of 16384 bytes until read reports no more data.
			while ((n = in.read(tampon)) > 0)
			{
				out.write(tampon, 0, n);
			}
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			DebugLog.logException("Cannot extract " + nomRessource + " to " + chemin, e);
			return new WDBooleen(false);
		}
	}

	/** Deletes a file; true when it is gone. */
	public static WDObjet fSupprime(String chemin)
	{
		return new WDBooleen(new File(cheminAndroid(chemin)).delete());
	}

	/** A path with Android's separator. */
	static String cheminAndroid(String chemin)
	{
		// Only the separator changes: "dir\sub\a.db" becomes "dir/sub/a.db".
		return chemin.replace('\\', '/');
	}
}
