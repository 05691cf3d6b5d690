/*
 * Translates between Java Locale objects, integer language codes, charset names and message labels
 * through static lookups that all read one array of strings decoded when the class loads.
 * localeToCode turns a locale into a language code, and codeToLocaleId turns a code plus a country
 * variant into an id, which codeToIndex maps back to the code. getCodePage turns a language code
 * into a code-page number, which codePageToCharset and charsetNameToCode convert to and from a
 * charset name. indexToLocale and getLocaleLabel rebuild a Locale or a message text from a code
 * and variant. buildLocaleTable renders one of two five-column tables, picked by the project's
 * framework setting.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.CoreComponent;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Every member is static and there are no instance fields, so instances carry no state. The
 * decoded array is the only data shared between calls, and the methods only read it after class
 * initialization.
 */
public class LocaleCharsetUtil implements CoreComponent {
	/**
	 * Filled once during class initialization: each element runs its literal through toCharArray
	 * and then decodeString, so entries hold decoded, interned text. Every method addresses
	 * entries by fixed position, for example 1088 in both charsetNameToCode and codePageToCharset,
	 * or 1328 as the row separator in buildLocaleTable. Inserting or removing an element therefore
	 * shifts every later index and silently changes lookups across the whole class. Any exception
	 * thrown while an element is built aborts class initialization, and every later use of the
	 * class then fails.
	 */
	private static final String[] decodedStrings = {decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")),
		decodeString(toCharArray("")), decodeString(toCharArray(""))};

	/**
	 * Maps an id produced by codeToLocaleId back to the language code it came from. Each id that
	 * codeToLocaleId can return has a case here, so codeToIndex(codeToLocaleId(c, v)) gives back c
	 * for every code c that method lists, whatever the variant v. Several ids collapse onto one
	 * code because codeToLocaleId gives them out as variants of that code. For example,
	 * codeToLocaleId(22, 1) is 15 and codeToLocaleId(22, 0) is 14, and both come back here as 22.
	 */
	public static final int codeToIndex( int _code ) {
		switch( _code ) {
			case 1:
				/* 1 -> 7 */
				return 7;

			// These four ids are what codeToLocaleId(9, v) returns for v = 1 (gives 2), the
			// default (gives 3), v = 3 (gives 4) and v = 6 (gives 30), so all of them fold back
			// into code 9.
			case 2:
			case 3:
			case 4:
			case 30:
				/* 2, 3, 4, 30 -> 9 */
				return 9;

			// Ids 5 and 9 both return 12, mirroring codeToLocaleId(12, v), which gives 9 for
			// variant 3 and 5 for any other variant.
			case 5:
				/* 5 -> 12 */
				return 12;

			case 6:
				/* 6 -> 6 */
				return 6;

			case 7:
				/* 7 -> 10 */
				return 10;

			case 8:
				/* 8 -> 11 */
				return 11;

			case 9:
				/* 9 -> 12 */
				return 12;

			case 10:
				/* 10 -> 15 */
				return 15;

			case 11:
				/* 11 -> 16 */
				return 16;

			case 12:
				/* 12 -> 19 */
				return 19;

			case 13:
				/* 13 -> 20 */
				return 20;

			// Ids 14 and 15 both return 22 because they are the two outcomes of code 22 in
			// codeToLocaleId: variant 1 gives 15 and every other variant gives 14.
			case 14:
				/* 14 -> 22 */
				return 22;

			case 15:
				/* 15 -> 22 */
				return 22;

			case 16:
				/* 16 -> 25 */
				return 25;

			case 17:
				/* 17 -> 29 */
				return 29;

			case 18:
				/* 18 -> 5 */
				return 5;

			case 19:
				/* 19 -> 1 */
				return 1;

			case 20:
				/* 20 -> 26 */
				return 26;

			case 21:
				/* 21 -> 2 */
				return 2;

			// Ids 22 and 23 are the two outcomes of code 4 in codeToLocaleId (22 for variant 1, 23
			// otherwise), so both return 4 here.
			case 22:
				/* 22 -> 4 */
				return 4;

			case 23:
				/* 23 -> 4 */
				return 4;

			case 24:
				/* 24 -> 18 */
				return 18;

			// Ids 25 and 36 are the outcomes of code 26 in codeToLocaleId (36 for variants 2 and
			// 3, 25 otherwise), which is why both land on 26.
			case 25:
				/* 25 -> 26 */
				return 26;

			case 26:
				/* 26 -> 37 */
				return 37;

			case 27:
				/* 27 -> 8 */
				return 8;

			case 28:
				/* 28 -> 13 */
				return 13;

			case 29:
				/* 29 -> 14 */
				return 14;

			case 31:
				/* 31 -> 17 */
				return 17;

			case 32:
				/* 32 -> 38 */
				return 38;

			case 33:
				/* 33 -> 39 */
				return 39;

			case 34:
				/* 34 -> 21 */
				return 21;

			case 35:
				/* 35 -> 24 */
				return 24;

			case 36:
				/* 36 -> 26 */
				return 26;

			case 37:
				/* 37 -> 27 */
				return 27;

			case 38:
				/* 38 -> 36 */
				return 36;

			case 39:
				/* 39 -> 30 */
				return 30;

			case 40:
				/* 40 -> 31 */
				return 31;

			case 41:
				/* 41 -> 42 */
				return 42;

			case 42:
				/* 42 -> 54 */
				return 54;

			case 43:
				/* 43 -> 69 */
				return 69;

			case 44:
				/* 44 -> 35 */
				return 35;

			case 45:
				/* 45 -> 3 */
				return 3;

			case 46:
				/* 46 -> 33 */
				return 33;

			// 47 maps to itself in both directions, as 6 does, so these ids equal their language
			// codes.
			case 47:
				/* 47 -> 47 */
				return 47;

			case 48:
				/* 48 -> 70 */
				return 70;

			case 49:
				/* 49 -> 89 */
				return 89;

			case 50:
				/* 50 -> 57 */
				return 57;

			// Every id from 1 to 50 has a case above, so only ids outside that range reach this
			// branch. Zero is never returned by localeToCode, so it cannot be confused with a real
			// language code.
			default:
				return 0;
		}
	}

	/**
	 * Turns a language code, as returned by localeToCode, plus a country variant into a different
	 * id. _iVariant is read only for codes 4, 9, 12, 22 and 26 and is ignored for every other
	 * code. Example: codeToLocaleId(9, 3) returns 4, while codeToLocaleId(9, 0) takes the inner
	 * default and returns 3. Codes without a case return 0. These include 23, 28, 32, 34, 40, 41,
	 * 43, 55 and 67, so locales that localeToCode maps to 28, 34, 43, 55 or 67 also get 0 from
	 * getLocaleId.
	 */
	public static int codeToLocaleId(int _code,int _iVariant) {
		switch( _code ) {
			case 1:
				/* 1 -> 19 */
				return 19;

			case 2:
				/* 2 -> 21 */
				return 21;

			case 3:
				/* 3 -> 45 */
				return 45;

			// Only variant 1 gives 22. getLocaleId always passes variant 0, so any locale that
			// localeToCode maps to 4 receives 23 from it.
			case 4:
				switch( _iVariant ) {
					case 1:
						return 22;

					default:
						return 23;
				}

			case 5:
				/* 5 -> 18 */
				return 18;

			case 6:
				/* 6 -> 6 */
				return 6;

			case 7:
				/* 7 -> 1 */
				return 1;

			case 8:
				/* 8 -> 27 */
				return 27;

			// Variants 1, 3 and 6 each have their own id. Any other value, including the 0 that
			// getLocaleId passes, falls to 3. getLocaleLabel splits code 9 on the same three
			// variants.
			case 9:
				switch( _iVariant ) {
					case 1:
						return 2;

					case 3:
						return 4;

					case 6:
						return 30;

					default:
						return 3;
				}

			case 10:
				/* 10 -> 7 */
				return 7;

			case 11:
				/* 11 -> 8 */
				return 8;

			// Only variant 3 is treated specially for code 12. The same variant selects
			// Locale.CANADA_FRENCH in indexToLocale and a separate message key in getLocaleLabel.
			case 12:
				switch( _iVariant ) {
					case 3:
						return 9;

					default:
						return 5;
				}

			case 13:
				/* 13 -> 28 */
				return 28;

			case 14:
				/* 14 -> 29 */
				return 29;

			case 15:
				/* 15 -> 10 */
				return 10;

			case 16:
				/* 16 -> 11 */
				return 11;

			case 17:
				/* 17 -> 31 */
				return 31;

			case 18:
				/* 18 -> 24 */
				return 24;

			case 19:
				/* 19 -> 12 */
				return 12;

			case 20:
				/* 20 -> 13 */
				return 13;

			case 21:
				/* 21 -> 34 */
				return 34;

			// Variant 1 gives 15 and every other value gives 14. indexToLocale and getLocaleLabel
			// split code 22 on the same variant.
			case 22:
				switch( _iVariant ) {
					case 1:
						return 15;

					default:
						return 14;
				}

			case 24:
				/* 24 -> 35 */
				return 35;

			case 25:
				/* 25 -> 16 */
				return 16;

			// Variants 2 and 3 share id 36 and everything else gives 25. indexToLocale and
			// getLocaleLabel also treat 2 and 3 as a single case for code 26.
			case 26:
				switch( _iVariant ) {
					case 2:
					case 3:
						return 36;

					default:
						return 25;
				}

			case 27:
				/* 27 -> 37 */
				return 37;

			case 29:
				/* 29 -> 17 */
				return 17;

			case 30:
				/* 30 -> 39 */
				return 39;

			case 31:
				/* 31 -> 40 */
				return 40;

			case 33:
				/* 33 -> 46 */
				return 46;

			case 35:
				/* 35 -> 44 */
				return 44;

			case 36:
				/* 36 -> 38 */
				return 38;

			case 37:
				/* 37 -> 26 */
				return 26;

			case 38:
				/* 38 -> 32 */
				return 32;

			case 39:
				/* 39 -> 33 */
				return 33;

			case 42:
				/* 42 -> 41 */
				return 41;

			case 47:
				/* 47 -> 47 */
				return 47;

			// The sparse high codes 54, 57, 69, 70 and 89 map to 42, 50, 43, 48 and 49, and
			// codeToIndex maps each of those back to the code it came from.
			case 54:
				/* 54 -> 42 */
				return 42;

			case 57:
				/* 57 -> 50 */
				return 50;

			case 69:
				/* 69 -> 43 */
				return 43;

			case 70:
				/* 70 -> 48 */
				return 48;

			case 89:
				/* 89 -> 49 */
				return 49;

			// Also reached by -1, the value localeToCode returns when none of its tests match, so
			// an unrecognized locale ends up as id 0.
			default:
				return 0;
		}
	}

	/**
	 * Compares the name case-insensitively against fifteen decoded entries and returns the number
	 * paired with the first match, or 127 when nothing matches. Each entry is paired with the same
	 * number that codePageToCharset returns that entry for, so the two methods are mirror tables
	 * and must be edited together. A null name throws NullPointerException at the first
	 * comparison.
	 */
	public static final int charsetNameToCode(String _sCharsetName) {
		String sCharsetName = _sCharsetName;

		// The tests run in a fixed order and return at the first match, so moving a test changes
		// the result only for names that equal more than one entry, ignoring case.
		if (sCharsetName.equalsIgnoreCase(decodedStrings[1088])) {
			return 0;
		}

		if (sCharsetName.equalsIgnoreCase(decodedStrings[1082])) {
			return 178;
		}

		if (sCharsetName.equalsIgnoreCase(decodedStrings[1078])) {
			return 186;
		}

		if (sCharsetName.equalsIgnoreCase(decodedStrings[1090])) {
			return 134;
		}

		if (sCharsetName.equalsIgnoreCase(decodedStrings[1077])) {
			return 136;
		}

		if (sCharsetName.equalsIgnoreCase(decodedStrings[1085])) {
			return 129;
		}

		if (sCharsetName.equalsIgnoreCase(decodedStrings[1080])) {
			return 238;
		}

		if (sCharsetName.equalsIgnoreCase(decodedStrings[1079])) {
			return 161;
		}

		if (sCharsetName.equalsIgnoreCase(decodedStrings[1081])) {
			return 177;
		}

		if (sCharsetName.equalsIgnoreCase(decodedStrings[1084])) {
			return 128;
		}

		// 65001 is the only result above 255 in this mapping. codePageToCharset has a matching
		// case, but getCodePage never produces it.
		if (sCharsetName.equalsIgnoreCase(decodedStrings[1087])) {
			return 65001;
		}

		if (sCharsetName.equalsIgnoreCase(decodedStrings[1076])) {
			return 204;
		}

		if (sCharsetName.equalsIgnoreCase(decodedStrings[1089])) {
			return 222;
		}

		if (sCharsetName.equalsIgnoreCase(decodedStrings[1086])) {
			return 162;
		}

		if (sCharsetName.equalsIgnoreCase(decodedStrings[1083])) {
			return 163;
		}

		// 127 means no entry matched. codePageToCharset has no case for 127 and would answer with
		// the JVM default charset name instead.
		return 127;
	}

