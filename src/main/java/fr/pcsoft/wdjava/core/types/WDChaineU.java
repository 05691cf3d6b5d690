package fr.pcsoft.wdjava.core.types;

/** A Unicode text value. */
public class WDChaineU extends WDChaine
{
	public WDChaineU()
	{
		super();
	}

	public WDChaineU(String valeur)
	{
		// Null becomes the empty text, as in WDChaine.
		super(valeur);
	}
}
