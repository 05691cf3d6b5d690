/*
 * Adapts SQL generation to one SQL dialect over the inherited JDBC connection. The static
 * initializer decodes a quoting pattern and 42 indexed templates, and each builder concatenates
 * those templates with names, sizes and values. buildCreateStatements joins column definitions
 * from buildColumnDefinition into one table statement and appends the index statements from
 * buildIndexStatement after it. openDatabase lowers the transaction isolation when the driver
 * allows it. Query failures are stored in the inherited errorCode and errorMessage, yet
 * getErrorCode here reports 0.
 */
package fr.pcsoft.wdjava.database.dialect;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.database.hf.HFField;
import fr.pcsoft.wdjava.database.hf.HFTable;
import fr.pcsoft.wdjava.database.hf.SqlWriter;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.SqlQueryParser;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Classe gérant les différences provoquées par les différents dialectes SQL
 */
public class SqlDatabaseAdapter extends DatabaseAdapter implements SqlWriter
{
  // Mots clefs ou autres utilisés par SQL
  private static final String sqlTemplates[];

  /**
   * This is the format pattern used by getQuotedName, filled with the stripped name as its first
   * argument and the name as given as its second.
   */
  private static final String quoteTemplate;
  static{
    quoteTemplate = xorDecode(toDecodeInput(""));
    // The numbered comments mark the index by which each method reads a template, so the entries
    // must keep their positions.
    sqlTemplates = new String[]{
      /* 0 */     						xorDecode(toDecodeInput("")),
      /* 1 */							xorDecode(toDecodeInput("")),
      /* 2 */							xorDecode(toDecodeInput("")),
      /* 3 */							xorDecode(toDecodeInput("")),
      /* 4 */							xorDecode(toDecodeInput("")),
      /* 5 */							xorDecode(toDecodeInput("")),
      /* 6 */							xorDecode(toDecodeInput("")),
      /* 7 */							xorDecode(toDecodeInput("")),
      /* 8 */							xorDecode(toDecodeInput("")),
      /* 9 */							xorDecode(toDecodeInput("")),
      /*10 */              			xorDecode(toDecodeInput("")),
      /*11 */              			xorDecode(toDecodeInput("")),
      /*12 */              			xorDecode(toDecodeInput("")),
      /*13 */              			xorDecode(toDecodeInput("")),
      /*14*/                        xorDecode(toDecodeInput("")),
      /*15*/                        xorDecode(toDecodeInput("")),
      /*16*/                        xorDecode(toDecodeInput("")),
      /*17 */             			xorDecode(toDecodeInput("")),
      /*18 */             			xorDecode(toDecodeInput("")),
      /*19 */            			xorDecode(toDecodeInput("")),
      /*20*/                        xorDecode(toDecodeInput("")),
      /*21*/                        xorDecode(toDecodeInput("")),
      /*22*/                        xorDecode(toDecodeInput("")),
      /*23*/                        xorDecode(toDecodeInput("")),
      /*24*/                        xorDecode(toDecodeInput("")),
      /*25*/                        xorDecode(toDecodeInput("")),
      /*26*/                        xorDecode(toDecodeInput("")),
      /*27*/                        xorDecode(toDecodeInput("")),
      /*28*/                        xorDecode(toDecodeInput("")),
      /*29*/                        xorDecode(toDecodeInput("")),
      /*30*/                        xorDecode(toDecodeInput("")),
      /*31*/                        xorDecode(toDecodeInput("")),
      /*32*/             			xorDecode(toDecodeInput("")),
      /*33*/						xorDecode(toDecodeInput("")),
      /*34*/                        xorDecode(toDecodeInput("")),
      /*35*/                        xorDecode(toDecodeInput("")),
      /*36*/                        xorDecode(toDecodeInput("")),
      /*37*/                        xorDecode(toDecodeInput("")),
      /*38*/                        xorDecode(toDecodeInput("")),
      /*39*/                        xorDecode(toDecodeInput("")),
      /*40*/                        xorDecode(toDecodeInput("")),
      /*41*/                        xorDecode(toDecodeInput("")),
   };
  }
  
