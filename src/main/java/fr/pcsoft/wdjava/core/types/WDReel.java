/*
 * Holds one double and reads it out through the WDObjet views: a whole finite value prints without
 * a fractional part, the integer view truncates, and any nonzero value counts as true.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A real value. */
public class WDReel extends WDOperande implements WDValeurTypee
{
	private double valeur;

	public WDReel()
	{
	}

	public WDReel(double valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public String getString()
	{
		// A whole finite value such as 3.0 prints as "3"; NaN fails this equality and goes to
		// Double.toString.
		if (valeur == Math.rint(valeur) && !Double.isInfinite(valeur))
		{
			return Long.toString((long) valeur);
		}
		return Double.toString(valeur);
	}

	@Override
	public long getLong()
	{
		// The cast drops the fraction toward zero, so -2.7 gives -2.
		return (long) valeur;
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
	public boolean isReel()
	{
		return true;
	}

	@Override
	public String getNomType()
	{
		return "Réel";
	}

	@Override
	public int getTypeVar()
	{
		return 12;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		this.valeur = valeur == null ? 0 : valeur.getDouble();
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = parseNombre(valeur);
	}

	@Override
	public void razVariable()
	{
		valeur = 0;
	}
}
