/*
 * Turns table and field descriptions into MySQL statements and runs small queries over the
 * inherited connection. createTableStatements calls getColumnDefinition for each field and gathers
 * key and index clauses in a second buffer, which is appended after the columns. countRows and
 * isAutoIncrement store any SQLException in errorCode and errorMessage, and mapErrorCode later
 * turns that code into a platform code. All SQL words come from a static keywords array that is
 * built once when the class loads and read by fixed index.
 */
package fr.pcsoft.wdjava.database.dialect;

import fr.pcsoft.wdjava.database.hf.SqlWriter;
import fr.pcsoft.wdjava.database.hf.HFField;
import fr.pcsoft.wdjava.database.hf.HFTable;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

/**
 * Version spécialisée de {@link DatabaseAdapter} pour MySQL
 *
 */
public class MySqlDialect extends DatabaseAdapter implements SqlWriter{

	
	/**
	 * Performs the same in-place XOR as the other dialects, with a five-position key but this
	 * class's own key values, and interns the result.
	 */
	private final static String decodeString(char[] chars) {
		 char c = ' ';
	       for (int i = 0, len = chars.length; i <len; i++) {
	           switch (i%5) {
	           case 0 : c = 0x36;break;
	           case 1 : c = '\024';break;
	           case 2 : c = 'r';break;
	           case 3 : c = 0x36;break;
	           case 4 : c = 0x1d;break;
	           }
	           chars[i] = (char)(chars[i] ^ c);
	       }

	       return new String(chars).intern();
	}
	private static char[] prepareChars(String s){
		char[]c=s.toCharArray();
		if (c.length<2)
			c[0] ^= 0x1d;
		return c;
	}

