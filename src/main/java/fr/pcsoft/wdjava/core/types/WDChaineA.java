package fr.pcsoft.wdjava.core.types;

import java.nio.charset.Charset;

/** An ANSI text value: text kept as it reads in the given character set. */
public class WDChaineA extends WDChaine
{
	public WDChaineA()
	{
		super();
	}

	public WDChaineA(String valeur)
	{
		super(valeur);
	}

	/** A text in the given character set (the default one when the name is empty or unknown). */
	public WDChaineA(String valeur, String charset)
	{
		// The round trip through the charset's bytes turns each character the charset cannot
		// encode into its replacement. Null, unsupported or empty charsets leave the text as
		// given.
		super(valeur == null || charset == null || charset.isEmpty() || !Charset.isSupported(charset)
			? valeur : new String(valeur.getBytes(Charset.forName(charset)), Charset.forName(charset)));
	}
}
