package fr.pcsoft.wdjava.database.dialect;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.database.hf.HFField;
import fr.pcsoft.wdjava.database.hf.HFTable;
import fr.pcsoft.wdjava.database.hf.SqlUtils;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;

/**
 * A SQL base reached through JDBC, and the SQL its dialect writes for the HF tables. The dialects
 * override what their SQL does differently; the defaults here write plain SQL.
 */
public abstract class DatabaseAdapter
{
	/**
	 * Null until openDatabase succeeds. Most methods use it unchecked, so call them after a
	 * successful open.
	 */
	protected Connection connection;
	/**
	 * errorCode and errorMessage hold the last failure and are not reset on success. Read them
	 * only after a false or -1 result.
	 */
	protected int errorCode;
	protected String errorMessage;

	// ---- connection ---------------------------------------------------------------------

	/** The JDBC driver class to load before connecting, or null. */
	public String getDriverName()
	{
		return null;
	}

	/** Connects to the base at dbPath (a JDBC URL); false, with the error kept, when it fails. */
	public boolean openDatabase(String dbPath, String login, String pwd, String dbAlias, String opCode)
	{
		try
		{
			String driver = getDriverName();
			if (driver != null && !driver.isEmpty())
			{
				// Loading the class lets the driver register itself with DriverManager before
				// getConnection.
				Class.forName(driver);
			}
			connection = DriverManager.getConnection(dbPath, login, pwd);
			return true;
		}
		catch (SQLException e)
		{
			errorCode = translateErrorCode(e);
			errorMessage = e.getLocalizedMessage();
		}
		catch (ClassNotFoundException e)
		{
			// A missing driver class is reported with code 99, not with a SQL code.
			errorCode = 99;
			errorMessage = e.getLocalizedMessage();
		}
		return false;
	}

	/** Runs a statement with its values bound in order; false, with the error kept, when it fails. */
	public boolean executeStatement(String sql, Object[] values)
	{
		// The statement is closed even when binding or execution fails.
		try (PreparedStatement statement = connection.prepareStatement(sql))
		{
			for (int i = 0; values != null && i < values.length; i++)
			{
				// JDBC parameters are numbered from 1.
				statement.setObject(i + 1, values[i]);
			}
			statement.execute();
			return true;
		}
		catch (SQLException e)
		{
			errorCode = translateErrorCode(e);
			errorMessage = e.getLocalizedMessage();
			return false;
		}
	}

	/** True when the base has an index of that name. */
	public boolean existsIndexed(String indexName, int indexType)
	{
		try
		{
			DatabaseMetaData meta = connection.getMetaData();
			// Table names are read into a list first, so their result set is closed before the
			// index queries run.
			List<String> tables = new ArrayList<>();
			try (ResultSet rs = meta.getTables(null, null, "%", null))
			{
				while (rs.next())
				{
					tables.add(rs.getString("TABLE_NAME"));
				}
			}
			for (String table : tables)
			{
				// unique=false lists every index; approximate=true allows cached statistics. A row
				// with a null INDEX_NAME never matches.
				try (ResultSet rs = meta.getIndexInfo(null, null, table, false, true))
				{
					while (rs.next())
					{
						if (indexName.equalsIgnoreCase(rs.getString("INDEX_NAME")))
						{
							return true;
						}
					}
				}
			}
		}
		catch (SQLException e)
		{
			errorCode = translateErrorCode(e);
			errorMessage = e.getLocalizedMessage();
		}
		return false;
	}

	/** The first column of the first row of a query, 0 when it has none, -1 on error. */
	private long premierLong(String sql)
	{
		try (Statement statement = connection.createStatement(); ResultSet rs = statement.executeQuery(sql))
		{
			// A real 0 and an empty result both give 0.
			return rs.next() ? rs.getLong(1) : 0L;
		}
		catch (SQLException e)
		{
			errorCode = translateErrorCode(e);
			errorMessage = e.getLocalizedMessage();
			return -1L;
		}
	}

	public long queryFirstLong(HFTable table, HFField field)
	{
		// There is no WHERE or ORDER BY, so the row read is whichever the base returns first.
		return premierLong("SELECT " + field.getSqlName(true, this) + " FROM " + table.getSqlName(true, this));
	}

	public long countRows(HFTable table, HFField field)
	{
		// COUNT of a column does not count its NULL values.
		return premierLong("SELECT COUNT(" + field.getQualifiedName(true, this) + ") FROM " + table.getQualifiedName(true, this));
	}

	protected Object readTimestamp(HFField field, ResultSet rs, int colIndex) throws SQLException
	{
		return rs.getTimestamp(colIndex);
	}

	// ---- errors ---------------------------------------------------------------------------

	/** The error code of a SQL error, in the HF numbering. */
	protected int translateErrorCode(SQLException e)
	{
		return e.getErrorCode();
	}

	public int getErrorCode()
	{
		return errorCode;
	}

	/** The last error code, in the HF numbering. */
	public int mapErrorCode()
	{
		return errorCode;
	}

	// ---- what the base can do -------------------------------------------------------------

	public boolean isEmbedded()
	{
		return false;
	}

	public boolean isRemote()
	{
		// Remote is defined as not embedded, so a dialect overrides only isEmbedded.
		return !isEmbedded();
	}

	public boolean isSchemaSupported()
	{
		return false;
	}

	public boolean supportsForeignKeys()
	{
		return false;
	}

	public boolean isAutoIncrement(HFTable table, HFField field)
	{
		return field.hasAutoIncrement();
	}

