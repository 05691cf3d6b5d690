package fr.pcsoft.wdjava.database.hf;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQuery;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.error.HFError;

/**
 * A connection to a SQLite database file. The base is opened for each operation and closed after
 * it, so a file replaced while the connection is open (the install copies MesFichesPSC1.db over
 * the one created at start) is what the next operation reads.
 */
public class WDHF_Connexion extends WDObjet
{
	/** Work done on the open base. */
	public interface Operation<T>
	{
		T executer(SQLiteDatabase base);
	}

	private final String nom;
	private String provider = "";
	private String source = "";

	public WDHF_Connexion(String nom)
	{
		this.nom = nom;
	}

	@Override
	public void setProvider(String provider)
	{
		this.provider = provider;
	}

	@Override
	public void setSource(String source)
	{
		this.source = source;
	}

	public String getName()
	{
		return nom;
	}

	@Override
	public String getNomType()
	{
		return "Connexion";
	}

	/** The database file of the source; '\' and '/' name the same folders. */
	public File getFichierBase()
	{
		// Backslashes become slashes and runs of slashes shrink to one, so two backslashes in a
		// row give a single '/'.
		String chemin = source.replace('\\', '/');
		while (chemin.contains("//"))
		{
			chemin = chemin.replace("//", "/");
		}
		return new File(chemin);
	}

	/** Opens the base (creating its file when missing) to check that it can be used. */
	public void ouvrir()
	{
		executer(base -> null);
	}

	/** Opens the base, does the work, closes the base. */
	public <T> T executer(Operation<T> operation)
	{
		File fichier = getFichierBase();
		// An empty source would name no file, so it is refused before opening.
		if (source.isEmpty())
		{
			throw new HFError("The connection " + nom + " has no source.");
		}
		File dossier = fichier.getParentFile();
		if (dossier != null)
		{
			// Makes the missing folders so CREATE_IF_NECESSARY can create the file; if this fails,
			// the open fails and is reported as an HFError.
			dossier.mkdirs();
		}
		try
		{
			// The base is closed before returning, so an operation must not return a cursor or
			// anything else still tied to it.
			SQLiteDatabase base = SQLiteDatabase.openDatabase(fichier.getPath(), null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY);
			try
			{
				return operation.executer(base);
			}
			finally
			{
				base.close();
			}
		}
		catch (SQLiteException e)
		{
			throw new HFError("Connection " + nom + " (" + provider + ", " + fichier + "): " + e.getMessage(), e);
		}
	}

	/** Runs a SELECT with its parameters bound by type, and reads all its records. */
	public List<HFRecord> lire(String sql, Object[] parametres)
	{
		return executer(base ->
		{
			List<HFRecord> enregistrements = new ArrayList<>();
			// The factory binds each parameter by its type, because rawQuery's selection arguments
			// are bound as strings only.
			Cursor curseur = base.rawQueryWithFactory((db, pilote, table, requete) ->
			{
				lier(requete, parametres);
				return new SQLiteCursor(pilote, table, requete);
			}, sql, null, null);
			try
			{
				// All rows are read before the base is closed.
				while (curseur.moveToNext())
				{
					enregistrements.add(new HFRecord(curseur));
				}
			}
			finally
			{
				curseur.close();
			}
			return enregistrements;
		});
	}

	private static void lier(SQLiteQuery requete, Object[] parametres)
	{
		for (int i = 0; i < parametres.length; i++)
		{
			Object p = parametres[i];
			if (p == null)
			{
				// SQLite parameter indexes start at 1.
				requete.bindNull(i + 1);
			}
			else if (p instanceof Long)
			{
				requete.bindLong(i + 1, (Long) p);
			}
			else if (p instanceof Double)
			{
				requete.bindDouble(i + 1, (Double) p);
			}
			else
			{
				requete.bindString(i + 1, p.toString());
			}
		}
	}

	/** The number of records of the file with that number. */
	public long getRecordCount(int handle)
	{
		return WDHF_Contexte.getInstance().getTable(handle).nbEnr();
	}

	/** Moves the file with that number up to limite records on; returns how many were passed. */
	public long fetch(int handle, int idRubrique, long limite, int options)
	{
		return WDHF_Contexte.getInstance().getTable(handle).avancer(limite);
	}
}