	/**
	 * Classifies a locale into a language code by running a fixed sequence of tests and returning
	 * at the first one that holds, or -1 when none holds. Order matters: a locale that satisfies
	 * two tests gets the code of the earlier one, so reordering tests changes results. A null
	 * locale throws NullPointerException at the first equals call.
	 */
	public static int localeToCode( Locale _l ) {
		// Locale.equals compares country and variant as well as language. Locale.FRENCH has no
		// country, while FRANCE and CANADA_FRENCH carry FR and CA, so a French locale for another
		// country, such as fr-BE, fails this test and continues down the chain.
		if( _l.equals( Locale.FRENCH ) || _l.equals( Locale.FRANCE ) || _l.equals( Locale.CANADA_FRENCH ) ) {
			return 12;
		}

		// Besides exact equality with three English constants, this also matches any locale whose
		// variant equals entry 58, whatever its language. Because of that, it can claim locales
		// that later tests would otherwise classify.
		if( _l.equals( Locale.US ) || _l.equals( Locale.UK ) || _l.equals( Locale.ENGLISH ) || _l.getVariant().equals( decodedStrings[58] )) {
			return 9;
		}

		// Only the language is compared here, so every country and variant of that language
		// returns 10.
		if( _l.getLanguage().equals( decodedStrings[34] )) {
			return 10;
		}

		// Only the bare-language and Germany constants match by equality. A German locale with
		// another country, for example de-AT, is not caught here and moves on to the remaining
		// tests.
		if( _l.equals( Locale.GERMAN ) || _l.equals( Locale.GERMANY ) ) {
			return 7;
		}

		// As with German, the Italian and Japanese tests accept only the language-only constant
		// and the single-country constant. Other countries of those languages pass through to
		// later tests.
		if( _l.equals( Locale.ITALIAN ) || _l.equals( Locale.ITALY ) ) {
			return 16;
		}

		if( _l.equals( Locale.JAPANESE ) || _l.equals( Locale.JAPAN ) ) {
			return 17;
		}

		// Any country of this language returns 22. Since getLocaleId passes variant 0, it turns
		// the result into id 14, never into the variant-1 id 15.
		if( _l.getLanguage().equals( decodedStrings[47] ) ) {
			return 22;
		}

		// TRADITIONAL_CHINESE has country TW, while SIMPLIFIED_CHINESE and CHINA both have CN, and
		// CHINESE has none. A Chinese locale for any other country, such as HK, does not match
		// this test.
		if( _l.equals( Locale.TRADITIONAL_CHINESE ) || _l.equals( Locale.SIMPLIFIED_CHINESE ) || _l.equals( Locale.CHINESE ) || _l.equals( Locale.CHINA ) ) {
			return 4;
		}

		if (_l.getLanguage().equals( decodedStrings[61] ) ) {
			return 1;
		}

		if (_l.getLanguage().equals( decodedStrings[49] ) ) {
			return 2;
		}

		// Locale.KOREAN is language-only and Locale.KOREA has country KR; any other Korean country
		// or variant falls through.
		if (_l.equals( Locale.KOREAN ) || _l.equals( Locale.KOREA ) ) {
			return 18;
		}

		// Either of two languages returns 26. indexToLocale rebuilds code 26 with entry 21 as the
		// language for variants 2 and 3 and with entry 27 otherwise, so the two languages here
		// match the two variant groups of that code.
		if ((_l.getLanguage().equals( decodedStrings[21] )) || (_l.getLanguage().equals( decodedStrings[27] ))) {
			return 26;
		}

		// From the previous test on, every check compares getLanguage() alone, so the locale's
		// country and variant never affect which of these codes comes back.
		if( _l.getLanguage().equals( decodedStrings[15] ) ) {
			return 6;
		}

		if( _l.getLanguage().equals( decodedStrings[7] ) ) {
			return 37;
		}

		if( _l.getLanguage().equals( decodedStrings[59] ) ) {
			return 11;
		}

		if( _l.getLanguage().equals( decodedStrings[63] ) ) {
			return 8;
		}

		if( _l.getLanguage().equals( decodedStrings[76] ) ) {
			return 13;
		}

		if( _l.getLanguage().equals( decodedStrings[55] ) ) {
			return 14;
		}

		if( _l.getLanguage().equals( decodedStrings[12] ) ) {
			return 15;
		}

		if( _l.getLanguage().equals( decodedStrings[17] ) ) {
			return 38;
		}

		if( _l.getLanguage().equals( decodedStrings[13] ) ) {
			return 39;
		}

		if( _l.getLanguage().equals( decodedStrings[26] ) ) {
			return 19;
		}

		if( _l.getLanguage().equals( decodedStrings[77] ) ) {
			return 20;
		}

		if( _l.getLanguage().equals( decodedStrings[70] ) ) {
			return 21;
		}

		if( _l.getLanguage().equals( decodedStrings[45] ) ) {
			return 24;
		}

		if( _l.getLanguage().equals( decodedStrings[8] ) ) {
			return 25;
		}

		if( _l.getLanguage().equals( decodedStrings[29] ) ) {
			return 27;
		}

		if( _l.getLanguage().equals( decodedStrings[81] ) ) {
			return 36;
		}

		if( _l.getLanguage().equals( decodedStrings[82] ) ) {
			return 29;
		}

		if( _l.getLanguage().equals( decodedStrings[51] ) ) {
			return 5;
		}

		if( _l.getLanguage().equals( decodedStrings[19] ) ) {
			return 30;
		}

		if( _l.getLanguage().equals( decodedStrings[54] ) ) {
			return 31;
		}

		if( _l.getLanguage().equals( decodedStrings[53] ) ) {
			return 42;
		}

		if( _l.getLanguage().equals( decodedStrings[16] ) ) {
			return 35;
		}

		if( _l.getLanguage().equals( decodedStrings[5] ) ) {
			return 47;
		}

		if( _l.getLanguage().equals( decodedStrings[33] ) ) {
			return 54;
		}

		if( _l.getLanguage().equals( decodedStrings[6] ) ) {
			return 69;
		}

		if( _l.getLanguage().equals( decodedStrings[14] ) ) {
			return 3;
		}

		if( _l.getLanguage().equals( decodedStrings[72] ) ) {
			return 33;
		}

		if( _l.getLanguage().equals( decodedStrings[73] ) ) {
			return 70;
		}

		if( _l.getLanguage().equals( decodedStrings[61] ) ) {
			return 89;
		}

		if( _l.getLanguage().equals( decodedStrings[66] ) ) {
			return 57;
		}

		// Codes 28, 34, 43, 55 and 67 returned from here on have no case in codeToLocaleId or
		// getLocaleLabel, so getLocaleId gives 0 and getLocaleLabel gives an empty string for
		// them. getCodePage and indexToLocale do handle all five.
		if( _l.getLanguage().equals( decodedStrings[80] ) ) {
			return 28;
		}

		if( _l.getLanguage().equals( decodedStrings[1278] ) ) {
			return 34;
		}
		
		if( _l.getLanguage().equals( decodedStrings[83] ) ) {
			return 43;
		}
		
		if( _l.getLanguage().equals( decodedStrings[40] ) ) {
			return 55;
		}
		
		if( _l.getLanguage().equals( decodedStrings[78] ) ) {
			return 67;
		}
		
		// -1 marks an unrecognized locale. codeToLocaleId turns it into 0, getCodePage into 0, and
		// getLocaleLabel into an empty string, while indexToLocale logs it and answers Locale.UK.
		return -1;
	}

	/**
	 * Maps a charset code to a name taken from entries 1266 to 1276, one entry per listed code. It
	 * returns _sDefault whenever the code has no name or the running JVM does not support that
	 * name. Support is checked at call time, so the same code can yield the name on one JVM and
	 * the fallback on another.
	 */
	public static final String codeToCharsetOrDefault(int _iCharsetCode,String _sDefault) {
		// Starts empty so that every path that assigns no name, namely code 1 and the default
		// branch, ends in the fallback below.
		String sCharset = ""; //$NON-NLS-1$

		switch( _iCharsetCode ) {
			// Code 1 sets an empty name, which the check below always replaces with _sDefault;
			// unlike the default branch, it logs nothing.
			case 1:
				sCharset = ""; //$NON-NLS-1$
				break;

			case 2:
				sCharset = decodedStrings[1266];
				break;

			case 3:
				sCharset = decodedStrings[1275];
				break;

			case 6:
				sCharset = decodedStrings[1274];
				break;

			case 7:
				sCharset = decodedStrings[1270];
				break;

			case 8:
				sCharset = decodedStrings[1269];
				break;

			case 9:
				sCharset = decodedStrings[1272];
				break;

			case 10:
				sCharset = decodedStrings[1276];
				break;

			case 11:
				sCharset = decodedStrings[1271];
				break;

			case 12:
				sCharset = decodedStrings[1267];
				break;

			case 13:
				sCharset = decodedStrings[1273];
				break;

			case 14:
				sCharset = decodedStrings[1268];
				break;

			// Codes 4 and 5, and any code below 1 or above 14, arrive here. An error is logged
			// with entry 1277 and the name stays empty, so _sDefault is returned.
			default:
				DebugLog.logError( decodedStrings[1277] );
				break;
		}

		// The empty test comes first so Charset.isSupported never sees an empty string, which it
		// rejects by throwing IllegalCharsetNameException instead of returning false. A legal name
		// that the JVM does not know makes isSupported return false and is replaced as well.
		if( sCharset.equals( "" ) || !Charset.isSupported( sCharset ) ) //$NON-NLS-1$
			sCharset = _sDefault;

		// Returns either a name that passed isSupported or _sDefault exactly as given; the
		// fallback itself is not checked, so a null default comes back as null.
		return sCharset;
	}

