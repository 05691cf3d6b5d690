package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * An item of a data file or a column (or parameter) of a query. As a value it stands for the
 * item's value in the current record: reading, writing and comparing it go through
 * {@link #getValeur()}, writing converts to the item's type.
 */
public class HFField extends WDObjet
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

	public HFField(HFTable table, String nom, int type)
	{
		this.table = table;
		this.nom = nom;
		this.type = type;
		this.valeur = convertir(null);
	}

	/** Marks the item as a key: an automatic identifier, a unique key or a key with duplicates. */
	void setCle(boolean identifiant, boolean cleUnique, boolean cle)
	{
		this.identifiant = identifiant;
		this.cleUnique = cleUnique || identifiant;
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

	/** True for the automatic identifier, whose value the base gives on add. */
	public boolean isIdentifiant()
	{
		return identifiant;
	}

	public boolean isCle()
	{
		return cle;
	}

	public boolean isCleUnique()
	{
		return cleUnique;
	}

	@Override
	public WDObjet getValeur()
	{
		return valeur;
	}

	@Override
	public void setValeur(WDObjet v)
	{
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
			setValeur(new WDChaineU(new String((byte[]) o)));
		}
		else
		{
			setValeur(o == null ? null : new WDChaineU(o.toString()));
		}
	}

	/** A value as the base takes it for this item (Long, Double or String). */
	Object versBase(WDObjet v)
	{
		WDObjet c = convertir(v == null ? null : v.getValeur());
		if (c.isEntier() || c.isBooleen())
		{
			return c.getLong();
		}
		if (c.isReel())
		{
			return c.getDouble();
		}
		return c.getString();
	}

	/** The current value as the base takes it. */
	Object getValeurBase()
	{
		return versBase(valeur);
	}
}
