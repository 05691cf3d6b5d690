package fr.pcsoft.wdjava.core;

import java.math.BigDecimal;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Root of every value of the runtime: variables, items, controls, query columns.
 * <p>
 * A concrete value (a {@link fr.pcsoft.wdjava.core.types.WDOperande}) holds its data itself. Every other
 * object (an item, a control, a zone attribute, a global) stands for a value: it returns it from
 * {@link #getValeur()}, and the readers, writers and operators below go through that value.
 */
public abstract class WDObjet
{
	/** The null value of the language. */
	public static final WDObjet NULL = new WDVarNonAllouee();

	/** The value this object stands for; a concrete value returns itself. */
	public WDObjet getValeur()
	{
		// A delegating subclass overrides this; the default makes the readers below read this
		// object itself.
		return this;
	}

	private WDObjet valeurDeleguee()
	{
		WDObjet v = getValeur();
		// Null means there is no other value, so the readers use this object's own fallbacks
		// instead of calling back into themselves.
		return v == this || v == null ? null : v;
	}

	// ---- readers ------------------------------------------------------------------------------

	public String getString()
	{
		WDObjet v = valeurDeleguee();
		return v == null ? "" : v.getString();
	}

	public int getInt()
	{
		// Narrowed by a cast, keeping the low 32 bits of the long.
		return (int) getLong();
	}

	public long getLong()
	{
		WDObjet v = valeurDeleguee();
		return v != null ? v.getLong() : (long) getDouble();
	}

	public double getDouble()
	{
		WDObjet v = valeurDeleguee();
		// Fallback chain: a subclass that overrides only getString reads as the number its text
		// starts with, through getDouble and getLong.
		return v != null ? v.getDouble() : parseNombre(getString());
	}

	public boolean getBoolean()
	{
		WDObjet v = valeurDeleguee();
		// A non-zero number is true; a text like "abc" reads as 0, so false.
		return v != null ? v.getBoolean() : getDouble() != 0;
	}

	public BigDecimal getMonetaire()
	{
		// Built from the double reading, through its shortest decimal text: 0.1 gives 0.1.
		return BigDecimal.valueOf(getDouble());
	}

	public String getDate()
	{
		return getString();
	}

	public String getHeure()
	{
		return getString();
	}

	public String getDateHeure()
	{
		return getString();
	}

	public long getDuree()
	{
		return getLong();
	}

	public byte[] getDonneeBinaire()
	{
		WDObjet v = valeurDeleguee();
		return v != null ? v.getDonneeBinaire() : getString().getBytes();
	}

	public Object getJSONValue()
	{
		return getString();
	}

	public String getNomType()
	{
		WDObjet v = valeurDeleguee();
		return v != null ? v.getNomType() : getClass().getSimpleName();
	}

	public int getTypeVar()
	{
		WDObjet v = valeurDeleguee();
		// 0 is the type code of an object with no delegated value.
		return v != null ? v.getTypeVar() : 0;
	}

	public String getTypeXMLPourSerialisation()
	{
		return getNomType();
	}

	/** Returns this object as the given type when it (or the value it stands for) is one, else null. */
	public <T> T checkType(Class<T> type)
	{
		// This object is tested before its value, so a control that is itself of the type is
		// returned rather than its value.
		if (type.isInstance(this))
		{
			return type.cast(this);
		}
		WDObjet v = valeurDeleguee();
		return v != null ? v.checkType(type) : null;
	}

	// ---- kinds -------------------------------------------------------------------------------

	public boolean isChaine()
	{
		WDObjet v = valeurDeleguee();
		return v != null && v.isChaine();
	}

	public boolean isEntier()
	{
		WDObjet v = valeurDeleguee();
		return v != null && v.isEntier();
	}

	public boolean isReel()
	{
		WDObjet v = valeurDeleguee();
		return v != null && v.isReel();
	}

	public boolean isBooleen()
	{
		WDObjet v = valeurDeleguee();
		return v != null && v.isBooleen();
	}

	public boolean isMonetaire()
	{
		WDObjet v = valeurDeleguee();
		return v != null && v.isMonetaire();
	}

	public boolean isDecimal()
	{
		return isMonetaire();
	}

	public boolean isDate()
	{
		WDObjet v = valeurDeleguee();
		return v != null && v.isDate();
	}

	public boolean isHeure()
	{
		WDObjet v = valeurDeleguee();
		return v != null && v.isHeure();
	}

	public boolean isMemoBinaire()
	{
		WDObjet v = valeurDeleguee();
		return v != null && v.isMemoBinaire();
	}

	public boolean isObjetAPCode()
	{
		return false;
	}

	public boolean isNull()
	{
		WDObjet v = valeurDeleguee();
		// An object with no delegated value counts as null.
		return v == null || v.isNull();
	}

	/** True for numbers of any kind (integer, real, currency, boolean). */
	public boolean isNumerique()
	{
		// Booleans count as numbers, so comparer compares them numerically.
		return isEntier() || isReel() || isMonetaire() || isBooleen();
	}

	// ---- writers -----------------------------------------------------------------------------

	public void setValeur(WDObjet valeur)
	{
		WDObjet v = valeurDeleguee();
		if (v != null)
		{
			// The value is unwrapped first, so the target gets the concrete value, not the object
			// that stands for it. With no delegated value, writing does nothing.
			v.setValeur(valeur == null ? null : valeur.getValeur());
		}
	}

	public void setValeur(String valeur)
	{
		setValeur(new WDChaineU(valeur));
	}

	public void setValeur(int valeur)
	{
		setValeur(new WDEntier(valeur));
	}

	public void setValeur(long valeur)
	{
		setValeur(new WDEntier(valeur));
	}

	public void setValeur(double valeur)
	{
		setValeur(new WDReel(valeur));
	}

	public void setValeur(boolean valeur)
	{
		setValeur(new WDBooleen(valeur));
	}

	public void razVariable()
	{
		WDObjet v = valeurDeleguee();
		if (v != null)
		{
			v.razVariable();
		}
	}

	public void release()
	{
	}

	// ---- members (items of a file, controls of a zone row) ----------------------------------

	/** The member of this object with the given name (a control of a zone row, for instance). */
	public WDObjet get(String nom)
	{
		WDObjet v = valeurDeleguee();
		if (v == null)
		{
			// Only a delegated value can have members.
			throw new IllegalArgumentException(getNomType() + " has no member " + nom);
		}
		return v.get(nom);
	}

	/** The item of this file or query whose name matches, case and accents ignored. */
	public WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		return get(nom);
	}

	/** Sets the provider of a connection. */
	public void setProvider(String provider)
	{
		throw new UnsupportedOperationException(getNomType() + ".setProvider");
	}

	/** Sets the source of a connection. */
	public void setSource(String source)
	{
		throw new UnsupportedOperationException(getNomType() + ".setSource");
	}

	// ---- operators ---------------------------------------------------------------------------

	/** Text on either side concatenates; otherwise the numbers are added. */
	public WDObjet opPlus(WDObjet o)
	{
		WDObjet a = getValeur(), b = o.getValeur();
		// A date or time on the left concatenates even with a number on the right; on the right
		// side, only a text concatenates.
		if (a.isChaine() || b.isChaine() || a.isDate() || a.isHeure())
		{
			return new WDChaineU(a.getString() + b.getString());
		}
		// Integer with integer or boolean stays integer: true + 2 gives 3. Two booleans give a
		// real.
		if (a.isEntier() && b.isEntier() || a.isBooleen() && b.isEntier() || a.isEntier() && b.isBooleen())
		{
			return new WDEntier(a.getLong() + b.getLong());
		}
		return new WDReel(a.getDouble() + b.getDouble());
	}

	public WDObjet opPlus(String s)
	{
		return opPlus(new WDChaineU(s));
	}

	public WDObjet opPlus(int i)
	{
		return opPlus(new WDEntier(i));
	}

	public WDObjet opMoins(WDObjet o)
	{
		WDObjet a = getValeur(), b = o.getValeur();
		// entiers also accepts two booleans, unlike opPlus.
		return entiers(a, b) ? new WDEntier(a.getLong() - b.getLong()) : new WDReel(a.getDouble() - b.getDouble());
	}

	public WDObjet opMult(WDObjet o)
	{
		WDObjet a = getValeur(), b = o.getValeur();
		return entiers(a, b) ? new WDEntier(a.getLong() * b.getLong()) : new WDReel(a.getDouble() * b.getDouble());
	}

	public WDObjet opDiv(WDObjet o)
	{
		// Division always gives a real: 7 / 2 gives 3.5.
		double d = o.getDouble();
		if (d == 0)
		{
			throw new ArithmeticException("Division by zero");
		}
		return new WDReel(getDouble() / d);
	}

	public WDObjet opMod(WDObjet o)
	{
		long d = o.getLong();
		if (d == 0)
		{
			throw new ArithmeticException("Division by zero");
		}
		// The remainder keeps the sign of the left side: -7 mod 3 gives -1.
		return new WDEntier(getLong() % d);
	}

	public WDObjet opMod(int i)
	{
		return opMod(new WDEntier(i));
	}

	public WDObjet opMoinsUnaire()
	{
		WDObjet a = getValeur();
		// Anything not an integer, booleans included, is negated as a real.
		return a.isEntier() ? new WDEntier(-a.getLong()) : new WDReel(-a.getDouble());
	}

	public WDObjet opInc()
	{
		// Written through setValeur, so a delegating object changes its value; this object is
		// returned, not the new value.
		setValeur(opPlus(1));
		return this;
	}

	public WDObjet opDec()
	{
		setValeur(opMoins(new WDEntier(1)));
		return this;
	}

	/**
	 * Compares two values: two texts compare as text, anything else compares as numbers
	 * (a text that holds no number counts as 0).
	 */
	public int comparer(WDObjet o)
	{
		WDObjet a = getValeur(), b = o.getValeur();
		// Two texts compare as text, and so do two non-numbers such as dates. A text against a
		// number compares as numbers, so "1.0" equals 1.
		if (a.isChaine() && b.isChaine() || !a.isNumerique() && !b.isNumerique())
		{
			// compareTo is case-sensitive and goes by UTF-16 unit: "B" sorts before "a".
			return a.getString().compareTo(b.getString());
		}
		return Double.compare(a.getDouble(), b.getDouble());
	}

	public boolean opEgal(WDObjet o)
	{
		return comparer(o) == 0;
	}

	public boolean opEgal(int i)
	{
		return opEgal(new WDEntier(i));
	}

	public boolean opEgal(String s)
	{
		return opEgal(new WDChaineU(s));
	}

	public boolean opDiff(WDObjet o)
	{
		return !opEgal(o);
	}

	public boolean opDiff(int i)
	{
		return opDiff(new WDEntier(i));
	}

	public boolean opDiff(String s)
	{
		return opDiff(new WDChaineU(s));
	}

	public boolean opInf(WDObjet o)
	{
		return comparer(o) < 0;
	}

	public boolean opInf(int i)
	{
		return opInf(new WDEntier(i));
	}

	public boolean opInfEgal(WDObjet o)
	{
		return comparer(o) <= 0;
	}

	public boolean opInfEgal(int i)
	{
		return opInfEgal(new WDEntier(i));
	}

	public boolean opSup(WDObjet o)
	{
		return comparer(o) > 0;
	}

	public boolean opSup(int i)
	{
		return opSup(new WDEntier(i));
	}

	public boolean opSupEgal(WDObjet o)
	{
		return comparer(o) >= 0;
	}

	public boolean opSupEgal(int i)
	{
		return opSupEgal(new WDEntier(i));
	}

	@Override
	public String toString()
	{
		return getString();
	}

	private static boolean entiers(WDObjet a, WDObjet b)
	{
		return (a.isEntier() || a.isBooleen()) && (b.isEntier() || b.isBooleen());
	}

	/** The number a text starts with, as Val does: leading blanks skipped, 0 when there is none. */
	public static double parseNombre(String s)
	{
		if (s == null)
		{
			return 0;
		}
		s = s.trim();
		int fin = 0, n = s.length();
		// One leading sign is allowed; "-" alone has no digit and gives 0.
		if (fin < n && (s.charAt(fin) == '-' || s.charAt(fin) == '+'))
		{
			fin++;
		}
		boolean chiffre = false, point = false;
		while (fin < n)
		{
			char c = s.charAt(fin);
			if (Character.isDigit(c))
			{
				chiffre = true;
			}
			else if ((c == '.' || c == ',') && !point)
			{
				// Only the first ',' or '.' is taken: "1,5.2" gives 1.5.
				point = true;
			}
			else
			{
				break;
			}
			fin++;
		}
		// This guard keeps Double.parseDouble from failing on a lone sign or point.
		if (!chiffre)
		{
			return 0;
		}
		return Double.parseDouble(s.substring(0, fin).replace(',', '.'));
	}
}
