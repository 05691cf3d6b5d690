package fr.pcsoft.wdjava.core;

/** A variable that has not been allocated yet: it reads as empty and takes no value. */
public class WDVarNonAllouee extends WDObjet
{
	/** The shared unallocated value that globals hold until they are declared. */
	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	@Override
	public String getNomType()
	{
		// A fixed name, since there is no delegated value to ask.
		return "WDVarNonAllouee";
	}
}