	/**
	 * Methode permettant de retourner la matrice Code / Locale correcpondant au framwork americain
	 * @return tableau de String
	 */
	public static final String[][] getUsLocaleTable() {
		// Each call allocates a new array of new five-entry rows, so a caller may change the
		// returned rows without affecting later calls or getLocaleTable. Columns 0 to 4 are the
		// ones buildLocaleTable selects with criteria bits 1, 2, 4, 8 and 16, and many rows leave
		// column 4 empty. Rows are ordered differently from getLocaleTable, and column 0 often
		// differs for the same group of columns 1 to 4. For example, the row holding entries 142,
		// 443 and 292 starts with entry 1210 here but with entry 571 there.
		return new String[][] {
		{ decodedStrings[821], decodedStrings[270], decodedStrings[276], decodedStrings[404], "" },
		{ decodedStrings[1210], decodedStrings[142], decodedStrings[443], decodedStrings[292], "" },
		{ decodedStrings[1167], decodedStrings[65], decodedStrings[815], decodedStrings[1014], "" },
		{ decodedStrings[1224], decodedStrings[629], decodedStrings[972], decodedStrings[1075], decodedStrings[745] },
		{ decodedStrings[1098], decodedStrings[1002], decodedStrings[784], decodedStrings[324], "" },
		{ decodedStrings[1188], decodedStrings[405], decodedStrings[713], decodedStrings[843], decodedStrings[885] },
		{ decodedStrings[169], decodedStrings[537], decodedStrings[411], decodedStrings[367], decodedStrings[1032] },
		{ decodedStrings[599], decodedStrings[636], decodedStrings[477], decodedStrings[555], "" },
		{ decodedStrings[1105], decodedStrings[798], decodedStrings[321], decodedStrings[414], "" },
		{ decodedStrings[1191], decodedStrings[968], decodedStrings[717], decodedStrings[243], "" },
		{ decodedStrings[1185], decodedStrings[1022], decodedStrings[677], decodedStrings[588], "" },
		{ decodedStrings[1198], decodedStrings[64], decodedStrings[339], decodedStrings[969], "" },
		{ decodedStrings[781], decodedStrings[371], decodedStrings[190], decodedStrings[345], decodedStrings[147] },
		{ decodedStrings[1230], decodedStrings[58], decodedStrings[601], decodedStrings[532], "" },
		{ decodedStrings[1194], decodedStrings[341], decodedStrings[516], decodedStrings[703], "" },
		{ decodedStrings[1220], decodedStrings[355], decodedStrings[648], decodedStrings[349], "" },
		{ decodedStrings[535], decodedStrings[139], decodedStrings[541], decodedStrings[994], "" },
		{ decodedStrings[1254], decodedStrings[895], decodedStrings[1000], decodedStrings[482], decodedStrings[745] },
		{ decodedStrings[692], decodedStrings[42], decodedStrings[229], decodedStrings[293], decodedStrings[256] },
		{ decodedStrings[1196], decodedStrings[834], decodedStrings[672], decodedStrings[210], "" },
		{ decodedStrings[1190], decodedStrings[9], decodedStrings[397], decodedStrings[296], decodedStrings[521] },
		{ decodedStrings[1187], decodedStrings[948], decodedStrings[230], decodedStrings[294], "" },
		{ decodedStrings[694], decodedStrings[935], decodedStrings[329], decodedStrings[846], "" },
		{ decodedStrings[1164], decodedStrings[595], decodedStrings[335], decodedStrings[303], "" },
		{ decodedStrings[1092], decodedStrings[594], decodedStrings[817], decodedStrings[401], "" },
		{ decodedStrings[1139], decodedStrings[957], decodedStrings[523], decodedStrings[1041], "" },
		{ decodedStrings[1093], decodedStrings[489], decodedStrings[963], decodedStrings[460], "" },
		{ decodedStrings[1189], decodedStrings[903], decodedStrings[273], decodedStrings[108], decodedStrings[147] },
		{ decodedStrings[1176], decodedStrings[226], decodedStrings[1066], decodedStrings[319], decodedStrings[385] },
		{ decodedStrings[881], decodedStrings[774], decodedStrings[200], decodedStrings[646], "" },
		{ decodedStrings[1115], decodedStrings[198], decodedStrings[837], decodedStrings[812], decodedStrings[643] },
		{ decodedStrings[1111], decodedStrings[37], decodedStrings[943], decodedStrings[991], decodedStrings[149] },
		{ decodedStrings[1183], decodedStrings[954], decodedStrings[191], decodedStrings[986], "" },
		{ decodedStrings[1148], decodedStrings[129], decodedStrings[237], decodedStrings[782], "" },
		{ decodedStrings[1250], decodedStrings[50], decodedStrings[379], decodedStrings[438], decodedStrings[1073] },
		{ decodedStrings[1097], decodedStrings[305], decodedStrings[766], decodedStrings[193], "" },
		{ decodedStrings[728], decodedStrings[1074], decodedStrings[422], decodedStrings[536], "" },
		{ decodedStrings[939], decodedStrings[88], decodedStrings[399], decodedStrings[715], decodedStrings[1032] },
		{ decodedStrings[1099], decodedStrings[964], decodedStrings[916], decodedStrings[945], "" },
		{ decodedStrings[1236], decodedStrings[1035], decodedStrings[762], decodedStrings[580], "" },
		{ decodedStrings[433], decodedStrings[98], decodedStrings[247], decodedStrings[311], "" },
		{ decodedStrings[1138], decodedStrings[249], decodedStrings[684], decodedStrings[370], "" },
		{ decodedStrings[1136], decodedStrings[327], decodedStrings[600], decodedStrings[862], "" },
		{ decodedStrings[1153], decodedStrings[157], decodedStrings[574], decodedStrings[619], "" },
		{ decodedStrings[1156], decodedStrings[322], decodedStrings[668], decodedStrings[166], "" },
		{ decodedStrings[1122], decodedStrings[114], decodedStrings[517], decodedStrings[893], decodedStrings[892] },
		{ decodedStrings[1104], decodedStrings[591], decodedStrings[686], decodedStrings[185], "" },
		{ decodedStrings[1155], decodedStrings[1025], decodedStrings[417], decodedStrings[767], "" },
		{ decodedStrings[1100], decodedStrings[306], decodedStrings[749], decodedStrings[225], "" },
		{ decodedStrings[1248], decodedStrings[740], decodedStrings[204], decodedStrings[164], "" },
		{ decodedStrings[567], decodedStrings[928], decodedStrings[509], decodedStrings[1050], "" },
		{ decodedStrings[1110], decodedStrings[220], decodedStrings[656], decodedStrings[465], "" },
		{ decodedStrings[1180], decodedStrings[841], decodedStrings[212], decodedStrings[635], "" },
		{ decodedStrings[1060], decodedStrings[930], decodedStrings[518], decodedStrings[552], "" },
		{ decodedStrings[1131], decodedStrings[39], decodedStrings[736], decodedStrings[791], decodedStrings[385] },
		{ decodedStrings[283], decodedStrings[463], decodedStrings[361], decodedStrings[487], "" },
		{ decodedStrings[531], decodedStrings[681], decodedStrings[290], decodedStrings[245], decodedStrings[147] },
		{ decodedStrings[1132], decodedStrings[158], decodedStrings[980], decodedStrings[374], decodedStrings[785] },
		{ decodedStrings[1124], decodedStrings[20], decodedStrings[666], decodedStrings[561], decodedStrings[978] },
		{ decodedStrings[480], decodedStrings[275], decodedStrings[746], decodedStrings[369], "" },
		{ decodedStrings[1166], decodedStrings[48], decodedStrings[683], decodedStrings[199], "" },
		{ decodedStrings[134], decodedStrings[758], decodedStrings[871], decodedStrings[989], "" },
		{ decodedStrings[1137], decodedStrings[1027], decodedStrings[159], decodedStrings[455], "" },
		{ decodedStrings[1129], decodedStrings[423], decodedStrings[456], decodedStrings[123], "" },
		{ decodedStrings[1147], decodedStrings[1065], decodedStrings[380], decodedStrings[511], "" },
		{ decodedStrings[1235], decodedStrings[897], decodedStrings[1038], decodedStrings[391], decodedStrings[745] },
		{ decodedStrings[883], decodedStrings[872], decodedStrings[958], decodedStrings[756], "" },
		{ decodedStrings[1244], decodedStrings[492], decodedStrings[1018], decodedStrings[823], "" },
		{ decodedStrings[1260], decodedStrings[113], decodedStrings[173], decodedStrings[898], decodedStrings[745] },
		{ decodedStrings[1227], decodedStrings[52], decodedStrings[1047], decodedStrings[936], decodedStrings[753] },
		{ decodedStrings[1171], decodedStrings[152], decodedStrings[196], decodedStrings[295], "" },
		{ decodedStrings[1126], decodedStrings[671], decodedStrings[925], decodedStrings[857], "" },
		{ decodedStrings[1212], decodedStrings[780], decodedStrings[334], decodedStrings[251], "" },
		{ decodedStrings[1163], decodedStrings[144], decodedStrings[255], decodedStrings[623], "" },
		{ decodedStrings[1199], decodedStrings[79], decodedStrings[612], decodedStrings[502], "" },
		{ decodedStrings[197], decodedStrings[806], decodedStrings[1031], decodedStrings[829], "" },
		{ decodedStrings[1175], decodedStrings[350], decodedStrings[227], decodedStrings[104], "" },
		{ decodedStrings[1240], decodedStrings[407], decodedStrings[970], decodedStrings[483], "" },
		{ decodedStrings[1170], decodedStrings[218], decodedStrings[302], decodedStrings[967], "" },
		{ decodedStrings[658], decodedStrings[1028], decodedStrings[301], decodedStrings[751], "" },
		{ decodedStrings[1120], decodedStrings[291], decodedStrings[992], decodedStrings[239], "" },
		{ decodedStrings[1217], decodedStrings[62], decodedStrings[365], decodedStrings[1039], "" },
		{ decodedStrings[1162], decodedStrings[1020], decodedStrings[593], decodedStrings[998], "" },
		{ decodedStrings[947], decodedStrings[808], decodedStrings[710], decodedStrings[217], "" },
		{ decodedStrings[248], decodedStrings[331], decodedStrings[902], decodedStrings[206], "" },
		{ decodedStrings[1127], decodedStrings[43], decodedStrings[426], decodedStrings[632], decodedStrings[785] },
		{ decodedStrings[1229], decodedStrings[116], decodedStrings[1011], decodedStrings[882], "" },
		{ decodedStrings[1151], decodedStrings[140], decodedStrings[209], decodedStrings[953], "" },
		{ decodedStrings[718], decodedStrings[118], decodedStrings[148], decodedStrings[119], "" },
		{ decodedStrings[172], decodedStrings[498], decodedStrings[609], decodedStrings[634], "" },
		{ decodedStrings[813], decodedStrings[192], decodedStrings[738], decodedStrings[546], "" },
		{ decodedStrings[1160], decodedStrings[150], decodedStrings[675], decodedStrings[307], "" },
		{ decodedStrings[1161], decodedStrings[705], decodedStrings[111], decodedStrings[988], "" },
		{ decodedStrings[1117], decodedStrings[712], decodedStrings[232], decodedStrings[1033], "" },
		{ decodedStrings[285], decodedStrings[86], decodedStrings[194], decodedStrings[865], "" },
		{ decodedStrings[1141], decodedStrings[976], decodedStrings[993], decodedStrings[776], "" },
		{ decodedStrings[1239], decodedStrings[195], decodedStrings[431], decodedStrings[912], "" },
		{ decodedStrings[1221], decodedStrings[325], decodedStrings[851], decodedStrings[183], decodedStrings[725] },
		{ decodedStrings[165], decodedStrings[317], decodedStrings[615], decodedStrings[181], "" },
		{ decodedStrings[860], decodedStrings[99], decodedStrings[1049], decodedStrings[389], decodedStrings[892] },
		{ decodedStrings[1154], decodedStrings[11], decodedStrings[625], decodedStrings[386], decodedStrings[394] },
		{ decodedStrings[1257], decodedStrings[44], decodedStrings[938], decodedStrings[254], decodedStrings[606] },
		{ decodedStrings[1128], decodedStrings[25], decodedStrings[435], decodedStrings[933], decodedStrings[396] },
		{ decodedStrings[1192], decodedStrings[1037], decodedStrings[613], decodedStrings[775], "" },
		{ decodedStrings[1223], decodedStrings[23], decodedStrings[398], decodedStrings[886], decodedStrings[1019] },
		{ decodedStrings[1263], decodedStrings[801], decodedStrings[649], decodedStrings[830], "" },
		{ decodedStrings[130], decodedStrings[348], decodedStrings[1008], decodedStrings[768], decodedStrings[745] },
		{ decodedStrings[1231], decodedStrings[940], decodedStrings[1010], decodedStrings[880], decodedStrings[877] },
		{ decodedStrings[1149], decodedStrings[184], decodedStrings[155], decodedStrings[887], "" },
		{ decodedStrings[1186], decodedStrings[4], decodedStrings[630], decodedStrings[626], decodedStrings[861] },
		{ decodedStrings[1234], decodedStrings[757], decodedStrings[889], decodedStrings[764], decodedStrings[725] },
		{ decodedStrings[1108], decodedStrings[338], decodedStrings[733], decodedStrings[640], "" },
		{ decodedStrings[1228], decodedStrings[558], decodedStrings[564], decodedStrings[447], decodedStrings[850] },
		{ decodedStrings[171], decodedStrings[981], decodedStrings[534], decodedStrings[678], "" },
		{ decodedStrings[1182], decodedStrings[996], decodedStrings[708], decodedStrings[743], decodedStrings[745] },
		{ decodedStrings[205], decodedStrings[512], decodedStrings[664], decodedStrings[437], decodedStrings[547] },
		{ decodedStrings[87], decodedStrings[585], decodedStrings[576], decodedStrings[109], "" },
		{ decodedStrings[464], decodedStrings[716], decodedStrings[231], decodedStrings[214], "" },
		{ decodedStrings[1253], decodedStrings[474], decodedStrings[496], decodedStrings[409], decodedStrings[950] },
		{ decodedStrings[1243], decodedStrings[855], decodedStrings[720], decodedStrings[849], decodedStrings[950] },
		{ decodedStrings[1107], decodedStrings[691], decodedStrings[241], decodedStrings[795], decodedStrings[745] },
		{ decodedStrings[1232], decodedStrings[136], decodedStrings[336], decodedStrings[117], decodedStrings[547] },
		{ decodedStrings[1095], decodedStrings[432], decodedStrings[867], decodedStrings[990], "" },
		{ decodedStrings[1174], decodedStrings[36], decodedStrings[900], decodedStrings[548], decodedStrings[84] },
		{ decodedStrings[1201], decodedStrings[390], decodedStrings[573], decodedStrings[569], decodedStrings[745] },
		{ decodedStrings[999], decodedStrings[284], decodedStrings[342], decodedStrings[244], "" },
		{ decodedStrings[1213], decodedStrings[126], decodedStrings[587], decodedStrings[959], "" },
		{ decodedStrings[1251], decodedStrings[896], decodedStrings[1072], decodedStrings[697], decodedStrings[745] },
		{ decodedStrings[469], decodedStrings[859], decodedStrings[723], decodedStrings[542], "" },
		{ decodedStrings[1238], decodedStrings[1], decodedStrings[835], decodedStrings[698], decodedStrings[1048] },
		{ decodedStrings[408], decodedStrings[799], decodedStrings[419], decodedStrings[597], "" },
		{ decodedStrings[1143], decodedStrings[375], decodedStrings[562], decodedStrings[752], decodedStrings[892] },
		{ decodedStrings[1140], decodedStrings[3], decodedStrings[393], decodedStrings[427], decodedStrings[421] },
		{ decodedStrings[353], decodedStrings[596], decodedStrings[605], decodedStrings[242], "" },
		{ decodedStrings[693], decodedStrings[179], decodedStrings[581], decodedStrings[444], "" },
		{ decodedStrings[1157], decodedStrings[122], decodedStrings[1051], decodedStrings[450], "" },
		{ decodedStrings[982], decodedStrings[665], decodedStrings[178], decodedStrings[362], "" },
		{ decodedStrings[847], decodedStrings[744], decodedStrings[415], decodedStrings[235], "" },
		{ decodedStrings[1226], decodedStrings[853], decodedStrings[888], decodedStrings[515], "" },
		{ decodedStrings[1255], decodedStrings[579], decodedStrings[584], decodedStrings[304], "" },
		{ decodedStrings[949], decodedStrings[1058], decodedStrings[598], decodedStrings[420], "" },
		{ decodedStrings[1114], decodedStrings[441], decodedStrings[639], decodedStrings[352], decodedStrings[745] },
		{ decodedStrings[1181], decodedStrings[773], decodedStrings[470], decodedStrings[793], "" },
		{ decodedStrings[783], decodedStrings[85], decodedStrings[1036], decodedStrings[156], "" },
		{ decodedStrings[1261], decodedStrings[442], decodedStrings[906], decodedStrings[520], "" },
		{ decodedStrings[1225], decodedStrings[804], decodedStrings[545], decodedStrings[765], "" },
		{ decodedStrings[1265], decodedStrings[627], decodedStrings[663], decodedStrings[146], decodedStrings[759] },
		{ decodedStrings[476], decodedStrings[951], decodedStrings[323], decodedStrings[1004], "" },
		{ decodedStrings[1259], decodedStrings[240], decodedStrings[568], decodedStrings[368], "" },
		{ decodedStrings[1202], decodedStrings[90], decodedStrings[203], decodedStrings[299], decodedStrings[961] },
		{ decodedStrings[163], decodedStrings[638], decodedStrings[92], decodedStrings[652], "" },
		{ decodedStrings[1184], decodedStrings[628], decodedStrings[279], decodedStrings[344], decodedStrings[745] },
		{ decodedStrings[669], decodedStrings[445], decodedStrings[544], decodedStrings[309], decodedStrings[1032] },
		{ decodedStrings[472], decodedStrings[265], decodedStrings[378], decodedStrings[96], "" },
		{ decodedStrings[1204], decodedStrings[550], decodedStrings[486], decodedStrings[737], "" },
		{ decodedStrings[960], decodedStrings[966], decodedStrings[800], decodedStrings[772], "" },
		{ decodedStrings[1096], decodedStrings[106], decodedStrings[901], decodedStrings[261], "" },
		{ decodedStrings[1159], decodedStrings[69], decodedStrings[278], decodedStrings[189], decodedStrings[147] },
		{ decodedStrings[1123], decodedStrings[182], decodedStrings[266], decodedStrings[387], "" },
		{ decodedStrings[1133], decodedStrings[505], decodedStrings[351], decodedStrings[680], "" },
		{ decodedStrings[461], decodedStrings[1040], decodedStrings[611], decodedStrings[180], "" },
		{ decodedStrings[364], decodedStrings[201], decodedStrings[234], decodedStrings[312], "" },
		{ decodedStrings[1152], decodedStrings[944], decodedStrings[927], decodedStrings[1003], "" },
		{ decodedStrings[732], decodedStrings[779], decodedStrings[429], decodedStrings[1023], "" },
		{ decodedStrings[1121], decodedStrings[719], decodedStrings[866], decodedStrings[373], "" },
		{ decodedStrings[1233], decodedStrings[984], decodedStrings[854], decodedStrings[333], "" },
		{ decodedStrings[1206], decodedStrings[18], decodedStrings[909], decodedStrings[269], decodedStrings[643] },
		{ decodedStrings[151], decodedStrings[915], decodedStrings[624], decodedStrings[457], decodedStrings[745] },
		{ decodedStrings[554], decodedStrings[22], decodedStrings[223], decodedStrings[271], decodedStrings[128] },
		{ decodedStrings[1173], decodedStrings[796], decodedStrings[478], decodedStrings[236], "" },
		{ decodedStrings[1256], decodedStrings[660], decodedStrings[770], decodedStrings[1034], decodedStrings[745] },
		{ decodedStrings[590], decodedStrings[103], decodedStrings[679], decodedStrings[308], "" },
		{ decodedStrings[1222], decodedStrings[688], decodedStrings[161], decodedStrings[372], "" },
		{ decodedStrings[730], decodedStrings[727], decodedStrings[127], decodedStrings[526], "" },
		{ decodedStrings[1158], decodedStrings[513], decodedStrings[410], decodedStrings[876], "" },
		{ decodedStrings[519], decodedStrings[1017], decodedStrings[819], decodedStrings[769], "" },
		{ decodedStrings[453], decodedStrings[221], decodedStrings[328], decodedStrings[403], "" },
		{ decodedStrings[1252], decodedStrings[75], decodedStrings[167], decodedStrings[525], decodedStrings[354] },
		{ decodedStrings[297], decodedStrings[24], decodedStrings[919], decodedStrings[878], decodedStrings[1032] },
		{ decodedStrings[1106], decodedStrings[610], decodedStrings[314], decodedStrings[918], "" },
		{ decodedStrings[186], decodedStrings[777], decodedStrings[908], decodedStrings[807], decodedStrings[745] },
		{ decodedStrings[1130], decodedStrings[789], decodedStrings[263], decodedStrings[440], "" },
		{ decodedStrings[1200], decodedStrings[31], decodedStrings[734], decodedStrings[1029], decodedStrings[759] },
		{ decodedStrings[1112], decodedStrings[71], decodedStrings[921], decodedStrings[347], decodedStrings[547] },
		{ decodedStrings[112], decodedStrings[313], decodedStrings[219], decodedStrings[412], "" },
		{ decodedStrings[1262], decodedStrings[869], decodedStrings[1069], decodedStrings[792], "" },
		{ decodedStrings[1145], decodedStrings[330], decodedStrings[320], decodedStrings[592], "" },
		{ decodedStrings[1118], decodedStrings[522], decodedStrings[840], decodedStrings[874], "" },
		{ decodedStrings[1208], decodedStrings[202], decodedStrings[1059], decodedStrings[501], "" },
		{ decodedStrings[1134], decodedStrings[644], decodedStrings[1026], decodedStrings[551], "" },
		{ decodedStrings[1094], decodedStrings[281], decodedStrings[94], decodedStrings[1067], "" },
		{ decodedStrings[696], decodedStrings[416], decodedStrings[264], decodedStrings[556], "" },
		{ decodedStrings[1209], decodedStrings[1044], decodedStrings[434], decodedStrings[687], decodedStrings[725] },
		{ decodedStrings[1142], decodedStrings[560], decodedStrings[788], decodedStrings[1007], decodedStrings[1032] },
		{ decodedStrings[1246], decodedStrings[28], decodedStrings[924], decodedStrings[726], decodedStrings[745] },
		{ decodedStrings[1119], decodedStrings[760], decodedStrings[932], decodedStrings[603], "" },
		{ decodedStrings[1102], decodedStrings[280], decodedStrings[844], decodedStrings[400], decodedStrings[961] },
		{ decodedStrings[100], decodedStrings[418], decodedStrings[258], decodedStrings[873], "" },
		{ decodedStrings[667], decodedStrings[46], decodedStrings[604], decodedStrings[316], "" },
		{ decodedStrings[1169], decodedStrings[582], decodedStrings[138], decodedStrings[388], decodedStrings[892] },
		{ decodedStrings[1245], decodedStrings[553], decodedStrings[1026], decodedStrings[551], decodedStrings[147] },
		{ decodedStrings[1205], decodedStrings[56], decodedStrings[997], decodedStrings[449], decodedStrings[754] },
		{ decodedStrings[1179], decodedStrings[110], decodedStrings[833], decodedStrings[1070], decodedStrings[974] },
		{ decodedStrings[1150], decodedStrings[578], decodedStrings[899], decodedStrings[729], "" },
		{ decodedStrings[1242], decodedStrings[170], decodedStrings[739], decodedStrings[670], decodedStrings[745] },
		{ decodedStrings[1109], decodedStrings[10], decodedStrings[907], decodedStrings[359], decodedStrings[633] },
		{ decodedStrings[1101], decodedStrings[1030], decodedStrings[618], decodedStrings[162], "" },
		{ decodedStrings[1135], decodedStrings[572], decodedStrings[700], decodedStrings[1054], decodedStrings[745] },
		{ decodedStrings[1113], decodedStrings[57], decodedStrings[141], decodedStrings[491], "" },
		{ decodedStrings[272], decodedStrings[676], decodedStrings[1053], decodedStrings[685], "" },
		{ decodedStrings[1193], decodedStrings[287], decodedStrings[868], decodedStrings[250], "" },
		{ decodedStrings[1195], decodedStrings[35], decodedStrings[570], decodedStrings[983], decodedStrings[745] },
		{ decodedStrings[132], decodedStrings[838], decodedStrings[702], decodedStrings[931], decodedStrings[147] },
		{ decodedStrings[1091], decodedStrings[1006], decodedStrings[810], decodedStrings[787], decodedStrings[643] },
		{ decodedStrings[540], decodedStrings[430], decodedStrings[413], decodedStrings[381], "" },
		{ decodedStrings[1211], decodedStrings[2], decodedStrings[101], decodedStrings[91], decodedStrings[233] },
		{ decodedStrings[1168], decodedStrings[459], decodedStrings[890], decodedStrings[839], "" },
		{ decodedStrings[1216], decodedStrings[750], decodedStrings[920], decodedStrings[722], decodedStrings[745] },
		{ decodedStrings[1103], decodedStrings[497], decodedStrings[288], decodedStrings[1016], decodedStrings[802] },
		{ decodedStrings[1214], decodedStrings[647], decodedStrings[934], decodedStrings[704], "" },
		{ decodedStrings[1125], decodedStrings[286], decodedStrings[577], decodedStrings[689], "" },
		{ decodedStrings[1203], decodedStrings[38], decodedStrings[252], decodedStrings[215], decodedStrings[956] },
		{ decodedStrings[488], decodedStrings[93], decodedStrings[524], decodedStrings[495], decodedStrings[1032] },
		{ decodedStrings[836], decodedStrings[262], decodedStrings[946], decodedStrings[923], "" },
		{ decodedStrings[809], decodedStrings[481], decodedStrings[1068], decodedStrings[637], "" },
		{ decodedStrings[654], decodedStrings[337], decodedStrings[650], decodedStrings[707], "" },
		{ decodedStrings[1207], decodedStrings[392], decodedStrings[1043], decodedStrings[879], "" },
		{ decodedStrings[1146], decodedStrings[176], decodedStrings[602], decodedStrings[645], decodedStrings[745] },
		{ decodedStrings[1177], decodedStrings[67], decodedStrings[467], decodedStrings[790], decodedStrings[105] },
		{ decodedStrings[1249], decodedStrings[395], decodedStrings[814], decodedStrings[589], "" },
		{ decodedStrings[1237], decodedStrings[357], decodedStrings[952], decodedStrings[884], "" }, { decodedStrings[222], decodedStrings[543], decodedStrings[864], decodedStrings[794], "" },
		{ decodedStrings[1172], decodedStrings[659], decodedStrings[845], decodedStrings[856], "" },
		{ decodedStrings[446], decodedStrings[68], decodedStrings[436], decodedStrings[406], "" },
		{ decodedStrings[1219], decodedStrings[493], decodedStrings[528], decodedStrings[825], decodedStrings[745] },
		{ decodedStrings[1218], decodedStrings[282], decodedStrings[690], decodedStrings[657], "" },
		{ decodedStrings[1178], decodedStrings[971], decodedStrings[1063], decodedStrings[816], "" },
		{ decodedStrings[1264], decodedStrings[504], decodedStrings[500], decodedStrings[259], "" },
		{ decodedStrings[1116], decodedStrings[755], decodedStrings[1052], decodedStrings[721], "" },
		{ decodedStrings[1062], decodedStrings[608], decodedStrings[863], decodedStrings[506], "" },
		{ decodedStrings[1247], decodedStrings[30], decodedStrings[831], decodedStrings[824], "" },
		{ decodedStrings[510], decodedStrings[747], decodedStrings[706], decodedStrings[471], "" },
		{ decodedStrings[1144], decodedStrings[616], decodedStrings[979], decodedStrings[131], "" },
		{ decodedStrings[1165], decodedStrings[41], decodedStrings[168], decodedStrings[115], decodedStrings[121] },
		{ decodedStrings[1215], decodedStrings[926], decodedStrings[620], decodedStrings[268], "" },
		{ decodedStrings[1197], decodedStrings[224], decodedStrings[1045], decodedStrings[213], decodedStrings[745] },
		{ decodedStrings[1241], decodedStrings[89], decodedStrings[894], decodedStrings[448], decodedStrings[745] },
		{ decodedStrings[1258], decodedStrings[332], decodedStrings[358], decodedStrings[356], "" },
		{ decodedStrings[905], decodedStrings[153], decodedStrings[458], decodedStrings[641], "" }
		};
	}