  /**
   * The column name is wrapped between a pair of templates chosen by type: 11 uses 27 and 29, 34
   * uses 28 and 26, and 14 uses 31 and 30. Any other type returns an empty string.
   */
  public static String wrapWithKeyword(String sColumnName, int iType){
    StringBuffer buf = new StringBuffer();
    switch(iType){
      case 11:
        buf.append(sqlTemplates[27]).append(sColumnName).append(sqlTemplates[29]);
        break;
      case 34: 
        buf.append(sqlTemplates[28]).append(sColumnName).append(sqlTemplates[26]);
        break;
      case 14: 
        buf.append(sqlTemplates[31]).append(sColumnName).append(sqlTemplates[30]);
        break;
    }
    return buf.toString();
  }
  
  /**
   * Decodes in place with the keys 33, 112, 127, 29 and 121, cycled by keyGenVal, which advances
   * modulo 5 after each char. For example, char 6 uses 112. The array is overwritten and the
   * result interned.
   */
  private static String xorDecode(char[] intputbuffer) {
	    char[] input = intputbuffer;
	    int xorKey = 33;
	    int keyGenVal = 0;
	    int length = input.length;
	    for (int c = 0; length > c; c++) {
	      char ecnryptedChar = input[c];
	      switch (keyGenVal) {
	      case 0:
	    	  xorKey = 33;
	        break;
	      case 1:
	    	  xorKey = 112;
	        break;
	      case 2:
	        xorKey = 127;
	        break;
	      case 3:
	        xorKey = 29;
	        break;
	      default:
	        xorKey =121;
	      }
	      input[c] = (char) (xorKey ^ ecnryptedChar);
	      keyGenVal = (1 + keyGenVal) % 5;
	    }
	    return new String(input).intern();
	  }
  
