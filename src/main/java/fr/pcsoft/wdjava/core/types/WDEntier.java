/*
 * Holds a 64-bit integer value. Each constructor and setter reduces its input to a long: doubles
 * and parsed text are truncated toward zero, booleans become 1 or 0, and null or a reset give 0.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** An integer value. */
public class WDEntier extends WDOperande implements WDValeurTypee
{
	private long valeur;

	public WDEntier()
	{
	}

	public WDEntier(int valeur)
	{
		this.valeur = valeur;
	}

	public WDEntier(long valeur)
	{
		this.valeur = valeur;
	}

	public WDEntier(double valeur)
	{
		// The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2. NaN gives 0, and
		// values outside the long range clamp to Long.MIN_VALUE or Long.MAX_VALUE.
		this.valeur = (long) valeur;
	}

	@Override
	public String getString()
	{
		return Long.toString(valeur);
	}

	@Override
	public long getLong()
	{
		return valeur;
	}

	@Override
	public double getDouble()
	{
		return valeur;
	}

	@Override
	public boolean getBoolean()
	{
		return valeur != 0;
	}

	@Override
	public boolean isEntier()
	{
		return true;
	}

	@Override
	public String getNomType()
	{
		return "Entier";
	}

	@Override
	public int getTypeVar()
	{
		return 8;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// A source that reports itself as text is parsed from its string with parseNombre. Any
		// other source gives its own long.
		this.valeur = valeur == null ? 0 : valeur.isChaine() ? (long) parseNombre(valeur.getString()) : valeur.getLong();
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = (long) parseNombre(valeur);
	}

	@Override
	public void setValeur(int valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public void setValeur(boolean valeur)
	{
		this.valeur = valeur ? 1 : 0;
	}

	@Override
	public void razVariable()
	{
		valeur = 0;
	}
}
