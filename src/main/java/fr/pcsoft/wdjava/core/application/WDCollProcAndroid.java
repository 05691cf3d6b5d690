package fr.pcsoft.wdjava.core.application;

/** Base of the collections of global procedures. */
public abstract class WDCollProcAndroid
{
	/** A global procedure starts; nothing in the runtime needs to know which. */
	protected static void initExecProcGlobale(String nom)
	{
	}

	/** The global procedure started last ends. */
	protected static void finExecProcGlobale()
	{
	}
}
