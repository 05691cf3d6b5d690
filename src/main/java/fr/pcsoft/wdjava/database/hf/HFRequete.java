package fr.pcsoft.wdjava.database.hf;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fr.pcsoft.wdjava.database.hf.error.HFError;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * A query of the project used as a file: its items are the result columns (by alias) and the
 * parameters (Param_X) of its tree. It runs its own SQL text against the physical tables of its
 * files, the {Param_X#n} markers bound as SQL parameters and TOP n read as LIMIT n.
 */
public class HFRequete extends HFTable
{
	/**
	 * Group 1 is the trimmed parameter name without its #n suffix: "{ Param_Nom #2 }" gives
	 * "Param_Nom".
	 */
	private static final Pattern PARAMETRE = Pattern.compile("\\{\\s*([^{}#]+?)\\s*(?:#\\d+)?\\}");
	/**
	 * TOP is only recognised right after the leading SELECT (or SELECT DISTINCT): "SELECT TOP 10 a
	 * FROM T" becomes "SELECT a FROM T LIMIT 10".
	 */
	private static final Pattern TOP = Pattern.compile("^(\\s*SELECT\\s+(?:DISTINCT\\s+)?)TOP\\s+(\\d+)\\s", Pattern.CASE_INSENSITIVE);

	private final WDDescRequeteWDR description;
	private final WDHF_Contexte contexte;
	private boolean executee;

	HFRequete(WDDescRequeteWDR description, WDHF_Contexte contexte)
	{
		super(description.getNomLogique());
		this.description = description;
		this.contexte = contexte;
		WDDescRequeteWDR.Requete arbre;
		try
		{
			arbre = description.initArbre();
		}
		catch (WDInvalidSQLException e)
		{
			throw new HFError("Query " + getName() + ": " + e.getMessage(), e);
		}
		WDDescRequeteWDR.Select select = arbre.getClause(WDDescRequeteWDR.Select.class);
		if (select != null)
		{
			for (WDDescRequeteWDR.Element e : select.getElements())
			{
				// Every element of the SELECT is taken as a column; any other element type ends in
				// ClassCastException.
				WDDescRequeteWDR.Rubrique r = (WDDescRequeteWDR.Rubrique) e;
				ajouterRubrique(new HFField(this, r.getAlias(), typeSource(r)));
			}
		}
		WDDescRequeteWDR.Where where = arbre.getClause(WDDescRequeteWDR.Where.class);
		if (where != null)
		{
			ajouterParametres(where);
		}
	}

	/** A column has the type of the item it selects, when the analysis has it. */
	private int typeSource(WDDescRequeteWDR.Rubrique r)
	{
		HFTable fichier = contexte.getFichierAnalyse(r.getNomFichier());
		// The item is looked up by the part after the last '.', so "T.Nom" looks up "Nom"; without
		// a dot the whole name is used.
		HFField source = fichier == null || r.getNom() == null ? null : fichier.getItem(r.getNom().substring(r.getNom().lastIndexOf('.') + 1));
		return source == null ? HFField.TYPE_LIBRE : source.getType();
	}

	private void ajouterParametres(WDDescRequeteWDR.Element element)
	{
		for (WDDescRequeteWDR.Element e : element.getElements())
		{
			if (e instanceof WDDescRequeteWDR.Parametre)
			{
				String nom = ((WDDescRequeteWDR.Parametre) e).getNom();
				// A parameter used several times in the WHERE gets a single item.
				if (getItem(nom) == null)
				{
					ajouterRubrique(new HFField(this, nom, HFField.TYPE_LIBRE));
				}
			}
			else
			{
				ajouterParametres(e);
			}
		}
	}

	@Override
	public String getNomType()
	{
		return "Requête";
	}

	/** The query runs on the connection of its first file. */
	@Override
	public WDHF_Connexion getConnection()
	{
		return fichier(0).getConnection();
	}

	private HFTable fichier(int i)
	{
		String nom = description.getNomFichier(i);
		HFTable fichier = contexte.getFichierAnalyse(nom);
		if (fichier == null)
		{
			throw new HFError("Query " + getName() + ": the file " + nom + " is not in the analysis.");
		}
		return fichier;
	}

	/** Runs the query with the current values of its parameters; the first record becomes the current one. */
	public boolean executer()
	{
		List<Object> valeurs = new ArrayList<>();
		StringBuffer sql = new StringBuffer();
		// Values are gathered in the order of the markers, so the n-th '?' gets the n-th value; a
		// parameter used twice is bound twice.
		Matcher m = PARAMETRE.matcher(description.getCodeSQLOriginal());
		while (m.find())
		{
			HFField parametre = getItem(m.group(1));
			if (parametre == null)
			{
				throw new HFError("Query " + getName() + ": unknown parameter " + m.group(1) + ".");
			}
			valeurs.add(parametre.getValeurBase());
			m.appendReplacement(sql, "?");
		}
		m.appendTail(sql);
		String texte = sql.toString();
		Matcher top = TOP.matcher(texte);
		if (top.find())
		{
			texte = top.replaceFirst("$1") + " LIMIT " + top.group(2);
		}
		// The files are read until getNomFichier returns null.
		for (int i = 0; description.getNomFichier(i) != null; i++)
		{
			String nom = description.getNomFichier(i);
			String alias = description.getAliasFichier(i);
			String table = citer(fichier(i).getNomPhysique());
			// Without an alias of its own, the table gets its logical name as alias, so columns
			// written "Client.Nom" still resolve when the physical name differs.
			if (alias == null || alias.equals(nom))
			{
				table += " AS " + citer(nom);
			}
			// Only a name after FROM, JOIN or a comma and not followed by '.' is replaced, so
			// qualified columns keep their logical prefix.
			texte = Pattern.compile("(\\bFROM\\s+|\\bJOIN\\s+|,\\s*)" + Pattern.quote(nom) + "\\b(?!\\s*\\.)", Pattern.CASE_INSENSITIVE)
					.matcher(texte).replaceAll("$1" + Matcher.quoteReplacement(table));
		}
		setParcours(getConnection().lire(texte, valeurs.toArray()));
		// Set after the run, so chargerTout does not run the query again; the result is kept until
		// executer is called again.
		executee = true;
		return positionner(0);
	}

	/** A query read before it was run is run first. */
	@Override
	protected void chargerTout()
	{
		if (!executee)
		{
			executer();
		}
	}

	@Override
	public long nbEnr()
	{
		chargerTout();
		return getParcours().size();
	}
}
