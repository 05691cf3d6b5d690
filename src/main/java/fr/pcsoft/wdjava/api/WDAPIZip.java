package fr.pcsoft.wdjava.api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.file.FilePaths;

/**
 * Zip archives, opened under a name. The functions that act return 0 on success or an error code
 * whose text {@link #zipMsgErreur} gives. Files of an archive are numbered from 1.
 */
public final class WDAPIZip
{
	public static final int ERR_AUCUNE = 0;
	public static final int ERR_FICHIER_INEXISTANT = 1;
	public static final int ERR_ARCHIVE_INVALIDE = 2;
	public static final int ERR_ARCHIVE_NON_OUVERTE = 3;
	public static final int ERR_INDICE_INVALIDE = 4;
	public static final int ERR_ECRITURE = 5;

	/**
	 * One archive per name, shared by every thread that calls these functions.
	 */
	private static final Map<String, ZipFile> ms_archives = new HashMap<>();

	private WDAPIZip()
	{
	}

	/** Opens the archive file under the given name. */
	public static WDObjet zipOuvre(String nom, String chemin)
	{
		File fichier = new File(WDAPIFichier.cheminAndroid(chemin));
		// A missing path or a folder gives ERR_FICHIER_INEXISTANT before ZipFile is tried.
		if (!fichier.isFile())
		{
			return new WDEntier(ERR_FICHIER_INEXISTANT);
		}
		try
		{
			ZipFile zip = new ZipFile(fichier);
			// put returns the archive held before under that name; it is closed so reopening a
			// name leaves nothing open.
			fermer(ms_archives.put(nom, zip));
			return new WDEntier(ERR_AUCUNE);
		}
		catch (IOException e)
		{
			DebugLog.log("Not a zip archive: " + chemin, e);
			return new WDEntier(ERR_ARCHIVE_INVALIDE);
		}
	}

	/**
	 * The number of the file in the archive, -1 when it is not there. The path in the archive is compared
	 * case ignored; with 'sansChemin', only the file name is (the file may lie in any folder).
	 */
	public static WDObjet zipChercheFichier(String nom, String fichier, boolean sansChemin)
	{
		List<? extends ZipEntry> entrees = entrees(nom);
		// Backslashes become '/', the separator of zip entry names, so Windows-style paths match.
		String cherche = fichier.replace('\\', '/');
		if (sansChemin)
		{
			// With no '/', lastIndexOf gives -1 and the whole text is kept.
			cherche = cherche.substring(cherche.lastIndexOf('/') + 1);
		}
		// A name with no open archive leaves entrees null: the loop does not run and -1 is
		// returned.
		for (int i = 0; entrees != null && i < entrees.size(); i++)
		{
			String entree = entrees.get(i).getName();
			if (sansChemin)
			{
				entree = entree.substring(entree.lastIndexOf('/') + 1);
			}
			if (entree.equalsIgnoreCase(cherche))
			{
				// Entries are numbered from 1: the third entry gives 3.
				return new WDEntier(i + 1);
			}
		}
		return new WDEntier(-1);
	}

	/** Extracts the file with that number into the destination folder, under its name in the archive. */
	public static WDObjet zipExtraitFichier(String nom, WDObjet indice, WDObjet destination)
	{
		ZipFile zip = ms_archives.get(nom);
		if (zip == null)
		{
			return new WDEntier(ERR_ARCHIVE_NON_OUVERTE);
		}
		List<? extends ZipEntry> entrees = entrees(nom);
		int i = indice.getInt();
		// Folders have no content to extract, so their number is refused like one out of range.
		if (i < 1 || i > entrees.size() || entrees.get(i - 1).isDirectory())
		{
			return new WDEntier(ERR_INDICE_INVALIDE);
		}
		ZipEntry entree = entrees.get(i - 1);
		File dossierDest = new File(WDAPIFichier.cheminAndroid(destination.getString()));
		File cible = new File(dossierDest, entree.getName());
		// An entry name such as "../x" would land outside the destination; such a target is
		// refused as a write error.
		if (!FilePaths.estDans(dossierDest, cible))
		{
			return new WDEntier(ERR_ECRITURE);
		}
		File dossier = cible.getParentFile();
		if (dossier != null)
		{
			// Entry names may hold folders, which are created under the destination before the
			// file is written.
			dossier.mkdirs();
		}
		try (InputStream in = zip.getInputStream(entree); OutputStream out = new FileOutputStream(cible))
		{
			byte[] tampon = new byte[16384];
			int n;
			while ((n = in.read(tampon)) > 0)
			{
				out.write(tampon, 0, n);
			}
			return new WDEntier(ERR_AUCUNE);
		}
		catch (IOException e)
		{
			DebugLog.logException("Cannot extract " + entree.getName(), e);
			return new WDEntier(ERR_ECRITURE);
		}
	}

	/** Closes the archive opened under that name. */
	public static void zipFerme(String nom)
	{
		fermer(ms_archives.remove(nom));
	}

	/** The text of an error code of these functions. */
	public static WDObjet zipMsgErreur(int code)
	{
		String message;
		switch (code)
		{
			case ERR_AUCUNE:
				message = "";
				break;
			case ERR_FICHIER_INEXISTANT:
				message = "Le fichier archive n'existe pas.";
				break;
			case ERR_ARCHIVE_INVALIDE:
				message = "Le fichier n'est pas une archive zip valide.";
				break;
			case ERR_ARCHIVE_NON_OUVERTE:
				message = "Aucune archive n'est ouverte sous ce nom.";
				break;
			case ERR_INDICE_INVALIDE:
				message = "Aucun fichier de l'archive ne porte ce numéro.";
				break;
			case ERR_ECRITURE:
				message = "Le fichier n'a pas pu être écrit dans la destination.";
				break;
			default:
				message = "Erreur zip inconnue (" + code + ").";
				break;
		}
		return new WDChaineU(message);
	}

	private static List<? extends ZipEntry> entrees(String nom)
	{
		ZipFile zip = ms_archives.get(nom);
		// A fresh list on each call, in the archive's entry order, which the numbers of
		// zipChercheFichier and zipExtraitFichier both rely on.
		return zip == null ? null : new ArrayList<>(Collections.list(zip.entries()));
	}

	private static void fermer(ZipFile zip)
	{
		// A name with no archive gives null here, and there is nothing to close.
		if (zip != null)
		{
			try
			{
				zip.close();
			}
			catch (IOException e)
			{
				DebugLog.log("Closing a zip archive", e);
			}
		}
	}
}