  /**
   * For a one-character input, that char is XOR-ed with 121 before xorDecode runs.
   */
  private static char[] toDecodeInput(String str) {
	    char[] input = str.toCharArray();
	    if (input.length < 2) {
	      input[0] ^= 121;
	    }
	    return input;
	  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public long queryFirstLong(HFTable table, HFField field) {
    // The result is -1 on a failed query or a failed close and 0 when no row comes back. The
    // finally block closes the statement even after the try has returned.
    long result = -1L;
    Statement stmt=null;    
    try{
      StringBuffer query = new StringBuffer();
      // The query is template 35, the quoted field, template 36 and the quoted table.
      query.append(sqlTemplates[35]).append(field.getSqlName(true, this)).append(sqlTemplates[36]).append(table.getSqlName(true, this));
      
      stmt = connection.createStatement();
      stmt.executeQuery(query.toString());
      return stmt.getResultSet().next() ? 
      stmt.getResultSet().getLong(1) : 0L;    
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
  public Object getDefaultValue() {
    return null;
  }
    
  /**
   * {@inheritDoc}
   */
  @Override
  protected Object readTimestamp(HFField field, ResultSet rs, int colIndex) throws SQLException{
    // The timestamp is read straight from the column, whatever the field's settings.
    return rs.getTimestamp(colIndex);
  }  

  /**
   * {@inheritDoc}
   */
  @Override
  public String getTypeName(int iType) {
    String sName;
    switch(iType){
      // Types 50 and 51 share template 23, and 54 and 55 share template 24.
      case 50:
      case 51:
        sName = sqlTemplates[23];
        break;      
      case 54:
      case 55:
        sName = sqlTemplates[24];
        break;
        
      default: 
        sName=super.getTypeName(iType);
    }
    return sName;
  }      
  
  /**
   * {@inheritDoc}
   */ 
  @Override
  public String buildRenameSql(String sOldName,String sNewName){
    // The order is template 0, new name, template 3, old name, template 2, new name, template 1,
    // so the new name appears twice.
    return new StringBuffer(sqlTemplates[0]).append(sNewName).append(sqlTemplates[3]).append(sOldName).append(sqlTemplates[2]).append(sNewName).append(sqlTemplates[1]).toString();
  }
    
  /**
   * {@inheritDoc}
   */
  @Override
  public String buildSelectSql(String columns,String from,String where,String orderBy,int max) {
    StringBuffer buf = new StringBuffer("");
    // A max of 0 or more appends template 41 and the number, so 10 gives template 41 followed by
    // "10". A negative max uses template 40 alone.
    if(max > -1){
      buf.append(sqlTemplates[41]).append(max);
    }
    else{
      buf.append(sqlTemplates[40]);      
    }
    // Columns, template 39, from, where and orderBy are appended as given, so where and orderBy
    // must carry their own keywords and spacing.
    buf.append(columns).append(sqlTemplates[39]).append(from).append(where).append(orderBy);
    return buf.toString();
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public String buildRangeSql(String columns,String from,String where,String orderBy,long rangeMin, long rangeMax,String mandatoryFieldName,boolean isAscending) {
    // Only a range starting at 0 produces SQL, with rangeMax cast to int as the row limit. Any
    // other start returns an empty string.
    if(rangeMin == 0){
		return buildSelectSql(columns,from,where,orderBy,(int) rangeMax);
    }
    return "";
  }  
  
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean openDatabase(String dbPath,String login,String pwd,String dbAlias, String opCode) {
    Connection cx;
    // The isolation change is attempted only after the base class opens successfully and a
    // connection exists.
    boolean result = super.openDatabase(dbPath,login,pwd,dbAlias,opCode);  
    if(result){
      try
      {
        cx = connection;
        if (cx != null) {
          DatabaseMetaData meta = connection.getMetaData();
          if (meta.supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED)) {
            connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
          }   
        }      
      }
      catch (SQLException e){
        // The error is reported, but the method still returns true because the database itself did
        // open.
        WDErreurManager.reportError(Messages
        		.getMessageWithTwoArgs(sqlTemplates[37], dbPath, dbAlias)
            + "\n"
            + Messages.getMessageWithThreeArgs(
              sqlTemplates[38],
                  dbAlias,
                  String.valueOf(e.getErrorCode()),
                  e.getMessage()));
      }      
    }    
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean executeStatement(String sql, Object values[]) {
    return super.executeStatement(sql, values);
  }
    
  /**
   * {@inheritDoc}
   */ 
  @Override
  public String[] buildCreateStatements(HFTable table) {
    Iterator<String> iter;
    String indexStatement;
    String[] result;
    // The statement starts with template 32 and the table name. Each non-virtual field adds its
    // column definition followed by template 33, and an index statement is collected for every
    // field, virtual or not.
    StringBuffer buf = new StringBuffer(sqlTemplates[32]);    
    ArrayList<String> stmtList= new ArrayList<String>();
    buf.append(table.getSqlName(true, this)).append("");
    for(HFField field:table.getFields().values()){
      if(!field.isVirtual()){
        buf.append(buildColumnDefinition(table, field));
        buf.append(sqlTemplates[33]);
      }
      indexStatement = buildIndexStatement(table, field);
      if(indexStatement!=null && !indexStatement.equals("")){
        stmtList.add(indexStatement.toString());        
      }
    } 
    // indexStatement is reused here to hold the whole table statement.
    indexStatement = buf.toString().trim();
    // the table statement comes first, without its trailing comma
    stmtList.add(0,(indexStatement.lastIndexOf(',')==indexStatement.length()-1?indexStatement.substring(0,indexStatement.length()-1):indexStatement)+"");
    // The list is copied in order, so the table statement sits at index 0 and the index statements
    // follow in field order.
    stmtList.trimToSize();
    result = new String[stmtList.size()];
    iter = stmtList.iterator();
    int counter =0;
    while(iter.hasNext()){
      result[counter]=iter.next();
      counter++;
    }    
    return result;
  }
  
  /**
   * {@inheritDoc}
   */ 
  @Override
  public String getQuotedName(String sName){
    // Stripping needs a non-empty quote and a name longer than one char that starts and ends with
    // it. For example, with quote " the name "A" becomes A, and the pattern gets {A, "A"}.
    String sQuote = getIdentifierQuote();
    // strip the surrounding quotes before filling the template
    String sStripName=sQuote!=null && !sQuote.equals("") && sName.startsWith(sQuote) && sName.endsWith(sQuote) && sName.length()>1?sName.substring(1, sName.length()-1):sName;
    return StringUtils.format(quoteTemplate, new String[]{sStripName,sName});
  }  

  /**
   * {@inheritDoc}
   */  
  @Override
  public String buildColumnDefinition(HFTable table, HFField field) {
    // The definition is the quoted name, a space and a type template chosen by field type. Types 2
    // and 39 use template 18 and type 28 uses template 19, each followed by the size. Unlisted
    // types add no type text at all.
    StringBuffer buf = new StringBuffer("");
    //nom
    buf.append(field.getSqlName(true, this)).append(" ");
    //type
    switch(field.getType()){
      case 2:
      case 39:{
        int taille = field.getSize();
        buf.append(sqlTemplates[18]);
        buf.append(taille).append("");
      } break;
      // Several codes share a template: 3 and 9 use 7; 11, 14 and 34 use 16; 5 and 26 use 21; 25,
      // 27 and 35 use 5.
      case 3:
        buf.append(sqlTemplates[7]);
        break;
      case 4: 
        buf.append(sqlTemplates[9]);
        break;
      case 5: 
        buf.append(sqlTemplates[21]);
        break;
      case 6: 
        buf.append(sqlTemplates[15]);
        break;
      case 7: 
      case 41:
        buf.append(sqlTemplates[8]);
        break;
      case 9: 
        buf.append(sqlTemplates[7]);
        break;
      case 11: 
        buf.append(sqlTemplates[16]);
        break;
      case 12:
        buf.append(sqlTemplates[20]);
        break;
      case 14:
        buf.append(sqlTemplates[16]);
        break;
      case 17:
        buf.append(sqlTemplates[22]);
        break;
      case 24: 
        buf.append(sqlTemplates[4]);
        break;
      case 25: 
        buf.append(sqlTemplates[5]);
        break;
      case 26: 
        buf.append(sqlTemplates[21]);
        break;
      case 27: 
        buf.append(sqlTemplates[5]);
        break;
      case 28: {
        int taille = field.getSize();
        buf.append(sqlTemplates[19]);
        buf.append(taille).append("");
      }
      break;
      case 29: 
      case 40:
        buf.append(sqlTemplates[11]);
        break;
      case 30:
        buf.append(sqlTemplates[12]);
        break;
      case 34:
        buf.append(sqlTemplates[16]);
        break;
      case 35:
        buf.append(sqlTemplates[5]);
        break;
      case 36:
        buf.append(sqlTemplates[13]);
        break;
      case 37:
        buf.append(sqlTemplates[10]);
        break;
      case 38:
        buf.append(sqlTemplates[6]);
        break;
    }
    // The default clause is template 17 followed by the formatted default, added only when a
    // default exists and is not marked ignored.
    if(field.getDefaultValue()!=null && !field.isDefaultValueIgnored() ){
      buf.append(sqlTemplates[17]).append(formatValue(field,field.getDefaultValue(),0));     
    }
    // Template 14 is added to non-nullable fields, except auto-increment keys.
    if(!field.isNullable() && !field.isAutoIncrementKey()){
      buf.append(sqlTemplates[14]);
    }
    return buf.toString();    
  }

  /**
   * {@inheritDoc}
   */ 
  @Override
  public boolean isAutoIncrement(HFTable table, HFField field) {
    // Always false, without running any query.
    return false;
  }
    
  /**
   * {@inheritDoc}
   */ 
  @Override
  public boolean isSchemaSupported() {
    return false;
  }

  /**
   * {@inheritDoc}
   */ 
  @Override
  public int getErrorCode() {
    // Always 0, whatever errorCode holds from a failed query.
    return 0;
  }

  /**
   * {@inheritDoc}
   */ 
  @Override
  public String getDriverName() {
    return sqlTemplates[34];
  }

  /**
   * {@inheritDoc}
   */ 
  @Override
  public QueryParser createQueryParser(){ 
    // Each call creates a new parser bound to this adapter.
    return new SqlQueryParser(this);
  }

  /**
   * {@inheritDoc}
   */ 
  @Override
  public boolean isEmbedded() {
    return false;
  }
  
  /**
   * Returns template 25.
   */
  public String getKeywordPrefix(){
    return sqlTemplates[25];
  }
}
