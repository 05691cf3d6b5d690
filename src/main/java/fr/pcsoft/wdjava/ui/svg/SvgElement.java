/*
 * Models an svg element: a child container that also records its viewBox and its x, y, width and
 * height lengths, and that hands the version attribute to the owning SvgImage when it is the root.
 * Three setAttribute overloads take a RectF, a String or a Length value. Each accepts only its own
 * attributes and reports any other through DebugLog without throwing, so only a negative width or
 * height raises SvgParseException. release chains to ChildContainer, so children are released
 * before the local lengths are cleared.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.RectF;
import fr.pcsoft.wdjava.core.debug.DebugLog;

public final class SvgElement extends ChildContainer {
  /**
   * Index 0 is the unexpected-attribute prefix, 1 and 2 the version assertion messages, 3 and 4
   * the negative width and height errors.
   */
  private static final String[] messages = { decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")),
      decode(toChars("")) };
  /**
   * Définit la zone de vue pour l'image SVG.
   */
  private RectF viewBox;
  /**
   * Null until parsed; this class applies no default position or size.
   */
  Length xValue = null;
  Length yValue = null;
  Length widthValue = null, heightValue = null;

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
          key = 121;
          break;
        case 1:
          key = 118;
          break;
        case 2:
          key = 125;
          break;
        case 3:
          key = 109;
          break;
        default:
          key = 104;
          break;
      }
      value[i] = (char) (key ^ c);
    }
    return new String(value).intern();
  }

  private static char[] toChars(final String value) {
    final char chars[] = value.toCharArray();
    if (chars.length < 2)
      chars[0] ^= 0x68;
    return chars;
  }

  @Override
  public void setAttribute(final Attribute attribute, final RectF value) throws SvgParseException {
    // Only viewBox is taken as a rectangle, and the RectF is stored as given, with no check on its
    // width or height.
    if (attribute == Attribute.viewBox) {
      viewBox = value;
    }
    else
      DebugLog.assertFail(messages[0] + attribute.name());
  }

  @Override
  public void release() {
    super.release();
    // The RectF is only dropped, since it has nothing to release.
    viewBox = null;
    if (xValue != null) {
      xValue.clearUnit();
      xValue = null;
    }
    if (yValue != null) {
      yValue.clearUnit();
      yValue = null;
    }
    if (widthValue != null) {
      widthValue.clearUnit();
      widthValue = null;
    }
    if (heightValue != null) {
      heightValue.clearUnit();
      heightValue = null;
    }
  }

  /**
   * @return the viewBox
   */
  public final RectF getViewBox() {
    return viewBox;
  }

  @Override
  public void setAttribute(final Attribute attribute, final String value) throws SvgParseException {
    if (attribute == Attribute.version) {
      // version is recorded only through the owner and only when this element is the owner's root;
      // for a nested svg, or one with no owner, the assertion fires and the value is not kept.
      final SvgImage svgImage = getOwner();
      if (svgImage != null) {
        if (svgImage.getRoot() == this)
          svgImage.setVersion(value);
        else
          DebugLog.assertFail(messages[2]);
      }
      else
        DebugLog.assertFail(messages[1]);
    }
    else
      DebugLog.assertFail(messages[0] + attribute.name());
  }

  @Override
  public void setAttribute(final Attribute attribute, final Length value) throws SvgParseException {
    switch (AttributeIndexMaps.attributeMap[attribute.ordinal()]) {
      case 1:
        xValue = value;
        break;
      case 2:
        yValue = value;
        break;
      case 5:
        // Width and height must not be negative; 0 passes, while -1 raises SvgParseException.
        widthValue = value;
        if (value.getValue() < 0)
          throw new SvgParseException(messages[3]);
        break;
      case 6:
        heightValue = value;
        if (value.getValue() < 0)
          throw new SvgParseException(messages[4]);
        break;
      default:
        DebugLog.assertFail(messages[0] + attribute.name());
        break;
    }
  }

}
