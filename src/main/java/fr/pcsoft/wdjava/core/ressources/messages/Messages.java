/*
 * Looks up localized message text in several resource bundles and returns an empty string whenever
 * the bundle or the key cannot be found. Each bundle is loaded on first use and cached in its own
 * static field. Its base name joins the prefix in tableauString[1], the lowercase language of the
 * static locale, and a suffix picked by index. The static initializer sets that locale from the
 * build settings before any lookup can run. The public methods differ only in which cached bundle
 * they read and whether the text goes through MessageFormat with zero to four arguments.
 */
package fr.pcsoft.wdjava.core.ressources.messages;

import fr.pcsoft.wdjava.core.application.AppSettings;
import fr.pcsoft.wdjava.core.application.BuildKey;
import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Classe gérant l'accès aux informations contenues dans les ressources de message.<br>
 * Cette classe n'est composée que de méthodes statiques.
 */
public class Messages {
	/**
	 * Bundle for suffix index 0, shared by getMessageWithTwoArgs, getMessageWithThreeArgs,
	 * getMessageWithFourArgs, getMessageWithSingleArg and getMainMessageNoArgs; the others below
	 * map to indexes 5, 3, 4, 6 and 2 in order.
	 */
	private static ResourceBundle rb = null;
	private static ResourceBundle rb_curArg = null;
	private static ResourceBundle rb_base = null;
	private static ResourceBundle rb_logLangue = null;
	private static ResourceBundle rb_styles = null;
	private static ResourceBundle rb_default = null;

	/**
	 * Ensemble des prefixes/suffixes des ressources de messages.
	 */
	private static final String[] tableauString=new String[]
	{
		decodeChars(toKeyChars("")),
		decodeChars(toKeyChars("")),
		decodeChars(toKeyChars("")),
		decodeChars(toKeyChars("")),
		decodeChars(toKeyChars("")),
		decodeChars(toKeyChars("")),
		decodeChars(toKeyChars(""))
	};
	/**
	 * Locale courante à utiliser pour obtenir les ressources.
	 */
	private static Locale locale=new Locale(decodeChars(toKeyChars("")));

  	/**
  	 * Runs after the field initializers, so the locale built here replaces the one set on the
  	 * field; because bundles are cached once loaded, this is the only locale they are ever loaded
  	 * with.
  	 */
  	static
  	{
  		String str=AppSettings.getString(BuildKey.BUILD,decodeChars(toKeyChars("")),decodeChars(toKeyChars("")));
  		// A missing build setting is logged as an error and a fallback language is used instead,
  		// so the locale is never built from null.
  		if(str==null)
  		{
  			DebugLog.error(decodeChars(toKeyChars("")));
  			str=decodeChars(toKeyChars(""));
  		}
  		locale=new Locale(str);
  	}

	/**
	 * Permet de récupérer un message contenu dans les ressources de message.
	 * @param nomRessource La clé unique servant à identifier le message à obtenir.
	 * @return Le message contenu dans la ressource demandée, ou une chaîne vide si le message n'a pas pû être trouvé.
	 */
	public static String getMessage(String nomRessource)
	{
		String resu = "";
		try
		{
			// If getBundle throws MissingResourceException, the field stays null and the next call
			// tries again; getString(null) throws NullPointerException, which is not caught, so
			// the key must not be null.
			if(rb_base == null)rb_base = ResourceBundle.getBundle(tableauString[1]+locale.getLanguage().toLowerCase()+tableauString[3],locale);
			// With null arguments MessageFormat still parses the pattern: "l''objet {0}" comes
			// back as "l'objet {0}", since doubled quotes collapse and unfilled placeholders are
			// written back literally.
			resu = MessageFormat.format(rb_base.getString(nomRessource),(Object[])null);
		}
		catch(MissingResourceException e)
		{
		}

		return resu;
	}

