/*
 * Adapts database access to a file-based database, building its SQL from an indexed table of
 * fragments that the static initializer decodes once. Most SQL generation and value conversion is
 * passed to TableSqlBuilder. Two small queries, the first-value lookup and the auto-increment
 * check, run directly on the inherited connection. Their failures are stored in the inherited
 * errorCode and errorMessage fields instead of being thrown, so callers read getErrorCode after
 * the call. openDatabase rewrites the path it is given before handing it to the base class.
 */
package fr.pcsoft.wdjava.database.dialect;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.database.hf.HFField;
import fr.pcsoft.wdjava.database.hf.HFTable;
import fr.pcsoft.wdjava.database.hf.SqlWriter;
import fr.pcsoft.wdjava.database.sqlbuild.TableSqlBuilder;

import java.sql.SQLException;
import java.sql.Statement;

public class FileDatabaseAdapter extends DatabaseAdapter implements SqlWriter
{
  // Mots clefs ou autres utilisés par SQL
  private static final String sqlFragments[];  
  static {
    // Each entry is decoded once at class load and the methods below refer to entries by index, so
    // the order of this array must not change.
    sqlFragments = new String[]{
        xorDecode(toDecodeInput("")), xorDecode(toDecodeInput("")),
        xorDecode(toDecodeInput("")), xorDecode(toDecodeInput("")),
        xorDecode(toDecodeInput("")), xorDecode(toDecodeInput("")),
        xorDecode(toDecodeInput("")), xorDecode(toDecodeInput("")),
        xorDecode(toDecodeInput("")), xorDecode(toDecodeInput("")),
        xorDecode(toDecodeInput("")), xorDecode(toDecodeInput(""))};
  }
  
  /**
   * Decodes in place by XOR-ing each char with a key chosen by its position modulo 5 (79, 47, 1,
   * 45, 67), so position 5 reuses the key of position 0 and position 7 uses 1. The caller's array
   * is overwritten, and the interned result lets equal fragments share one String instance.
   */
  private static String xorDecode(char[] chars) {
	    int len = chars.length;
	    // The starting value is replaced by the switch before every use.
	    int xorKey = 1;
	    for (int counter = 0; len > counter; counter++) {
	      char iChar = chars[counter];
	      int modulo = counter % 5;
	     
	      switch (modulo) {
	      case 0:
	    	  xorKey=79;
	        break;
	      case 1:
	    	  xorKey=47;
	        break;
	      case 2:
	    	  xorKey=1;
	        break;
	      case 3:
	          xorKey=45;
	        break;
	      default:
	    	  xorKey=67;
	      }
	      chars[counter] = (char) (xorKey ^ iChar);
	    }
	    return new String(chars).intern();
	  }
  
