/*
 * Static helpers for colours packed into one int as alpha, red, green and blue bytes, from the
 * high byte to the low byte. The channel getters and packArgb are the base that the brightness,
 * blending, inversion, hex and HSL code builds on. toHsl and hslToRgb convert to and from HSL;
 * adjustHsl and paletteColor run through both. parseColor turns text into a colour using the
 * string table P, which is built when the class loads, and reports unknown text through
 * WDErreurManager. lighter, darker and toColorObject return shared ArgbColor instances through
 * internColor's weak-reference map WEAK_COLORS, and paletteColor keeps an auto-advancing counter
 * in the static field index.
 */
package fr.pcsoft.wdjava.ui.color;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.util.NumberParser;
import fr.pcsoft.wdjava.core.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Fonctions statiques de manipulation des couleurs d'un {@link ArgbColor}-ARGB8
 */
public class ColorUtils
{

  /**
   * ARGB colours read by paletteColor; its length decides where base colours stop and lightness
   * variants begin.
   */
  private static final int[] PALETTE=
  {
    };
  /**
   * String table filled once at class load, each entry run through getDecryptedData and then
   * decryptString; parseColor reads it by position for the functional-notation prefix (224), the
   * error message (251) and the name/value pairs of its lookup table.
   */
  private static final String[]      P             =
  { decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ),
      decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ), decryptString( getDecryptedData( "" ) ) };
  /**
   * Starts at zero and is shared by every caller; only paletteColor(0) reads it and then
   * increments it.
   */
  private static       int   index;                // Index utilisé par paletteColor()

  /**
   * Works on a copy of the argument, so the caller's string is untouched; with fewer than two
   * characters the first char of the copy is XORed with 49, otherwise the copy comes back
   * unchanged.
   */
  private static final char[] getDecryptedData( String paramString )
  {
    char[] arrayOfChar1 = paramString.toCharArray();
    char[] arrayOfChar2 = paramString.toCharArray();
    if( arrayOfChar2.length < 2 ) arrayOfChar1[0] = (char)( 49 ^ arrayOfChar2[0] );
    return arrayOfChar1;
  }

  /**
   * XORs each char in place with a key picked by its position modulo 5 (65, 22, 76, 30, 49, then
   * repeating), so the array passed in is changed; the interned result lets equal table entries
   * share one instance.
   */
  private static String decryptString( char[] paramArrayOfChar )
  {
    int maxI = paramArrayOfChar.length;
    for( int i = 0; maxI > i; i++ )
    {
      switch( i % 5 )
      {
        case 0:
          paramArrayOfChar[i] = (char)( 65 ^ paramArrayOfChar[i] );
          break;
        case 1:
          paramArrayOfChar[i] = (char)( 22 ^ paramArrayOfChar[i] );
          break;
        case 2:
          paramArrayOfChar[i] = (char)( 76 ^ paramArrayOfChar[i] );
          break;
        case 3:
          paramArrayOfChar[i] = (char)( 30 ^ paramArrayOfChar[i] );
          break;
        default:
          paramArrayOfChar[i] = (char)( 49 ^ paramArrayOfChar[i] );
      }
    }
    return new String( paramArrayOfChar ).intern();
  }

  // Calcul d'une composante RGB (0..255) à partir de la teinte
  private static int hueToComponent( double m1,
                                     double m2,
                                     double hue )
  {
    // d1 starts at m2, so the 60..180 band keeps m2 as is, which is why that branch is empty.
    double d1 = m2;
    double d3 = hue;
    // A single wrap is enough for the callers here: hslToRgb passes hue plus or minus 120 with hue
    // in 0..360, so the value lies in -120..480 and one step of 360 brings it back into range.
    if( d3 > 360.0 )
    {
      d3 -= 360.0;
    }
    else if( d3 < 0.0 )
    {
      d3 += 360.0;
    }
    // Piecewise ramp: rising from m1 to m2 over 0..60, flat at m2 to 180, falling to m1 over
    // 180..240, then m1; for example m1 0, m2 1, hue 30 gives 0.5.
    if( d3 < 60.0 )
    {
      d1 = m1 + (m2 - m1) * d3 / 60.0;
    }
    else if( d3 < 180.0 )
    {
      ;
    }
    else if( d3 < 240.0 )
    {
      d1 = m1 + (m2 - m1) * (240.0 - d3) / 60.0;
    }
    else
    {
      d1 = m1;
    }
    // Scales the 0..1 level to a byte and clamps it; 0.5 gives Math.round(127.5) = 128.
    int i = (int)Math.round( 255.0 * d1 );
    return i < 0 ? 0 : i > 255 ? 255 : i;
  }

  /**
   * Adds the same offset of 2.55 per percent to red, green and blue, so a positive percent
   * lightens and a negative one darkens; alpha is kept.
   */
  public static final int adjustBrightness( int pColor,
                                            int percent )
  {
    int i = pColor >> 24 & 0xFF;
    // The cast truncates toward zero before clamping: 220 + 2.55 * 20 = 271 becomes 255, and 10 +
    // 2.55 * -5 = -2.75 becomes -2, then 0.
    int j = (int)( ( pColor >> 16 & 0xFF ) + 2.55 * percent );
    int k = (int)( ( pColor >> 8 & 0xFF ) + 2.55 * percent );
    int m = (int)( ( pColor >> 0 & 0xFF ) + 2.55 * percent );
    if( j < 0 )
    {
      j = 0;
    }
    else if( j > 255 )
    {
      j = 255;
    }
    if( k < 0 )
    {
      k = 0;
    }
    else if( k > 255 )
    {
      k = 255;
    }
    if( m < 0 )
    {
      m = 0;
    }
    else if( m > 255 )
    {
      m = 255;
    }
    // Alpha is put back unchanged in the top byte.
    return i << 24 | j << 16 | k << 8 | m << 0;
  }

  /**
   * The argument order is hue, lightness, saturation, with hue in degrees and the other two in
   * percent; the result is always fully opaque.
   */
  public static int hslToRgb( int hue,
                              int lightness,
                              int saturation )
  {
    int k;
    int j;
    int i;
    if( saturation == 0 )
    {
      // With no saturation every channel is the grey level, using integer division: lightness 50
      // gives 50 * 255 / 100 = 127.
      k = j = i = Math.max( 0, Math.min( 255, lightness * 255 / 100 ) );
    }
    else
    {
      double d1 = hue;
      double d2 = saturation / 100.0;
      double d3 = lightness / 100.0;
      double d4;
      // d4 is the upper level of the HSL formula, and d5 below is the lower level, mirrored around
      // the lightness.
      if( d3 <= 0.5 )
      {
        d4 = d3 * d2 + d3;
      }
      else
      {
        d4 = d3 + d2 - d3 * d2;
      }
      double d5 = d3 * 2.0 - d4;
      // Red, green and blue sample the hue ramp at +120, 0 and -120 degrees; for hue 0, lightness
      // 50 and saturation 100 the levels are 0 and 1, red at 120 gives 255, green at 0 gives 0 and
      // blue at -120 (wrapped to 240) gives 0, so 0xFFFF0000.
      i = hueToComponent( d5, d4, d1 + 120.0 );
      j = hueToComponent( d5, d4, d1 );
      k = hueToComponent( d5, d4, d1 - 120.0 );
    }
    return 0xFF000000 | i << 16 | j << 8 | k << 0;
  }

  /**
   * Shifts a colour in HSL space: the hue wraps around the circle, while saturation and lightness
   * are clamped to 0..100; the original alpha is kept.
   */
  public static final int adjustHsl( int pColor,
                                     int hueShift,
                                     int saturationShift,
                                     int lightnessShift )
  {
    int[] hsl = toHsl( pColor );
    // The remainder plus 360 keeps the sum positive before the final modulo: hue 350 with shift 20
    // gives 10, and hue 350 with shift -400 gives (350 - 40 + 360) % 360 = 310.
    hsl[0] = Math.max( 0, Math.min( 360, ( hsl[0] + hueShift % 360 + 360 ) % 360 ) );
    hsl[1] = Math.max( 0, Math.min( 100, hsl[1] + saturationShift ) );
    hsl[2] = Math.max( 0, Math.min( 100, hsl[2] + lightnessShift ) );
    // toHsl stores saturation before lightness while hslToRgb takes lightness first, hence the
    // order hsl[2], hsl[1]; hslToRgb forces alpha to 0xFF, so its alpha is masked off and the
    // source alpha is put back.
    return ( pColor >> 24 & 0xFF ) << 24 | hslToRgb( hsl[0],
                                                        hsl[2],
                                                        hsl[1] ) & 0xFFFFFF;
  }

  /**
   * Converts the colour held by an ArgbColor to red/blue-swapped order through swapRedBlue.
   */
  public static int toWindowsColor( ArgbColor pColor )
  {
    return swapRedBlue( pColor.getValue() );
  }

  /**
   * Conversion d'une chaîne (notamment HTML) en valeur AARRGGBB
   * @param text la chaîne à parser
   * @return la valeur de couleur au format AARRGGBB
   */
  public static final int parseColor( String text )
  {
    // text must not be null because it is uppercased right away; uppercasing makes hex digits, the
    // prefix and table names match whatever their case.
    String str = text.toUpperCase();
    int i = str.length();
    if( !StringUtils.isEmpty( str ) )
    {
      if( str.charAt( 0 ) == '#' )
      {
        if( i == 4 )// en font hexa RGB : #F00,
        {
          // The builder grows by two chars at each digit ("FF", then "8888", then "008800" for
          // "#F80"), but packArgb keeps only the low byte, which is always the last two copies of
          // the current digit; so "#F80" gives red 0xFF, green 0x88, blue 0x00, alpha 255.
          StringBuilder builder = new StringBuilder( 2 );
          char c = str.charAt( 1 );
          builder.append( c );
          builder.append( c );
          int j = (int)NumberParser.parseHex( builder.toString() );
          c = str.charAt( 2 );
          builder.setCharAt( 0, c );
          builder.setCharAt( 1, c );
          builder.append( c );
          builder.append( c );
          int k = (int)NumberParser.parseHex( builder.toString() );
          c = str.charAt( 3 );
          builder.setCharAt( 0, c );
          builder.setCharAt( 1, c );
          builder.append( c );
          builder.append( c );
          int m = (int)NumberParser.parseHex( builder.toString() );
          return packArgb( j, k, m, 255 );
        }
        // A '#' followed by six digits reads red, green and blue two digits each; a '#' string of
        // any other length falls through to the error at the end.
        if( i == 7 )// en font hexa RGB : #FF0000
        {
          return ( packArgb( (int)NumberParser.parseHex( str.substring( 1, 3 ) ), (int)NumberParser.parseHex( str.substring( 3,
                                                                                                                            5 ) ), (int)NumberParser.parseHex( str.substring( 5,
                                                                                                                                                                              7 ) ), 255 ) );
        }
      }
      else if( str.startsWith( P[224] ) ) // composantes décimales ou en pourcentage, séparées par des virgules
      {
        int[] components = new int[3];
        int m = 0;
        StringBuilder builder = new StringBuilder( 3 );
        // Reading starts at index 4, past the prefix, and gathers up to three components into
        // components with m as the current slot.
        for( int n = 4; n < i; n++ )
        {
          char c = str.charAt( n );
          if( Character.isDigit( c ) )
          {
            builder.append( c );
          }
          else
          {
            components[m] = Conversion.parseInt( builder.toString() );
            // A '%' scales 0..100 to 0..255 with truncation and steps past the sign, so "50%"
            // gives 50 / 100.0 * 255 = 127.5, stored as 127.
            if( c == '%' )
            {
              components[m] = (int)( components[m] / 100.0 * 255.0 );
              n++;
            }
            // A comma is accepted only after the first or second component; a third comma, or any
            // other character here, ends the loop and leads to the error.
            if( str.charAt( n ) == ',' && m < 2 )
            {
              m++;
              builder.setLength( 0 );
            }
            else
            {
              // Success needs ')' right after the third component and as the last char of the
              // string; text that ends without ')' also leaves the loop and reaches the error.
              if( str.charAt( n ) != ')' || m != 2 || n != i - 1 ) break;
              return ( packArgb( components[0], components[1], components[2], 255 ) );
            }
          }
        }
      }
      else // recherche dans la table de correspondance
      {
        // Name/value pairs: column 0 is compared with the uppercased text and column 1 is the
        // colour text it stands for; some values serve several names, such as P[48] and P[164].
        String[][] P2=
        {
                              { P[33], P[152] }, { P[204], P[95] },
                      { P[205], P[48] }, { P[266], P[264] }, { P[182], P[24] },
                          { P[253], P[187] }, { P[89], P[20] }, { P[239], P[124] },
                      { P[72], P[102] }, { P[38], P[40] }, { P[25], P[47] },
                          { P[273], P[236] }, { P[114], P[232] },
                      { P[258], P[22] }, { P[142], P[166] }, { P[71], P[261] },
                          { P[76], P[96] }, { P[74], P[249] }, { P[131], P[165] },
                      { P[132], P[93] }, { P[180], P[48] }, { P[85], P[135] },
                          { P[279], P[193] }, { P[39], P[79] },
                      { P[197], P[164] }, { P[21], P[164] }, { P[3], P[220] },
                          { P[92], P[2] }, { P[154], P[88] },
                      { P[203], P[169] }, { P[43], P[148] }, { P[73], P[178] },
                          { P[274], P[209] }, { P[225], P[9] },
                      { P[66], P[1] }, { P[49], P[62] }, { P[228], P[80] },
                          { P[195], P[80] }, { P[70], P[30] },
                      { P[75], P[106] }, { P[214], P[174] }, { P[112], P[238] },
                          { P[265], P[108] }, { P[155], P[108] },
                      { P[173], P[283] }, { P[31], P[260] }, { P[202], P[217] },
                          { P[137], P[107] }, { P[67], P[147] },
                      { P[231], P[163] }, { P[177], P[100] }, { P[34], P[218] },
                          { P[118], P[181] }, { P[237], P[277] },
                      { P[41], P[277] }, { P[146], P[233] }, { P[269], P[42] },
                          { P[179], P[234] }, { P[46], P[57] },
                      { P[32], P[270] }, { P[272], P[52] }, { P[246], P[28] },
                          { P[128], P[257] }, { P[90], P[18] },
                      { P[235], P[140] }, { P[91], P[172] }, { P[243], P[8] },
                          { P[281], P[211] }, { P[245], P[121] },
                      { P[116], P[183] }, { P[158], P[286] }, { P[51], P[12] },
                          { P[54], P[139] }, { P[254], P[139] },
                      { P[103], P[199] }, { P[122], P[6] }, { P[98], P[84] },
                          { P[94], P[267] }, { P[221], P[64] },
                      { P[219], P[64] }, { P[130], P[215] }, { P[111], P[191] },
                          { P[198], P[255] }, { P[16], P[143] },
                      { P[44], P[53] }, { P[240], P[147] }, { P[7], P[69] },
                          { P[117], P[176] }, { P[15], P[175] },
                      { P[248], P[192] }, { P[284], P[134] }, { P[151], P[63] },
                          { P[144], P[196] }, { P[153], P[223] },
                      { P[19], P[213] }, { P[282], P[276] }, { P[149], P[157] },
                          { P[5], P[252] }, { P[14], P[188] },
                      { P[136], P[250] }, { P[101], P[161] }, { P[82], P[285] },
                          { P[268], P[222] }, { P[11], P[125] },
                      { P[126], P[159] }, { P[145], P[77] }, { P[278], P[133] },
                          { P[275], P[247] }, { P[87], P[168] },
                      { P[97], P[129] }, { P[185], P[280] }, { P[58], P[262] },
                          { P[138], P[119] }, { P[104], P[105] },
                      { P[81], P[37] }, { P[216], P[244] }, { P[212], P[167] },
                          { P[162], P[10] }, { P[115], P[27] },
                      { P[156], P[86] }, { P[26], P[60] }, { P[226], P[113] },
                          { P[227], P[61] }, { P[123], P[263] },
                      { P[127], P[242] }, { P[68], P[55] }, { P[229], P[59] },
                          { P[206], P[45] }, { P[141], P[189] },
                      { P[109], P[230] }, { P[36], P[190] }, { P[208], P[65] },
                          { P[4], P[65] }, { P[99], P[171] },
                      { P[241], P[150] }, { P[256], P[186] }, { P[120], P[160] },
                          { P[83], P[259] }, { P[78], P[170] },
                      { P[0], P[184] }, { P[271], P[56] }, { P[110], P[210] },
                          { P[201], P[13] }, { P[23], P[207] },
                      { P[200], P[29] }, { P[35], P[194] }, { P[50], P[17] }
        };
        int i1 = 0;
        int i2 = P2.length;
        // Linear scan in table order, so the first matching name wins.
        for( int i3 = 0; i3 < i2; i3++ )
        {
          if( str.equals( P2[i3][i1] ) )
          {
            // The value is parsed again by this same method, and whatever that call yields, colour
            // or error, is returned.
            return parseColor( P2[i3][1] );
          }
        }
      }
    }
    // Every unrecognised or empty input ends here: the error is reported with the original text
    // and 0 comes back, which is black with zero alpha.
    WDErreurManager.signalerErreur( Messages.getMessageWithSingleArg( P[251], text ) );
    return 0x00000000;
  }

  /**
   * Only the colour channels are checked, so a fully transparent white also counts as white.
   */
  public static final boolean isWhite( int pColor )
  {
    return red( pColor ) == 255 && green( pColor ) == 255 && blue( pColor ) == 255;
  }

  /**
   * Each argument is masked to 8 bits before shifting, so values outside 0..255 wrap instead of
   * spilling into nearby channels: 256 becomes 0.
   */
  private static final int packArgb( int red,
                                     int green,
                                     int blue,
                                     int alpha )
  {
    return ( alpha & 0xFF ) << 24 | ( red & 0xFF ) << 16 | ( green & 0xFF ) << 8 | ( blue & 0xFF ) << 0;
  }

  /**
   * Retourner la couleur correspondant au mélange de 2 couleurs selon un pourcentage.<br/>
   * Par exemple, si la couleur 1 est rouge, la couleur 2 est blanc et que le pourcentage<br/>
   * est 50%, on obtiendra rose clair.
   * @param c1 Couleur 1
   * @param c2 Couleur 2
   * @param percent Pourcentage de la couleur 1
   * @return La couleur mélangée
   */
  public static ArgbColor blendColors( int c1,
                                       int c2,
                                       int percent )
  {
    // percent is the weight of c1 and the remainder goes to c2; red with white at 50 gives green 0
    // * 0.5 + 255 * 0.5 = 127.5, truncated to 127, so (255, 127, 127).
    double d1 = (double)percent / 100.0;
    double d2 = 0.0;

    d2 = blue( c1 ) * d1 + blue( c2 ) * ( 1.0 - d1 );
    int i3 = (int)d2;

    d2 = green( c1 ) * d1 + green( c2 ) * ( 1.0 - d1 );
    int i2 = (int)d2;

    d2 = red( c1 ) * d1 + red( c2 ) * ( 1.0 - d1 );
    int i1 = (int)d2;

    // The weighted sums are capped only from above, which comes into play when percent exceeds
    // 100.
    i3 = i3 > 255 ? 255 : i3;
    i2 = i2 > 255 ? 255 : i2;
    i1 = i1 > 255 ? 255 : i1;

    // Passes red, green and blue with an alpha of 0xFF, so the alpha of both inputs is dropped.
    return new ArgbColor( i1, i2, i3, 0xFF );
  }

  /**
   * Convertir une couleur ARGB en texte hexadécimal "#RRVVBB"
   */
  public static final String toHexString( int pColor )
  {
    // Alpha is not written; Integer.toHexString gives lowercase digits, so 0xFF0A0B0C becomes
    // "#0a0b0c".
    StringBuilder builder = new StringBuilder( 7 );
    builder.append( '#' );//$NON-NLS-1$
    // A one-digit component gets a leading zero so that each channel always takes two characters.
    String str = Integer.toHexString( red( pColor ) );
    if( str.length() == 1 )
    {
      builder.append( '0' );
    }
    builder.append( str );
    str = Integer.toHexString( green( pColor ) );
    if( str.length() == 1 )
    {
      builder.append( '0' );
    }
    builder.append( str );
    str = Integer.toHexString( blue( pColor ) );
    if( str.length() == 1 )
    {
      builder.append( '0' );
    }
    builder.append( str );
    return builder.toString();
  }

  /**
   * A variant found by ColorCache.findLighter is returned first; otherwise each channel is raised
   * by 64 and capped, so (200, 100, 0) becomes (255, 164, 64), with alpha kept.
   */
  public static ArgbColor lighter( int pColor )
  {
    // Variante claire déjà connue ?
    ArgbColor known = ColorCache.findLighter( pColor );
    if( known != null )
    {
      return known;
    }
    int i = red( pColor ) + 64;
    int j = green( pColor ) + 64;
    int k = blue( pColor ) + 64;
    i = Math.min( 255, i );
    j = Math.min( 255, j );
    k = Math.min( 255, k );

    // The result goes through internColor, so equal results share one ArgbColor while it is still
    // referenced.
    return internColor( packArgb( i, j, k, alpha( pColor ) ));
  }

  /**
   * Like isWhite, alpha is ignored.
   */
  public static final boolean isBlack( int pColor )
  {
    return red( pColor ) == 0 && green( pColor ) == 0 && blue( pColor ) == 0;
  }

  /**
   * number is 1-based; 0 takes the next value of the shared counter index, and values below zero
   * fall back to the first entry.
   */
  public static final int paletteColor( int number )
  {
    int i = 0;

    int nbCouleurs = PALETTE.length;

    int nb = number - 1;
    // Post-increment: the first call with 0 uses slot 0 and the next one uses slot 1.
    if( nb == -1 )
    {
      nb = index++;
    }
    if( nb < 0 )
    {
      nb = 0;
    }
    // Au-delà de la palette : couleur de base avec une luminosité décalée selon le cycle
    if( nb >= nbCouleurs )
    {
      // Past the end of the palette the base colour repeats by modulo; with a 10-entry palette, nb
      // 24 uses entry 4 and cycle 24 / 10 = 2.
      i = nb % nbCouleurs;
      i = PALETTE[i];
      int[] tabHSL = toHsl( i );
      // The cycle number wraps every CYCLE_LENGTH rounds of the palette.
      i = nb / nbCouleurs;
      i = i % CYCLE_LENGTH;
      if( i != 0 )
      {
        double lum = tabHSL[2];
        double lum2 = 0.0;
        // Cycles 1 to CYCLE_STEPS lighten by LIGHTNESS_STEP each and later ones darken; from
        // lightness 50, cycle 2 gives 59 and cycle 5 gives 50 - 3 * 4.5 = 36.5, cast to 36.
        if( i <= CYCLE_STEPS )
        {
          lum2 = tabHSL[2] + i * LIGHTNESS_STEP;
        }
        else
        {
          lum2 = tabHSL[2] - ( i - CYCLE_STEPS ) * LIGHTNESS_STEP;
        }
        // Keeps the varied lightness within MIN_LIGHTNESS..MAX_LIGHTNESS before converting back.
        if( lum2 >= MAX_LIGHTNESS )
          lum2 = MAX_LIGHTNESS;
        if( lum2 < MIN_LIGHTNESS )
          lum2 = MIN_LIGHTNESS;
        // Hue and saturation come from the base colour and only the lightness changes; note
        // hslToRgb's lightness-before-saturation order.
        i = hslToRgb( tabHSL[0], (int)lum2, tabHSL[1] );
      }
    }
    else
    {
      i = PALETTE[nb];
    }
    return i;
  }

  /**
   * Dark as soon as any one channel is at most 128, so (255, 255, 100) counts as dark.
   */
  public static final boolean isDark( int pColor )
  {
    return ( red( pColor ) <= 128 ) || ( green( pColor ) <= 128 ) || ( blue( pColor ) <= 128 );
  }

  /**
   * Exact comparison that includes alpha, so only opaque white and opaque black match; 0x00FFFFFF
   * does not.
   */
  public static final boolean isWhiteOrBlack( int pColor )
  {
    return pColor == 0xFFFFFFFF || pColor == 0xFF000000;
  }

  /**
   * Any colour with zero alpha maps to 0xFFFFFFFF whatever its channels.
   */
  public static int swapRedBlue( int pColor )
  {
    if( alpha( pColor ) == 0 )
    {
      return 0xFFFFFFFF;
    }
    // Swaps the red and blue bytes and keeps green; the top byte of the result is zero, so the
    // source alpha is not carried over.
    return ( pColor & 0x00FF0000 ) >> 16 | ( pColor & 0x000000FF ) << 16 | ( pColor & 0x0000FF00 );
  }

  /**
   * Each channel getter shifts its byte down to the lowest position and masks it to 0..255, so a
   * negative ARGB int still yields positive values.
   */
  public static final int alpha( int pColor )
  {
    return pColor >> 24 & 0xFF;
  }

  public static final int blue( int pColor )
  {
    return pColor >> 0 & 0xFF;
  }

  public static final int green( int pColor )
  {
    return pColor >> 8 & 0xFF;
  }

  /**
   * fonction qui permet de convertir un RGB en COLOR Android
   */
  public static int toOpaqueSwapped( int pColor )
  {
    // Reads the input with red in the low byte and blue in the third byte, swaps them and forces
    // full opacity: 0x0000FF gives 0xFFFF0000.
    return 0xFF << 24 | ( pColor & 0xFF ) << 16 | ( pColor & 0xFF00 ) | ( pColor & 0xFF0000 ) >> 16;
  }

  /**
   * A value that ArgbColor.lookup knows yields that object's value; any other value is treated as
   * red/blue swapped and converted by toOpaqueSwapped.
   */
  public static int resolveNativeColor( int pColor )
  {
    ArgbColor color = ArgbColor.lookup( pColor );
    if ( color != null )
    {
      return color.getValue();
    }
    return toOpaqueSwapped( pColor );
  }

  /**
   * Same choice as resolveNativeColor, but it returns an object; unknown values get an interned
   * ArgbColor.
   */
  public static ArgbColor toColorObject( int pColor )
  {
    ArgbColor color = ArgbColor.lookup( pColor );
    if ( color != null )
    {
      return color;
    }
    return internColor( toOpaqueSwapped( pColor ) );
  }

  /**
   * Each colour channel becomes 255 minus itself and alpha is kept, so 0xFF102030 becomes
   * 0xFFEFDFCF.
   */
  public static int invert( int pColor )
  {
    return ( alpha( pColor ) & 0xFF ) << 24 | ( 255 - red( pColor ) & 0xFF ) << 16 | ( 255 - green( pColor ) & 0xFF ) << 8 | ( 255 - blue( pColor ) & 0xFF ) << 0;
  }

  public static final int red( int pColor )
  {
    return pColor >> 16 & 0xFF;
  }

  /**
   * Returns {hue 0..359, saturation 0..100, lightness 0..100}; this order differs from hslToRgb's
   * parameters.
   */
  public static int[] toHsl( int pColor )
  {
    double d5 = ( pColor >> 16 & 0xFF ) / 255.0;
    double d6 = ( pColor >> 8 & 0xFF ) / 255.0;
    double d7 = ( pColor >> 0 & 0xFF ) / 255.0;
    double d1 = Math.min( d5, Math.min( d6, d7 ) );
    double d2 = Math.max( d5, Math.max( d6, d7 ) );
    double d3 = d2 - d1;
    double d4 = ( d2 + d1 ) / 2.0;
    double hue;
    double sat;
    // Greys have no hue or saturation, and this branch also keeps the divisions by d3 below from
    // dividing by zero.
    if( d2 == d1 )
    {
      hue = sat = 0.0;
    }
    else
    {
      // Saturation divides the channel range by the sum of max and min, or by its complement to 2
      // above mid-lightness.
      if( d4 <= 0.5 )
      {
        sat = d3 / ( d2 + d1 );
      }
      else
      {
        sat = d3 / ( 2.0 - ( d2 + d1 ) );
      }
      // Normalised distance of each channel from the maximum; the channel holding the maximum
      // picks the 60-degree sector.
      double d8 = ( d2 - d5 ) / d3;
      double d9 = ( d2 - d6 ) / d3;
      double d10 = ( d2 - d7 ) / d3;
      // For pure red these distances are 0, 1 and 1, giving 60 * (6 + 1 - 1) = 360, which the
      // modulo below turns into 0.
      if( d5 == d2 )
      {
        hue = 60.0 * ( 6.0 + d10 - d9 );
      }
      else if( d6 == d2 )
      {
        hue = 60.0 * ( 2.0 + d8 - d10 );
      }
      else
      {
        hue = 60.0 * ( 4.0 + d9 - d8 );
      }
    }
    hue = hue < 0.0 ? hue + 360.0 : hue;
    // Rounding can reach 360, so the modulo brings the hue back to 0; lightness and saturation are
    // rounded to percent and clamped.
    int i = (int)Math.round( hue ) % 360;
    int k = (int)Math.round( 100.0 * d4 );
    int m = Math.max( 0, Math.min( k, 100 ) );
    k = (int)Math.round( sat * 100.0 );
    int j = Math.max( 0, Math.min( k, 100 ) );
    return new int[] { i, j, m };
  }

  /**
   * Returns the ArgbColor already stored for this value if its weak reference is still live,
   * otherwise creates one and stores it; the garbage collector can drop entries that no caller
   * still holds.
   */
  public static final ArgbColor internColor( int pColor )
  {
    ArgbColor theColor = null;
    Integer ci = new Integer( pColor );
    // The boxed value is the key; a cleared reference counts as a miss and is replaced by the put
    // below.
    WeakReference wrc = (WeakReference)WEAK_COLORS.get( ci );

    if( wrc != null )
    {
      theColor = (ArgbColor)wrc.get();
      if( theColor != null ) return theColor;
    }

    theColor = new ArgbColor( pColor );
    WEAK_COLORS.put( ci, new WeakReference( theColor ) );

    // Cleared entries are swept whenever the map size after a put is a multiple of 5, so stale
    // keys are removed without scanning on every call.
    if( WEAK_COLORS.size() % 5 == 0 )
    {
      Iterator iterator = WEAK_COLORS.keySet().iterator();
      while( iterator.hasNext() )
      {
        ci = (Integer)iterator.next();
        wrc = (WeakReference)WEAK_COLORS.get( ci );
        // Removing through the iterator is needed, because removing from the map during the key
        // loop would throw ConcurrentModificationException.
        if( wrc.get() == null ) iterator.remove();
      }
    }

    return theColor;
  }

  /**
   * Mirror of lighter: a variant from ColorCache.findDarker wins; otherwise each channel drops by
   * 64 with a floor of zero, so (50, 100, 200) becomes (0, 36, 136), with alpha kept.
   */
  public static final ArgbColor darker( int pColor )
  {
    // Variante sombre déjà connue ?
    ArgbColor known = ColorCache.findDarker( pColor );
    if( known != null )
    {
      return known;
    }
    int i = red( pColor ) - 64;
    int j = green( pColor ) - 64;
    int k = blue( pColor ) - 64;
    i = Math.max( 0, i );
    j = Math.max( 0, j );
    k = Math.max( 0, k );

    return internColor( packArgb( i, j, k, alpha( pColor ) ) );
  }

  /**
   * Maps Integer ARGB values to WeakReference-wrapped ArgbColor objects; internColor is the only
   * method here that reads or writes it.
   */
  public static final HashMap WEAK_COLORS = new HashMap( 16 );

  /**
   * contraintes de taille de la progression HSV des couleurs
   */
  private static final int    CYCLE_STEPS  = 2;
  /**
   * paletteColor uses these: a variant cycle runs CYCLE_LENGTH rounds of the palette, and
   * lightness moves by LIGHTNESS_STEP percent per step, bounded by MIN_LIGHTNESS and
   * MAX_LIGHTNESS.
   */
  private static final int    CYCLE_LENGTH = 11;
  private static final double MIN_LIGHTNESS  = 10.0;
  private static final double LIGHTNESS_STEP = 4.5;
  private static final double MAX_LIGHTNESS  = 92.0;

}
