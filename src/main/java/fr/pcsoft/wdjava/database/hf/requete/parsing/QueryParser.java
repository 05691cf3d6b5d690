package fr.pcsoft.wdjava.database.hf.requete.parsing;

/** A parser of the queries written in a SQL dialect (DatabaseAdapter.createQueryParser). */
public interface QueryParser
{
}
