/*
 * Builds generic table-creation and constraint SQL through static methods that need no instance
 * state. createTableStatements writes the table statement from columnDefinition for each
 * non-composite field. It also collects one extra statement per indexed field from SqlUtils and
 * returns the table statement first. SQL words come from a static keywords array that is built
 * once when the class loads and read by fixed index.
 */
package fr.pcsoft.wdjava.database.sqlbuild;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.database.hf.SqlWriter;
import fr.pcsoft.wdjava.database.hf.HFField;
import fr.pcsoft.wdjava.database.hf.HFTable;
import fr.pcsoft.wdjava.database.hf.SqlUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TableSqlBuilder implements SqlWriter{
	/**
	 * Holds thirteen entries, indexes 0 to 12, each decoded by decodeString during class
	 * initialization.
	 */
	private final static String[] keywords= {
			decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
			decodeString(prepareChars("")),
		};

	/**
	 * Conversion de la valeur selon le type du champ.
	 */
	public static final Object convertValue(Object valeur, int j) {
		// Only codes 11, 14 and 34 are parsed, from the value's toString(), into a date, time or
		// date-time; any other code returns the value unchanged.
		switch (j) {
		case 11:
			valeur = Conversion.toDate(valeur.toString());
			break;

		case 14:
			valeur = Conversion.toTime(valeur.toString());
			break;

		case 34:
			valeur = Conversion.toDateTime(valeur.toString());
			break;

		}
		return valeur;
	}

	public static final String columnDefinition(HFTable table, HFField champ) {
		StringBuffer sb = new StringBuffer("");
		
		// Qualifies the name with a null writer, whereas the dialects pass themselves.
		sb.append(champ.getQualifiedName(true,null)).append(" ");
		// Many type codes share one keyword, so 11 and 2 both give keywords[8], and codes that are
		// not listed add no type.
		switch (champ.getType()) {
		case 2:
		case 11:
		case 12:
		case 14:
		case 17:
		case 29:
		case 34:
		case 35:
		case 39:
		case 40:
			sb.append(keywords[8]);
			break;

		case 3:
		case 4:
		case 5:
		case 9:
		case 25:
		case 26:
		case 27:
		case 36:
		case 37:
			sb.append(keywords[3]);
			break;

		case 6:
		case 7:
		case 41:
		sb.append(keywords[7]);
		break;

		case 24:
		case 38:
			sb.append(keywords[5]);
			break;

		case 28:
		case 30:
			sb.append(keywords[2]);
			break;

		}

		// Valeur par défaut, sauf pour une clé primaire
		if (champ.getDefaultValue() != null && ! champ.isPrimaryKey()) {
			// Formatting of the default is delegated to the table's database. A primary key with a
			// default falls to the else branch, so it still gets keywords[4] when it is
			// auto-incremented.
			sb.append(keywords[6]).append(table.getDatabase().formatValue(champ,champ.getDefaultValue(),0));
		} else {
			if (champ.hasAutoIncrement()) {
				sb.append(keywords[4]);
			}
		}
		
		return sb.toString();
	}
	public static final String prependKeyword(String table) {
		StringBuffer sb = new StringBuffer(keywords[12]);
		sb.append(table);
		return sb.toString();
	}

	public final static String buildConstraintSql(String nom, String primaryTableName, String primaryColumnName, String foreignColumnName, int behavior) {
		StringBuffer sb = new StringBuffer("");
		sb.append(keywords[9]).append(nom);
		sb.append(keywords[10]).append(primaryTableName)
				.append(primaryColumnName).append(foreignColumnName);

		// Example: behavior 0 appends keywords[11] and then 0, while -1 appends nothing.
		if( behavior > -1 )
			sb.append(keywords[11]).append(behavior);
		
		return sb.toString();
	}
	private final static String decodeString(char[] chars) {
		 char c = ' ';
	       for (int i = 0, len = chars.length; i <len; i++) {
	           switch (i%5) {
	           case 0 : c = 'r';break;
	           case 1 : c = 'Q';break;
	           case 2 : c = 'w';break;
	           case 3 : c = 0x1d;break;
	           case 4 : c = '8';break;
	           }
	           chars[i] = (char)(chars[i] ^ c);
	       }

	       return new String(chars).intern();
	}
	private static char[] prepareChars(String s){
		char[]c=s.toCharArray();
		if (c.length<2)
			c[0] ^= '8';
		return c;
	}

	public static final String buildSizedSql(String tableName, String columnName, String fieldName, String fieldType, long tablenameFieldName_Len, long fieldSize, String fieldScale, boolean capitalize) {
		StringBuffer sb = new StringBuffer("");
		// Parts are joined as keywords[9], table, keywords[10], then the column, field name and
		// type run together, then keywords[11], the length, keywords[0] and the size.
		sb.append(keywords[9]).append(tableName);

		sb.append(keywords[10]).append(columnName).append(fieldName).append(fieldType)		
			.append(keywords[11]).append(tablenameFieldName_Len).append(keywords[0])
			.append(fieldSize);
		return sb.toString();
	}
	
	/**
	 * Construit les instructions de création de la table, l'instruction de création
	 * de la table en premier, suivie des instructions des champs indexés.
	 */
	public static final String[] createTableStatements(HFTable table){
		// Index statements are added while the table text is built, and the table statement is
		// inserted at position 0 at the end, so it comes before them in the returned array.
		List<String>tableSqlStatements=new LinkedList<String>();
		StringBuffer buf = new StringBuffer(keywords[1]);
			buf.append(table.getQualifiedName(true,null)).append("");
		
		String s;
		HFField champ;
		for(Iterator<HFField> iter=table.getFields().values().iterator(); iter.hasNext(); ){
			champ = iter.next();
			if( !champ.isComposite() ){
				// On ajoute le champ en cours
				buf.append(columnDefinition(table, champ));
				buf.append(keywords[0]);
			}

			if ( champ.isIndexed()) {
				s=SqlUtils.buildIndexStatement(table, champ);
				// A null or empty index statement is skipped, so an indexed field can add nothing
				// here.
				if( s!=null && !s.equals("") ){
					tableSqlStatements.add(s);
				}				
			}
		}
		String theTable = buf.toString().trim();
		// Drops the one trailing comma left after the last column.
		if ( theTable.lastIndexOf(',') == theTable.length()-1 ){
			theTable=theTable.substring(0, theTable.length()-1);
		}
		tableSqlStatements.add(0,theTable+"");
		return tableSqlStatements.toArray(new String[tableSqlStatements.size()]);
	}

}