	/**
	 * The array is fixed once the class is loaded, and the highest index the methods below read is
	 * 38.
	 */
	private final static String[] keywords= {
			decodeString(prepareChars("")), decodeString(prepareChars("")),decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),//5
			decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")),decodeString(prepareChars("")),//10
			decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),//20
			decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),//25
			decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")),decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")),decodeString(prepareChars("")),//35
			decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
		};
	@Override
	public String getTableKeyword() {
		return keywords[4];
	}	
	/**
	 * Construction du code SQL de création d'une table en fonction de sa description.
	 * 
	 * @param table
	 * 				contient la description de la table a créer.
	 * 
	 * @return  String[] les instructions de création de la table.
	 * 
	 */
	@Override
	public String[] createTableStatements( final HFTable table){
		// Starts from the create keyword and the qualified table name. Column definitions go into
		// buf, while key and index clauses go into keyFieldIdx so that they can follow all the
		// columns.
		StringBuffer buf = new StringBuffer(keywords[8]);
		String destTable = table.getQualifiedName(true,this);

		buf.append(destTable).append("");
		StringBuffer keyFieldIdx=new StringBuffer();
		
		HFField champ;
		String champName;

		// Stays false until a primary clause (keywords[7]) is written, so only the first
		// qualifying field opens with it and later ones use keywords[11].
		boolean firstKeyField=false;
		for(Iterator<HFField> iter=table.getFields().values().iterator(); iter.hasNext(); ){
			champ = iter.next();
			// les champs composés ne sont pas ajoutés comme colonnes
			if( !champ.isComposite() ) {
				// Each non-composite column is followed by keywords[2], and the one after the last
				// column is handled after the loop.
				buf.append(getColumnDefinition(table, champ));
				buf.append(keywords[2]);
			}

			if( champ.isPrimaryKey() ){
				if(!firstKeyField ) {
					keyFieldIdx.append(keywords[7]);
					firstKeyField=true;
				} else {
					keyFieldIdx.append(keywords[11]);
				}
			} else if( champ.isUniqueKey() ){
				// le premier champ unique devient la clé primaire si la table n'en a pas
				if( !firstKeyField && !table.hasPrimaryKey() ) {
					// Example: in a table with no primary key and two unique fields, the first
					// gets keywords[7] and the second gets keywords[11].
					keyFieldIdx.append(keywords[7]);
					firstKeyField=true;
				} else {
					keyFieldIdx.append(keywords[11]);
				}
			} else if ( champ.getIndexType() == 1 ){
				keyFieldIdx.append(keywords[11]);
			} else if ( champ.getIndexType() == 2 ){
				keyFieldIdx.append(keywords[10]);
			}

			if( champ.isComposite() ){
				// Liste des composantes de la clé composée
				keyFieldIdx.append(champ.getQualifiedName(true,this)).append("");
				// Component names are the keys of getComponents(), joined with keywords[2] and
				// written as they are, without qualification.
				Iterator iterR=champ.getComponents().keySet().iterator();
				int j=0;
				while( iterR.hasNext() ){
					if( j > 0 ){
						keyFieldIdx.append(keywords[2]);
					}
					keyFieldIdx.append((String) iterR.next());
					j++;
				}
				keyFieldIdx.append("");
				// Composite fields end here, so they never reach the per-column length handling
				// below.
				continue;
			}
			// Fields that are neither indexed nor primary stop here, after any keyword written
			// above, and add no column reference.
			if( !champ.isIndexed() && !champ.isPrimaryKey() ){
				continue;
			}
			champName=champ.getQualifiedName(true,this);
			keyFieldIdx.append("").append(champName);
			int atype=champ.getType();
			// Longueur précisée pour les types 2 et 39 au-delà de 256
			if(  (atype == 2 || atype == 39) && champ.getSize() > 256 ){
				keyFieldIdx.append("").append(champ.getSize()).append(keywords[9]);
			} else {
				keyFieldIdx.append("");
			}
		}


		// Readjust SQL String
		String theTable = buf.toString().trim();
		// Only one trailing comma of the trimmed column text is removed, so text ending in x,
		// becomes text ending in x.
		if ( theTable.lastIndexOf(',') == theTable.length()-1 ){
			theTable=theTable.substring(0, theTable.length()-1);
		}


		// The key clauses are trimmed and joined on with no separator, and the whole definition is
		// returned as a one-element array.
		theTable += keyFieldIdx.toString().trim();
		return new String []{theTable+""};
	}
	/**
	* Construction et renvoi de la définition d'un champ : nom, type,
	* puis valeur par défaut si le type l'accepte.
	*
	* @param table
	* 			la table du champ
	* @param field
	* 			la description du champ
	* @return  String la description du champ
	*
	*/
	@Override
	public String getColumnDefinition(HFTable table,HFField field ){
		StringBuffer buf= new StringBuffer("");
		
		buf.append(field.getQualifiedName(true,this)).append(" ");
		
		int j=field.getType();
		// indique si une valeur par défaut peut être ajoutée
		boolean defaultAllowed=true;
		// Type codes that are not listed append no type, leaving only the name and a space before
		// any default or auto-increment suffix.
		switch (j) {
		case 2:
		case 39: {
			int size=field.getSize();
			// Example: size 300 writes keywords[19] and forbids a default, while size 40 writes
			// keywords[17] followed by 40.
			if( size > 256 ){
				buf.append(keywords[19]);
				defaultAllowed=false;
				break;
			}
			buf.append(keywords[17]).append(size).append("");
			break;
		}
		case 3:
			buf.append(keywords[38]);
			break;
		case 4:
			buf.append(keywords[37]);
			break;
		case 5:
			buf.append(keywords[32]);
			break;
		case 6:
			buf.append(keywords[21]);
			break;
		case 7:
		case 41:
			buf.append(keywords[35]);
			break;
		case 9:
			buf.append(keywords[30]);
			break;
		case 11:
			buf.append(keywords[22]);
			break;
		case 12:
			buf.append(keywords[18]);
			break;
		case 14:
			buf.append(keywords[29]);
			break;
		case 17:
			buf.append(keywords[25]);
			break;
		case 24:
			buf.append(keywords[24]);
			defaultAllowed=false;
			break;
		case 25:
			buf.append(keywords[33]);
			break;
		case 26:
			buf.append(keywords[34]);
			break;
		case 27:
			buf.append(keywords[36]);
			break;
		case 28:
			buf.append(keywords[17]).append(field.getSize()).append("");
			break;
		case 29:
		case 40:
			buf.append(keywords[26]);
			break;
		case 30:
			buf.append(keywords[23]);
			break;
		case 34:
			buf.append(keywords[20]);
			break;
		case 35:
			buf.append(keywords[32]);
			break;
		case 36:
			buf.append(keywords[27]);
			break;
		case 37:
			buf.append(keywords[37]);
			break;
		case 38:
			buf.append(keywords[16]);
			defaultAllowed=false;
			break;
		}
		
		// A usable default wins over auto-increment, and the auto-increment keyword is written
		// only when no default is written. For example, a type 24 field with both a default and
		// auto-increment gets keywords[28], because type 24 forbids defaults.
		if (field.getDefaultValue() != null && defaultAllowed) {
			buf.append(keywords[31]).append(formatValue(field, field.getDefaultValue(), 0));
		} else if (field.hasAutoIncrement()) {
			buf.append(keywords[28]);
		}
		
		return buf.toString();
	}
	@Override
	public long countRows(HFTable table,HFField field) {
		Statement statement=null;
		// Stays -1 and is returned when the query or the close fails.
		long numRows = -1;

		try{
			StringBuffer sb = new StringBuffer();
			sb.append(keywords[5]).append(field.getQualifiedName(true,this)).append(keywords[6]).append(table.getQualifiedName(true,this));
			
			statement=connection.createStatement();
			statement.executeQuery(sb.toString());
			// Reads the first column of the first row as a long, or returns 0 when the result has
			// no row.
			return (statement.getResultSet().next() ? statement.getResultSet().getLong(1) : 0);

		}catch (SQLException e){
			 errorCode=e.getErrorCode();
			 errorMessage=e.getLocalizedMessage();
		}finally{
			if( statement != null ) {
				try {
					statement.close();
				} catch (SQLException e) {
					 errorCode=e.getErrorCode();
					 errorMessage=e.getLocalizedMessage();
					 // A return in finally replaces whatever the try block was returning, so a
					 // failed close yields -1 even after a successful count.
					 return numRows;
				}
			}
		}
		return numRows;
	}
	@Override
	public String buildConstraintSql(String nom, String primaryTableName,
			String primaryColumnName, String foreignColumnName,
			int index) {
		StringBuffer sb = new StringBuffer("");
		sb.append(keywords[0]).append(nom);
		sb.append(keywords[1]).append(primaryTableName)
			.append(primaryColumnName)
			.append(foreignColumnName);

		// Example: index 2 appends keywords[3] and then 2, while index -1 appends nothing.
		if( index > -1 ){
			sb.append(keywords[3]).append(index);
		}
		return sb.toString();
	}
	@Override
	public String buildSizedSql(String tableName, String columnName,
			String fieldName, String fieldType, long tablenameFieldName_Len, long fieldSize,
			String fieldScale, boolean capitalize) {
		StringBuffer sb = new StringBuffer("");
		// Written in the order keywords[0], tableName, keywords[1], then the column, field name
		// and type run together, then keywords[3], the length, keywords[2] and the size.
		sb.append(keywords[0]).append(tableName)
			.append(keywords[1])
			.append(columnName).append(fieldName).append(fieldType)
			.append(keywords[3]).append(tablenameFieldName_Len)
			.append(keywords[2]).append(fieldSize);
		return sb.toString();
	}
	@Override
	public int mapErrorCode() {
		int sqlError;
		// Traduire le code d'erreur selon les règles de la plateforme
		switch(errorCode){
			case 1054: //champ inconnu
				sqlError=3;break;

			case 1062: //doublon dans une clé unique
				sqlError=1;break;

			case 1146: //table does not exist
				sqlError=70018;break;

			default : sqlError = 99;break;	
		}
		
		return sqlError;
	}
	@Override
	public boolean supportsForeignKeys() {
		return true;
	}

	public String getSchemaKeyword(){
		return  keywords[12];
	}
	@Override
	public boolean existsIndexed(String indexName,int indexType){	
		// A positive type adds keywords[3] and the type to the name: type 2 checks name +
		// keywords[3] + 2, the same suffix that buildConstraintSql writes. A type of 0 or less
		// checks the bare name.
		if( indexType>0 ){
			indexName = indexName+keywords[3]+indexType;
		}
		return super.existsIndexed(indexName,indexType);
	}
	@Override
	public boolean isAutoIncrement(HFTable table,HFField field){
		Statement statement=null;
		boolean retVal = false;
		try{
			StringBuffer sb = new StringBuffer();
			sb.append(keywords[13]).append(field.getQualifiedName(true,this)).append(keywords[1]).append(table.getQualifiedName(true,this)).append(keywords[14]);
			
			statement=connection.createStatement();
			statement.executeQuery(sb.toString());
			// Only the result metadata for column 1 is read, so no row is needed. On an
			// SQLException the method records the error and returns false.
			retVal = statement.getResultSet().getMetaData().isAutoIncrement(1);

		}catch (SQLException e){
			 errorCode=e.getErrorCode();
			 errorMessage=e.getLocalizedMessage();
		}finally{
			if( statement != null ) {
				try {
					statement.close();
				} catch (SQLException e) {
					 errorCode=e.getErrorCode();
					 errorMessage=e.getLocalizedMessage();
				}
			}
		}
		return retVal;
	}
	@Override
	public String prependTableKeyword(String name) {
		StringBuffer buf = new StringBuffer(keywords[15]);
		buf.append(name);
		return buf.toString(); 
	}
}
