package fr.pcsoft.wdjava.database.cursor;

import android.database.Cursor;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Classe utilitaire permettant de manipuler simplement les {@link Cursor}.<br>
 */
public class CursorUtils
{	
	/**
	 * Message d'erreur indiquant que la colonne n'existe pas dans le curseur.
	 */
	private final static String missingColumnMessage=decodeChars(toKeyChars(""));
	
	/**
	 * fermeture d'un curseur s'il n'est pas encore fermée
	 */
	public final static void closeCursor(Cursor d)
	{
		if(d != null && !d.isClosed())
			d.close();		
	}
	
	/**
	 * Lecture d'un entier dans un curseur
	 */
	public final static int getIntColumn(Cursor d,String colname)
	{
		int i=0;	
		int colindex=d.getColumnIndex(colname);
		if(colindex<0)
			DebugLog.error(missingColumnMessage);
		else
			i=d.getInt(colindex);			
		return i;
	}

	
	/**
	 * Lecture d'un entier long dans un curseur
	 */
	public final static long getLongColumn(Cursor d,String colname)
	{
		long i=0;	
		int colindex=d.getColumnIndex(colname);
		if(colindex<0)
			DebugLog.error(missingColumnMessage);
		else
			i=d.getLong(colindex);			
		return i;
	}

	/**
	 * Lecture d'une chaine dans un curseur
	 */
	public final static String getStringColumn(Cursor d,String colname)
	{
		String txt="";	
		int colindex=d.getColumnIndex(colname);
		if(colindex<0)
			DebugLog.error(missingColumnMessage);
		else
			txt=d.getString(colindex);
		return txt;
	}	
		
	/**
	 * Lit une valeur booléenne à partir du curseur
	 */
	public final static boolean getBooleanColumn(Cursor d,String colname)
	{
		boolean flag=false;	
		int colindex=d.getColumnIndex(colname);
		if(colindex<0)
			DebugLog.error(missingColumnMessage);
		else
			flag=(d.getInt(colindex)!=0);
		return flag;
	}
	
	private static String decodeChars(char[] currentKey)
	{
		int tailleKey=currentKey.length;
		for (int i = 0; tailleKey>i; i++)
		{
			int keyPart;
			switch(i%5)
			{
				case 0:keyPart = 9;break;
				case 1:keyPart = 8;break;
				case 2:keyPart = 49;break;
				case 3:keyPart = 35;break;
				default:keyPart = 106;break;
			}
			currentKey[i] = (char)(keyPart^currentKey[i]);
		}
		return new String(currentKey).intern();
	}

	private static char[] toKeyChars(String key)
	{
		char[] chars=key.toCharArray();
		if(chars.length<2)
			chars[0]^=106;
		return chars;
	}
}