	/**
	 * Chains localeToCode with codeToLocaleId using variant 0, so every code that has variants
	 * gets its default id. For example, Locale.FRANCE gives 12 and then 5, and Locale.US gives 9
	 * and then 3. An unrecognized locale gives -1 and then 0, as do locales mapped to 28, 34, 43,
	 * 55 or 67.
	 */
	public static int getLocaleId(Locale _l) {
		return codeToLocaleId(localeToCode(_l), 0);
	}

	/**
	 * Builds one string from the chosen table, with rows joined by entry 1328. Within a row, the
	 * columns whose bit is set in _iCriteria are joined by tabs in column order: bit 1 selects
	 * column 0, 2 selects 1, 4 selects 2, 8 selects 3 and 16 selects 4. Higher bits are ignored.
	 * With criteria 5, each row reads "column 0, tab, column 2". With criteria 0, the rows are
	 * empty but the separators remain, so the result is only separators.
	 */
	public static final String buildLocaleTable( int _iCriteria ) {
		StringBuilder sResultat = new StringBuilder();
		String[][] aLocaleTable;
		// The table is chosen from WDProjet's framework setting at call time, and each call
		// fetches a fresh table from the getter, so a setting change takes effect on the next
		// call.
		if (WDProjet.getInstance().isFrameworkUS()) {
			aLocaleTable = getUsLocaleTable();
		}
		else {
			aLocaleTable = getLocaleTable();
		}

		// bSep becomes true only after the first row, so separators go between rows and never
		// before the first or after the last.
		boolean bSep = false;
		boolean bSepInside;

		for( int i = 0; i < aLocaleTable.length; i++ ) {
			if( bSep ) {
				sResultat.append(decodedStrings[1328]);
			}

			// Reset for each row so that the first selected column of a row gets no leading tab.
			bSepInside = false;

			// Each mask is a single low bit, so the AND yields either 0 or the mask itself, and
			// the test is positive exactly when the bit is set, even for negative criteria.
			if( (_iCriteria & 1) > 0 ) {
				// Both table getters give five entries per row, so indexes 0 to 4 are in range for
				// any criteria value.
				sResultat.append(aLocaleTable[i][0]);
				bSepInside = true;
			}

			if( (_iCriteria & 2) > 0 ) {
				if( bSepInside ) {
					// The tab is written before a column rather than after it, so a row never ends
					// with a trailing tab.
					sResultat.append( "\t" );
				}
				sResultat.append( aLocaleTable[i][1] );
				bSepInside = true;
			}

			if(( _iCriteria & 4 ) > 0 ) {
				if( bSepInside ) {
					sResultat.append("\t");
				}
				sResultat.append(aLocaleTable[i][2]);
				bSepInside = true;
			}

			if((_iCriteria & 8) > 0 ) {
				if( bSepInside ) {
					sResultat.append("\t");
				}
				sResultat.append(aLocaleTable[i][3]);
				bSepInside = true;
			}

			// The last column does not set bSepInside because nothing can follow it within the
			// row.
			if((_iCriteria & 16) > 0 ) {
				if( bSepInside ) {
					sResultat.append( "\t" );
				}
				sResultat.append( aLocaleTable[i][4] );
			}

			// Set for every row regardless of the criteria, so even rows that contributed no text
			// are still separated.
			bSep = true;
		}

		return sResultat.toString();
	}