	/**
	 * Permet de récupérer un message contenu dans les ressources de message.
	 * @param nomRessource La clé unique servant à identifier le message à obtenir.
	 * @param aremplacerNum1 Chaîne correspondant à la valeur à utiliser pour l'argument <code>{0}</code> définit dans le message récupéré.
	 * @return Le message contenu dans la ressource demandée, ou une chaîne vide si le message n'a pas pû être trouvé.
	 */
	public static String getMessageWithArg(String nomRessource,String aremplacerNum1)
	{
		String resu = "";
		try
		{
			if(rb_curArg == null)rb_curArg = ResourceBundle.getBundle(tableauString[1]+locale.getLanguage().toLowerCase()+tableauString[5],locale);
			// The single String is passed as the varargs array, so only {0} is filled; {1} and
			// above stay literal.
			resu = MessageFormat.format(rb_curArg.getString(nomRessource),aremplacerNum1);
		}
		catch(MissingResourceException e)
		{
		}

		return resu;
	}


	public static String getMessageWithTwoArgs(String nomRessource,String aremplacerNum1,String aremplacerNum2)
	{
		String resu = "";
		try
		{
			if(rb == null)rb = ResourceBundle.getBundle(tableauString[1]+locale.getLanguage().toLowerCase()+tableauString[0],locale);
			// The String[] is passed directly as the Object[] arguments; with two values a {2} in
			// the pattern is left as the text "{2}".
			resu = MessageFormat.format(rb.getString(nomRessource),new String[]{aremplacerNum1,aremplacerNum2});
		}
		catch(MissingResourceException e)
		{
		}

		return resu;

	}

	public static String getMessageWithThreeArgs(String nomRessource,String aremplacerNum1,String aremplacerNum2,String aremplacerNum3)
	{
		String resu = "";
		try
		{
			if(rb == null)rb = ResourceBundle.getBundle(tableauString[1]+locale.getLanguage().toLowerCase()+tableauString[0],locale);
			resu = MessageFormat.format(rb.getString(nomRessource),new String[]{aremplacerNum1,aremplacerNum2,aremplacerNum3});
		}
		catch(MissingResourceException e)
		{
		}

		return resu;

	}


	public static String getMessageWithFourArgs(String nomRessource,String aremplacerNum1,String aremplacerNum2,String aremplacerNum3,String aremplacerNum4)
	{
		String resu = "";
		try
		{
			if(rb == null)rb = ResourceBundle.getBundle(tableauString[1]+locale.getLanguage().toLowerCase()+tableauString[0],locale);
			resu = MessageFormat.format(rb.getString(nomRessource),new String[]{aremplacerNum1,aremplacerNum2,aremplacerNum3,aremplacerNum4});
		}
		catch(MissingResourceException e)
		{
		}

		return resu;

	}


	public static String getMessageNoArgs(String nomRessource)
	{
		String resu = "";
		try
		{
			// Reads the same bundle as getMessageWithArg but applies no arguments, so patterns are
			// handled as in getMessage.
			if(rb_curArg == null)rb_curArg = ResourceBundle.getBundle(tableauString[1]+locale.getLanguage().toLowerCase()+tableauString[5],locale);
			resu = MessageFormat.format(rb_curArg.getString(nomRessource),(Object[])null);
		}
		catch(MissingResourceException e)
		{
		}

		return resu;
	}

	public static String getMessageWithSingleArg(String nomRessource,String aremplacerNum1)
	{
		String resu = "";
		try
		{
			if(rb == null)rb = ResourceBundle.getBundle(tableauString[1]+locale.getLanguage().toLowerCase()+tableauString[0],locale);
			resu = MessageFormat.format(rb.getString(nomRessource),new String[]{aremplacerNum1});
		}
		catch(MissingResourceException e)
		{
		}

		return resu;
	}

