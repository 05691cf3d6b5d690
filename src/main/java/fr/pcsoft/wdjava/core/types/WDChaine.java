/*
 * Holds a text value that is never null, since each constructor and setter turns null into "". Its
 * numeric readings parse the text with parseNombre. Its boolean reading also accepts the words
 * "true" and "vrai".
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A text value. */
public class WDChaine extends WDOperande implements WDValeurTypee
{
	private String valeur;

	public WDChaine()
	{
		this("");
	}

	public WDChaine(String valeur)
	{
		this.valeur = valeur == null ? "" : valeur;
	}

	/** The number the text starts with, as Val reads it. */
	public double getValeurNumerique()
	{
		return parseNombre(valeur);
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	@Override
	public double getDouble()
	{
		return getValeurNumerique();
	}

	@Override
	public long getLong()
	{
		// The cast drops the fraction toward zero: a text read as 12.7 gives 12, and one read as
		// -12.7 gives -12.
		return (long) getValeurNumerique();
	}

	@Override
	public boolean getBoolean()
	{
		// The words are tested only after the number, so "Vrai" is true even when its number reads
		// as 0.
		return getValeurNumerique() != 0 || valeur.equalsIgnoreCase("true") || valeur.equalsIgnoreCase("vrai");
	}

	@Override
	public boolean isChaine()
	{
		return true;
	}

	@Override
	public String getNomType()
	{
		return "Chaîne";
	}

	@Override
	public int getTypeVar()
	{
		return 16;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		this.valeur = valeur == null ? "" : valeur.getString();
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = valeur == null ? "" : valeur;
	}

	@Override
	public void setValeur(boolean valeur)
	{
		// Stores the same text form that WDBooleen.getString gives.
		this.valeur = valeur ? "1" : "0";
	}

	@Override
	public void razVariable()
	{
		valeur = "";
	}
}
