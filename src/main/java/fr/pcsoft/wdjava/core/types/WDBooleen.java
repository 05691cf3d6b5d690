/*
 * Holds a boolean as a typed value of the language. It reads as the text "1" or "0" and as the
 * number 1 or 0. It takes its value from another object, from text or from a boolean, and is false
 * after a reset.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A boolean value; as a number it is 1 or 0. */
public class WDBooleen extends WDOperande implements WDValeurTypee
{
	private boolean valeur;

	public WDBooleen()
	{
	}

	public WDBooleen(boolean valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public String getString()
	{
		return valeur ? "1" : "0";
	}

	@Override
	public boolean getBoolean()
	{
		return valeur;
	}

	@Override
	public long getLong()
	{
		return valeur ? 1 : 0;
	}

	@Override
	public double getDouble()
	{
		return getLong();
	}

	@Override
	public boolean isBooleen()
	{
		return true;
	}

	@Override
	public String getNomType()
	{
		return "Booléen";
	}

	@Override
	public int getTypeVar()
	{
		return 1;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// A null source gives false; any other object decides through its own boolean reading.
		this.valeur = valeur != null && valeur.getBoolean();
	}

	@Override
	public void setValeur(String valeur)
	{
		// Text is read through WDChaine, so a nonzero number, or "true" or "vrai" with case
		// ignored, gives true.
		this.valeur = new WDChaine(valeur).getBoolean();
	}

	@Override
	public void setValeur(boolean valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public void razVariable()
	{
		valeur = false;
	}
}
