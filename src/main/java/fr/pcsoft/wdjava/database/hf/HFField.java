package fr.pcsoft.wdjava.database.hf;

import java.util.Collections;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.database.dialect.DatabaseAdapter;

/**
 * An item of a data file or a column (or parameter) of a query. As a value it stands for the
 * item's value in the current record: reading, writing and comparing it go through
 * {@link #getValeur()}, writing converts to the item's type.
 */
public class HFField extends WDObjet implements HFValueBinding
{
	/** A query column or parameter: it takes the kind of the value it is given. */
	public static final int TYPE_LIBRE = 0;
	public static final int TYPE_TEXTE = 2;
	public static final int TYPE_ENTIER = 4;
	public static final int TYPE_REEL = 7;
	public static final int TYPE_DATE = 11;

	private final HFTable table;
	private final String nom;
	private final int type;
	private boolean identifiant;
	private boolean cle;
	private boolean cleUnique;
	private WDObjet valeur;
	private int id;

	public HFField(HFTable table, String nom, int type)
	{
		this.table = table;
		this.nom = nom;
		this.type = type;
		// A new item holds its type's empty value (0 or "").
		this.valeur = convertir(null);
	}

	/** Marks the item as a key: an automatic identifier, a unique key or a key with duplicates. */
	void setCle(boolean identifiant, boolean cleUnique, boolean cle)
	{
		this.identifiant = identifiant;
		// An identifier is always a unique key.
		this.cleUnique = cleUnique || identifiant;
		// A unique key is always a key, so an identifier gets index type 2.
		this.cle = cle || this.cleUnique;
	}

	public String getName()
	{
		return nom;
	}

	public HFTable getTable()
	{
		return table;
	}

	public int getType()
	{
		return type;
	}

	/** The item's number in its file, from 1. */
	public int getId()
	{
		return id;
	}

	void setId(int id)
	{
		this.id = id;
	}

	/** True for the automatic identifier, whose value the base gives on add. */
	public boolean isPrimaryKey()
	{
		return identifiant;
	}

	public boolean hasAutoIncrement()
	{
		return identifiant;
	}

	public boolean isAutoIncrementKey()
	{
		return identifiant;
	}

	/** True for a key, with or without duplicates. */
	public boolean isIndexed()
	{
		return cle;
	}

	public boolean isUniqueKey()
	{
		return cleUnique;
	}

	/** 0: no key, 1: key with duplicates, 2: unique key. */
	public int getIndexType()
	{
		return cleUnique ? 2 : cle ? 1 : 0;
	}

	/** The items of a composite key by name: the analysis has no composite key. */
	public Map<String, HFField> getComponents()
	{
		return Collections.emptyMap();
	}

	public boolean isComposite()
	{
		return false;
	}

	/** A column of the table (no computed item). */
	public boolean isVirtual()
	{
		return false;
	}

	/** The analysis gives no default value: the base's own (NULL, 0 for the identifier) applies. */
	public Object getDefaultValue()
	{
		return null;
	}

	public boolean isDefaultValueIgnored()
	{
		return true;
	}

	public boolean isNullable()
	{
		// The identifier is never NULL, since the base gives its value.
		return !identifiant;
	}

	/** The analysis gives no sizes: texts are unbounded. */
	public int getSize()
	{
		return 0;
	}

	/** The column name, quoted as the dialect quotes (double quotes without one). */
	public String getQualifiedName(boolean citer, DatabaseAdapter dialecte)
	{
		if (!citer)
		{
			return nom;
		}
		// Without a dialect, HFTable.citer quotes the name.
		return dialecte != null ? dialecte.getQuotedName(nom) : HFTable.citer(nom);
	}

	public String getSqlName(boolean citer, DatabaseAdapter dialecte)
	{
		return getQualifiedName(citer, dialecte);
	}

	/** The record of the file this item's value comes from, or null. */
	public HFRecord getCurrentRecord()
	{
		return table.getCurrentRecord();
	}

	@Override
	public WDObjet getValeur()
	{
		return valeur;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		// The value behind v is read and converted into a new object, so the item never shares the
		// object passed in.
		valeur = convertir(v == null ? null : v.getValeur());
	}

	@Override
	public void razVariable()
	{
		valeur = convertir(null);
	}

	/** The value of another object in the type of this item. */
	WDObjet convertir(WDObjet v)
	{
		// TYPE_TEXTE, TYPE_DATE and any other type are kept as text, with null as "".
		switch (type)
		{
			case TYPE_ENTIER:
				WDEntier entier = new WDEntier();
				if (v != null)
				{
					entier.setValeur(v);
				}
				return entier;
			case TYPE_REEL:
				WDReel reel = new WDReel();
				if (v != null)
				{
					reel.setValeur(v);
				}
				return reel;
			case TYPE_LIBRE:
				// A free item takes the kind of the value: integer, boolean, real (currency too)
				// or otherwise text; null gives an empty text.
				if (v == null)
				{
					return new WDChaineU();
				}
				if (v.isEntier())
				{
					return new WDEntier(v.getLong());
				}
				if (v.isBooleen())
				{
					return new WDBooleen(v.getBoolean());
				}
				if (v.isReel() || v.isMonetaire())
				{
					return new WDReel(v.getDouble());
				}
				return new WDChaineU(v.getString());
			default:
				return new WDChaineU(v == null ? "" : v.getString());
		}
	}

	/** Sets the value from what the base holds. */
	void setValeurBase(Object o)
	{
		// A Long or Double keeps its kind and anything else goes as text; setValeur then converts
		// to the item's type.
		if (o instanceof Long)
		{
			setValeur(new WDEntier((Long) o));
		}
		else if (o instanceof Double)
		{
			setValeur(new WDReel((Double) o));
		}
		else if (o instanceof byte[])
		{
			// new String(byte[]) decodes with the platform default charset.
			setValeur(new WDChaineU(new String((byte[]) o)));
		}
		else
		{
			// Null resets the item to its empty value.
			setValeur(o == null ? null : new WDChaineU(o.toString()));
		}
	}

	/** A value as the base takes it for this item (Long, Double or String). */
	Object versBase(WDObjet v)
	{
		WDObjet c = convertir(v == null ? null : v.getValeur());
		// Booleans go to the base as Long.
		if (c.isEntier() || c.isBooleen())
		{
			return c.getLong();
		}
		if (c.isReel())
		{
			return c.getDouble();
		}
		// Everything else, dates included, goes as text.
		return c.getString();
	}

	/** The current value as the base takes it. */
	Object getValeurBase()
	{
		return versBase(valeur);
	}
}
