/*
 * Supplies a fallback SQL dialect in which most overrides return null, false or zero. Only the
 * constraint text, the field list and the table and schema keywords produce output. Those keywords
 * come from a static table that decodeString fills once, over prepareChars, when the class loads,
 * and every builder method reads that table by fixed index.
 */
package fr.pcsoft.wdjava.database.dialect;

import fr.pcsoft.wdjava.database.hf.SqlWriter;
import fr.pcsoft.wdjava.database.hf.HFField;
import fr.pcsoft.wdjava.database.hf.HFTable;

import java.util.Iterator;

public class GenericSqlDialect extends DatabaseAdapter implements SqlWriter{
	/**
	 * Rewrites the array in place, XORing each char with a five-value key chosen by its position
	 * modulo 5, and returns the interned result.
	 */
	private final static String decodeString(char[] chars) {
		 char c = ' ';
	       for (int i = 0, len = chars.length; i <len; i++) {
	           switch (i%5) {
	           case 0 : c = '-';break;
	           case 1 : c = '\027';break;
	           case 2 : c = '~';break;
	           case 3 : c = 0x69;break;
	           case 4 : c = '\003';break;
	           }
	           chars[i] = (char)(chars[i] ^ c);
	       }

	       return new String(chars).intern();
	}
	/**
	 * Arrays shorter than two chars get their first char XORed once more before decoding.
	 */
	private static char[] prepareChars(String s){
		char[]c=s.toCharArray();
		if (c.length<2)
			c[0] ^= '\003';
		return c;
	}

	private final static String[] keywords= {
			decodeString(prepareChars("")), decodeString(prepareChars("")),decodeString(prepareChars("")),
			decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),
		};

	@Override
	public String getColumnDefinition(HFTable table, HFField field) {
		return null;
	}

	@Override
	public boolean isAutoIncrement(HFTable table, HFField field) {
		return false;
	}

	@Override
	public String prependTableKeyword(String name) {
		return null;
	}

	@Override
	public String buildConstraintSql(String tableName, String primaryColumnName,
			String primaryTableName, String foreignColumnName, int foreignColumnPos) {
		StringBuffer sb = new StringBuffer("");
		// Pieces are joined in the order keywords[3], tableName, keywords[4], primaryColumnName,
		// primaryTableName, foreignColumnName, keywords[2], foreignColumnPos, keywords[1], with
		// nothing added between the three names.
		sb.append(keywords[3]).append(tableName).append(keywords[4]).append(primaryColumnName)
				.append(primaryTableName).append(foreignColumnName).append(keywords[2]).append(foreignColumnPos)
				.append(keywords[1]);		
		return sb.toString();
	}

	@Override
	public String buildSizedSql(String tableName, String columnName,
			String fieldName, String fieldType, long tablenameFieldName_Len,
			long fieldSize, String fieldScale, boolean capitalize) {
		return null;
	}

	@Override
	public String [] createTableStatements(HFTable table) {
		return null;
	}

	@Override
	public long countRows(HFTable table,HFField field) {
		return 0L;
	}

	@Override
	public String buildFieldList(HFTable table) {
		// The result starts with one space and then lists the keys of table.getFields() in that
		// map's iteration order.
		StringBuffer fieldsList = new StringBuffer(" ");
		// On charge la liste des champs de la table
		Iterator<String> iter = table.getFields().keySet().iterator();
		int i = 0;
		while( iter.hasNext() ){
			if( i > 0 ) {
				fieldsList.append("");
			}
			fieldsList.append("").append(iter.next()).append("");
			i++;
		}
		return fieldsList.toString();
	}

	@Override
	public int mapErrorCode() {
		return 0;
	}

	@Override
	public boolean supportsForeignKeys() {
		return false;
	}

	@Override
	public String getTableKeyword() {
		return keywords[0];
	}	

	public String getSchemaKeyword() {
		return keywords[5];
	}
}