  /**
   * For a one-character input, that char is XOR-ed with 67 before xorDecode applies its own
   * position-0 key.
   */
  private static char[] toDecodeInput(String str) {
	    char[] input = str.toCharArray();
	    if (input.length < 2) {
	      input[0] ^= 67;
	    }
	    return input;
	  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected int translateErrorCode(SQLException sqlError) {
    // Three outcomes: the lowercased message starts with fragment 1 gives 70018, the message does
    // not contain fragment 2 gives 99, and otherwise the result stays 1.
    int iErr = 1;
    String message = sqlError.getMessage().toLowerCase();
    if (message.startsWith(sqlFragments[1])) {
      iErr = 70018;
    }
    else if (message.indexOf(sqlFragments[2]) < 0) {
      iErr = 99;
    }
    return iErr;
  }  
  
  /**
   * {@inheritDoc}
   */
  @Override
  public long queryFirstLong(HFTable table, HFField field) {
    // The result is -1 when the query or the close fails, and 0 when the query succeeds but
    // returns no row.
    long result = -1L;
    Statement stmt=null;    
    try{
      StringBuffer query = new StringBuffer();
      // The query is fragment 11, the quoted field name, fragment 10 and the quoted table name,
      // and only the first column of the first row is read.
      query.append(sqlFragments[11]).append(field.getSqlName(true, this)).
          append(sqlFragments[10]).append(table.getSqlName(true, this));
      stmt = connection.createStatement();
      stmt.executeQuery(query.toString());
      return stmt.getResultSet().next() ? 
      stmt.getResultSet().getLong(1) : 0L;    
    }
    catch (SQLException e){
      // The failure is recorded rather than rethrown, so result keeps -1.
      errorCode=e.getErrorCode();
      errorMessage=e.getLocalizedMessage();
    }
    finally{
      // This close runs on every path, even after the return in the try has computed its value.
      if(stmt!=null){
        try{
          stmt.close();        
        }
        catch (SQLException e){
          errorCode=e.getErrorCode();
          errorMessage=e.getLocalizedMessage();
          // a failed close yields the error value
          return result;
        }
      }
    }
    return result;
  }  
  
  /**
   * {@inheritDoc}
   */
  @Override
  public Object convertValue(Object objData, int iType) {
    return TableSqlBuilder.convertValue(objData,iType);
  }  
     
  /**
   * {@inheritDoc}
   */
  @Override
  public String getTypeName(int iType) {
    String sName;
    // Types 42 and 44 both map to fragment 0, and every other type is resolved by the base class.
    switch(iType){
      case 42:
        sName = sqlFragments[0];
        break;      
      case 44:
        sName = sqlFragments[0];
        return sName;
      default: 
        sName=super.getTypeName(iType);
    }
    return sName;
  }
    
  /**
   * {@inheritDoc}
   */
  @Override
  public String buildSelectSql(String sDatabaseName, String sTableName, String sCondition, String sOrderBy, int taille) {
    return TableSqlBuilder.buildConstraintSql(sDatabaseName, sTableName, sCondition, sOrderBy, taille);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String buildRangeSql(String sDatabaseName, String sTableName, String sCondition, String sOrderBy, long startAt, long toReturn,String sUniqueField,boolean isAscending) {    
    return TableSqlBuilder.buildSizedSql(sDatabaseName, sTableName, sCondition, sOrderBy, startAt, toReturn,sUniqueField,isAscending);
  }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean openDatabase(String dbPath, String login, String pwd,
			String dbAlias, String opCode) {
		String realDatabasePath;
		// Three cases. An empty path builds a file name and prefixes it with fragment 4, and the
		// alias becomes that name. A path not starting with fragment 5 (compared lowercased) is
		// prefixed with fragment 4. Any other path is kept unchanged.
		if (dbPath.equals("")) {
			// no path: the file name comes from the alias or the application name
			String fName = dbAlias;
			if (fName.equals("")) {
				fName = WDProjet.getInstance().getNomApplication()
						+ sqlFragments[6];
			}
			// A name with no dot gets fragment 6 appended, so an alias "stock" becomes "stock"
			// plus fragment 6, while "stock.db" is kept as it is.
			if (fName.indexOf('.') == -1) {
				fName = fName + sqlFragments[6];
			}
			realDatabasePath = sqlFragments[4] + fName;
			dbAlias = fName;
		} else if (!dbPath.toLowerCase().startsWith(sqlFragments[5])) {
			realDatabasePath = sqlFragments[4] + dbPath;
		} else {
			realDatabasePath = dbPath;
		}
		return super.openDatabase(realDatabasePath, login, pwd, dbAlias,
				opCode);
	}  
  
  /**
   * {@inheritDoc}
   */ 
  @Override
  public String[] buildCreateStatements(HFTable table) {
    return TableSqlBuilder.createTableStatements(table);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getQuotedName(String fName) {
    return TableSqlBuilder.prependKeyword(fName);
  }  
    
  /**
   * {@inheritDoc}
   */
  @Override
  public String buildColumnDefinition(HFTable table, HFField field) {
    return TableSqlBuilder.columnDefinition(table, field);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isAutoIncrement(HFTable table, HFField field) {
    boolean isAuto = false;    
    Statement stmt=null;    
    try{
      StringBuffer query = new StringBuffer();
      // The query is fragment 8, the field, fragment 7, the table and fragment 9, and only the
      // metadata of column 1 is read, never a row.
      query.append(sqlFragments[8]).append(field.getSqlName(true, this)).
          append(sqlFragments[7]).append(table.getSqlName(true, this)).
          append(sqlFragments[9]);

      stmt = connection.createStatement();
      stmt.executeQuery(query.toString());
      isAuto = stmt.getResultSet().getMetaData().isAutoIncrement(1);
    }
    catch (SQLException e){
      errorCode=e.getErrorCode();
      errorMessage=e.getLocalizedMessage();
    }
    finally{
      if(stmt!=null){
        try{
          stmt.close();        
        }
        catch (SQLException e){
          // Unlike queryFirstLong, a failing close here keeps the value already read into isAuto.
          errorCode=e.getErrorCode();
          errorMessage=e.getLocalizedMessage();
        }
      }
    }
    return isAuto;    
  }
    
  /**
   * {@inheritDoc}
   */ 
  @Override
  public boolean isSchemaSupported() {
    return true;
  }

  /**
   * {@inheritDoc}
   */ 
  @Override
  public int getErrorCode() {
    // Returns the code stored by the last failed query or close above.
    return errorCode;
  }

  /**
   * {@inheritDoc}
   */ 
  @Override
  public String getDriverName() {
    return sqlFragments[3];
  }
  
  /**
   * {@inheritDoc}
   */ 
  @Override
  public boolean isEmbedded() {
    return false;
  }

  /**
   * {@inheritDoc}
   */ 
  @Override
  public boolean isRemote() {
    return false;
  }
}
