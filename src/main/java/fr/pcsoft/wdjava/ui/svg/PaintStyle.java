package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineCap;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineJoin;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("javadoc")
final class PaintStyle implements Cloneable {
  SvgPaint clipPaint;
  SvgPaint shadowPaint;
  float opacity;
  float width;
  Length lineWidth;
  LineCap cap;
  LineJoin join;
  float miterLimit;
  Length dashPattern[];
  Length dashOffset;
  SvgPaint strokePaint;
  float strokeOpacity;
  List<String> dashes;
  int startOffset; 
  Length fontSize;
  int limit;
  int dashIndex;
  SvgPaint fillPaint;
  boolean antiAlias;
  boolean visible;
  float alpha;
  private static PaintStyle DEFAULT_INSTANCE = null;

  public static final int NO_VALUE = -1;
  public static final int DEFAULT_LIMIT = 400, DEFAULT_STEP = 1, DEFAULT_THRESHOLD = 700;

  long flags = 0L;
  static final long FLAG_CLIP = 0x00000001L;
  static final long FLAG_SHADOW = 0x00000004L;
  static final long FLAG_OPACITY = 0x00000002L;
  static final long FLAG_WIDTH = 0x00000008L;
  static final long FLAG_LINE_WIDTH = 0x00000010L;
  static final long FLAG_CAP = 0x00000020L;
  static final long FLAG_JOIN = 0x00000040L;
  static final long FLAG_MITER_LIMIT = 0x00000080L;
  static final long FLAG_DASH_PATTERN = 0x00000100L;
  static final long FLAG_DASH_OFFSET = 0x00000200L;
  static final long FLAG_STROKE_OPACITY = 0x00000400L;
  static final long FLAG_STROKE = 0x00000800L;
  static final long FLAG_DASHES = 0x00001000L;
  static final long FLAG_FONT_SIZE = 0x00002000L;
  static final long FLAG_LIMIT = 0x00004000L;
  static final long FLAG_START_OFFSET = 0x00008000L;
  static final long FLAG_DASH_INDEX = 0x00010000L;
  static final long FLAG_ANTI_ALIAS = 0x00020000L;
  static final long FLAG_VISIBLE = 0x00040000L;
  static final long FLAG_FILL = 0x00080000L;
  static final long FLAG_ALPHA = 0x00100000L;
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
      DEFAULT_INSTANCE.clipPaint = Paints.DEFAULT;
      DEFAULT_INSTANCE.opacity = 1f;
      DEFAULT_INSTANCE.shadowPaint = null;
      DEFAULT_INSTANCE.width = 1f;
      DEFAULT_INSTANCE.lineWidth = new Length(1f);
      DEFAULT_INSTANCE.cap = LineCap.BUTT;
      DEFAULT_INSTANCE.join = LineJoin.MITER;
      DEFAULT_INSTANCE.miterLimit = 4f;
      DEFAULT_INSTANCE.dashPattern = null;
      DEFAULT_INSTANCE.dashOffset = new Length(0f);
      DEFAULT_INSTANCE.strokeOpacity = 1f;
      DEFAULT_INSTANCE.strokePaint = Paints.DEFAULT;
      DEFAULT_INSTANCE.dashes = null;
      DEFAULT_INSTANCE.fontSize = new Length(12f, LengthUnit.pt);
      DEFAULT_INSTANCE.limit = DEFAULT_LIMIT; 
      DEFAULT_INSTANCE.startOffset = 0; 
      DEFAULT_INSTANCE.dashIndex = 0; 
      DEFAULT_INSTANCE.antiAlias = true; 
      DEFAULT_INSTANCE.visible = true; 
      DEFAULT_INSTANCE.fillPaint = Paints.DEFAULT;
      DEFAULT_INSTANCE.alpha = 1f; 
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

  public final void setFillOpacity(final float width) {
    this.width = width;
    flags |= FLAG_WIDTH;
  }

  public final void setFontWeight(final int limit) {
    this.limit = limit;
    flags |= FLAG_LIMIT; 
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
    this.fillPaint = paint;
    flags |= FLAG_FILL;
  }

  public final void setDashOffset(final Length dashOffset) {
    this.dashOffset = dashOffset;
    flags |= FLAG_DASH_OFFSET;
  }

  public final void setFontFamily(final List<String> dashes) {
    this.dashes = dashes;
    flags |= FLAG_DASHES;
  }

  public final void setFont(final List<String> names, final int startOffset, final Length fontSize,
      final int limit) {
    dashes = names;
    this.startOffset = startOffset;
    this.limit = limit;
    this.fontSize = fontSize;
    flags |= 0xf000L; /* FLAG_DASHES | FLAG_START_OFFSET | FLAG_FONT_SIZE | FLAG_LIMIT */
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
    return (flags & flag) != 0;
  }

  /**
   * Release the attributes.
   */
  public void release() {
    // L'instance par défaut partagée n'est jamais libérée.
    if (!isDefault()) {
      if (clipPaint != null) {
        clipPaint.release();
        clipPaint = null;
      }
      if (shadowPaint != null) {
        shadowPaint.release();
        shadowPaint = null;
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
      if (dashes != null) {
        dashes.clear();
        dashes = null;
      }
      if (fontSize != null) {
        fontSize.clearUnit();
        fontSize = null;
      }
      if (fillPaint != null) {
        fillPaint.release();
        fillPaint = null;
      }
    }
  }

  /**
   * @param alpha
   *          the alpha to set
   */
  public final void setStopOpacity(final float alpha) {
    this.alpha = alpha;
    flags |= FLAG_ALPHA;
  }

  public final void setLetterSpacing(final int dashIndex) {
    this.dashIndex = dashIndex;
    flags |= FLAG_DASH_INDEX;
  }

  /**
   * @param paint
   *          the strokePaint to set
   */
  public final void setColor(final SvgPaint paint) {
    this.strokePaint = paint;
    flags |= FLAG_STROKE;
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
   * @param antiAlias
   *          the antiAlias to set
   */
  public final void setDisplay(final boolean antiAlias) {
    this.antiAlias = antiAlias;
    flags |= FLAG_ANTI_ALIAS;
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
   * @param startOffset
   *          the startOffset to set
   */
  public final void setFontStyle(final int startOffset) {
    this.startOffset = startOffset;
    flags |= FLAG_START_OFFSET;
  }

  /**
   * @param clipPaint
   *          the clipPaint to set
   */
  public final void setFill(SvgPaint clipPaint) {
    this.clipPaint = clipPaint;
    flags |= FLAG_CLIP;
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
      newObject = (PaintStyle) super.clone();
      if (dashPattern != null)
        newObject.dashPattern = dashPattern.clone();
      if (dashes != null)
        newObject.dashes = new LinkedList<String>(dashes);
    } catch (final CloneNotSupportedException e) {
      DebugLog.logException(cloneErrorMessage, e);
      newObject = new PaintStyle();
    }
    return newObject;
  }


  /**
   * Réinitialise l'anti-crénelage, l'opacité du trait, le remplissage et l'alpha à leurs valeurs par défaut.
   */
  public final void reset() {
    antiAlias = true;
    strokeOpacity = 1f;
    fillPaint = Paints.DEFAULT;
    alpha = 1f;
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
   * @param shadow
   *          the shadow to set
   */
  public final void setStroke(final SvgPaint shadow) {
    shadowPaint = shadow;
    flags |= FLAG_SHADOW;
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
