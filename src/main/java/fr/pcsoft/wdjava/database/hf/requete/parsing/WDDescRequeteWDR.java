package fr.pcsoft.wdjava.database.hf.requete.parsing;

/** The description of a query of the project (its SQL and its tree). */
public abstract class WDDescRequeteWDR
{
}