	/**
	 * Returns the message text for a language code and country variant by passing a decoded key to
	 * Messages.getMessage. It handles exactly the codes that codeToLocaleId lists and reads the
	 * variant only for codes 4, 9, 12, 22 and 26, with the same splits. Keys are entries 1279 to
	 * 1327, each used once. Any other code, including -1, returns an empty string without calling
	 * Messages.
	 */
	public static final String getLocaleLabel(int _iCodeLangue,int _iCodePays) {
		switch( _iCodeLangue ) {
			case 1:
				return Messages.getMessage(decodedStrings[1297]);

			case 2:
				return Messages.getMessage(decodedStrings[1312]);

			case 3:
				return Messages.getMessage(decodedStrings[1310]);

			case 4:
				// Variant 1 has its own key, matching TRADITIONAL_CHINESE in indexToLocale; every
				// other value, including 0, takes the default key.
				switch( _iCodePays ) {
					case 1:
						return Messages.getMessage(decodedStrings[1305]);

					default:
						return Messages.getMessage(decodedStrings[1309]);
				}

			case 5:
				return Messages.getMessage(decodedStrings[1318]);

			case 6:
				return Messages.getMessage(decodedStrings[1302]);

			case 7:
				return Messages.getMessage(decodedStrings[1314]);

			case 8:
				return Messages.getMessage(decodedStrings[1293]);

			case 9:
				// Same variant split as codeToLocaleId(9, v): 1, 3 and 6 each have a key, and any
				// other value takes the default key.
				switch( _iCodePays ) {
					case 1:
						return Messages.getMessage(decodedStrings[1317]);

					case 3:
						return Messages.getMessage(decodedStrings[1303]);

					case 6:
						return Messages.getMessage(decodedStrings[1313]);

					default:
						return Messages.getMessage(decodedStrings[1300]);
				}

			case 10:
				return Messages.getMessage(decodedStrings[1298]);

			case 11:
				return Messages.getMessage(decodedStrings[1287]);

			case 12:
				// Only variant 3 has its own key, the same variant that yields
				// Locale.CANADA_FRENCH in indexToLocale.
				switch( _iCodePays ) {
					case 3:
						return Messages.getMessage(decodedStrings[1319]);

					default:
						return Messages.getMessage(decodedStrings[1279]);
				}

			case 13:
				return Messages.getMessage(decodedStrings[1327]);

			case 14:
				return Messages.getMessage(decodedStrings[1325]);

			case 15:
				return Messages.getMessage(decodedStrings[1282]);

			case 16:
				return Messages.getMessage(decodedStrings[1295]);

			case 17:
				return Messages.getMessage(decodedStrings[1294]);

			case 18:
				return Messages.getMessage(decodedStrings[1281]);

			case 19:
				return Messages.getMessage(decodedStrings[1322]);

			case 20:
				return Messages.getMessage(decodedStrings[1316]);

			case 21:
				return Messages.getMessage(decodedStrings[1320]);

			case 22:
				// Variant 1 gets its own key and all others share the default, in line with
				// codeToLocaleId(22, v).
				switch( _iCodePays ) {
					case 1:
						return Messages.getMessage(decodedStrings[1307]);

					default:
						return Messages.getMessage(decodedStrings[1311]);
				}

			case 24:
				return Messages.getMessage(decodedStrings[1299]);

			case 25:
				return Messages.getMessage(decodedStrings[1323]);

			case 26:
				// Variants 2 and 3 share one key and all others share the default, in line with
				// codeToLocaleId(26, v) and indexToLocale.
				switch( _iCodePays ) {
					case 2:
					case 3:
						return Messages.getMessage(decodedStrings[1286]);

					default:
						return Messages.getMessage(decodedStrings[1321]);
				}

			case 27:
				return Messages.getMessage(decodedStrings[1292]);

			case 29:
				return Messages.getMessage(decodedStrings[1326]);

			case 30:
				return Messages.getMessage(decodedStrings[1296]);

			case 31:
				return Messages.getMessage(decodedStrings[1324]);

			case 33:
				return Messages.getMessage(decodedStrings[1291]);

			case 35:
				return Messages.getMessage(decodedStrings[1280]);

			case 36:
				return Messages.getMessage(decodedStrings[1285]);

			case 37:
				return Messages.getMessage(decodedStrings[1308]);

			case 38:
				return Messages.getMessage(decodedStrings[1315]);

			case 39:
				return Messages.getMessage(decodedStrings[1304]);

			case 42:
				return Messages.getMessage(decodedStrings[1306]);

			case 47:
				return Messages.getMessage(decodedStrings[1283]);

			case 54:
				return Messages.getMessage(decodedStrings[1288]);

			case 57:
				return Messages.getMessage(decodedStrings[1301]);

			case 69:
				return Messages.getMessage(decodedStrings[1284]);

			case 70:
				return Messages.getMessage(decodedStrings[1290]);

			case 89:
				return Messages.getMessage(decodedStrings[1289]);

			default:
				/* Default label */
				return ""; //$NON-NLS-1$
		}
	}

