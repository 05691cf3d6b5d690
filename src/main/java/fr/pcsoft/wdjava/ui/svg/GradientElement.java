package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Base des dégradés (linearGradient, radialGradient) : gradientTransform, gradientUnits, spreadMethod et href.
 * 
 */
abstract class GradientElement extends ChildContainer implements MatrixHolder {
  private static final String[] messages = { decode(toChars("")),
      decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")),
      decode(toChars("")) };
  /**
   * Prolongement du dégradé au-delà de ses bornes (attribut spreadMethod).
   */
  public SpreadMethod spreadMethod;
  /**
   * Référence vers un autre élément (attribut href).
   */
  public String href;
  /**
   * Matrice de transformation du dégradé (attribut gradientTransform).
   */
  public Matrix gradientTransform;
  /**
   * Unités du dégradé (attribut gradientUnits), lues comme un booléen.
   */
  public boolean gradientUnits = false;

  /**
   * Décode une chaîne masquée par un XOR sur une clé de cinq caractères.
   */
  private static String decode(final char[] value) {
    final int len = value.length;
    for (int i = 0; len > i; i++) {
      final char c = value[i];
      int key;
      switch (i % 5) {
        case 0:
          key = 16;
          break;
        case 1:
          key = 43;
          break;
        case 2:
          key = 18;
          break;
        case 3:
          key = 25;
          break;
        default:
          key = 24;
          break;
      }
      value[i] = (char) (key ^ c);
    }
    return new String(value).intern();
  }

  private static char[] toChars(final String value) {
    final char chars[] = value.toCharArray();
    if (chars.length < 2)
      chars[0] ^= 0x18;
    return chars;
  }

  /**
   * @see MatrixHolder#setMatrix(android.graphics.Matrix)
   */
  @Override
  public void setMatrix(final Matrix idMatrix) {
    gradientTransform = idMatrix;
  }

  // Seuls les éléments GradientStop sont acceptés comme enfants.
  @Override
  public void addChild(final ChildElement child) throws SvgParseException {
    // Any child other than a GradientStop aborts parsing, so stops are the only children a
    // gradient holds.
    if (!(child instanceof GradientStop))
      throw new SvgParseException(messages[0]);
    super.addChild(child);
  }


  /**
   * @see ElementBase#release()
   */
  @Override
  public void release() {
    // gradientUnits is not reset here.
    super.release();
    gradientTransform = null;
    spreadMethod = null;
    href = null;
  }


  @Override
  public Matrix getMatrix() {
    return gradientTransform;
  }


  @Override
  public void setAttribute(final Attribute attribute, final String value) throws SvgParseException {
    // Switches on the index AttributeIndexMaps gives for the attribute's ordinal. Case numbers
    // must match those entries: 17 is spreadMethod, 16 gradientUnits and 18 href, as the
    // assignments show.
    switch (AttributeIndexMaps.attributeMap[attribute.ordinal()]) {
      case 17:
        try {
          // valueOf is case-sensitive and accepts only pad, reflect or repeat. Any other name,
          // including a different case, becomes SvgParseException.
          spreadMethod = SpreadMethod.valueOf(value);
        } catch (final IllegalArgumentException e) {
          throw new SvgParseException(messages[1]);
        }
        break;
      case 16:
        // Only the two exact strings are accepted. Any other value raises SvgParseException and
        // leaves gradientUnits unchanged.
        if (value.equals(messages[3]))
          gradientUnits = false;
        else if (value.equals(messages[2]))
          gradientUnits = true;
        else
          throw new SvgParseException(messages[5]);
        break;
      case 18:
        href = value;
        break;
      default:
        // An unknown attribute only trips a debug assertion, and parsing goes on.
        DebugLog.assertFail(messages[4] + attribute.name());
        break;
    }
  }



  /**
   * @return the href
   */
  public final String getHref() {
    return href;
  }
}
