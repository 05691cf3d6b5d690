package fr.pcsoft.wdjava.database.hf.requete.parsing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The description of a query of the project: its logical name, its SQL text, its files and its tree
 * (the clauses built by {@link #initArbre()}). The HF layer runs the SQL text and takes the result
 * columns and the parameters from the tree.
 */
public abstract class WDDescRequeteWDR
{
	/** The name of the query in the project, e.g. "Requête_ListeFichesTheoriques". */
	public abstract String getNomLogique();

	/** The SQL text of the query, its parameters written {Param_X#n}. */
	public abstract String getCodeSQLOriginal();

	/** Builds the tree of the query. */
	public abstract Requete initArbre() throws WDInvalidSQLException;

	/** The name of the nIndex-th file the query reads, or null past the last one. */
	public abstract String getNomFichier(int nIndex);

	/** The alias of the nIndex-th file in the SQL text, or null past the last one. */
	public abstract String getAliasFichier(int nIndex);

	// ---- the tree -------------------------------------------------------------------------

	/** A node that holds other nodes (a clause, or an expression and its operands). */
	public abstract static class Element
	{
		/**
		 * Kept in the order added; operands read back in that order.
		 */
		private final List<Element> elements = new ArrayList<>();

		public void ajouterElement(Element element)
		{
			elements.add(element);
		}

		public List<Element> getElements()
		{
			// A read-only view; later ajouterElement calls still show through it.
			return Collections.unmodifiableList(elements);
		}
	}

	/** A clause of a query: SELECT, FROM, WHERE, ORDER BY, LIMIT. */
	public abstract static class Clause extends Element
	{
	}

	/** A whole query: its clauses in order. */
	public static class Requete
	{
		private final int type;
		private final List<Clause> clauses = new ArrayList<>();

		public Requete(int type)
		{
			this.type = type;
		}

		public void ajouterClause(Clause clause)
		{
			clauses.add(clause);
		}

		/** The first clause of the given kind, or null. */
		public <T extends Clause> T getClause(Class<T> type)
		{
			// Clauses are searched in the order added, so the first one of a kind wins.
			for (Clause c : clauses)
			{
				// isInstance, so a subclass of the asked kind matches too.
				if (type.isInstance(c))
				{
					return type.cast(c);
				}
			}
			return null;
		}
	}

	/** The SELECT list: its elements are {@link Rubrique}s. */
	public static class Select extends Clause
	{
		private int type;

		public void setType(int type)
		{
			this.type = type;
		}
	}

	/** The FROM list: its elements are {@link Fichier}s. */
	public static class From extends Clause
	{
	}

	/** The WHERE clause: its element is the root {@link Expression}. */
	public static class Where extends Clause
	{
	}

	/** The ORDER BY list: its elements are {@link Rubrique}s with their TRI option. */
	public static class OrderBy extends Clause
	{
	}

	/** The number of records to return (type 1: nbEnregs records from offset). */
	public static class Limit extends Clause
	{
		private int type;
		private int nbEnregs;
		private int offset;

		public void setType(int type)
		{
			this.type = type;
		}

		public void setNbEnregs(int nbEnregs)
		{
			this.nbEnregs = nbEnregs;
		}

		public void setOffset(int offset)
		{
			this.offset = offset;
		}
	}

	/** An item of a file, as selected, compared or sorted. */
	public static class Rubrique extends Element
	{
		private String nom;
		private String alias;
		private String nomFichier;
		private String aliasFichier;
		/**
		 * One value per option: adding an option again replaces its value.
		 */
		private final Map<EWDOptionRequete, String> options = new EnumMap<>(EWDOptionRequete.class);

		public void setNom(String nom)
		{
			this.nom = nom;
		}

		public void setAlias(String alias)
		{
			this.alias = alias;
		}

		public void setNomFichier(String nomFichier)
		{
			this.nomFichier = nomFichier;
		}

		public void setAliasFichier(String aliasFichier)
		{
			this.aliasFichier = aliasFichier;
		}

		public void ajouterOption(EWDOptionRequete option, String valeur)
		{
			options.put(option, valeur);
		}

		public String getNom()
		{
			return nom;
		}

		/** The name of the result column: the alias, else the name without its file. */
		public String getAlias()
		{
			// An empty alias counts as none.
			if (alias != null && !alias.isEmpty())
			{
				return alias;
			}
			// "CLIENT.Nom" gives "Nom"; a name without a dot is kept whole, since lastIndexOf
			// returns -1.
			return nom == null ? null : nom.substring(nom.lastIndexOf('.') + 1);
		}

		public String getNomFichier()
		{
			return nomFichier;
		}
	}

	/** A file of the FROM list. */
	public static class Fichier extends Element
	{
		private String nom;
		private String alias;

		public void setNom(String nom)
		{
			this.nom = nom;
		}

		public void setAlias(String alias)
		{
			this.alias = alias;
		}
	}

	/** A condition: an operator (9 "=", 11 "<", 13 ">", 24 "AND", ...) and its operands. */
	public static class Expression extends Element
	{
		/**
		 * The operator code; its operands are the child elements.
		 */
		private final int operateur;
		private final String texteOperateur;
		private final String texte;

		public Expression(int operateur, String texteOperateur, String texte)
		{
			this.operateur = operateur;
			this.texteOperateur = texteOperateur;
			this.texte = texte;
		}
	}

	/** A parameter of the query, {Param_X} in the SQL text. */
	public static class Parametre extends Element
	{
		private String nom;

		public void setNom(String nom)
		{
			this.nom = nom;
		}

		public String getNom()
		{
			return nom;
		}
	}
}