	/**
	 * Methode permettant de retourner la matrice Code / Locale correcpondant au framwork francais
	 * @return tableau de String
	 */
	public static final String[][] getLocaleTable() {
		// Same shape as getUsLocaleTable: every call allocates a new array of five-entry rows, and
		// buildLocaleTable reads it when isFrameworkUS() is false. Groups of columns 1 to 4 recur
		// from the US table under a different column-0 entry or at a different position. For
		// example, the second row here starts with entry 1071, while in the US table that row
		// starts with 1109. Code that pairs rows across the two tables must therefore match on
		// content, not on index.
		return new String[][] {
		{ decodedStrings[821], decodedStrings[270], decodedStrings[276], decodedStrings[404], "" },
		{ decodedStrings[1071], decodedStrings[10], decodedStrings[907], decodedStrings[359], decodedStrings[633] },
		{ decodedStrings[571], decodedStrings[142], decodedStrings[443], decodedStrings[292], "" },
		{ decodedStrings[811], decodedStrings[65], decodedStrings[815], decodedStrings[1014], "" },
		{ decodedStrings[1021], decodedStrings[629], decodedStrings[972], decodedStrings[1075], decodedStrings[745] },
		{ decodedStrings[913], decodedStrings[1020], decodedStrings[593], decodedStrings[998], "" },
		{ decodedStrings[962], decodedStrings[405], decodedStrings[713], decodedStrings[843], decodedStrings[885] },
		{ decodedStrings[169], decodedStrings[537], decodedStrings[411], decodedStrings[367], decodedStrings[1032] },
		{ decodedStrings[599], decodedStrings[636], decodedStrings[477], decodedStrings[555], "" },
		{ decodedStrings[748], decodedStrings[798], decodedStrings[321], decodedStrings[414], "" },
		{ decodedStrings[910], decodedStrings[968], decodedStrings[717], decodedStrings[243], "" },
		{ decodedStrings[1056], decodedStrings[28], decodedStrings[924], decodedStrings[726], decodedStrings[745] },
		{ decodedStrings[473], decodedStrings[1022], decodedStrings[677], decodedStrings[588], "" },
		{ decodedStrings[891], decodedStrings[64], decodedStrings[339], decodedStrings[969], "" },
		{ decodedStrings[781], decodedStrings[371], decodedStrings[190], decodedStrings[345], decodedStrings[147] },
		{ decodedStrings[586], decodedStrings[58], decodedStrings[601], decodedStrings[532], "" },
		{ decodedStrings[842], decodedStrings[341], decodedStrings[516], decodedStrings[703], "" },
		{ decodedStrings[1055], decodedStrings[355], decodedStrings[648], decodedStrings[349], "" },
		{ decodedStrings[535], decodedStrings[139], decodedStrings[541], decodedStrings[994], "" },
		{ decodedStrings[208], decodedStrings[895], decodedStrings[1000], decodedStrings[482], decodedStrings[745] },
		{ decodedStrings[692], decodedStrings[42], decodedStrings[229], decodedStrings[293], decodedStrings[256] },
		{ decodedStrings[363], decodedStrings[834], decodedStrings[672], decodedStrings[210], "" },
		{ decodedStrings[711], decodedStrings[948], decodedStrings[230], decodedStrings[294], "" },
		{ decodedStrings[694], decodedStrings[935], decodedStrings[329], decodedStrings[846], "" },
		{ decodedStrings[1061], decodedStrings[594], decodedStrings[817], decodedStrings[401], "" },
		{ decodedStrings[97], decodedStrings[957], decodedStrings[523], decodedStrings[1041], "" },
		{ decodedStrings[1024], decodedStrings[489], decodedStrings[963], decodedStrings[460], "" },
		{ decodedStrings[425], decodedStrings[903], decodedStrings[273], decodedStrings[108], decodedStrings[147] },
		{ decodedStrings[655], decodedStrings[226], decodedStrings[1066], decodedStrings[319], decodedStrings[385] },
		{ decodedStrings[881], decodedStrings[774], decodedStrings[200], decodedStrings[646], "" },
		{ decodedStrings[298], decodedStrings[198], decodedStrings[837], decodedStrings[812], decodedStrings[643] },
		{ decodedStrings[188], decodedStrings[129], decodedStrings[237], decodedStrings[782], "" },
		{ decodedStrings[975], decodedStrings[37], decodedStrings[943], decodedStrings[991], decodedStrings[149] },
		{ decodedStrings[340], decodedStrings[50], decodedStrings[379], decodedStrings[438], decodedStrings[1073] },
		{ decodedStrings[424], decodedStrings[305], decodedStrings[766], decodedStrings[193], "" },
		{ decodedStrings[728], decodedStrings[1074], decodedStrings[422], decodedStrings[536], "" },
		{ decodedStrings[274], decodedStrings[9], decodedStrings[397], decodedStrings[296], decodedStrings[521] },
		{ decodedStrings[133], decodedStrings[595], decodedStrings[335], decodedStrings[303], "" },
		{ decodedStrings[939], decodedStrings[88], decodedStrings[399], decodedStrings[715], decodedStrings[1032] },
		{ decodedStrings[267], decodedStrings[964], decodedStrings[916], decodedStrings[945], "" },
		{ decodedStrings[922], decodedStrings[1035], decodedStrings[762], decodedStrings[580], "" },
		{ decodedStrings[433], decodedStrings[98], decodedStrings[247], decodedStrings[311], "" },
		{ decodedStrings[95], decodedStrings[249], decodedStrings[684], decodedStrings[370], "" },
		{ decodedStrings[977], decodedStrings[322], decodedStrings[668], decodedStrings[166], "" },
		{ decodedStrings[661], decodedStrings[114], decodedStrings[517], decodedStrings[893], decodedStrings[892] },
		{ decodedStrings[310], decodedStrings[591], decodedStrings[686], decodedStrings[185], "" },
		{ decodedStrings[154], decodedStrings[158], decodedStrings[980], decodedStrings[374], decodedStrings[785] },
		{ decodedStrings[260], decodedStrings[1025], decodedStrings[417], decodedStrings[767], "" },
		{ decodedStrings[818], decodedStrings[306], decodedStrings[749], decodedStrings[225], "" },
		{ decodedStrings[384], decodedStrings[740], decodedStrings[204], decodedStrings[164], "" },
		{ decodedStrings[567], decodedStrings[928], decodedStrings[509], decodedStrings[1050], "" },
		{ decodedStrings[466], decodedStrings[220], decodedStrings[656], decodedStrings[465], "" },
		{ decodedStrings[277], decodedStrings[841], decodedStrings[212], decodedStrings[635], "" },
		{ decodedStrings[538], decodedStrings[855], decodedStrings[720], decodedStrings[849], decodedStrings[950] },
		{ decodedStrings[741], decodedStrings[474], decodedStrings[496], decodedStrings[409], decodedStrings[950] },
		{ decodedStrings[1060], decodedStrings[930], decodedStrings[518], decodedStrings[552], "" },
		{ decodedStrings[709], decodedStrings[39], decodedStrings[736], decodedStrings[791], decodedStrings[385] },
		{ decodedStrings[283], decodedStrings[463], decodedStrings[361], decodedStrings[487], "" },
		{ decodedStrings[531], decodedStrings[681], decodedStrings[290], decodedStrings[245], decodedStrings[147] },
		{ decodedStrings[480], decodedStrings[275], decodedStrings[746], decodedStrings[369], "" },
		{ decodedStrings[904], decodedStrings[48], decodedStrings[683], decodedStrings[199], "" },
		{ decodedStrings[134], decodedStrings[758], decodedStrings[871], decodedStrings[989], "" },
		{ decodedStrings[803], decodedStrings[423], decodedStrings[456], decodedStrings[123], "" },
		{ decodedStrings[797], decodedStrings[1027], decodedStrings[159], decodedStrings[455], "" },
		{ decodedStrings[529], decodedStrings[897], decodedStrings[1038], decodedStrings[391], decodedStrings[745] },
		{ decodedStrings[883], decodedStrings[872], decodedStrings[958], decodedStrings[756], "" },
		{ decodedStrings[607], decodedStrings[493], decodedStrings[528], decodedStrings[825], decodedStrings[745] },
		{ decodedStrings[499], decodedStrings[1065], decodedStrings[380], decodedStrings[511], "" },
		{ decodedStrings[917], decodedStrings[113], decodedStrings[173], decodedStrings[898], decodedStrings[745] },
		{ decodedStrings[642], decodedStrings[57], decodedStrings[141], decodedStrings[491], "" },
		{ decodedStrings[143], decodedStrings[52], decodedStrings[1047], decodedStrings[936], decodedStrings[753] },
		{ decodedStrings[145], decodedStrings[755], decodedStrings[1052], decodedStrings[721], "" },
		{ decodedStrings[107], decodedStrings[152], decodedStrings[196], decodedStrings[295], "" },
		{ decodedStrings[246], decodedStrings[671], decodedStrings[925], decodedStrings[857], "" },
		{ decodedStrings[343], decodedStrings[144], decodedStrings[255], decodedStrings[623], "" },
		{ decodedStrings[559], decodedStrings[79], decodedStrings[612], decodedStrings[502], "" },
		{ decodedStrings[197], decodedStrings[806], decodedStrings[1031], decodedStrings[829], "" },
		{ decodedStrings[914], decodedStrings[780], decodedStrings[334], decodedStrings[251], "" },
		{ decodedStrings[658], decodedStrings[1028], decodedStrings[301], decodedStrings[751], "" },
		{ decodedStrings[383], decodedStrings[291], decodedStrings[992], decodedStrings[239], "" },
		{ decodedStrings[947], decodedStrings[808], decodedStrings[710], decodedStrings[217], "" },
		{ decodedStrings[248], decodedStrings[331], decodedStrings[902], decodedStrings[206], "" },
		{ decodedStrings[742], decodedStrings[140], decodedStrings[209], decodedStrings[953], "" },
		{ decodedStrings[832], decodedStrings[116], decodedStrings[1011], decodedStrings[882], "" },
		{ decodedStrings[452], decodedStrings[43], decodedStrings[426], decodedStrings[632], decodedStrings[785] },
		{ decodedStrings[718], decodedStrings[118], decodedStrings[148], decodedStrings[119], "" },
		{ decodedStrings[172], decodedStrings[498], decodedStrings[609], decodedStrings[634], "" },
		{ decodedStrings[813], decodedStrings[192], decodedStrings[738], decodedStrings[546], "" },
		{ decodedStrings[539], decodedStrings[150], decodedStrings[675], decodedStrings[307], "" },
		{ decodedStrings[828], decodedStrings[705], decodedStrings[111], decodedStrings[988], "" },
		{ decodedStrings[937], decodedStrings[492], decodedStrings[1018], decodedStrings[823], "" },
		{ decodedStrings[468], decodedStrings[712], decodedStrings[232], decodedStrings[1033], "" },
		{ decodedStrings[285], decodedStrings[86], decodedStrings[194], decodedStrings[865], "" },
		{ decodedStrings[475], decodedStrings[350], decodedStrings[227], decodedStrings[104], "" },
		{ decodedStrings[701], decodedStrings[62], decodedStrings[365], decodedStrings[1039], "" },
		{ decodedStrings[858], decodedStrings[1030], decodedStrings[618], decodedStrings[162], "" },
		{ decodedStrings[300], decodedStrings[976], decodedStrings[993], decodedStrings[776], "" },
		{ decodedStrings[653], decodedStrings[195], decodedStrings[431], decodedStrings[912], "" },
		{ decodedStrings[165], decodedStrings[317], decodedStrings[615], decodedStrings[181], "" },
		{ decodedStrings[860], decodedStrings[99], decodedStrings[1049], decodedStrings[389], decodedStrings[892] },
		{ decodedStrings[674], decodedStrings[11], decodedStrings[625], decodedStrings[386], decodedStrings[394] },
		{ decodedStrings[102], decodedStrings[184], decodedStrings[155], decodedStrings[887], "" },
		{ decodedStrings[1012], decodedStrings[971], decodedStrings[1063], decodedStrings[816], "" },
		{ decodedStrings[662], decodedStrings[25], decodedStrings[435], decodedStrings[933], decodedStrings[396] },
		{ decodedStrings[942], decodedStrings[1037], decodedStrings[613], decodedStrings[775], "" },
		{ decodedStrings[826], decodedStrings[23], decodedStrings[398], decodedStrings[886], decodedStrings[1019] },
		{ decodedStrings[714], decodedStrings[801], decodedStrings[649], decodedStrings[830], "" },
		{ decodedStrings[130], decodedStrings[348], decodedStrings[1008], decodedStrings[768], decodedStrings[745] },
		{ decodedStrings[1057], decodedStrings[940], decodedStrings[1010], decodedStrings[880], decodedStrings[877] },
		{ decodedStrings[575], decodedStrings[44], decodedStrings[938], decodedStrings[254], decodedStrings[606] },
		{ decodedStrings[735], decodedStrings[4], decodedStrings[630], decodedStrings[626], decodedStrings[861] },
		{ decodedStrings[125], decodedStrings[757], decodedStrings[889], decodedStrings[764], decodedStrings[725] },
		{ decodedStrings[985], decodedStrings[338], decodedStrings[733], decodedStrings[640], "" },
		{ decodedStrings[238], decodedStrings[558], decodedStrings[564], decodedStrings[447], decodedStrings[850] },
		{ decodedStrings[171], decodedStrings[981], decodedStrings[534], decodedStrings[678], "" },
		{ decodedStrings[583], decodedStrings[996], decodedStrings[708], decodedStrings[743], decodedStrings[745] },
		{ decodedStrings[205], decodedStrings[512], decodedStrings[664], decodedStrings[437], decodedStrings[547] },
		{ decodedStrings[87], decodedStrings[585], decodedStrings[576], decodedStrings[109], "" },
		{ decodedStrings[941], decodedStrings[136], decodedStrings[336], decodedStrings[117], decodedStrings[547] },
		{ decodedStrings[464], decodedStrings[716], decodedStrings[231], decodedStrings[214], "" },
		{ decodedStrings[366], decodedStrings[691], decodedStrings[241], decodedStrings[795], decodedStrings[745] },
		{ decodedStrings[137], decodedStrings[432], decodedStrings[867], decodedStrings[990], "" },
		{ decodedStrings[999], decodedStrings[284], decodedStrings[342], decodedStrings[244], "" },
		{ decodedStrings[852], decodedStrings[36], decodedStrings[900], decodedStrings[548], decodedStrings[84] },
		{ decodedStrings[631], decodedStrings[390], decodedStrings[573], decodedStrings[569], decodedStrings[745] },
		{ decodedStrings[174], decodedStrings[896], decodedStrings[1072], decodedStrings[697], decodedStrings[745] },
		{ decodedStrings[614], decodedStrings[126], decodedStrings[587], decodedStrings[959], "" },
		{ decodedStrings[469], decodedStrings[859], decodedStrings[723], decodedStrings[542], "" },
		{ decodedStrings[673], decodedStrings[1], decodedStrings[835], decodedStrings[698], decodedStrings[1048] },
		{ decodedStrings[408], decodedStrings[799], decodedStrings[419], decodedStrings[597], "" },
		{ decodedStrings[549], decodedStrings[375], decodedStrings[562], decodedStrings[752], decodedStrings[892] },
		{ decodedStrings[870], decodedStrings[3], decodedStrings[393], decodedStrings[427], decodedStrings[421] },
		{ decodedStrings[353], decodedStrings[596], decodedStrings[605], decodedStrings[242], "" },
		{ decodedStrings[761], decodedStrings[122], decodedStrings[1051], decodedStrings[450], "" },
		{ decodedStrings[693], decodedStrings[179], decodedStrings[581], decodedStrings[444], "" },
		{ decodedStrings[982], decodedStrings[665], decodedStrings[178], decodedStrings[362], "" },
		{ decodedStrings[847], decodedStrings[744], decodedStrings[415], decodedStrings[235], "" },
		{ decodedStrings[1005], decodedStrings[853], decodedStrings[888], decodedStrings[515], "" },
		{ decodedStrings[995], decodedStrings[984], decodedStrings[854], decodedStrings[333], "" },
		{ decodedStrings[875], decodedStrings[628], decodedStrings[279], decodedStrings[344], decodedStrings[745] },
		{ decodedStrings[216], decodedStrings[579], decodedStrings[584], decodedStrings[304], "" },
		{ decodedStrings[949], decodedStrings[1058], decodedStrings[598], decodedStrings[420], "" },
		{ decodedStrings[565], decodedStrings[773], decodedStrings[470], decodedStrings[793], "" },
		{ decodedStrings[120], decodedStrings[441], decodedStrings[639], decodedStrings[352], decodedStrings[745] },
		{ decodedStrings[783], decodedStrings[85], decodedStrings[1036], decodedStrings[156], "" },
		{ decodedStrings[289], decodedStrings[442], decodedStrings[906], decodedStrings[520], "" },
		{ decodedStrings[326], decodedStrings[804], decodedStrings[545], decodedStrings[765], "" },
		{ decodedStrings[382], decodedStrings[627], decodedStrings[663], decodedStrings[146], decodedStrings[759] },
		{ decodedStrings[476], decodedStrings[951], decodedStrings[323], decodedStrings[1004], "" },
		{ decodedStrings[360], decodedStrings[240], decodedStrings[568], decodedStrings[368], "" },
		{ decodedStrings[163], decodedStrings[638], decodedStrings[92], decodedStrings[652], "" },
		{ decodedStrings[211], decodedStrings[90], decodedStrings[203], decodedStrings[299], decodedStrings[961] },
		{ decodedStrings[669], decodedStrings[445], decodedStrings[544], decodedStrings[309], decodedStrings[1032] },
		{ decodedStrings[472], decodedStrings[265], decodedStrings[378], decodedStrings[96], "" },
		{ decodedStrings[346], decodedStrings[550], decodedStrings[486], decodedStrings[737], "" },
		{ decodedStrings[960], decodedStrings[966], decodedStrings[800], decodedStrings[772], "" },
		{ decodedStrings[461], decodedStrings[1040], decodedStrings[611], decodedStrings[180], "" },
		{ decodedStrings[364], decodedStrings[201], decodedStrings[234], decodedStrings[312], "" },
		{ decodedStrings[1015], decodedStrings[944], decodedStrings[927], decodedStrings[1003], "" },
		{ decodedStrings[732], decodedStrings[779], decodedStrings[429], decodedStrings[1023], "" },
		{ decodedStrings[724], decodedStrings[719], decodedStrings[866], decodedStrings[373], "" },
		{ decodedStrings[376], decodedStrings[18], decodedStrings[909], decodedStrings[269], decodedStrings[643] },
		{ decodedStrings[377], decodedStrings[182], decodedStrings[266], decodedStrings[387], "" },
		{ decodedStrings[621], decodedStrings[505], decodedStrings[351], decodedStrings[680], "" },
		{ decodedStrings[617], decodedStrings[106], decodedStrings[901], decodedStrings[261], "" },
		{ decodedStrings[151], decodedStrings[915], decodedStrings[624], decodedStrings[457], decodedStrings[745] },
		{ decodedStrings[771], decodedStrings[659], decodedStrings[845], decodedStrings[856], "" },
		{ decodedStrings[778], decodedStrings[30], decodedStrings[831], decodedStrings[824], "" },
		{ decodedStrings[554], decodedStrings[22], decodedStrings[223], decodedStrings[271], decodedStrings[128] },
		{ decodedStrings[699], decodedStrings[796], decodedStrings[478], decodedStrings[236], "" },
		{ decodedStrings[1042], decodedStrings[660], decodedStrings[770], decodedStrings[1034], decodedStrings[745] },
		{ decodedStrings[590], decodedStrings[103], decodedStrings[679], decodedStrings[308], "" },
		{ decodedStrings[494], decodedStrings[688], decodedStrings[161], decodedStrings[372], "" },
		{ decodedStrings[730], decodedStrings[727], decodedStrings[127], decodedStrings[526], "" },
		{ decodedStrings[177], decodedStrings[69], decodedStrings[278], decodedStrings[189], decodedStrings[147] },
		{ decodedStrings[519], decodedStrings[1017], decodedStrings[819], decodedStrings[769], "" },
		{ decodedStrings[453], decodedStrings[221], decodedStrings[328], decodedStrings[403], "" },
		{ decodedStrings[530], decodedStrings[75], decodedStrings[167], decodedStrings[525], decodedStrings[354] },
		{ decodedStrings[1009], decodedStrings[407], decodedStrings[970], decodedStrings[483], "" },
		{ decodedStrings[566], decodedStrings[610], decodedStrings[314], decodedStrings[918], "" },
		{ decodedStrings[297], decodedStrings[24], decodedStrings[919], decodedStrings[878], decodedStrings[1032] },
		{ decodedStrings[451], decodedStrings[513], decodedStrings[410], decodedStrings[876], "" },
		{ decodedStrings[186], decodedStrings[777], decodedStrings[908], decodedStrings[807], decodedStrings[745] },
		{ decodedStrings[428], decodedStrings[31], decodedStrings[734], decodedStrings[1029], decodedStrings[759] },
		{ decodedStrings[135], decodedStrings[282], decodedStrings[690], decodedStrings[657], "" },
		{ decodedStrings[402], decodedStrings[71], decodedStrings[921], decodedStrings[347], decodedStrings[547] },
		{ decodedStrings[112], decodedStrings[313], decodedStrings[219], decodedStrings[412], "" },
		{ decodedStrings[820], decodedStrings[750], decodedStrings[920], decodedStrings[722], decodedStrings[745] },
		{ decodedStrings[175], decodedStrings[327], decodedStrings[600], decodedStrings[862], "" },
		{ decodedStrings[257], decodedStrings[789], decodedStrings[263], decodedStrings[440], "" },
		{ decodedStrings[965], decodedStrings[224], decodedStrings[1045], decodedStrings[213], decodedStrings[745] },
		{ decodedStrings[848], decodedStrings[869], decodedStrings[1069], decodedStrings[792], "" },
		{ decodedStrings[805], decodedStrings[522], decodedStrings[840], decodedStrings[874], "" },
		{ decodedStrings[1013], decodedStrings[1044], decodedStrings[434], decodedStrings[687], decodedStrings[725] },
		{ decodedStrings[827], decodedStrings[644], decodedStrings[1026], decodedStrings[551], "" },
		{ decodedStrings[507], decodedStrings[553], decodedStrings[1026], decodedStrings[551], decodedStrings[147] },
		{ decodedStrings[786], decodedStrings[281], decodedStrings[94], decodedStrings[1067], "" },
		{ decodedStrings[462], decodedStrings[325], decodedStrings[851], decodedStrings[183], decodedStrings[725] },
		{ decodedStrings[253], decodedStrings[287], decodedStrings[868], decodedStrings[250], "" },
		{ decodedStrings[929], decodedStrings[330], decodedStrings[320], decodedStrings[592], "" },
		{ decodedStrings[622], decodedStrings[202], decodedStrings[1059], decodedStrings[501], "" },
		{ decodedStrings[315], decodedStrings[578], decodedStrings[899], decodedStrings[729], "" },
		{ decodedStrings[696], decodedStrings[416], decodedStrings[264], decodedStrings[556], "" },
		{ decodedStrings[187], decodedStrings[1002], decodedStrings[784], decodedStrings[324], "" },
		{ decodedStrings[1001], decodedStrings[560], decodedStrings[788], decodedStrings[1007], decodedStrings[1032] },
		{ decodedStrings[454], decodedStrings[280], decodedStrings[844], decodedStrings[400], decodedStrings[961] },
		{ decodedStrings[100], decodedStrings[418], decodedStrings[258], decodedStrings[873], "" },
		{ decodedStrings[667], decodedStrings[46], decodedStrings[604], decodedStrings[316], "" },
		{ decodedStrings[503], decodedStrings[582], decodedStrings[138], decodedStrings[388], decodedStrings[892] },
		{ decodedStrings[763], decodedStrings[56], decodedStrings[997], decodedStrings[449], decodedStrings[754] },
		{ decodedStrings[822], decodedStrings[110], decodedStrings[833], decodedStrings[1070], decodedStrings[974] },
		{ decodedStrings[682], decodedStrings[170], decodedStrings[739], decodedStrings[670], decodedStrings[745] },
		{ decodedStrings[514], decodedStrings[35], decodedStrings[570], decodedStrings[983], decodedStrings[745] },
		{ decodedStrings[911], decodedStrings[572], decodedStrings[700], decodedStrings[1054], decodedStrings[745] },
		{ decodedStrings[272], decodedStrings[676], decodedStrings[1053], decodedStrings[685], "" },
		{ decodedStrings[527], decodedStrings[459], decodedStrings[890], decodedStrings[839], "" },
		{ decodedStrings[132], decodedStrings[838], decodedStrings[702], decodedStrings[931], decodedStrings[147] },
		{ decodedStrings[731], decodedStrings[2], decodedStrings[101], decodedStrings[91], decodedStrings[233] },
		{ decodedStrings[973], decodedStrings[1006], decodedStrings[810], decodedStrings[787], decodedStrings[643] },
		{ decodedStrings[540], decodedStrings[430], decodedStrings[413], decodedStrings[381], "" },
		{ decodedStrings[485], decodedStrings[760], decodedStrings[932], decodedStrings[603], "" },
		{ decodedStrings[160], decodedStrings[647], decodedStrings[934], decodedStrings[704], "" },
		{ decodedStrings[490], decodedStrings[286], decodedStrings[577], decodedStrings[689], "" },
		{ decodedStrings[508], decodedStrings[497], decodedStrings[288], decodedStrings[1016], decodedStrings[802] },
		{ decodedStrings[987], decodedStrings[157], decodedStrings[574], decodedStrings[619], "" },
		{ decodedStrings[439], decodedStrings[20], decodedStrings[666], decodedStrings[561], decodedStrings[978] },
		{ decodedStrings[651], decodedStrings[218], decodedStrings[302], decodedStrings[967], "" },
		{ decodedStrings[557], decodedStrings[38], decodedStrings[252], decodedStrings[215], decodedStrings[956] },
		{ decodedStrings[488], decodedStrings[93], decodedStrings[524], decodedStrings[495], decodedStrings[1032] },
		{ decodedStrings[836], decodedStrings[262], decodedStrings[946], decodedStrings[923], "" },
		{ decodedStrings[809], decodedStrings[481], decodedStrings[1068], decodedStrings[637], "" },
		{ decodedStrings[654], decodedStrings[337], decodedStrings[650], decodedStrings[707], "" },
		{ decodedStrings[1064], decodedStrings[392], decodedStrings[1043], decodedStrings[879], "" },
		{ decodedStrings[955], decodedStrings[176], decodedStrings[602], decodedStrings[645], decodedStrings[745] },
		{ decodedStrings[207], decodedStrings[395], decodedStrings[814], decodedStrings[589], "" },
		{ decodedStrings[563], decodedStrings[357], decodedStrings[952], decodedStrings[884], "" },
		{ decodedStrings[228], decodedStrings[67], decodedStrings[467], decodedStrings[790], decodedStrings[105] },
		{ decodedStrings[222], decodedStrings[543], decodedStrings[864], decodedStrings[794], "" },
		{ decodedStrings[446], decodedStrings[68], decodedStrings[436], decodedStrings[406], "" },
		{ decodedStrings[1062], decodedStrings[608], decodedStrings[863], decodedStrings[506], "" },
		{ decodedStrings[510], decodedStrings[747], decodedStrings[706], decodedStrings[471], "" },
		{ decodedStrings[318], decodedStrings[616], decodedStrings[979], decodedStrings[131], "" },
		{ decodedStrings[1046], decodedStrings[954], decodedStrings[191], decodedStrings[986], "" },
		{ decodedStrings[695], decodedStrings[504], decodedStrings[500], decodedStrings[259], "" },
		{ decodedStrings[484], decodedStrings[41], decodedStrings[168], decodedStrings[115], decodedStrings[121] },
		{ decodedStrings[479], decodedStrings[926], decodedStrings[620], decodedStrings[268], "" },
		{ decodedStrings[124], decodedStrings[89], decodedStrings[894], decodedStrings[448], decodedStrings[745] },
		{ decodedStrings[533], decodedStrings[332], decodedStrings[358], decodedStrings[356], "" },
		{ decodedStrings[905], decodedStrings[153], decodedStrings[458], decodedStrings[641], "" } };
	}

