package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.database.dialect.DatabaseAdapter;

/** The parser of the queries of a generic SQL base. */
public class SqlQueryParser implements QueryParser
{
	public SqlQueryParser(DatabaseAdapter adapter)
	{
	}
}
