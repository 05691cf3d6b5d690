/*
 * A fixed-point money value for the runtime, held in a BigDecimal that most constructors and
 * setters round half-up to six decimals. Each operator first unwraps its operand with getValeur(),
 * then picks a branch by the operand's kind: text comparison for strings, exact decimal arithmetic
 * built from the operand's text for integers, booleans and reals, and direct BigDecimal use for
 * other money values. Unsupported kinds, zero divisors and date or time conversions report through
 * WDErreurManager with messages keyed by the decoded chaines table. opInc, opDec, razVariable,
 * setValeur and release change this instance; the other operators return new objects.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.util.DoubleComparator;

import java.math.BigDecimal;

public class WDMonetaire extends WDOperande implements WDValeurTypee
{
	/**
	 * Twelve strings decoded once at class load and read by index: index 1 yields this type's
	 * name, 3 heads operator errors, 0 heads conversion errors and 10 the division-by-zero
	 * message.
	 */
	private static final String[] chaines;

	/**
	 * Most paths store it at scale 6, but the no-arg constructor and razVariable store scale 0,
	 * and opDiv keeps the dividend's scale.
	 */
	private BigDecimal valeur;

	public WDMonetaire()
	{
		this.valeur = new BigDecimal( 0 );
	}

	public WDMonetaire( double valeurDouble )
	{
		// new BigDecimal(double) takes the exact binary value, so 0.1 first becomes
		// 0.1000000000000000055… and the rounding to six places turns it into 0.100000.
		this.valeur = new BigDecimal( valeurDouble ).setScale( 6,
				BigDecimal.ROUND_HALF_UP );
	}

	public WDMonetaire( int valeurInt )
	{
		this.valeur = new BigDecimal( valeurInt ).setScale( 6,
				BigDecimal.ROUND_HALF_UP );
	}

	public WDMonetaire( long valeurLong )
	{
		this.valeur = new BigDecimal( valeurLong ).setScale( 6,
				BigDecimal.ROUND_HALF_UP );
	}

	public WDMonetaire( WDObjet wdObjet )
	{
		this.setValeur( wdObjet );
	}

	public WDMonetaire( String valeurString )
	{
		BigDecimal valMonetaire;

		// parseDouble only screens the text; the catch also covers BigDecimal's own
		// NumberFormatException, so text such as "1.5d", which parseDouble accepts and BigDecimal
		// rejects, still goes to the string conversion.
		try
		{
			Double.parseDouble( valeurString );
			valMonetaire = new BigDecimal( valeurString );
		}
		catch( NumberFormatException e )
		{
			// Not a plain number: let the string type convert it
			valMonetaire = new BigDecimal( new WDChaine( valeurString ).getValeurNumerique() );
		}

		// Half-up rounding at six places, e.g. 2.0000005 becomes 2.000001.
		this.valeur = valMonetaire.setScale( 6, BigDecimal.ROUND_HALF_UP );
	}

	public WDMonetaire( BigDecimal valeurBigDecimal )
	{
		this.valeur = valeurBigDecimal.setScale( 6, BigDecimal.ROUND_HALF_UP );
	}

	public WDMonetaire( boolean bVal )
	{
		BigDecimal va;
		if( bVal )
		{
			va = new BigDecimal( 1 );
		}
		else
		{
			va = new BigDecimal( 0 );
		}

		this.valeur = va.setScale( 6, BigDecimal.ROUND_HALF_UP );
	}

	static
	{
		final char[] stmp = prepareChars( "" );
		final char[] stmp2 = prepareChars( "" );
		final char[] stmp3 = prepareChars( "" );
		final char[] stmp4 = prepareChars( "" );
		final char[] stmp5 = prepareChars( "" );
		final char[] stmp6 = prepareChars( "" );
		final char[] stmp7 = prepareChars( "" );
		final char[] stmp8 = prepareChars( "" );
		final char[] stmp9 = prepareChars( "" );
		final char[] stmp10 = prepareChars( "" );
		final char[] stmp11 = prepareChars( "" );
		final char[] stmp12 = prepareChars( "" );
		// Array order fixes each string's index, which the methods below rely on.
		chaines = new String[] { decodeString( stmp ),
				decodeString( stmp2 ), decodeString( stmp3 ),
				decodeString( stmp4 ), decodeString( stmp5 ),
				decodeString( stmp6 ), decodeString( stmp7 ),
				decodeString( stmp8 ), decodeString( stmp9 ),
				decodeString( stmp10 ), decodeString( stmp11 ),
				decodeString( stmp12 ) };
	}

	// XOR each char with a key cycling over 5 positions
	private static String decodeString( char[] stmp )
	{
		// The array is changed in place, and the key follows the position, e.g. index 7 gives 7 %
		// 5 = 2 and uses 45.
		int switch_expr;
		for( int i = 0, l = stmp.length; l > i; i++ )
		{
			switch( switch_expr = i % 5 )
			{
				case 0 :
				{
					switch_expr = 86;
					break;
				}
				case 1 :
				{
					switch_expr = 4;
					break;
				}
				case 2 :
				{
					switch_expr = 45;
					break;
				}
				case 3 :
				{
					switch_expr = 65;
					break;
				}
				default :
				{
					switch_expr = 33;
				}
			}
			stmp[ i ] = (char)(stmp[ i ] ^ switch_expr);
		}
		// intern() makes equal decoded strings share one instance.
		return new String( stmp ).intern();
	}

	private static char[] prepareChars( String str )
	{
		char[] stmp = str.toCharArray();
		// A one-character array gets its only char XORed with 33 here, and decodeString then
		// applies its key on top.
		if( stmp.length < 2 )
		{
			stmp[ 0 ] = (char)(stmp[ 0 ] ^ 33);
		}
		return stmp;
	}

	@Override
	protected double toDouble( WDObjet valeur )
	{
		return 0;
	}

	@Override
	public boolean getBoolean()
	{
		// Any nonzero value is true, e.g. 0.000001 gives true.
		return this.getDouble() != 0;
	}

	@Override
	public String getDate()
	{
		// Reports that this type can't become a date, naming this type and the target; if
		// reporting returns, the caller gets null.
		WDErreurManager
				.declencherErreur( Messages.getMessageWithTwoArgs( chaines[ 0 ],
						Messages.getMessageNoArgs( chaines[ 1 ] ),
						Messages.getMessageNoArgs( chaines[ 2 ] ) ) );
		return null;
	}

	@Override
	public String getDateHeure()
	{
		WDErreurManager
				.declencherErreur( Messages.getMessageWithTwoArgs( chaines[ 0 ],
						Messages.getMessageNoArgs( chaines[ 1 ] ),
						Messages.getMessageNoArgs( chaines[ 5 ] ) ) );
		return null;
	}

	@Override
	public double getDouble()
	{
		return this.valeur.doubleValue();
	}

	@Override
	public long getDuree()
	{
		// longValue drops the fractional part, so 2.9 gives 2 and -2.9 gives -2.
		return this.valeur.longValue();
	}

	@Override
	public String getHeure()
	{
		WDErreurManager
				.declencherErreur( Messages.getMessageWithTwoArgs( chaines[ 0 ],
						Messages.getMessageNoArgs( chaines[ 1 ] ),
						Messages.getMessageNoArgs( chaines[ 7 ] ) ) );
		return null;
	}

	@Override
	public int getInt()
	{
		// Truncates toward zero and keeps only the low 32 bits of the integer part.
		return this.valeur.intValue();
	}

	@Override
	public Object getJSONValue()
	{
		// Hands out the stored BigDecimal itself, which is immutable, so callers share the
		// instance.
		return this.valeur;
	}

	@Override
	public long getLong()
	{
		return this.valeur.longValue();
	}

	@Override
	public BigDecimal getMonetaire()
	{
		return this.valeur;
	}

	@Override
	public String getNomType()
	{
		return Messages.getMessageNoArgs( chaines[ 1 ] );
	}

	@Override
	public String getString()
	{
		String strValeur = this.valeur.toString();

		if( strValeur.indexOf( "" ) == -1 )
		{
			return strValeur;
		}

		// Strip trailing characters from the decimal representation
		while( strValeur.endsWith( "" ) )
		{
			strValeur = strValeur.substring( 0, strValeur.length() - 1 );
		}

		if( strValeur.endsWith( "" ) )
		{
			strValeur = strValeur.substring( 0, strValeur.length() - 1 );
		}

		return strValeur;
	}

	@Override
	public int getTypeVar()
	{
		return 10;
	}

	@Override
	public String getTypeXMLPourSerialisation()
	{
		return chaines[ 4 ];
	}

	@Override
	public boolean isDecimal()
	{
		return true;
	}

	@Override
	public boolean isMonetaire()
	{
		return true;
	}

	@Override
	public boolean isNull()
	{
		// Money is null exactly when it compares equal to zero.
		return this.opEgal( 0 );
	}

	@Override
	public WDOperande opDec()
	{
		// Replaces the field and returns this same object, so every reference to it sees the new
		// value, unlike opMoins which builds a new instance.
		this.valeur = this.valeur.subtract( new BigDecimal( "" ) );
		return this;
	}

	@Override
	public boolean opDiff( WDObjet wdobjet )
	{
		// Unwraps references first, so the kind checks below see the underlying value.
		wdobjet = wdobjet.getValeur();

		if( wdobjet.isChaine() )
		{
			// Strings compare by text, not by number, so ordering and equality follow
			// getString()'s characters.
			return this.getString().compareTo( wdobjet.getString() ) != 0;
		}

		if( wdobjet.isEntier() || wdobjet.isBooleen() || wdobjet.isReel() )
		{
			// BigDecimal.compareTo ignores scale, so 1.000000 and an integer 1 compare equal; the
			// operand's text must parse as a BigDecimal or NumberFormatException escapes.
			return this.valeur.compareTo( new BigDecimal( wdobjet.getString() ) ) != 0;
		}
		else if( wdobjet.isReel() )
		{
			return !DoubleComparator.areEqual(this.getDouble(), wdobjet.getDouble());
		}
		else if( wdobjet.isMonetaire() )
		{
			return this.valeur.compareTo( wdobjet.getMonetaire() ) != 0;
		}
		else
		{
			WDErreurManager
					.declencherErreur( Messages.getMessageWithThreeArgs( chaines[ 3 ],
							chaines[ 6 ],
							Messages.getMessageNoArgs( chaines[ 1 ] ),
							wdobjet.getNomType() ) );
		}
		return false;
	}

	@Override
	public WDOperande opDiv( WDObjet wdobjet )
	{
		wdobjet = wdobjet.getValeur();
		if( wdobjet.isEntier() || wdobjet.isBooleen() || wdobjet.isReel() )
		{
			// Zero is tested through the double value before dividing, so a zero divisor reports
			// the division error instead of letting divide throw.
			if( wdobjet.getDouble() != 0 )
			{
				// divide with a rounding mode keeps the dividend's scale: 10.000000 / 3 gives
				// 3.333333, while a scale-0 value of 10 divided by 3 gives 3.
				return new WDMonetaire( this.valeur.divide( new BigDecimal(
						wdobjet.getValeur().getString() ),
						BigDecimal.ROUND_HALF_UP ) );
			}
			else
			{
				WDErreurManager
						.declencherErreur( Messages
								.getMainMessageNoArgs( chaines[ 10 ] ) );
				return null;
			}
		}
		else if( wdobjet.isMonetaire() )
		{
			if( wdobjet.getDouble() != 0 )
			{
				return new WDMonetaire( this.valeur.divide( wdobjet
						.getMonetaire(), BigDecimal.ROUND_HALF_UP ) );
			}
			else
			{
				WDErreurManager
						.declencherErreur( Messages
								.getMainMessageNoArgs( chaines[ 10 ] ) );
				return null;
			}
		}
		else
		{
			WDErreurManager.declencherErreur(Messages.getMessageWithThreeArgs( chaines[ 3 ], "", Messages.getMessageNoArgs( chaines[ 1 ] ), wdobjet.getNomType() ) );
		}
		return null;
	}

	@Override
	public boolean opEgal( WDObjet wdobjet )
	{
		wdobjet = wdobjet.getValeur();

		if( wdobjet.isChaine() )
		{
			return this.getString().compareTo( wdobjet.getString() ) == 0;
		}

		if( wdobjet.isEntier() || wdobjet.isBooleen() )
		{
			return this.valeur.compareTo( new BigDecimal( wdobjet.getString() ) ) == 0;
		}
		else if( wdobjet.isReel() )
		{
			// Reals go through DoubleComparator on double values, while integers and booleans
			// compare exactly by their decimal text.
			return DoubleComparator.areEqual(this.getDouble(), wdobjet.getDouble());
		}
		else if( wdobjet.isMonetaire() )
		{
			return this.valeur.compareTo( wdobjet.getMonetaire() ) == 0;
		}
		else
		{
			WDErreurManager.declencherErreur(Messages.getMessageWithThreeArgs( chaines[ 3 ], "", Messages.getMessageNoArgs( chaines[ 1 ] ), wdobjet.getNomType() ) );
		}
		return false;
	}

	@Override
	public WDOperande opInc()
	{
		this.valeur = this.valeur.add( new BigDecimal( "" ) );
		return this;
	}

	@Override
	public boolean opInf( WDObjet wdobjet )
	{
		wdobjet = wdobjet.getValeur();

		if( ( wdobjet.isChaine() ) )
		{
			// Lexicographic order, so a value whose text starts with 1 sorts before one starting
			// with 9 whatever their sizes.
			return !( this.getString().compareTo( wdobjet.getString() ) >= 0 );
		}
		else if( wdobjet.isEntier() || wdobjet.isBooleen() || wdobjet.isReel() )
		{
			return !( this.valeur.compareTo( new BigDecimal( wdobjet.getString() ) ) >= 0 );
		}
		else if( wdobjet.isMonetaire() )
		{
			return !( this.valeur.compareTo( wdobjet.getMonetaire() ) >= 0 );
		}
		else
		{
			WDErreurManager.declencherErreur(Messages.getMessageWithThreeArgs( chaines[ 3 ], "", Messages.getMessageNoArgs( chaines[ 1 ] ), wdobjet.getNomType() ) );
		}
		return false;
	}

	@Override
	public boolean opInfEgal( WDObjet wdobjet )
	{
		wdobjet = wdobjet.getValeur();

		if( ( wdobjet.isChaine() ) )
		{
			return !( this.getString().compareTo( wdobjet.getString() ) > 0 );
		}
		else if( wdobjet.isEntier() || wdobjet.isBooleen() || wdobjet.isReel() )
		{
			return !( this.valeur.compareTo( new BigDecimal( wdobjet.getString() ) ) > 0 );
		}
		else if( wdobjet.isMonetaire() )
		{
			return !( this.valeur.compareTo( wdobjet.getMonetaire() ) > 0 );
		}
		else
		{
			WDErreurManager
					.declencherErreur( Messages.getMessageWithThreeArgs( chaines[ 3 ],
							chaines[ 8 ],
							Messages.getMessageNoArgs( chaines[ 1 ] ),
							wdobjet.getNomType() ) );
		}
		return false;
	}

	@Override
	public WDOperande opMod( WDObjet wdobjet )
	{
		wdobjet = wdobjet.getValeur();
		if( wdobjet.isEntier() || wdobjet.isReel() || wdobjet.isMonetaire() )
		{
			// Both sides are truncated with getInt() first, so 7.9 mod 3 is 7 % 3 = 1, and a money
			// divisor of 0.5 truncates to 0 and takes the error branch.
			if( wdobjet.getInt() != 0 )
			{
				// The result is an integer type, not money.
				return new WDEntier( this.getInt() % wdobjet.getInt() );
			}
			else
			{
				WDErreurManager
						.declencherErreur( Messages
								.getMainMessageNoArgs( chaines[ 10 ] ) );
				return null;
			}
		}
		else
		{
			WDErreurManager.declencherErreur( Messages.getMessageWithThreeArgs( chaines[ 3 ], chaines[ 11 ], Messages.getMessageNoArgs( chaines[ 1 ] ), wdobjet.getNomType() ) );
		}
		return null;
	}

	@Override
	public WDOperande opMoins( WDObjet wdobjet )
	{
		wdobjet = wdobjet.getValeur();
		if( wdobjet.isEntier() || wdobjet.isBooleen() || wdobjet.isReel() )
		{
			// The operand's text is parsed exactly, so a real keeps its printed digits rather than
			// its binary value.
			return new WDMonetaire( this.valeur.subtract( new BigDecimal( wdobjet.getValeur().getString() ) ) );
		}
		else if( wdobjet.isMonetaire() )
		{
			return new WDMonetaire( this.valeur.subtract( wdobjet.getMonetaire() ) );
		}
		else
		{
			WDErreurManager
					.declencherErreur( Messages.getMessageWithThreeArgs( chaines[ 3 ], "",
							Messages.getMessageNoArgs( chaines[ 1 ] ),
							wdobjet.getNomType() ) );
		}

		return null;
	}

	@Override
	public WDOperande opMoinsUnaire()
	{
		return new WDMonetaire( this.valeur.negate() );
	}

	@Override
	public WDOperande opMult( WDObjet wdobjet )
	{
		wdobjet = wdobjet.getValeur();
		if( wdobjet.isEntier() || wdobjet.isBooleen() || wdobjet.isReel() )
		{
			return new WDMonetaire( this.valeur.multiply( new BigDecimal( wdobjet.getValeur().getString() ) ) );
		}
		else if( wdobjet.isMonetaire() )
		{
			return new WDMonetaire( this.valeur.multiply( wdobjet.getMonetaire() ) );
		}
		else
		{
			WDErreurManager
					.declencherErreur( Messages.getMessageWithThreeArgs( chaines[ 3 ], "",
							Messages.getMessageNoArgs( chaines[ 1 ] ),
							wdobjet.getNomType() ) );
		}
		return null;
	}

	@Override
	public WDOperande opPlus( WDObjet wdobjet )
	{
		wdobjet = wdobjet.getValeur();

		// Strings, dates and times concatenate as text instead of adding.
		if( wdobjet.isChaine() || wdobjet.isDate() || wdobjet.isHeure() || wdobjet.isHeure() )
		{
			return new WDChaine( this.getString()
					+ wdobjet.getString() );
		}
		else if( wdobjet.isMonetaire() )
		{
			return new WDMonetaire( this.valeur.add( wdobjet.getMonetaire() ) );
		}
		else
		{
			// Every other kind, including booleans and integers, is added through its text; this
			// branch reports nothing, so text that BigDecimal cannot parse throws
			// NumberFormatException.
			return new WDMonetaire( this.valeur.add( new BigDecimal( wdobjet.getValeur().getString() ) ) );
		}
	}

	@Override
	public boolean opSup( WDObjet wdobjet )
	{
		wdobjet = wdobjet.getValeur();

		if( ( wdobjet.isChaine() ) )
		{
			return !( this.getString().compareTo( wdobjet.getString() ) <= 0 );
		}
		else if( wdobjet.isEntier() || wdobjet.isBooleen() || wdobjet.isReel() )
		{
			return !( this.valeur.compareTo( new BigDecimal( wdobjet.getString() ) ) <= 0 );
		}
		else if( wdobjet.isMonetaire() )
		{
			return !( this.valeur.compareTo( wdobjet.getMonetaire() ) <= 0 );
		}
		else
		{
			WDErreurManager
					.declencherErreur( Messages.getMessageWithThreeArgs( chaines[ 3 ], "",
							Messages.getMessageNoArgs( chaines[ 1 ] ),
							wdobjet.getNomType() ) );
		}
		return false;
	}

	@Override
	public boolean opSupEgal( WDObjet wdobjet )
	{
		wdobjet = wdobjet.getValeur();

		if( ( wdobjet.isChaine() ) )
		{
			return !( this.getString().compareTo( wdobjet.getString() ) < 0 );
		}
		else if( wdobjet.isEntier() || wdobjet.isBooleen() || wdobjet.isReel() )
		{
			return !( this.valeur.compareTo( new BigDecimal( wdobjet.getString() ) ) < 0 );
		}
		else if( wdobjet.isMonetaire() )
		{
			return !( this.valeur.compareTo( wdobjet.getMonetaire() ) < 0 );
		}
		else
		{
			WDErreurManager
					.declencherErreur( Messages.getMessageWithThreeArgs( chaines[ 3 ],
							chaines[ 9 ],
							Messages.getMessageNoArgs( chaines[ 1 ] ),
							wdobjet.getNomType() ) );
		}
		return false;
	}

	@Override
	public void razVariable()
	{
		// Resets to zero at scale 0, not the scale 6 the constructors use.
		this.valeur = new BigDecimal( 0 );
	}

	@Override
	public void release()
	{
		// After this the field is null, so release must be the last call on the instance.
		this.valeur = null;
	}

	@Override
	public void setValeur( String s )
	{
		// Text goes through Conversion.toBigDecimal, not the parse-then-fallback path of the
		// String constructor, then gets the same six-place rounding.
		this.valeur = Conversion.toBigDecimal( s ).setScale( 6,
				BigDecimal.ROUND_HALF_UP );
	}

	@Override
	public void setValeur( WDObjet valeur )
	{
		// Takes the operand's own money value, so it depends on each type's getMonetaire(), and
		// the WDObjet constructor relies on this too.
		this.valeur = valeur.getMonetaire().setScale( 6,
				BigDecimal.ROUND_HALF_UP );
	}
}