	public static int getCodePage(int _iCode ) {
		// Maps a language code to a code-page number that codePageToCharset understands; each
		// value returned here has a case there. Codes that share a number share a charset. For
		// example, code 17 gives 128, which codePageToCharset turns into entry 1084.
		switch( _iCode ) {
			case 17:
				return 128;
				
			case 18:
				return 129;
				
			case 1:
				return 178;
				
			// Codes 37, 38 and 39 share 186, so codePageToCharset gives all three entry 1078.
			case 37:
			case 39:
			case 38:
				return 186;
				
			case 30:
				return 222;
									
			case 4:
				return 134;
					
			case 31:
				return 162;
				
			case 13:
				return 177;
				
			case 8:
				return 161;
				
			case 42:
				return 163;
				
			// Twelve language codes share 238 and therefore entry 1080. Codes between them, such
			// as 29 or 54, are not listed and get 0.
			case 14:
			case 24:
			case 26:
			case 27:
			case 5:
			case 67:
			case 28:
			case 47:
			case 21:
			case 36:
			case 55:
			case 43:
				return 238;
				
			// Codes 2, 25, 34 and 35 share 204, which codePageToCharset maps to entry 1076.
			case 2:
			case 25:
			case 34:
			case 35:
				return 204;
		}
		
		// Reached by every code without a case, including 9 from Locale.US, 12 from Locale.FRANCE
		// and -1. 0 is a valid input to codePageToCharset and gives entry 1088, not the JVM
		// default.
		return 0;		
	}
	
