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
   * Mode d'affichage de l'élément.
   */
  public DisplayMode displayMode;
  /**
   * Identifiant du style.
   */
  public String styleName;
  /**
   * Matrice de transformation.
   */
  public Matrix transform;
  /**
   * Visibilité de l'élément.
   */
  public boolean visible = false;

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
    transform = idMatrix;
  }

  // Seuls les éléments GradientStop sont acceptés comme enfants.
  @Override
  public void addChild(final ChildElement child) throws SvgParseException {
    if (!(child instanceof GradientStop))
      throw new SvgParseException(messages[0]);
    super.addChild(child);
  }


  /**
   * @see ElementBase#release()
   */
  @Override
  public void release() {
    super.release();
    transform = null;
    displayMode = null;
    styleName = null;
  }


  @Override
  public Matrix getMatrix() {
    return transform;
  }


  @Override
  public void setAttribute(final Attribute attribute, final String value) throws SvgParseException {
    switch (AttributeIndexMaps.attributeMap[attribute.ordinal()]) {
      case 17:
        try {
          displayMode = DisplayMode.valueOf(value);
        } catch (final IllegalArgumentException e) {
          throw new SvgParseException(messages[1]);
        }
        break;
      case 16:
        if (value.equals(messages[3]))
          visible = false;
        else if (value.equals(messages[2]))
          visible = true;
        else
          throw new SvgParseException(messages[5]);
        break;
      case 18:
        styleName = value;
        break;
      default:
        DebugLog.assertFail(messages[4] + attribute.name());
        break;
    }
  }



  /**
   * @return the styleName
   */
  public final String getStyleName() {
    return styleName;
  }
}