	public static String getMessageWithPairArgs(String nomRessource,String aremplacerNum1,String aremplacerNum2)
	{
		String resu = "";
		try
		{
			// Reads the same bundle as getMessage; here {0} and {1} are filled.
			if(rb_base == null)rb_base = ResourceBundle.getBundle(tableauString[1]+locale.getLanguage().toLowerCase()+tableauString[3],locale);
			resu = MessageFormat.format(rb_base.getString(nomRessource),new String[]{aremplacerNum1,aremplacerNum2});
		}
		catch(MissingResourceException e)
		{
		}
		return resu;
	}

	public static String getRawMessage(String nomRessource)
	{
		String resu = "";
		try
		{
			if(rb_logLangue == null)rb_logLangue = ResourceBundle.getBundle(tableauString[1]+locale.getLanguage().toLowerCase()+tableauString[4],locale);
			// The stored text is returned without MessageFormat, so "l''objet {0}" keeps its
			// doubled quote and placeholder.
			resu = rb_logLangue.getString(nomRessource);
		}
		catch(MissingResourceException e)
		{
		}
		return resu;
	}



	public static String getIndexedMessageWithArg(String nomRessource,String aremplacerNum)
	{
		String resu = "";
		try
		{
			// Same bundle as getMessage and getMessageWithPairArgs, filling only {0}.
			if(rb_base == null)rb_base = ResourceBundle.getBundle(tableauString[1]+locale.getLanguage().toLowerCase()+tableauString[3],locale);
			resu = MessageFormat.format(rb_base.getString(nomRessource),new String[]{aremplacerNum});
		}
		catch(MissingResourceException e)
		{
		}
		return resu;
	}

	public static String getFallbackRawMessage(String nomRessource)
	{
		String resu = "";
		try
		{
			if(rb_styles == null)rb_styles = ResourceBundle.getBundle(tableauString[1]+locale.getLanguage().toLowerCase()+tableauString[6],locale);
			// Like getRawMessage, returns stored text unformatted, from the bundle with suffix
			// index 6.
			resu = rb_styles.getString(nomRessource);
		}
		catch(MissingResourceException e)
		{
		}
		return resu;

	}


	public static String getMainMessageNoArgs(String nomRessource)
	{
		String resu = "";
		try
		{
			if(rb == null)rb = ResourceBundle.getBundle(tableauString[1]+locale.getLanguage().toLowerCase()+tableauString[0],locale);
			resu = MessageFormat.format(rb.getString(nomRessource),(Object[])null);
		}
		catch(MissingResourceException e)
		{
		}

		return resu;
	}


	public static String getAlternateRawMessage(String nomRessource)
	{
		String resu = "";
		try
		{
			// Unformatted lookup in the bundle with suffix index 2, the only method reading
			// rb_default.
			if(rb_default == null)rb_default = ResourceBundle.getBundle(tableauString[1]+locale.getLanguage().toLowerCase()+tableauString[2],locale);
			resu = rb_default.getString(nomRessource);
		}
		catch(MissingResourceException e)
		{
		}

		return resu;
	}

	/**
	 * XORs each char in place with a key cycling over five values by position (i%5), so index 5
	 * reuses the value of index 0; the input array is overwritten and the result is interned.
	 */
	private static String decodeChars(char[] currentKey)
	{
		int tailleKey=currentKey.length;
		for (int i = 0; tailleKey>i; i++)
		{
			int keyPart;
			switch(i%5)
			{
				case 0:keyPart = 38;break;
				case 1:keyPart = 25;break;
				case 2:keyPart = 31;break;
				case 3:keyPart = 98;break;
				default:keyPart = 9;break;
			}
			currentKey[i] = (char)(keyPart^currentKey[i]);
		}
		return new String(currentKey).intern();
	}

	/**
	 * For a one-character key, the char is XORed with 9 here and then with 38 by decodeChars at
	 * position 0.
	 */
	private static char[] toKeyChars(String key)
	{
		char[] chars=key.toCharArray();
		if(chars.length<2)
			chars[0]^=9;
		return chars;
	}

}