	/** The parser of the queries written in this dialect; the plain dialect has none. */
	public QueryParser createQueryParser()
	{
		return null;
	}

	// ---- values ---------------------------------------------------------------------------

	public Object getDefaultValue()
	{
		return null;
	}

	/** A value read from the base, in the form the item of that type takes. */
	public Object convertValue(Object value, int type)
	{
		return value;
	}

	/** A value as a SQL literal. */
	public String formatValue(HFField field, Object value, int options)
	{
		if (value == null)
		{
			return "NULL";
		}
		if (value instanceof Boolean)
		{
			// Booleans are written as 1 and 0.
			return (Boolean) value ? "1" : "0";
		}
		if (value instanceof Number)
		{
			return value.toString();
		}
		// Embedded quotes are doubled: it's becomes 'it''s'.
		return "'" + value.toString().replace("'", "''") + "'";
	}

	// ---- names ----------------------------------------------------------------------------

	public String getIdentifierQuote()
	{
		if (connection != null)
		{
			try
			{
				// JDBC returns " " when quoting is not supported; trim makes it "", so names go
				// unquoted.
				return connection.getMetaData().getIdentifierQuoteString().trim();
			}
			catch (SQLException e)
			{
				// Only the message is kept here; errorCode keeps its previous value.
				errorMessage = e.getLocalizedMessage();
			}
		}
		return "\"";
	}

	public String getQuotedName(String name)
	{
		String quote = getIdentifierQuote();
		return quote + name + quote;
	}

	public String prependTableKeyword(String name)
	{
		return getQuotedName(name);
	}

	public String getTableKeyword()
	{
		return "TABLE";
	}

	/** The SQL type of an HF item type. */
	public String getTypeName(int type)
	{
		switch (type)
		{
			case 3:
			case 4:
			case 5:
			case 9:
			case 25:
			case 26:
			case 27:
			case 36:
			case 37:
				return "INTEGER";
			case 6:
			case 7:
			case 41:
				return "DOUBLE";
			case 11:
				return "DATE";
			case 14:
				return "TIME";
			case 34:
				return "TIMESTAMP";
			case 24:
			case 38:
				return "BLOB";
			// Any type not listed becomes VARCHAR.
			default:
				return "VARCHAR";
		}
	}

	// ---- statements -----------------------------------------------------------------------

	public String buildIndexStatement(HFTable table, HFField field)
	{
		return SqlUtils.buildIndexStatement(table, field);
	}

	public String buildColumnDefinition(HFTable table, HFField field)
	{
		// The plain definition has no size and no NOT NULL.
		return field.getSqlName(true, this) + " " + getTypeName(field.getType());
	}

	public String getColumnDefinition(HFTable table, HFField field)
	{
		return buildColumnDefinition(table, field);
	}

	public String buildFieldList(HFTable table)
	{
		StringBuilder liste = new StringBuilder();
		for (HFField field : table.getFields().values())
		{
			// Columns are listed in the order of getFields().values(), joined with ", ".
			liste.append(liste.length() > 0 ? ", " : "").append(field.getQualifiedName(true, this));
		}
		return liste.toString();
	}

	/** The CREATE TABLE statement, then the statements of the table's indexes. */
	public String[] buildCreateStatements(HFTable table)
	{
		List<String> statements = new ArrayList<>();
		StringBuilder colonnes = new StringBuilder();
		for (HFField field : table.getFields().values())
		{
			colonnes.append(colonnes.length() > 0 ? ", " : "").append(buildColumnDefinition(table, field));
			String index = buildIndexStatement(table, field);
			if (index != null && !index.isEmpty())
			{
				statements.add(index);
			}
		}
		// CREATE goes in first after the loop: the columns are gathered in the same pass, and the
		// index statements need the table.
		statements.add(0, "CREATE " + getTableKeyword() + " " + table.getSqlName(true, this) + " (" + colonnes + ")");
		return statements.toArray(new String[0]);
	}

	public String[] createTableStatements(HFTable table)
	{
		return buildCreateStatements(table);
	}

	public String buildRenameSql(String oldName, String newName)
	{
		// The names are used as given, unquoted.
		return "ALTER TABLE " + oldName + " RENAME TO " + newName;
	}

	/** A SELECT of at most max rows (max < 0: all). */
	public String buildSelectSql(String columns, String from, String where, String orderBy, int max)
	{
		// where and orderBy carry their own leading space and keyword, or are "". max 0 gives
		// LIMIT 0.
		return "SELECT " + columns + " FROM " + from + where + orderBy + (max > -1 ? " LIMIT " + max : "");
	}

	public String buildConstraintSql(String columns, String from, String where, String orderBy, int max)
	{
		return buildSelectSql(columns, from, where, orderBy, max);
	}

	/** A SELECT of the rows rangeMin to rangeMax. */
	public String buildRangeSql(String columns, String from, String where, String orderBy, long rangeMin, long rangeMax, String mandatoryFieldName, boolean isAscending)
	{
		// Rows are counted from 0 with rangeMax excluded: 10 and 20 give LIMIT 10 OFFSET 10. A
		// reversed range gives LIMIT 0.
		return "SELECT " + columns + " FROM " + from + where + orderBy + " LIMIT " + Math.max(0, rangeMax - rangeMin) + " OFFSET " + rangeMin;
	}

	public String buildSizedSql(String columns, String from, String where, String orderBy, long rangeMin, long rangeMax, String mandatoryFieldName, boolean isAscending)
	{
		return buildRangeSql(columns, from, where, orderBy, rangeMin, rangeMax, mandatoryFieldName, isAscending);
	}
}
