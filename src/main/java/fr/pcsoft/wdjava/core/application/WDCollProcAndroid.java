package fr.pcsoft.wdjava.core.application;

import java.util.ArrayDeque;
import java.util.Deque;

/** Base of the collections of global procedures; keeps the stack of procedures being run. */
public abstract class WDCollProcAndroid
{
	private static final Deque<String> ms_pile = new ArrayDeque<>();

	protected static void initExecProcGlobale(String nom)
	{
		ms_pile.push(nom);
	}

	protected static void finExecProcGlobale()
	{
		ms_pile.poll();
	}

	/** The global procedure being run, or null. */
	public static String getProcedureEnCours()
	{
		return ms_pile.peek();
	}
}
