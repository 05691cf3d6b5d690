/*
 * Stores the cx, cy, r, fx and fy lengths of a radial gradient, extending GradientElement. Lengths
 * are routed by the case number AttributeIndexMaps gives the attribute's ordinal. The radius is
 * the only value checked, and an unexpected attribute is only reported through DebugLog. release
 * chains to the parent, then clears each stored length's unit before dropping it.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

final class RadialGradientElement extends GradientElement {
  /**
   * Index 0 is the negative-radius error and index 1 the prefix for unexpected attributes.
   */
  private static final String[] messages = { decode(toChars("")),
      decode(toChars("")) };
  /**
   * All lengths start null; no default centre, radius or focus is filled in here.
   */
  Length cxValue = null;
  Length cyValue = null;
  Length rValue = null;
  Length fxValue = null;
  Length fyValue = null;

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
          key = 56;
          break;
        case 1:
          key = 32;
          break;
        case 2:
          key = 22;
          break;
        case 3:
          key = 96;
          break;
        default:
          key = 30;
          break;
      }
      value[i] = (char) (key ^ c);
    }
    return new String(value).intern();
  }

  private static char[] toChars(final String value) {
    final char chars[] = value.toCharArray();
    if (chars.length < 2)
      chars[0] ^= 0x1e;
    return chars;
  }

  @Override
  public void setAttribute(final Attribute attribute, final Length value) throws SvgParseException {
    switch (AttributeIndexMaps.attributeMap[attribute.ordinal()]) {
      case 9:
        cxValue = value;
        break;
      case 10:
        cyValue = value;
        break;
      case 11:
        // A negative radius throws before the store, so rValue keeps its earlier value; 0 is
        // accepted, and centre and focus lengths are never checked.
        if (value.getValue() < 0) {
          throw new SvgParseException(messages[0]);
        }
        rValue = value;
        break;
      case 19:
        fxValue = value;
        break;
      case 20:
        fyValue = value;
        break;
      default:
        // An unexpected attribute is dropped without throwing.
        DebugLog.assertFail(messages[1] + attribute.name());
    }
  }

  @Override
  public void release() {
    super.release();
    if (cxValue != null) {
      cxValue.clearUnit();
      cxValue = null;
    }
    if (cyValue != null) {
      cyValue.clearUnit();
      cyValue = null;
    }
    if (rValue != null) {
      rValue.clearUnit();
      rValue = null;
    }
    if (fxValue != null) {
      fxValue.clearUnit();
      fxValue = null;
    }
    if (fyValue != null) {
      fyValue.clearUnit();
      fyValue = null;
    }
  }
}
