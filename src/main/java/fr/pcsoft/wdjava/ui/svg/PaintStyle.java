/*
 * Holds the presentation properties of an SVG node (paints, opacities, stroke geometry, dashes,
 * font, display, visibility and stop colour) together with a bit mask telling which ones were set
 * explicitly. Each setter stores its value and ORs in the matching FLAG_ bit, while reset and
 * direct field writes leave the mask unchanged. getDefault builds one shared instance on first
 * use, with every bit set and the default values, and release never clears that instance. clone
 * gives the copy its own dash array, font family list and Length objects for line width and font
 * size, while the paints and dashOffset stay shared.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineCap;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineJoin;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("javadoc")
final class PaintStyle implements Cloneable {
  SvgPaint fill;
  SvgPaint stroke;
  float opacity;
  float fillOpacity;
  Length lineWidth;
  LineCap cap;
  LineJoin join;
  float miterLimit;
  Length dashPattern[];
  Length dashOffset;
  SvgPaint color;
  float strokeOpacity;
  List<String> fontFamily;
  int fontStyle; 
  Length fontSize;
  int fontWeight;
  int letterSpacing;
  SvgPaint stopColor;
  boolean display;
  boolean visible;
  float stopOpacity;
  /**
   * Built on the first call to getDefault and kept from then on.
   */
  private static PaintStyle DEFAULT_INSTANCE = null;

  public static final int NO_VALUE = -1;
  /**
   * Font weights on the numeric scale where 400 is normal and 700 bold.
   */
  public static final int FONT_WEIGHT_NORMAL = 400, DEFAULT_STEP = 1, FONT_WEIGHT_BOLD = 700;

  /**
   * Bit mask of explicitly set properties; a new instance starts at 0, so hasFlag is false for
   * every flag.
   */
  long flags = 0L;
  /**
   * Each FLAG_ constant is one distinct bit; FLAG_OPACITY is 0x2 and FLAG_STROKE 0x4, so the bits
   * do not follow field order, and all 21 fit below 0x200000.
   */
  static final long FLAG_FILL = 0x00000001L;
  static final long FLAG_STROKE = 0x00000004L;
  static final long FLAG_OPACITY = 0x00000002L;
  static final long FLAG_FILL_OPACITY = 0x00000008L;
  static final long FLAG_LINE_WIDTH = 0x00000010L;
  static final long FLAG_CAP = 0x00000020L;
  static final long FLAG_JOIN = 0x00000040L;
  static final long FLAG_MITER_LIMIT = 0x00000080L;
  static final long FLAG_DASH_PATTERN = 0x00000100L;
  static final long FLAG_DASH_OFFSET = 0x00000200L;
  static final long FLAG_STROKE_OPACITY = 0x00000400L;
  static final long FLAG_COLOR = 0x00000800L;
  static final long FLAG_FONT_FAMILY = 0x00001000L;
  static final long FLAG_FONT_SIZE = 0x00002000L;
  static final long FLAG_FONT_WEIGHT = 0x00004000L;
  static final long FLAG_FONT_STYLE = 0x00008000L;
  static final long FLAG_LETTER_SPACING = 0x00010000L;
  static final long FLAG_DISPLAY = 0x00020000L;
  static final long FLAG_VISIBLE = 0x00040000L;
  static final long FLAG_STOP_COLOR = 0x00080000L;
  static final long FLAG_STOP_OPACITY = 0x00100000L;
  /**
   * Message logged when super.clone fails.
   */
  private static final String cloneErrorMessage = decode(toChars(""));
  public static final String defaultText = decode(toChars(""));

  /**
   * Returns the shared default style, creating it on first use.
   * 
   * @return {@link PaintStyle} instance
   */
  static final PaintStyle getDefault() {
    if (DEFAULT_INSTANCE == null) {
      DEFAULT_INSTANCE = new PaintStyle();
      /* Appliquer les valeurs par défaut : */
      DEFAULT_INSTANCE.flags = 0xFFFFFFFFFFFFFFFFL; // applique tous les flags
      DEFAULT_INSTANCE.fill = Paints.DEFAULT;
      DEFAULT_INSTANCE.opacity = 1f;
      // stroke starts null, unlike fill, color and stopColor, which start as Paints.DEFAULT.
      DEFAULT_INSTANCE.stroke = null;
      DEFAULT_INSTANCE.fillOpacity = 1f;
      DEFAULT_INSTANCE.lineWidth = new Length(1f);
      DEFAULT_INSTANCE.cap = LineCap.BUTT;
      DEFAULT_INSTANCE.join = LineJoin.MITER;
      DEFAULT_INSTANCE.miterLimit = 4f;
      DEFAULT_INSTANCE.dashPattern = null;
      DEFAULT_INSTANCE.dashOffset = new Length(0f);
      DEFAULT_INSTANCE.strokeOpacity = 1f;
      DEFAULT_INSTANCE.color = Paints.DEFAULT;
      DEFAULT_INSTANCE.fontFamily = null;
      // The default size is 12 in pt units, not in plain user units.
      DEFAULT_INSTANCE.fontSize = new Length(12f, LengthUnit.pt);
      DEFAULT_INSTANCE.fontWeight = FONT_WEIGHT_NORMAL; 
      DEFAULT_INSTANCE.fontStyle = 0; 
      DEFAULT_INSTANCE.letterSpacing = 0; 
      DEFAULT_INSTANCE.display = true; 
      DEFAULT_INSTANCE.visible = true; 
      DEFAULT_INSTANCE.stopColor = Paints.DEFAULT;
      DEFAULT_INSTANCE.stopOpacity = 1f; 
    }
    return DEFAULT_INSTANCE;
  }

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
          key = 52;
          break;
        case 2:
          key = 90;
          break;
        case 3:
          key = 110;
          break;
        default:
          key = 106;
          break;
      }
      value[i] = (char) (key ^ c);
    }
    return new String(value).intern();
  }

  private static char[] toChars(final String value) {
    final char chars[] = value.toCharArray();
    if (chars.length < 2)
      chars[0] ^= 0x6a;
    return chars;
  }

  /**
   * Like every setter here, the value is stored without a range check, so an opacity of 1.5 is
   * kept as given and its flag is set.
   */
  public final void setFillOpacity(final float fillOpacity) {
    this.fillOpacity = fillOpacity;
    flags |= FLAG_FILL_OPACITY;
  }

  public final void setFontWeight(final int fontWeight) {
    this.fontWeight = fontWeight;
    flags |= FLAG_FONT_WEIGHT; 
  }

  /**
   * @param join
   *          the join
   */
  public final void setLineJoin(final LineJoin join) {
    this.join = join;
    flags |= FLAG_JOIN;
  }

  /**
   * @param cap
   *          the cap
   */
  public final void setLineCap(final LineCap cap) {
    this.cap = cap;
    flags |= FLAG_CAP;
  }

  /**
   * @param paint
   *          the stop color
   */
  public final void setStopColor(final SvgPaint paint) {
    this.stopColor = paint;
    flags |= FLAG_STOP_COLOR;
  }

  public final void setDashOffset(final Length dashOffset) {
    this.dashOffset = dashOffset;
    flags |= FLAG_DASH_OFFSET;
  }

  public final void setFontFamily(final List<String> fontFamily) {
    this.fontFamily = fontFamily;
    flags |= FLAG_FONT_FAMILY;
  }

  /**
   * Sets four font properties and their four flags in one step; a null list or size is stored as
   * given.
   */
  public final void setFont(final List<String> names, final int fontStyle, final Length fontSize,
      final int fontWeight) {
    fontFamily = names;
    this.fontStyle = fontStyle;
    this.fontWeight = fontWeight;
    this.fontSize = fontSize;
    flags |= FLAG_FONT_FAMILY | FLAG_FONT_STYLE | FLAG_FONT_SIZE | FLAG_FONT_WEIGHT;
  }

  /**
   * @param visible
   *          the visible to set
   */
  public final void setVisible(final boolean visible) {
    this.visible = visible;
    flags |= FLAG_VISIBLE;
  }

  public final void setDashArray(final Length[] dashPattern) {
    this.dashPattern = dashPattern;
    flags |= FLAG_DASH_PATTERN;
  }


  /**
   * Indicate whether this is the shared default instance.
   * 
   * @return true if it is the default one.
   */
  public final boolean isDefault() {
    // Identity test only: a clone of the default has the same values and all flags, yet is not
    // default and can be released.
    return this == DEFAULT_INSTANCE;
  }

  /**
   * Indique si les flag passé en paramètre sont défini
   * 
   * @param flag
   *          le flag recherché
   * @return true le flag est défini sinon false
   */
  public final boolean hasFlag(final long flag) {
    // True if any bit of the argument is set, so hasFlag(FLAG_FILL | FLAG_STROKE) is true when
    // only the fill was set.
    return (flags & flag) != 0;
  }

  /**
   * Release the attributes.
   */
  public void release() {
    // L'instance par défaut partagée n'est jamais libérée.
    if (!isDefault()) {
      // Paints and Lengths are released before their references are dropped; opacities, numbers,
      // booleans and flags keep their values.
      if (fill != null) {
        fill.release();
        fill = null;
      }
      if (stroke != null) {
        stroke.release();
        stroke = null;
      }
      if (lineWidth != null) {
        lineWidth.clearUnit();
        lineWidth = null;
      }
      cap = null;
      join = null;
      dashPattern = null;
      if (dashOffset != null) {
        dashOffset = null;
      }
      if (fontFamily != null) {
        // The list is emptied in place, which any other holder of the same list also sees; clone
        // gives each copy its own list, so clones are not affected.
        fontFamily.clear();
        fontFamily = null;
      }
      if (fontSize != null) {
        fontSize.clearUnit();
        fontSize = null;
      }
      if (stopColor != null) {
        stopColor.release();
        stopColor = null;
      }
    }
  }

  /**
   * @param stopOpacity
   *          the stopOpacity to set
   */
  public final void setStopOpacity(final float stopOpacity) {
    this.stopOpacity = stopOpacity;
    flags |= FLAG_STOP_OPACITY;
  }

  public final void setLetterSpacing(final int letterSpacing) {
    this.letterSpacing = letterSpacing;
    flags |= FLAG_LETTER_SPACING;
  }

  /**
   * @param paint
   *          the color to set
   */
  public final void setColor(final SvgPaint paint) {
    this.color = paint;
    flags |= FLAG_COLOR;
  }

  /**
   * @param fontSize
   *          the fontSize to set
   */
  public final void setFontSize(final Length fontSize) {
    this.fontSize = fontSize;
    flags |= FLAG_FONT_SIZE;
  }

  /**
   * @param display
   *          the display to set
   */
  public final void setDisplay(final boolean display) {
    this.display = display;
    flags |= FLAG_DISPLAY;
  }

  /**
   * @param miterLimit
   *          the miterLimit to set
   */
  public final void setMiterLimit(float miterLimit) {
    this.miterLimit = miterLimit;
    flags |= FLAG_MITER_LIMIT;
  }

  /**
   * @param fontStyle
   *          the fontStyle to set
   */
  public final void setFontStyle(final int fontStyle) {
    this.fontStyle = fontStyle;
    flags |= FLAG_FONT_STYLE;
  }

  /**
   * @param fill
   *          the fill to set
   */
  public final void setFill(SvgPaint fill) {
    this.fill = fill;
    flags |= FLAG_FILL;
  }

  /**
   * @param lineWidth
   *          the lineWidth to set
   */
  public final void setStrokeWidth(final Length lineWidth) {
    this.lineWidth = lineWidth;
    flags |= FLAG_LINE_WIDTH;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    PaintStyle newObject = null;
    try {
      // super.clone copies every field by reference, including flags, so the copy reports the same
      // set bits.
      newObject = (PaintStyle) super.clone();
      if (dashPattern != null)
        newObject.dashPattern = dashPattern.clone();
      if (fontFamily != null)
        newObject.fontFamily = new LinkedList<String>(fontFamily);
      if (lineWidth != null)
        newObject.lineWidth = new Length(lineWidth.getValue(), lineWidth.getUnit());
      if (fontSize != null)
        newObject.fontSize = new Length(fontSize.getValue(), fontSize.getUnit());
    } catch (final CloneNotSupportedException e) {
      DebugLog.logException(cloneErrorMessage, e);
      // The class implements Cloneable, so this path is not expected; if taken, a blank style with
      // no flags is returned instead of throwing.
      newObject = new PaintStyle();
    }
    return newObject;
  }


  /**
   * Réinitialise display, l'opacité du trait, stop-color et stop-opacity à leurs valeurs par défaut.
   */
  public final void reset() {
    // Fields are written directly, so flags are not touched: a style that had set stop-opacity 0.5
    // still reports FLAG_STOP_OPACITY, now with the value 1.
    display = true;
    strokeOpacity = 1f;
    stopColor = Paints.DEFAULT;
    stopOpacity = 1f;
  }

  /**
   * @param strokeOpacity
   *          the strokeOpacity to set
   */
  public final void setStrokeOpacity(final float strokeOpacity) {
    this.strokeOpacity = strokeOpacity;
    flags |= FLAG_STROKE_OPACITY;
  }

  /**
   * @param paint
   *          the stroke to set
   */
  public final void setStroke(final SvgPaint paint) {
    stroke = paint;
    flags |= FLAG_STROKE;
  }

  /**
   * @param opacity
   *          the opacity to set
   */
  public final void setOpacity(final float opacity) {
    this.opacity = opacity;
    flags |= FLAG_OPACITY;
  }

}
