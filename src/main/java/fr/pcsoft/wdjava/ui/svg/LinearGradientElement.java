/*
 * Stores the x1, y1, x2 and y2 lengths of a linear gradient, on top of the spread, units,
 * transform and href handled by GradientElement. Length attributes are routed by the case number
 * AttributeIndexMaps gives the attribute's ordinal, and any other attribute is only reported
 * through DebugLog. release chains to the parent first, then clears each endpoint's unit and drops
 * it.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class LinearGradientElement extends GradientElement {
  /**
   * Prefix of the debug message that names an unexpected attribute.
   */
  private static final String unknownAttributePrefix = decode(toChars(""));
  /**
   * Each endpoint stays null until its attribute is parsed; no default is filled in here.
   */
  Length x1Value = null;
  Length y1Value = null;
  Length x2Value = null;
  Length y2Value = null;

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
          key = 3;
          break;
        case 1:
          key = 91;
          break;
        case 2:
          key = 47;
          break;
        case 3:
          key = 121;
          break;
        default:
          key = 28;
          break;
      }
      value[i] = (char) (key ^ c);
    }
    return new String(value).intern();
  }

  private static char[] toChars(final String value) {
    final char chars[] = value.toCharArray();
    if (chars.length < 2)
      chars[0] ^= 0x1c;
    return chars;
  }

  @Override
  public void setAttribute(final Attribute attribute, final Length value) throws SvgParseException {
    // A value is stored only for cases 12 to 15; no range check is made, so negative lengths are
    // kept as given.
    switch (AttributeIndexMaps.attributeMap[attribute.ordinal()]) {
      case 12:
        x1Value = value;
        break;
      case 13:
        y1Value = value;
        break;
      case 14:
        x2Value = value;
        break;
      case 15:
        y2Value = value;
        break;
      default:
        // An unexpected attribute does not throw, so parsing goes on and the value is dropped.
        DebugLog.assertFail(unknownAttributePrefix + attribute.name());
        break;
    }
  }

  @Override
  public void release() {
    // The parent release runs first, releasing the stop children and clearing the transform,
    // spread and href.
    super.release();
    if (x1Value != null) {
      x1Value.clearUnit();
      x1Value = null;
    }
    if (y1Value != null) {
      y1Value.clearUnit();
      y1Value = null;
    }
    if (x2Value != null) {
      x2Value.clearUnit();
      x2Value = null;
    }
    if (y2Value != null) {
      y2Value.clearUnit();
      y2Value = null;
    }
  }

}