	/**
	 * Methode permettant de retourner la locale en fonction de l'index de la locale spécifiée.
	 *
	 * @param _iCodeLangue
	 * 		index de la locale.
	 * @param _iCodePays
	 * 		index region d'application de la locale.
	 *
	 * @return locale.
	 */
	public static Locale indexToLocale(int _iCodeLangue, int _iCodePays) {
		// Returns either a JDK constant or a new Locale built from a decoded language entry and a
		// decoded country entry. _iCodePays is read only for codes 4, 9, 12, 22 and 26. Feeding
		// localeToCode's result back in does not always rebuild the original locale. For example,
		// Locale.FRANCE gives 12 and then Locale.FRENCH, and Locale.US gives 9 and then Locale.UK,
		// because variant 0 takes the default branch. The method never returns null.
		switch( _iCodeLangue ) {
			case 26:
				switch( _iCodePays ) {
					case 2:
					case 3:
						// new Locale lowercases the language and uppercases the country, so the
						// decoded entries give the same Locale whatever their case.
						return new Locale( decodedStrings[21], decodedStrings[39]);

					default:
						return new Locale( decodedStrings[27], decodedStrings[0]);
				}

			// Only variant 1 selects TRADITIONAL_CHINESE, matching codeToLocaleId(4, 1) = 22;
			// every other value, including 0, gives SIMPLIFIED_CHINESE.
			case 4:
				switch( _iCodePays ) {
					case 1:
						return Locale.TRADITIONAL_CHINESE;

					default:
						return Locale.SIMPLIFIED_CHINESE;
				}

			case 37:
				return new Locale(decodedStrings[7],decodedStrings[52]);

			case 1:
				return new Locale(decodedStrings[61],decodedStrings[28]);

			case 2:
				return new Locale(decodedStrings[49],decodedStrings[50]);

			case 3:
				return new Locale(decodedStrings[14],decodedStrings[57]);

			case 5:
				return new Locale(decodedStrings[51],decodedStrings[20]);

			case 6:
				return new Locale(decodedStrings[15],decodedStrings[48]);

			case 7:
				return Locale.GERMAN;

			case 8:
				return new Locale(decodedStrings[63],decodedStrings[43]);

			// Variants 3 and 6 both build the locale from entries 60 and 58, even though
			// codeToLocaleId gives them different ids (4 and 30) and getLocaleLabel gives them
			// different keys.
			case 9:
				switch( _iCodePays ) {
					case 1:
						return Locale.US;

					case 3:
						return new Locale(decodedStrings[60],decodedStrings[58]);

					case 6:
						return new Locale(decodedStrings[60],decodedStrings[58]);

					// Any other variant, including 0 and 2, yields Locale.UK rather than
					// Locale.US.
					default:
						return Locale.UK;
				}

			case 10:
				return new Locale(decodedStrings[34],decodedStrings[57]);

			case 11:
				return new Locale(decodedStrings[59],decodedStrings[79]);

			case 12:
				switch( _iCodePays ) {
					case 3:
						return Locale.CANADA_FRENCH;

					default:
						return Locale.FRENCH;
				}

			case 13:
				return new Locale(decodedStrings[76],decodedStrings[4]);

			case 14:
				return new Locale(decodedStrings[55],decodedStrings[11]);

			case 15:
				return new Locale(decodedStrings[12],decodedStrings[44]);

			// Codes 7, 16, 17 and 18 return language-only constants with an empty country,
			// although localeToCode also accepts GERMANY, ITALY, JAPAN and KOREA for them.
			case 16:
				return Locale.ITALIAN;

			case 17:
				return Locale.JAPANESE;

			case 18:
				return Locale.KOREAN;

			case 19:
				return new Locale(decodedStrings[26],decodedStrings[69]);

			case 20:
				return new Locale(decodedStrings[77],decodedStrings[18]);

			case 21:
				return new Locale(decodedStrings[70],decodedStrings[75]);

			case 22:
				switch( _iCodePays ) {
					case 1:
						return new Locale(decodedStrings[47],decodedStrings[37]);

					default:
						return new Locale(decodedStrings[47],decodedStrings[24]);
				}

			case 24:
				return new Locale(decodedStrings[45],decodedStrings[31]);

			case 25:
				return new Locale(decodedStrings[8],decodedStrings[71]);

			case 27:
				return new Locale(decodedStrings[29],decodedStrings[56]);

			case 28:
				return new Locale(decodedStrings[80],decodedStrings[65]);

			case 29:
				return new Locale(decodedStrings[82],decodedStrings[2]);

			case 30:
				return new Locale(decodedStrings[19],decodedStrings[38]);

			case 31:
				return new Locale(decodedStrings[54],decodedStrings[67]);

			case 33:
				return new Locale(decodedStrings[72],decodedStrings[23]);

			case 34:
				return new Locale(decodedStrings[32],decodedStrings[68]);

			case 35:
				return new Locale(decodedStrings[16],decodedStrings[9]);

			case 36:
				return new Locale(decodedStrings[81],decodedStrings[46]);

			case 38:
				return new Locale(decodedStrings[17],decodedStrings[36]);

			case 39:
				return new Locale(decodedStrings[13],decodedStrings[1]);

			case 42:
				return new Locale(decodedStrings[53],decodedStrings[41]);

			case 43:
				return new Locale(decodedStrings[83],decodedStrings[64]);
				
			case 47:
				return new Locale(decodedStrings[5],decodedStrings[3]);

			case 54:
				return new Locale(decodedStrings[33],decodedStrings[10]);

			case 55:
				return new Locale(decodedStrings[40],decodedStrings[62]);

			case 57:
				return new Locale(decodedStrings[66],decodedStrings[25]);
				
			case 67:
				return new Locale(decodedStrings[78],decodedStrings[30]);

			case 69:
				return new Locale(decodedStrings[6],decodedStrings[42]);

			case 70:
				return new Locale(decodedStrings[73],decodedStrings[22]);

			case 89:
				return new Locale(decodedStrings[61],decodedStrings[35]);
				
			// Unknown codes, including -1 from localeToCode, are logged as entry 74 followed by
			// the number. They are then answered with Locale.UK, so callers still receive a usable
			// Locale.
			default:
				DebugLog.logError(decodedStrings[74] + _iCodeLangue);
				return Locale.UK;
		}
	}

	public static final int getLocaleFlag(int _iCode) {
		// The input is matched by exact value and only 0, 1, 2, 3 and 6 come back. Codes 4 and 9
		// both give 3, 36 gives 2, 30 gives 6, twelve listed codes give 1, and everything else
		// gives 0.
		switch( _iCode ) {
			case 4:
				return 3;

			case 9:
				return 3;

			case 36:
				return 2;

			// These twelve codes share 1. They are matched exactly, so values between them, such
			// as 16 or 41, fall to the default 0.
			case 2:
			case 15:
			case 22:
			case 42:
			case 43:
			case 44:
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
				return 1;

			case 30:
				return 6;

			default:
				return 0;
		}
	}

	/**
	 * Methode permettant de convertir une CodePage vers son charset
	 */
	public static final String codePageToCharset(int _iCodePage) {
		// Each explicit number returns the same entry that charsetNameToCode pairs with it, so
		// adding or changing a number here without the matching test there breaks that pairing.
		// 255 defers to the project's charset. Every other unlisted number, including the 127 that
		// charsetNameToCode returns for an unknown name, gets the JVM default charset name.
		switch (_iCodePage) {
			// 0 is what getCodePage returns for every language code it does not list, so those
			// languages get entry 1088 here rather than the JVM default.
			case 0:
				return decodedStrings[1088];

			case 128:
				return decodedStrings[1084];

			case 129:
				return decodedStrings[1085];

			case 134:
				return decodedStrings[1090];

			case 136:
				return decodedStrings[1077];

			case 161:
				return decodedStrings[1079];

			case 162:
				return decodedStrings[1086];

			case 163:
				return decodedStrings[1083];

			case 177:
				return decodedStrings[1081];

			case 178:
				return decodedStrings[1082];

			case 186:
				return decodedStrings[1078];

			case 204:
				return decodedStrings[1076];

			case 222:
				return decodedStrings[1089];

			case 238:
				return decodedStrings[1080];

			// The only case that reads project state; it returns WDProjet's value as it is,
			// without consulting the decoded entries.
			case 255:
				// Charset du projet
				return WDProjet.getInstance().getCharset();

			// getCodePage never returns 65001 or 136, so these two cases are reached only through
			// charsetNameToCode results or numbers supplied by callers.
			case 65001:
				return decodedStrings[1087];
		}

		// Charset.defaultCharset() is the JVM's default charset, so unlisted numbers give
		// different names on machines with different defaults.
		return Charset.defaultCharset().name();
	}

	/**
	 * Convertit un code de locale en son code correspondant.
	 *
	 * @param _iCode
	 * 		_iCode relatif à une locale.
	 *
	 * @return code converti
	 */
	public static int toSortIndex(int _iCode) {
		// Rearranges codes in ranges. Codes 2 to 9 are permuted among 1 to 9 (2→3, 3→1, 4→2, 5→4,
		// 6→9, 7→6, 8→7, 9→8), and 10 to 18 keep their value. Codes 19 to 30 move to 201 to 212 by
		// adding 182, codes 31 to 61 drop by 12 to 19 to 49, and 65 gives 50. Everything else,
		// including 0, 1, 62 to 64 and negatives, returns 5, the only value in 1 to 9 that no
		// listed code produces.
		switch( _iCode ) {
			case 2:
				return 3;

			case 3:
				return 1;

			case 4:
				return 2;

			case 5:
				return 4;

			case 6:
				return 9;

			case 7:
				return 6;

			case 8:
				return 7;

			case 9:
				return 8;

			case 10:
				return 10;

			case 11:
				return 11;

			case 12:
				return 12;

			case 13:
				return 13;

			case 14:
				return 14;

			case 15:
				return 15;

			case 16:
				return 16;

			case 17:
				return 17;

			case 18:
				return 18;

			// 19 + 182 = 201 and 30 + 182 = 212, so this block leaves the values 19 to 30 free for
			// the next range.
			case 19:
				return 201;

			case 20:
				return 202;

			case 21:
				return 203;

			case 22:
				return 204;

			case 23:
				return 205;

			case 24:
				return 206;

			case 25:
				return 207;

			case 26:
				return 208;

			case 27:
				return 209;

			case 28:
				return 210;

			case 29:
				return 211;

			case 30:
				return 212;

			// From 31 on the result is the code minus 12, for example 40 gives 28 and 61 gives 49,
			// filling the values that 19 to 30 left.
			case 31:
				return 19;

			case 32:
				return 20;

			case 33:
				return 21;

			case 34:
				return 22;

			case 35:
				return 23;

			case 36:
				return 24;

			case 37:
				return 25;

			case 38:
				return 26;

			case 39:
				return 27;

			case 40:
				return 28;

			case 41:
				return 29;

			case 42:
				return 30;

			case 43:
				return 31;

			case 44:
				return 32;

			case 45:
				return 33;

			case 46:
				return 34;

			case 47:
				return 35;

			case 48:
				return 36;

			case 49:
				return 37;

			case 50:
				return 38;

			case 51:
				return 39;

			case 52:
				return 40;

			case 53:
				return 41;

			case 54:
				return 42;

			case 55:
				return 43;

			case 56:
				return 44;

			case 57:
				return 45;

			case 58:
				return 46;

			case 59:
				return 47;

			case 60:
				return 48;

			case 61:
				return 49;

			// 65 continues the sequence at 50, but 62, 63 and 64 have no case and fall to 5.
			case 65:
				return 50;

			default:
				return 5;
		}

	}

	/**
	 * XORs each char of the array in place with a key that repeats every five positions, 86, 83,
	 * 40, 4 and 68 for positions 0 to 4, then builds and interns a String from the result.
	 * Position 7, for example, uses key 40 because 7 % 5 = 2. XOR with the same key undoes itself,
	 * so applying the method twice restores the input. The argument array is overwritten, which is
	 * why toCharArray supplies a fresh copy.
	 */
	private static String decodeString( char[] _s ) {
		int size = _s.length;

		for( int i=0;size>i;i++ ) {
			int ch = _s[i];

			int chValue = 0;

			// The remainder of the position divided by 5 picks the key; the default branch covers
			// remainder 4.
			switch( (i % 5) ) {
				case 0:
					chValue = 86;
					break;

				case 1:
					chValue = 83;
					break;

				case 2:
					chValue = 40;
					break;

				case 3:
					chValue = 4;
					break;

				default:
					chValue = 68;
					break;
			}

			// Both operands fit in 16 bits, so the cast back to char loses nothing.
			_s[i] = (char) (ch ^ chValue);
		}

		// intern() makes equal decoded strings share one instance; the lookups still compare with
		// equals and equalsIgnoreCase, which do not depend on that sharing.
		return new String(_s).intern();
	}

	/**
	 * String.toCharArray returns a new array, so decodeString's in-place XOR never alters the
	 * string literal itself.
	 */
	private static char[] toCharArray( String _s ) {
		char[] chars = _s.toCharArray();

		// When the array has fewer than two chars, its first char is XORed with 68 here, before
		// decodeString applies its position-0 key of 86. A one-char literal thus goes through two
		// keys at position 0, while longer literals get only the repeating key.
		if( chars.length < 2 ) {
			chars[0] ^= 68;
		}

		return chars;
	}
}
