/*
 * Builds an in-memory SvgImage tree from an SVG stream by acting as the SAX content handler. parse
 * creates a reader, points it at this object and feeds it the stream. startDocument creates the
 * root and makes it the current node. startElement creates one element per supported tag, attaches
 * it under the current node and converts its attributes through the parsing helpers (lengths,
 * colours, transforms, path data, style declarations). Container elements become the current node
 * until endElement moves back to their parent. Title and description text is buffered, and
 * unsupported elements are skipped by depth counting. All the helpers share one reusable
 * StringScanner obtained through obtainScanner and released in a finally block. Per-parse state
 * lives in fields, so release must run before the same instance parses again.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.util.IoUtils;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineCap;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineJoin;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Holds per-document state in instance fields (root, current node, text buffer, skip depth), so
 * one instance handles one parse at a time.
 */
public class SvgHandler extends DefaultHandler2
{
  /**
   * Sentinel for an integer value that was not given; Integer.MIN_VALUE lies far outside every
   * value the parsing helpers return, so it cannot be mistaken for a real result.
   */
  private final static int UNSET = Integer.MIN_VALUE;
  private final static String RGB_PREFIX;
  private final static String XLINK_NAMESPACE;
  private final static String SVG_NAMESPACE;
  private final static String TAG_DESC;
  private final static String TAG_TITLE;
  private final static String URL_PREFIX;
  private final static String VALUE_NONE;
  private final static String VALUE_INHERIT;
  private final static String VALUE_EMPTY;
  /**
   * Lookup table of message prefixes and keywords, indexed by number throughout the class; the
   * named constants above are handled the same way but are referenced by name.
   */
  private final static String[] strings;

  static {
    // Each constant goes through both decodeChars overloads: the String overload turns the literal
    // into a char array, and the char[] overload transforms it in place and returns an interned
    // String.
    String[] s = new String[99];
    RGB_PREFIX = decodeChars(decodeChars(""));
    XLINK_NAMESPACE = decodeChars(decodeChars(""));
    SVG_NAMESPACE = decodeChars(decodeChars(""));
    TAG_DESC = decodeChars(decodeChars(""));
    TAG_TITLE = decodeChars(decodeChars(""));
    URL_PREFIX = decodeChars(decodeChars(""));
    VALUE_NONE = decodeChars(decodeChars(""));
    VALUE_INHERIT = decodeChars(decodeChars(""));
    VALUE_EMPTY = decodeChars(decodeChars(""));
    s[0] = decodeChars(decodeChars(""));
    s[1] = decodeChars(decodeChars(""));
    s[2] = decodeChars(decodeChars(""));
    s[3] = decodeChars(decodeChars(""));
    s[4] = decodeChars(decodeChars(""));
    s[5] = decodeChars(decodeChars(""));
    s[6] = decodeChars(decodeChars(""));
    s[7] = decodeChars(decodeChars(""));
    s[8] = decodeChars(decodeChars(""));
    s[9] = decodeChars(decodeChars(""));
    s[10] = decodeChars(decodeChars(""));
    s[11] = decodeChars(decodeChars(""));
    s[12] = decodeChars(decodeChars(""));
    s[13] = decodeChars(decodeChars(""));
    s[14] = decodeChars(decodeChars(""));
    s[15] = decodeChars(decodeChars(""));
    s[16] = decodeChars(decodeChars(""));
    s[17] = decodeChars(decodeChars(""));
    s[18] = decodeChars(decodeChars(""));
    s[19] = decodeChars(decodeChars(""));
    s[20] = decodeChars(decodeChars(""));
    s[21] = decodeChars(decodeChars(""));
    s[22] = decodeChars(decodeChars(""));
    s[23] = decodeChars(decodeChars(""));
    s[24] = decodeChars(decodeChars(""));
    s[25] = decodeChars(decodeChars(""));
    s[26] = decodeChars(decodeChars(""));
    s[27] = decodeChars(decodeChars(""));
    s[28] = decodeChars(decodeChars(""));
    s[29] = decodeChars(decodeChars(""));
    s[30] = decodeChars(decodeChars(""));
    s[31] = decodeChars(decodeChars(""));
    s[32] = decodeChars(decodeChars(""));
    s[33] = decodeChars(decodeChars(""));
    s[34] = decodeChars(decodeChars(""));
    s[35] = decodeChars(decodeChars(""));
    s[36] = decodeChars(decodeChars(""));
    s[37] = decodeChars(decodeChars(""));
    s[38] = decodeChars(decodeChars(""));
    s[39] = decodeChars(decodeChars(""));
    s[40] = decodeChars(decodeChars(""));
    s[41] = decodeChars(decodeChars(""));
    s[42] = decodeChars(decodeChars(""));
    s[43] = decodeChars(decodeChars(""));
    s[44] = decodeChars(decodeChars(""));
    s[45] = decodeChars(decodeChars(""));
    s[46] = decodeChars(decodeChars(""));
    s[47] = decodeChars(decodeChars(""));
    s[48] = decodeChars(decodeChars(""));
    s[49] = decodeChars(decodeChars(""));
    s[50] = decodeChars(decodeChars(""));
    s[51] = decodeChars(decodeChars(""));
    s[52] = decodeChars(decodeChars(""));
    s[53] = decodeChars(decodeChars(""));
    s[54] = decodeChars(decodeChars(""));
    s[55] = decodeChars(decodeChars(""));
    s[56] = decodeChars(decodeChars(""));
    s[57] = decodeChars(decodeChars(""));
    s[58] = decodeChars(decodeChars(""));
    s[59] = decodeChars(decodeChars(""));
    s[60] = decodeChars(decodeChars(""));
    s[61] = decodeChars(decodeChars(""));
    s[62] = decodeChars(decodeChars(""));
    s[63] = decodeChars(decodeChars(""));
    s[64] = decodeChars(decodeChars(""));
    s[65] = decodeChars(decodeChars(""));
    s[66] = decodeChars(decodeChars(""));
    s[67] = decodeChars(decodeChars(""));
    s[68] = decodeChars(decodeChars(""));
    s[69] = decodeChars(decodeChars(""));
    s[70] = decodeChars(decodeChars(""));
    s[71] = decodeChars(decodeChars(""));
    s[72] = decodeChars(decodeChars(""));
    s[73] = decodeChars(decodeChars(""));
    s[74] = decodeChars(decodeChars(""));
    s[75] = decodeChars(decodeChars(""));
    s[76] = decodeChars(decodeChars(""));
    s[77] = decodeChars(decodeChars(""));
    s[78] = decodeChars(decodeChars(""));
    s[79] = decodeChars(decodeChars(""));
    s[80] = decodeChars(decodeChars(""));
    s[81] = decodeChars(decodeChars(""));
    s[82] = decodeChars(decodeChars(""));
    s[83] = decodeChars(decodeChars(""));
    s[84] = decodeChars(decodeChars(""));
    s[85] = decodeChars(decodeChars(""));
    s[86] = decodeChars(decodeChars(""));
    s[87] = decodeChars(decodeChars(""));
    s[88] = decodeChars(decodeChars(""));
    s[89] = decodeChars(decodeChars(""));
    s[90] = decodeChars(decodeChars(""));
    s[91] = decodeChars(decodeChars(""));
    s[92] = decodeChars(decodeChars(""));
    s[93] = decodeChars(decodeChars(""));
    s[94] = decodeChars(decodeChars(""));
    s[95] = decodeChars(decodeChars(""));
    s[96] = decodeChars(decodeChars(""));
    s[97] = decodeChars(decodeChars(""));
    s[98] = decodeChars(decodeChars(""));
    // The final field is assigned only after every entry is filled, so code reading the table sees
    // a complete array.
    strings = s;
  }

  // the root node for storing all node tree
  private SvgImage root = null;
  // the node we are currently parsing
  private ShapeNode current = null;
  /**
   * Single cached scanner shared by every parsing helper; obtainScanner replaces it with a new
   * instance when the cached one is still held by an outer caller.
   */
  private StringScanner scanner = null;

  // vrai pendant la lecture d'une balise dont le texte est mis en tampon
  private boolean inText = false;
  // le nom de la balise dont le texte est mis en tampon
  private String textTag = null;
  // tampon du texte de cette balise
  private StringBuilder textBuffer = null;

  // vrai pendant qu'on ignore le contenu d'un élément non géré
  private boolean skipping = false;
  /**
   * Nesting depth inside an unsupported element: startElement increments it, endElement decrements
   * it, and skipping ends when it drops back to zero.
   */
  private int skipDepth = 0;

  // arrêt de la lecture dès que l'élément racine est disponible
  private boolean lenient = false;

  /**
   * Package-private, so handlers are created only by code in this package.
   */
  SvgHandler()
  {
  }

  /**
   * Convertit un noeud dans la classe donnée.
   * @param inClass la classe mère à laquelle doit appartenir un node pour qu'il soit casté.
   * @param node le noeud à caster si classe possible.
   * @param <T> type générique du noeud à retourner.
   * @return le noeud casté
   * @throws SvgParseException si le noeud ne peut pas être casté dans la classe donnée en paramètre.
   */
  private static final <T extends ShapeNode> T castNode(Class<T> inClass, ShapeNode node)
      throws SvgParseException
  {
    // isInstance returns false for null as well as for a node of another class; the message names
    // the node's actual class.
    if(!inClass.isInstance(node))
    {
      throw new SvgParseException(StringUtils.format(strings[67], new String[]{node.getClass().getName()}));
    }

    // isInstance has already accepted the node, so this unchecked cast matches its runtime class.
    return (T) node;
  }

  /**
   * Converts an SVG endpoint arc (start, end, radii, rotation, two flags) into centre form, then
   * approximates it with cubic Béziers appended to path; the caller must already have moved the
   * path to (lastX, lastY).
   */
  private static void arcTo(float lastX, float lastY,
                                float rx, float ry, float angle, boolean largeArcFlag,
                                boolean sweepFlag, float x, float y, Path path)
  {
    // Identical endpoints also make the later division denominator zero, so returning here also
    // keeps the centre computation away from that case.
    if (lastX == x && lastY == y)
    {
      return;
    } // draw nothing if start and end are identical
    // A zero radius degenerates the ellipse, so the arc is drawn as a straight segment to the end
    // point.
    if (rx == 0 || ry == 0)
    {
      path.lineTo(x, y);
      return;
    }

    // Negative radii are treated by their magnitude from here on.
    rx = Math.abs(rx);
    ry = Math.abs(ry);

    // The rotation is reduced modulo 360 before conversion; the unreduced angle is still used for
    // the final matrix rotation, which gives the same result.
    float thetaD = (float) Math.toRadians(angle % 360.0);
    double cosTheta = Math.cos(thetaD);
    double sinTheta = Math.sin(thetaD);

    // Compute the mid-point of the line between the two ends, rotated.
    double dx2 = (lastX - x) / 2.0;
    double dy2 = (lastY - y) / 2.0;
    // Rotates the half-difference vector by the negative rotation, putting the start point in the
    // ellipse's own axis-aligned frame with the midpoint as origin.
    double x1 = (cosTheta * dx2 + sinTheta * dy2);
    double y1 = (-sinTheta * dx2 + cosTheta * dy2);
    double rxd_sq = rx * rx;
    double ryd_sq = ry * ry;
    double x1_sq = x1 * x1;
    double y1_sq = y1 * y1;


    // Check that radii are large enough
    double radiiCheck = x1_sq / rxd_sq + y1_sq / ryd_sq;
    if (radiiCheck > 1)
    {
      rx *= (float) Math.sqrt(radiiCheck);
      ry *= (float) Math.sqrt(radiiCheck);
      rxd_sq = rx * rx;
      ryd_sq = ry * ry;
    }


    // Step 2 : Compute (cx1, cy1) - the transformed centre point
    double sign = (largeArcFlag == sweepFlag) ? -1 : 1;
    // The denominator is positive here because distinct endpoints give a nonzero (x1, y1) and the
    // rotation preserves length.
    double sq = ((rxd_sq * ryd_sq) - (rxd_sq * y1_sq) - (ryd_sq * x1_sq)) / ((rxd_sq * y1_sq) + (ryd_sq * x1_sq));
    // After radii are scaled to fit exactly, the numerator is zero in theory and can come out
    // slightly negative from rounding; clamping avoids a NaN from sqrt.
    sq = (sq < 0) ? 0 : sq;
    double coef = (sign * Math.sqrt(sq));
    double cx1 = coef * ((rx * y1) / ry);
    double cy1 = coef * -((ry * x1) / rx);


    // Step 3 : Compute (cx, cy) from (cx1, cy1)
    double sx2 = (lastX + x) / 2.0;
    double sy2 = (lastY + y) / 2.0;
    // Rotates the centre back by the ellipse rotation and shifts it to the chord midpoint to get
    // the centre in path coordinates.
    double cx = sx2 + (cosTheta * cx1 - sinTheta * cy1);
    double cy = sy2 + (sinTheta * cx1 + cosTheta * cy1);


    // Step 4 : Compute the angleStart (angle1) and the angleExtent (dangle)
    double ux = (x1 - cx1) / rx;
    double uy = (y1 - cy1) / ry;
    double vx = (-x1 - cx1) / rx;
    double vy = (-y1 - cy1) / ry;


    // Compute the angle start
    double n = Math.sqrt((ux * ux) + (uy * uy));
    double p = ux; // (1 * ux) + (0 * uy)
    sign = (uy < 0) ? -1d : 1d;
    double angleStart = Math.toDegrees(sign * Math.acos(p / n));

    // Compute the angle extent
    n = Math.sqrt((ux * ux + uy * uy) * (vx * vx + vy * vy));
    p = ux * vx + uy * vy;
    sign = (ux * vy - uy * vx < 0) ? -1d : 1d;
    double angleExtent = Math.toDegrees(sign * Math.acos(p / n));
    // Forces the extent to match the sweep flag: without sweep it must be negative, with sweep
    // positive. Example: a computed extent of 90 with sweep off becomes -270.
    if (!sweepFlag && angleExtent > 0)
    {
      angleExtent -= 360f;
    } else if (sweepFlag && angleExtent < 0)
    {
      angleExtent += 360f;
    }

    // Both angles are kept in the open range (-360, 360) before segmenting.
    angleStart %= 360;
    angleExtent %= 360;

    // The Béziers are built on the unit circle and mapped onto the ellipse afterwards.
    float[] bezierPoints = arcToBeziers(
        angleStart, angleExtent
    );

    // the points will be transformed to recreate the arc

    Matrix m = new Matrix();
    // post operations apply after the earlier ones, so unit-circle points are first scaled by the
    // radii, then rotated by the ellipse angle, then moved to the centre.
    m.postScale(rx, ry);
    m.postRotate(angle);
    m.postTranslate((float) cx, (float) cy);
    m.mapPoints(bezierPoints);
    // The final end point is overwritten with the exact target so rounding in the mapping cannot
    // leave a gap before the next path command.
    bezierPoints[bezierPoints.length - 2] = x;
    bezierPoints[bezierPoints.length - 1] = y;

    // Every six floats form one cubic: two control points and an end point, each segment starting
    // where the previous one ended.
    for (int j = 0; j < bezierPoints.length; j += 6)
    {
      path.cubicTo(
          bezierPoints[j], bezierPoints[j + 1],
          bezierPoints[j + 2], bezierPoints[j + 3],
          bezierPoints[j + 4], bezierPoints[j + 5]);
    }
  }

  /**
   * Approche un arc du cercle unité par des courbes de Bézier cubiques, une par tranche de 90 degrés au plus.
   * @param angleStart l'angle de départ en degrés.
   * @param angleExtent l'étendue de l'arc en degrés.
   * @return les points de contrôle et d'arrivée, six valeurs par courbe.
   */
  private static float[] arcToBeziers(double angleStart, double angleExtent)
  {
    // One segment per started 90 degrees. Example: an extent of 200 gives ceil(2.22) = 3 segments
    // of about 66.7 degrees each.
    int numSegments = (int) Math.ceil(Math.abs(angleExtent) / 90.0);
    double startRad = Math.toRadians(angleStart);
    float sweepRad = (float) (Math.toRadians(angleExtent) / numSegments);
    // Control-point distance for a circular arc, 4/3 * tan(sweep/4), written through the half
    // angle. For a 90 degree segment it gives about 0.5523.
    double coef = 1.3333333333333333 * Math.sin(sweepRad / 2.0) / (1.0 + Math.cos(sweepRad / 2.0));
    float[] coords = new float[numSegments * 6];
    int pos = 0;
    for (int i = 0; i < numSegments; i++)
    {
      double segAngle = i * sweepRad + startRad;
      double cos = Math.cos(segAngle);
      double sin = Math.sin(segAngle);
      // First control point: the segment start plus coef times the tangent (-sin, cos) at that
      // start.
      coords[pos++] = (float) (cos - coef * sin);
      coords[pos++] = (float) (cos * coef + sin);
      segAngle = segAngle + sweepRad;
      cos = Math.cos(segAngle);
      sin = Math.sin(segAngle);
      // Second control point: the segment end minus coef times the tangent at the end.
      coords[pos++] = (float) (coef * sin + cos);
      coords[pos++] = (float) (sin - coef * cos);
      // Segment end point on the unit circle.
      coords[pos++] = (float) cos;
      coords[pos++] = (float) sin;
    }
    return coords;
  }

  /**
   * Applique les attributs SVG au noeud SVG.
   * @param node     le noeud SVG auquel appliquer l'attribut.
   * @param attributes la liste d'attributs à appliquer.
   * @throws SvgParseException si erroné.
   */
  private final void applyAttributes(ChildElement node, Attributes attributes)
      throws SvgParseException
  {
    // les propriétés de l'attribut style sont appliquées après les autres attributs
    String styles = null;
    String strValue;
    Attribute attribute;
    String xmlAttribute;
    // Attributes are matched by local name; namespace checks are done only for the cases that need
    // them.
    for (int i = 0, len = attributes.getLength(); i < len; i++)
    {
      xmlAttribute = attributes.getLocalName(i);
      attribute = Attribute.getAttributeByName(xmlAttribute);

      // Values are trimmed once here, so every helper below receives text without surrounding
      // whitespace.
      strValue = attributes.getValue(i).trim();

      switch (attribute)
      {
        // castNode throws SvgParseException when the node is not of the required class, which
        // aborts the whole element.
        case id:
          castNode(ElementBase.class, node).setId(strValue);
          break;
        // Presentation attributes are routed to the element's PaintStyle through the same code
        // that handles the style attribute's declarations.
        case fill:
        case fillOpacity:
        case stroke:
        case strokeOpacity:
        case strokeWidth:
        case strokeLinecap:
        case strokeLinejoin:
        case strokeMiterlimit:
        case strokeDashArray:
        case strokeDashOffset:
        case opacity:
        case stopColor:
        case font:
        case fontFamily:
        case fontSize:
        case letterSpacing:
        case fontWeight:
        case fontStyle:
        case display:
        case visibility:
        case color:
        case stopOpacity:
          applyPaintAttribute(castNode(ElementBase.class, node).getStyle(), attribute, strValue);
          break;
        case style:
          styles = strValue;
          break;
        // gradientTransform is accepted only on gradient elements and transform only on
        // MatrixHolder nodes; on any other node the cast throws.
        case gradientTransform:
          castNode(GradientElement.class, node).setMatrix(parseTransform(strValue));
          break;
        case transform:
          castNode(MatrixHolder.class, node).setMatrix(parseTransform(strValue));
          break;
        // Adds each coordinate of the list to the node, x and y in turn.
        case points:
          parsePoints(castNode(ElementBase.class, node), strValue);
          break;
        case xlinkHref:
          // Only kept when the attribute's namespace URI is the XLink one; the same local name in
          // any other namespace is ignored.
          if (XLINK_NAMESPACE.equals(attributes.getURI(i)))
          {
            castNode(ElementBase.class, node).setAttribute(attribute, strValue);
          }
          break;
        // The offset reuses the opacity parser, so both a bare number and a percentage are
        // accepted and the value is clamped.
        case offset:
          castNode(ElementBase.class, node).setAttribute(attribute, parseOpacity(strValue));
          break;
        case pathLength:
          castNode(ElementBase.class, node).setAttribute(attribute, parseFloat(strValue));
          break;
        case gradientUnits:
        case spreadMethod:
          castNode(ElementBase.class, node).setAttribute(attribute, strValue);
          break;
        case x:
        case y:
        case dx:
        case dy:
          // Text-positioning elements take a list of lengths, one per glyph position; other
          // elements take a single length.
          if (node instanceof TextPositioningElement)
          {
            setAttribute(attribute, castNode(ElementBase.class, node), strValue);
            break;
          }
          castNode(ElementBase.class, node).setAttribute(attribute, parseLength(strValue));
          break;
        case width:
        case height:
        case cx:
        case cy:
        case r:
        case rx:
        case ry:
        case x1:
        case y1:
        case x2:
        case y2:
        case fx:
        case fy:
          castNode(ElementBase.class, node).setAttribute(attribute, parseLength(strValue));
          break;
        case viewBox:
          castNode(ElementBase.class, node).setAttribute(attribute, parseViewBox(strValue));
          break;
        case d:
          castNode(ElementBase.class, node).setAttribute(attribute, parsePathData(strValue));
          break;
        case preserveAspectRatio:
          castNode(ElementBase.class, node).setAttribute(attribute, strValue);
          break;
        // These conditional-processing attributes are only logged; the element is still created
        // and drawn.
        case requiredFeatures:
        case systemLanguage:
          DebugLog.log(strings[9] + xmlAttribute + strings[8]);
          break;
        default:
          break;
      }
    }
    // Declarations from style are applied last, so a property given both as an attribute and in
    // style ends up with the style value whatever their order in the tag.
    if (styles != null)
    {
      parseStyleDeclarations(castNode(ElementBase.class, node).getStyle(), styles);
    }
  }

  /**
   * Analyse une liste de points et les ajoute au noeud.
   *
   * @param node le noeud polygon auquel ajouter les points.
   * @param str la chaîne à analyser.
   * @throws SvgParseException si malformé
   */
  private final void parsePoints(ElementBase node, String str) throws SvgParseException
  {
    // Reads x, then y, per iteration; nextFloat returning NaN signals a missing or malformed
    // number. Example: "10,20 30,40" gives four setAttribute calls in the order 10, 20, 30, 40,
    // and an odd count throws when the last y is missing.
    StringScanner sc = obtainScanner(str);
    try
    {
      float x, y;
      sc.skipWhitespace();
      while (!sc.isAtEnd())
      {
        x = sc.nextFloat();
        if (Float.isNaN(x))
        {
          throw new SvgParseException(strings[18]);
        }
        sc.skipSeparator();
        y = sc.nextFloat();
        if (Float.isNaN(y))
        {
          throw new SvgParseException(strings[17]);
        }
        sc.skipSeparator();
        node.setAttribute(Attribute.points, x);
        node.setAttribute(Attribute.points, y);
      }
    }
    finally
    {
      // Releasing in finally makes the scanner reusable by obtainScanner even when a throw exits
      // the loop.
      sc.release();
    }
  }

  /**
   * Applique une propriété de style au style donné.
   * @param node le style auquel appliquer la propriété.
   * @param attribute la propriété.
   * @param str la valeur de la propriété.
   * @throws SvgParseException si erroné.
   */
  private final void applyPaintAttribute(PaintStyle node, Attribute attribute, String str)
      throws SvgParseException
  {
    // Empty and inherit values leave the style untouched, so a value set earlier stays in effect.
    if(StringUtils.isEmpty(str) || str.equals(VALUE_INHERIT))
    {
      return;
    }

    switch (attribute)
    {
      case fill:
        node.setFill(parseColor(str));
        break;
      case fillOpacity:
        node.setFillOpacity(parseFloat(str));
        break;
      case stroke:
        node.setStroke(parseColor(str));
        break;
      case strokeOpacity:
        node.setStrokeOpacity(parseFloat(str));
        break;
      case strokeWidth:
        node.setStrokeWidth(parseLength(str));
        break;
      case strokeLinecap:
        node.setLineCap(parseLineCap(str));
        break;
      case strokeLinejoin:
        node.setLineJoin(parseLineJoin(str));
        break;
      case strokeMiterlimit:
        node.setMiterLimit(parseFloat(str));
        break;
      case strokeDashArray:
        node.setDashArray(parseLengths(str));
        break;
      case strokeDashOffset:
        node.setDashOffset(parseLength(str));
        break;
      case opacity:
        node.setOpacity(parseFloat(str));
        break;
      case stopColor:
        // stop-color and color accept none explicitly before falling back to the general colour
        // parser.
        node.setStopColor(str.equals(VALUE_NONE) ? SvgPaint.NONE : parseColor(str));
        break;
      case font:
        parseFontFamily(node, str);
        break;
      case fontFamily:
        node.setFontFamily(parseStringList(str));
        break;
      case fontSize:
        node.setFontSize(parseFontSize(str));
        break;
      case letterSpacing:
        node.setLetterSpacing(parseSpacing(str));
        break;
      case fontWeight:
        node.setFontWeight(parseFontWeight(str));
        break;
      case fontStyle:
        node.setFontStyle(parseFontStyle(str));
        break;
      case display:
        node.setDisplay(parseDisplay(str));
        break;
      case visibility:
        node.setVisible(parseFlag(str));
        break;
      case color:
        node.setColor(str.equals(VALUE_NONE) ? SvgPaint.NONE : parseColor(str));
        break;
      case stopOpacity:
        node.setStopOpacity(parseFloat(str));
        break;
      default:
        // Reached for attributes routed here that have no case; they are logged and ignored.
        DebugLog.log(strings[80] + attribute.name() + strings[81]);
        break;
    }
  }

  /**
   * Analyse la forme raccourcie de la police : options, taille, interligne facultatif puis familles.
   * @param node le style à modifier.
   * @param str   la spécification.
   * @throws SvgParseException si mal formé.
   */
  private final void parseFontFamily(PaintStyle node, String str) throws SvgParseException
  {
    // Returns without changing the style when str occurs anywhere inside the table entry
    // strings[5].
    boolean fontInfoParsed = strings[5].indexOf("" + str + "") != -1;
    if (fontInfoParsed)
    {
      return;
    }
    // weight stays UNSET until a token is accepted as one, and UNSET is passed to setFont when
    // none was found.
    int weight = UNSET;
    String string;
    Length fontSize;
    List<String> fontFamilies;

    StringScanner sc = obtainScanner(str);
    String prevStr = null;
    try
    {
      // Tokens are taken from the left: skippable keywords, at most one weight, at most one
      // keyword tracked by prevStr, then the font size, an optional line height and finally the
      // family list.
      while (true)
      {
        string = sc.readUntil('/');
        sc.skipWhitespace();
        // A token that cannot be read means the shorthand ran out before reaching the size, so the
        // whole string is reported.
        if (string == null)
        {
          throw new SvgParseException(strings[3] + str);
        }
        if (string.equals(strings[4]))
        {
          continue;
        }
        // A weight is tried only while none has been found, so a second weight-like token falls
        // through to the later checks.
        if (weight == UNSET)
        {
          try
          {
            // A token rejected here is not an error: the exception is swallowed so the token can
            // still match the later cases.
            weight = parseSpacing(string);
          }
          catch (SvgParseException ignored)
          {
            // valeur d'un autre type : on continue
          }
          if (weight != UNSET)
          {
            continue;
          }
        }
        // prevStr makes this keyword consumable only once; a second occurrence reaches
        // parseFontSize.
        if (prevStr == null && string.equals(strings[6]))
        {
          prevStr = string;
          continue;
        }
        // Parsing the size can throw, so an unrecognised token before the size fails the whole
        // shorthand.
        fontSize = parseFontSize(string);
        // A slash after the size introduces a line height, which must be present and valid but is
        // discarded.
        if (sc.consume('/'))
        {
          sc.skipWhitespace();
          String leadingLength = sc.readUntil(' ');
          if (leadingLength == null)
          {
            throw new SvgParseException(strings[2]);
          }
          // not used, here for error checking
          parseLength(leadingLength);
          sc.skipWhitespace();
        }
        // Everything left after the size, and the line height if given, is treated as the
        // comma-separated family list.
        fontFamilies = parseStringList(sc.remaining());
        node.setFont(fontFamilies, weight, fontSize, UNSET);
        return;
      }
    }
    finally
    {
      sc.release();
    }
  }

  private final void parseStyleDeclarations(PaintStyle node, String str) throws SvgParseException
  {
    // Removes every match of the regular expression in strings[68] before scanning, since
    // replaceAll treats its first argument as a pattern.
    str = str.replaceAll(strings[68], "");

    StringScanner sc = obtainScanner(str);
    try
    {
      String name;
      String propValue;
      Attribute attribute;
      while (true)
      {
        // Reads the property name up to the colon; a declaration without a colon ends parsing of
        // the whole attribute.
        name = sc.readUntil(':');
        sc.skipWhitespace();
        if (!sc.consume(':'))
        {
          break;
        }
        sc.skipWhitespace();
        // The value runs to the next semicolon or the end; no value ends the parsing.
        propValue = sc.readUntil(';');
        if (propValue == null)
        {
          break;
        }
        sc.skipWhitespace();
        // If text follows the value without a semicolon, the declaration is dropped and scanning
        // resumes from the current position.
        if (!sc.isAtEnd() && !sc.consume(';'))
        {
          continue;
        }
        // Unknown property names are ignored; the null check keeps them away from
        // applyPaintAttribute.
        attribute = Attribute.getAttributeByName(name);
        if (attribute != null)
        {
          applyPaintAttribute(node, attribute, propValue);
        }
        sc.skipWhitespace();
      }
    }
    finally
    {
      sc.release();
    }
  }

  /**
   * Maps one keyword to 0 and two others to 2; any other text throws, which parseFontFamily relies
   * on to reject tokens.
   */
  private final int parseSpacing(String str) throws SvgParseException
  {
    if(str.equals(strings[4]))
    {
      return 0;
    }
    if(str.equals(strings[96]) ||
       str.equals(strings[95]))
    {
      return 2;
    }

    throw new SvgParseException(strings[97] + str);
  }

  /**
   * Lit la valeur d'un float.
   * <p>
   * @param str la chaîne à analyser.
   * @return le flottant.
   * @throws SvgParseException si mal formé.
   */
  private final float parseFloat(String str) throws SvgParseException
  {
    // Empty input and anything Float.parseFloat rejects end in the same exception, with the
    // offending text appended.
    if (!StringUtils.isEmpty(str))
    {
      try
      {
        return Float.parseFloat(str);
      }
      catch (NumberFormatException ignored)
      {
        // erreur signalée ci-dessous
      }
    }
    throw new SvgParseException(strings[10] + str);
  }

  /**
   * Parse une information de path.
   * @param str l'information de path d'un document SVG.
   * @return le chemin parsé.
   * @throws SvgParseException si mal formée.
   */
  private final Path parsePathData(String str) throws SvgParseException
  {
    // Empty data yields an empty Path instead of an error.
    Path path = new Path();
    if(!StringUtils.isEmpty(str))
    {
      // Start of the current subpath, the point that Z returns to.
      float startX = 0, startY = 0;
      // dernier point de contrôle, ou dernier point donné par la commande
      float pendingControlX = 0, pendingControlY = 0;
      int command;

      StringScanner sc = obtainScanner(str);
      try
      {
        // Commands are read as characters; the first must be a move so that every later segment
        // has a starting point.
        command = sc.nextCommand();
        // un path commence forcément par un "MOVE"
        if (command != 'M' && command != 'm')
        {
          throw new SvgParseException(strings[74]);
        }
        float currentX = 0, currentY = 0;
        // The label lets the default case leave the loop directly from inside the switch.
        commands:
        for (; ; )
        {
          sc.skipWhitespace();
          float x, y;
          switch (command)
          {
            case 'A':
            case 'a':
              {
                // An arc takes seven values: radii, rotation, two flags and the end point; only
                // the last coordinate is checked for NaN, because a failed earlier read leaves the
                // scanner unable to read the rest.
                float a = sc.nextFloat();
                sc.skipSeparator();
                float b = sc.nextFloat();
                sc.skipSeparator();
                float theta = sc.nextFloat();
                sc.skipSeparator();
                boolean largeArc = sc.nextFlag() != 0;
                sc.skipSeparator();
                boolean sweep = sc.nextFlag() != 0;
                sc.skipSeparator();
                pendingControlX = sc.nextFloat();
                sc.skipSeparator();
                pendingControlY = sc.nextFloat();
                // On malformed data or a negative radius, the segments already added are kept and
                // returned.
                if(Float.isNaN(pendingControlY) || a < 0 || b < 0)
                {
                  DebugLog.log(strings[75]);
                  return path;
                }
                // Relative arcs add the current point to the end point only; radii and rotation
                // are never offset.
                if(command == 'a')
                {
                  pendingControlX += currentX;
                  pendingControlY += currentY;
                }
                arcTo(currentX, currentY, a, b, theta, largeArc, sweep, pendingControlX, pendingControlY, path);
                x = pendingControlX;
                y = pendingControlY;
                break;
              }
            case 'C':
            case 'S':
            case 'c':
            case 's':
              {
                // For smooth curves the first control point is not read from the data but derived
                // from the previous command.
                boolean smooth = command == 'S' || command == 's';
                float x1, y1;
                // reflet du point de contrôle précédent par rapport au point courant
                if (smooth)
                {
                  // Reflection through the current point. Example: current (10, 10) and previous
                  // control (6, 8) give (14, 12).
                  y1 = 2.0f * currentY - pendingControlY;
                  x1 = 2.0f * currentX - pendingControlX;
                }
                else
                {
                  x1 = sc.nextFloat();
                  sc.skipSeparator();
                  y1 = sc.nextFloat();
                  sc.skipSeparator();
                }
                pendingControlX = sc.nextFloat();
                sc.skipSeparator();
                pendingControlY = sc.nextFloat();
                sc.skipSeparator();
                x = sc.nextFloat();
                sc.skipSeparator();
                y = sc.nextFloat();
                if (Float.isNaN(y))
                {
                  DebugLog.log(strings[75]);
                  return path;
                }
                // Relative curves offset the second control point and the end by the current
                // point; the reflected first control is already absolute, so only a read one is
                // offset.
                if (command == 'c' || command == 's')
                {
                  x += currentX;
                  y += currentY;
                  if (!smooth)
                  {
                    x1 += currentX;
                    y1 += currentY;
                  }
                  pendingControlX += currentX;
                  pendingControlY += currentY;
                }
                // pendingControl now holds this curve's second control point, ready for a
                // following S or s.
                path.cubicTo(x1, y1, pendingControlX, pendingControlY, x, y);
                break;
              }
            case 'H':
            case 'h':
              pendingControlX = sc.nextFloat();
              if (Float.isNaN(pendingControlX))
              {
                DebugLog.log(strings[75]);
                return path;
              }
              if (command == 'h')
              {
                pendingControlX += currentX;
              }
              // Horizontal lines keep the current y; only the x part of pendingControl is updated.
              path.lineTo(pendingControlX, currentY);
              y = currentY;
              x = pendingControlX;
              break;
            case 'L':
            case 'l':
              pendingControlX = sc.nextFloat();
              sc.skipSeparator();
              pendingControlY = sc.nextFloat();
              if (Float.isNaN(pendingControlY))
              {
                DebugLog.log(strings[75]);
                return path;
              }
              if (command == 'l')
              {
                pendingControlX += currentX;
                pendingControlY += currentY;
              }
              // After a line, pendingControl equals the end point, so a following S or T uses the
              // current point as its first control.
              path.lineTo(pendingControlX, pendingControlY);
              y = pendingControlY;
              x = pendingControlX;
              break;
            case 'M':
            case 'm':
              pendingControlX = sc.nextFloat();
              sc.skipSeparator();
              pendingControlY = sc.nextFloat();
              if (Float.isNaN(pendingControlY))
              {
                DebugLog.log(strings[75]);
                return path;
              }
              // A relative move is only relative when something has been drawn; the very first m
              // of the data is taken as absolute.
              if (command == 'm' && !path.isEmpty())
              {
                pendingControlX += currentX;
                pendingControlY += currentY;
              }
              path.moveTo(pendingControlX, pendingControlY);
              // les coordonnées suivantes sans commande sont des lineTo
              command = command == 'm' ? 'l' : 'L';
              // Each move starts a new subpath, so it becomes the point that the next Z returns
              // to.
              startY = pendingControlY;
              startX = pendingControlX;
              y = pendingControlY;
              x = pendingControlX;
              break;
            case 'Q':
            case 'T':
            case 'q':
            case 't':
              {
                // For smooth quadratics the control point is the previous one reflected through
                // the current point, then stored again for the next T.
                boolean smooth = command == 'T' || command == 't';
                // reflet du point de contrôle précédent par rapport au point courant
                if (smooth)
                {
                  pendingControlX = 2.0f * currentX - pendingControlX;
                  pendingControlY = 2.0f * currentY - pendingControlY;
                }
                else
                {
                  pendingControlX = sc.nextFloat();
                  sc.skipSeparator();
                  pendingControlY = sc.nextFloat();
                  sc.skipSeparator();
                }
                x = sc.nextFloat();
                sc.skipSeparator();
                y = sc.nextFloat();
                if (Float.isNaN(y))
                {
                  DebugLog.log(strings[75]);
                  return path;
                }
                // Relative quadratics offset the end point, and the control point only when it was
                // read from the data.
                if (command == 'q' || command == 't')
                {
                  x += currentX;
                  y += currentY;
                  if (!smooth)
                  {
                    pendingControlX += currentX;
                    pendingControlY += currentY;
                  }
                }
                path.quadTo(pendingControlX, pendingControlY, x, y);
                break;
              }
            case 'V':
            case 'v':
              pendingControlY = sc.nextFloat();
              if (Float.isNaN(pendingControlY))
              {
                DebugLog.log(strings[75]);
                return path;
              }
              if (command == 'v')
              {
                pendingControlY += currentY;
              }
              // Vertical lines keep the current x; only the y part of pendingControl is updated.
              path.lineTo(currentX, pendingControlY);
              y = pendingControlY;
              x = currentX;
              break;
            case 'Z':
            case 'z':
              // Closing returns the current point and the reflection base to the subpath start.
              path.close();
              pendingControlY = startY;
              pendingControlX = startX;
              y = startY;
              x = startX;
              break;
            default:
              // An unknown command letter is logged and ends parsing; the path built so far is
              // returned.
              DebugLog.log(strings[73]);
              break commands;
          }
          sc.skipWhitespace();
          // Normal end of the data: the path is complete.
          if (sc.isAtEnd())
          {
            return path;
          }

          // Without a new letter the previous command is repeated, which is how implicit
          // repetitions such as several coordinate pairs after L are read.
          if(sc.hasCommand())
          {
            command = sc.nextCommand();
          }
          else if (command == 'Z' || command == 'z')
          {
            DebugLog.log(strings[75]);
            return path;
          }
          // The current point moves only after a segment was fully parsed and drawn.
          currentY = y;
          currentX = x;
        }
      }
      finally
      {
        sc.release();
      }
    }
    return path;
  }

  private final boolean parseFlag(String str) throws SvgParseException
  {
        // Accepts exactly three keywords and returns true only for strings[13]; any other text,
        // including case variants, throws.
        if (str.equals(strings[13]) ||
            str.equals(strings[11]) ||
            str.equals(strings[12]))
        {
          return str.equals(strings[13]);
        }

    throw new SvgParseException(strings[14] + str);
  }

  /**
   * Parse une longueur.
   *
   * @param str la chaine à parser.
   * @return le résultat.
   * @throws SvgParseException si mal formé.
   */
  private final Length parseLength(String str) throws SvgParseException
  {
    // Only the first length in the string is read; an empty string or unreadable text throws.
    if (StringUtils.isEmpty(str))
    {
      throw new SvgParseException(strings[76]);
    }

    Length result;

    StringScanner sc = obtainScanner(str);
    try
    {
      result = sc.nextLength();
      if (result == null)
      {
        throw new SvgParseException(strings[77] + str);
      }
    }
    finally
    {
      sc.release();
    }

    return result;
  }

  /**
   * Parse une liste de longueurs et les ajoute au noeud pour l'attribut donné.
   *
   * @param attribute l'attribut.
   * @param node le noeud.
   * @param str la liste à analyser.
   * @throws SvgParseException si vide ou mal formé.
   */
  private final void setAttribute(Attribute attribute, ElementBase node, String str) throws SvgParseException
  {
    // Each length in the list is passed to node.setAttribute with the same attribute, in order.
    // Example: "10 20 30" gives three calls with 10, 20 and 30.
    if (StringUtils.isEmpty(str))
    {
      throw new SvgParseException(strings[44]);
    }

    StringScanner sc = obtainScanner(str);
    try
    {
      sc.skipWhitespace();
      while (!sc.isAtEnd())
      {
        Length length = sc.nextLength();
        if (length == null)
        {
          throw new SvgParseException(strings[45]);
        }
        node.setAttribute(attribute, length);
        sc.skipSeparator();
      }
    }
    finally
    {
      sc.release();
    }
  }

  /**
   * Parse une liste de longueurs positives.
   *
   * @param str la chaîne à analyser.
   * @return les longueurs, ou null si aucune ou si leur somme est nulle.
   * @throws SvgParseException si mal formé ou négatif.
   */
  private final Length[] parseLengths(String str) throws SvgParseException
  {
    Length[] result = null;
    // The VALUE_EMPTY keyword yields null, meaning no dash pattern.
    if (!str.equals(VALUE_EMPTY))
    {
      StringScanner sc = obtainScanner(str);
      try
      {
        sc.skipWhitespace();
        if (!sc.isAtEnd())
        {
          Length length = sc.nextLength();
          // An unreadable first entry yields null without error, while an unreadable later entry
          // throws.
          if (length == null)
          {
            return result;
          }
          float sum = length.getValue();
          // Negative entries are rejected wherever they appear in the list.
          if (sum < 0)
          {
            throw new SvgParseException(strings[16]);
          }
          List<Length> list = new LinkedList<>();
          list.add(length);
          while (!sc.isAtEnd())
          {
            sc.skipSeparator();
            Length next = sc.nextLength();
            if (next == null)
            {
              throw new SvgParseException(strings[15] + str);
            }
            float value = next.getValue();
            if (value < 0)
            {
              throw new SvgParseException(strings[16]);
            }
            list.add(next);
            sum += value;
          }
          // A list whose values sum to zero, such as "0 0", yields null, the same result as no
          // list. Example: "5,0,5" sums to 10 and is returned as three lengths.
          if (sum == 0)
          {
            return result;
          }
          return list.toArray(new Length[list.size()]);
        }
      }
      finally
      {
        sc.release();
      }
    }
    return result;
  }

  /**
   * Parse un attribut viewBox : x, y, largeur, hauteur.
   *
   * @param str représente les valeurs de l'attribut.
   * @return le rectangle.
   * @throws SvgParseException si mal formé.
   */
  private final RectF parseViewBox(String str) throws SvgParseException
  {
    // Reads four numbers and converts x, y, width, height into a rectangle given by its corners.
    // Example: "0 0 100 50" gives RectF(0, 0, 100, 50).
    StringScanner sc = obtainScanner(str);


    try
    {
      sc.skipWhitespace();
      float x = sc.nextFloat();
      sc.skipSeparator();
      float y = sc.nextFloat();
      sc.skipSeparator();
      float width = sc.nextFloat();
      sc.skipSeparator();
      float height = sc.nextFloat();
      // Test for any parsing errors.
      if (Float.isNaN(x) ||
          Float.isNaN(y) ||
          Float.isNaN(width) ||
          Float.isNaN(height))
      {
        throw new SvgParseException(strings[1]);
      }
      // largeur et hauteur négatives refusées
      if (width < 0 || height < 0)
      {
        throw new SvgParseException(strings[0]);
      }
      return new RectF(x, y, x + width, y + height);
    }
    finally
    {
      sc.release();
    }
  }

  /**
   * Parseur de valeurs transform.
   * @param str la chaîne à analyser.
   * @return la matrice contenue dans la donnée.
   * @throws SvgParseException si malformé ou non géré.
   */
  private Matrix parseTransform(String str) throws SvgParseException
  {
    // Starts from identity; each transform is pre-concatenated, so the rightmost transform in the
    // list is the first applied to a point, as SVG lists require. Example: "translate(10)
    // scale(2)" maps (1, 1) to (2, 2) then to (12, 2).
    Matrix mat = new Matrix();

    StringScanner sc = obtainScanner(str);
    try
    {
      float a, b, c, d, e, f;
      sc.skipWhitespace();
      while (!sc.isAtEnd())
      {
        // Each loop pass reads one function name; the branches below read its arguments and the
        // closing parenthesis.
        String transformType = sc.nextFunctionName();
        if (transformType == null)
        {
          throw new SvgParseException(strings[21]);
        }

        if (transformType.equals(strings[23]))
        { // Parse a matrix command

          sc.skipWhitespace();
          a = sc.nextFloat();
          sc.skipSeparator();
          b = sc.nextFloat();
          sc.skipSeparator();
          c = sc.nextFloat();
          sc.skipSeparator();
          d = sc.nextFloat();
          sc.skipSeparator();
          e = sc.nextFloat();
          sc.skipSeparator();
          f = sc.nextFloat();
          sc.skipWhitespace();

          if (Float.isNaN(f) || !sc.consume(')'))
          {
            throw new SvgParseException(strings[20]);
          }

          Matrix mat2 = new Matrix();
          // setValues takes a row-major 3x3 matrix, so SVG's a, b, c, d, e, f go in as rows (a c
          // e), (b d f), (0 0 1), giving x' = a*x + c*y + e and y' = b*x + d*y + f.
          mat2.setValues(new float[]{
              a, c, e, b, d, f, 0, 0, 1
          });
          mat.preConcat(mat2);
        }
        else if (transformType.equals(strings[29]))
        { // Parse a translate command

          sc.skipWhitespace();
          float tx = sc.nextFloat();
          // The y offset is optional and defaults to 0.
          float ty = sc.nextOptionalFloat();
          sc.skipWhitespace();
          if (Float.isNaN(tx) || !sc.consume(')'))
          {
            throw new SvgParseException(strings[32]);
          }
          if (Float.isNaN(ty))
          {
            ty = 0;
          }
          mat.preTranslate(tx, ty);
        }
        else if (transformType.equals(strings[31]))
        { // Parse a scale command

          sc.skipWhitespace();
          float sx = sc.nextFloat();
          // The y factor is optional; when missing the scale is uniform. Example: scale(2) becomes
          // scale(2, 2).
          float sy = sc.nextOptionalFloat();
          sc.skipWhitespace();
          if (Float.isNaN(sx) || !sc.consume(')'))
          {
            throw new SvgParseException(strings[28]);
          }
          if (Float.isNaN(sy))
          {
            sy = sx;
          }
          mat.preScale(sx, sy);
        }
        else if (transformType.equals(strings[24]))
        { // Parse a rotate command

          sc.skipWhitespace();
          float angle = sc.nextFloat();
          // The rotation centre is optional, but if cx is given cy must be too; only cx throws.
          float cx = sc.nextOptionalFloat();
          float cy = sc.nextOptionalFloat();
          sc.skipWhitespace();
          if (Float.isNaN(angle) || !sc.consume(')'))
          {
            throw new SvgParseException(strings[30]);
          }
          if (Float.isNaN(cx))
          {
            mat.preRotate(angle);
          }
          else if (Float.isNaN(cy))
          {
            throw new SvgParseException(strings[30]);
          }
          else
          {
            mat.preRotate(angle, cx, cy);
          }
        }
        else if (transformType.equals(strings[26]))
        { // Parse a skewX command

          sc.skipWhitespace();
          float ax = sc.nextFloat();
          sc.skipWhitespace();
          if (Float.isNaN(ax) || !sc.consume(')'))
          {
            throw new SvgParseException(strings[27]);
          }
          // Skew factors are the tangent of the angle in degrees. Example: skewX(45) gives a
          // horizontal skew factor of 1.
          mat.preSkew((float) Math.tan(Math.toRadians(ax)), 0);
        }
        else if (transformType.equals(strings[19]))
        { // Parse a skewY command

          sc.skipWhitespace();
          float ay = sc.nextFloat();
          sc.skipWhitespace();
          if (Float.isNaN(ay) || !sc.consume(')'))
          {
            throw new SvgParseException(strings[22]);
          }
          mat.preSkew(0, (float) Math.tan(Math.toRadians(ay)));
        }
        else if (transformType != null)
        {
          // Any other function name is rejected and the whole transform attribute fails.
          throw new SvgParseException(strings[25]);
        }

        sc.skipWhitespace();
      }
    }
    finally
    {
      sc.release();
    }
    return mat;
  }

  /**
   * Analyse une opacity : un nombre, éventuellement suivi de '%'.
   *
   * @param str la chaine à analyser.
   * @return la valeur, bornée entre 0 et 100.
   * @throws SvgParseException si malformé.
   */
  private final float parseOpacity(String str) throws SvgParseException
  {
    // on met la valeur entre 100 et 0
    float opacity;
    if(StringUtils.isEmpty(str))
    {
      throw new SvgParseException(strings[79]);
    }

    // A trailing percent sign divides the number by 100 before clamping. Examples: "50%" gives
    // 0.5, "150" gives 100, "-3" gives 0.
    boolean percent = str.charAt(str.length() - 1) == '%';
    String substr = percent ? str.substring(0, str.length() - 1) : str;

    try
    {
      opacity = Float.parseFloat(substr);
    }
    catch (NumberFormatException e)
    {
      throw new SvgParseException(strings[78]);
    }
    opacity = percent ? opacity / 100f : opacity;
    opacity = Math.min(100f, opacity);
    opacity = Math.max(opacity, 0f);

    return opacity;
  }

  /**
   * Lecture d'une valeur de couleur RGB/url.
   *
   * @param str la chaîne à analyser.
   * @return la classe couleur correspondante.
   * @throws SvgParseException si mal formé.
   */
  private final SvgPaint parseColor(String str) throws SvgParseException
  {
    SvgPaint paint;

    // For a reference, the id lies between the prefix and the first ')', and any text after it is
    // parsed recursively as the fallback paint given to UrlPaint.
    if (str.startsWith(URL_PREFIX))
    {
      int idx = str.indexOf(')');
      if (idx == -1)
      {
        throw new SvgParseException("");
      }
      String id = str.substring(URL_PREFIX.length(), idx).trim();
      String fallback = str.substring(idx + 1);
      paint = fallback.length() > 0 ? parseColor(fallback) : null;
      paint = new UrlPaint(id, paint);
    }
    else if (str.equals(VALUE_EMPTY))
    {
      // The VALUE_EMPTY keyword yields null, which is different from the explicit none paint
      // below.
      paint = null;
    }
    else if (str.equals(VALUE_NONE))
    {
      paint = SvgPaint.NONE;
    }

    // couleur au format #rvb ou #rrvvbb
    else if (str.charAt(0) == '#')
    {
      String subStr = str.substring(1);
      try
      {
        int len = subStr.length();
        // Only 6 or 3 hex digits are accepted; any other length reaches the throw below.
        if (len == 6)
        {
          int col = Integer.parseInt(subStr, 16);
          return Paints.ofColor(col);
        }
        else if (len == 3)
        {
          int col = Integer.parseInt(subStr, 16);
          // chaque chiffre hexadécimal est doublé
          col = col & 0xF | ((col & 0xF00) << 12 | (col & 0xF00) << 8
              | (col & 0xF0) << 8 | (col & 0xF0) << 4 | (col & 0xF) << 4);
          return Paints.ofColor(col);
        }
      }
      catch (NumberFormatException ignored)
      {
        // erreur signalée ci-dessous
      }
      throw new SvgParseException(strings[85] + subStr);
    }
    else if (str.toLowerCase().startsWith(RGB_PREFIX))
    {
      StringScanner sc = obtainScanner(str.substring(RGB_PREFIX.length()));
      try
      {
        sc.skipWhitespace();
        int rgb = 0;
        // Reads three components, red first; i * 8 shifts them to bits 16, 8 and 0, and each
        // component after the first must be preceded by a separator.
        for (int i = 2; i >= 0; i--)
        {
          if (i < 2 && !sc.skipSeparator())
          {
            throw new SvgParseException(strings[83]);
          }
          int value = sc.nextInt();
          if (value == StringScanner.NO_INT)
          {
            throw new SvgParseException(strings[82]);
          }
          // Percent components are clamped to 0..100 and scaled with integer division. Example:
          // 50% gives 50 * 255 / 100 = 127; plain values are clamped to 0..255.
          if (sc.consume('%'))
          {
            value = Math.max(0, Math.min(100, value));
            value = value * 255 / 100;
          }
          else
          {
            value = Math.max(0, Math.min(255, value));
          }
          rgb |= value << (i * 8);
        }
        sc.skipWhitespace();
        // The closing parenthesis is required even when all three components were read.
        if (!sc.consume(')'))
        {
          throw new SvgParseException(strings[82]);
        }
        paint = Paints.ofColor(rgb);
      }
      finally
      {
        sc.release();
      }
    }
    else
    {
      // nom de couleur (mot-clé SVG)
      SvgNamedColor namedColor = SvgNamedColor.getNamedColorByName(str);
      if (namedColor == null)
      {
        throw new SvgParseException(strings[84]);
      }
      paint = Paints.ofColor(namedColor.getColor());
    }

    return paint;
  }

  private final Length parseFontSize(String str) throws SvgParseException
  {
    // Each size keyword maps to a fixed length, in points or as a percentage; any other text goes
    // through parseLength, which throws on bad input.
    if (str.equals(strings[34]))
    {
      return new Length(0.694f, LengthUnit.pt);
    }
    else if (str.equals(strings[41]))
    {
      return new Length(0.833f, LengthUnit.pt);
    }
    else if (str.equals(strings[40]))
    {
      return new Length(10, LengthUnit.pt);
    }
    else if (str.equals(strings[42]))
    {
      return new Length(12, LengthUnit.pt);
    }
    else if (str.equals(strings[35]))
    {
      return new Length(14.4f, LengthUnit.pt);
    }
    else if (str.equals(strings[43]))
    {
      return new Length(17.3f, LengthUnit.pt);
    }
    else if (str.equals(strings[37]))
    {
      return new Length(20.7f, LengthUnit.pt);
    }
    else if (str.equals(strings[36]))
    {
      return new Length(83.33f, LengthUnit.percent);
    }
    else if (str.equals(strings[39]))
    {
      return new Length(120, LengthUnit.percent);
    }
    else
    {
      Length length = parseLength(str);
      if (length == null)
      {
        throw new SvgParseException(strings[38] + str);
      }
      return length;
    }
  }

  /**
   * Analyse une chaîne représentant une valeur de StrokeLineCap.
   *
   * @param str la chaîne à analyser
   * @return le cap de ligne
   * @throws SvgParseException si mal formé.
   */
  private final LineCap parseLineCap(String str) throws SvgParseException
  {
    // Three keywords are accepted; strings[64] is the same entry that parseLineJoin maps to a
    // round join.
    if (strings[66].equals(str))
    {
      return LineCap.BUTT;
    }
    else if (strings[64].equals(str))
    {
      return LineCap.ROUNDED;
    }
    else if (strings[63].equals(str))
    {
      return LineCap.SQUARE;
    }
    else
    {
      throw new SvgParseException(strings[65] + str);
    }
  }

  /**
   * Analyse une chaîne représentant une valeur de StrokeLineJoin.
   *
   * @param str la chaîne à analyser
   * @return la jointure de ligne
   * @throws SvgParseException si mal formé.
   */
  private final LineJoin parseLineJoin(String str) throws SvgParseException
  {
    // Three keywords are accepted; any other value, including an empty one, throws with the value
    // appended.
    if (strings[89].equals(str))
    {
      return LineJoin.MITER;
    }
    else if (strings[64].equals(str))
    {
      return LineJoin.ROUND;
    }
    else if (strings[90].equals(str))
    {
      return LineJoin.BEVEL;
    }
    else
    {
      throw new SvgParseException(strings[88] + str);
    }
  }

  /**
   * Parse un str qui représente un entier.
   *
   * @param str la chaîne à analyser.
   * @return la valeur entière de la chaîne.
   * @throws SvgParseException si mal formé.
   */
  private final int parseInteger(String str) throws SvgParseException
  {
    // Integer.parseInt accepts an optional sign and decimal digits only, so "12.0" or " 12"
    // throws.
    if (!StringUtils.isEmpty(str))
    {
      try
      {
        return Integer.parseInt(str);
      }
      catch (NumberFormatException ignored)
      {
        // erreur signalée ci-dessous
      }
    }
    throw new SvgParseException(strings[33] + str);
  }

  private final int parseFontWeight(String str) throws SvgParseException
  {
    // Four keywords map to 400, 700, 1 and -1; any other value must be a multiple of 100 from 100
    // to 900. Example: "600" gives 600 and "550" throws.
    if (str.equals(strings[4]))
    {
      return 400;
    }
    else if (str.equals(strings[69]))
    {
      return 700;
    }
    else if (str.equals(strings[72]))
    {
      return 1;
    }
    else if (str.equals(strings[71]))
    {
      return -1;
    }
    else
    {
      int fontWeight = Conversion.toInt(str);
      if (fontWeight < 100 || fontWeight > 900 || fontWeight % 100 != 0)
      {
        throw new SvgParseException(strings[70] + str);
      }
      return fontWeight;
    }
  }

  private final boolean parseDisplay(String str) throws SvgParseException
  {
    // Any of these sixteen keywords returns true, unless it is equal to VALUE_EMPTY.
    if (str.equals(strings[49]) ||
        str.equals(strings[46]) ||
        str.equals(strings[58]) ||
        str.equals(strings[53]) ||
        str.equals(strings[54]) ||
        str.equals(strings[50]) ||
        str.equals(strings[61]) ||
        str.equals(strings[62]) ||
        str.equals(strings[56]) ||
        str.equals(strings[48]) ||
        str.equals(strings[52]) ||
        str.equals(strings[55]) ||
        str.equals(strings[57]) ||
        str.equals(strings[47]) ||
        str.equals(strings[51]) ||
        str.equals(strings[60]))
    {
      return !str.equals(VALUE_EMPTY);
    }

    // VALUE_EMPTY returns false; every other unlisted value throws.
    if (str.equals(VALUE_EMPTY))
    {
      return false;
    }
    else
    {
      throw new SvgParseException(strings[59] + str);
    }
  }

  /**
   * Analyse une chaine représentant une valeur de FONT_STYLE :
   *
   * @param str la chaîne à analyser
   * @return le style de police
   * @throws SvgParseException si mal formé.
   */
  private final int parseFontStyle(String str) throws SvgParseException
  {
    int fontStyle;
    // Three keywords map to 0, 1 and 2; any other value throws.
    if (str.equals(strings[92]))
    {
      fontStyle = 0;
    }
    else if (str.equals(strings[94]))
    {
      fontStyle = 1;
    }
    else if (str.equals(strings[91]))
    {
      fontStyle = 2;
    }
    else
    {
      throw new SvgParseException(strings[93] + str);
    }

    return fontStyle;
  }

  private final List<String> parseStringList(String str) throws SvgParseException
  {
    // Stays null when no item is read, so an empty input yields null instead of an empty list.
    List<String> result = null;

    StringScanner sc = obtainScanner(str);
    String as;
    try
    {
      while (!sc.isAtEnd())
      {
        as = sc.nextQuotedString();
        if (as == null)
        {
          as = sc.readUntil(',');
        }
        if (as == null)
        {
          break;
        }
        if(result == null)
        {
          result = new LinkedList<>();
        }
        result.add(as);
        sc.skipSeparator();
      }
    }
    finally
    {
      sc.release();
    }

    return result;
  }

  /**
   * Renvoie un scanner réutilisé.
   *
   * @param str la chaîne à analyser.
   * @return le scanner.
   */
  private final StringScanner obtainScanner(String str)
  {
    // Helpers can nest while holding a scanner, for example parseFontFamily calls parseFontSize,
    // which reaches parseLength; the in-use check gives the inner call a new scanner and leaves
    // the outer one untouched.
    if (scanner == null || scanner.isInUse())
    {
      scanner = new StringScanner(str);
    }
    else
    {
      scanner.reset(str);
    }

    return scanner;
  }

  /**
   * Décode les caractères d'une chaîne chiffrée par XOR.
   */
  private static String decodeChars(char[] chars)
  {
    // Each character is XORed in place with one of five fixed keys chosen by its position modulo
    // 5.
    for (int i = 0, len = chars.length; len > i; ++i)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key = 0x71;
          break;
        case 1:
          key = 0x66;
          break;
        case 2:
          key = 0x54;
          break;
        case 3:
          key = 0x08;
          break;
        default:
          key = 0x78;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    // Interning makes equal results share one instance.
    return new String(chars).intern();
  }

  /**
   * Prépare les caractères d'une chaîne chiffrée à décoder.
   */
  private static char[] decodeChars(String str)
  {
    char[] chars = str.toCharArray();
    // Arrays shorter than two characters get an extra XOR on their first character before the main
    // transform.
    if (chars.length < 2)
    {
      chars[0] ^= 0x78;
    }
    return chars;
  }


  // -------------------------------------------------------------------------------------------------------------------------------------------------------------
  /**
   * La méthode principale qui lit le fichier SVG et récupère les données.
   * @param data les données de flux de données SVG.
   * @param flags les flags de lecture divers.
   * @return l'image SVG lue.
   * @throws SvgParseException si malformé.
   */
  public final SvgImage parse(InputStream data, int flags) throws SvgParseException
  {
    SvgImage result = null;
    try
    {
      // Bit 0 of flags selects lenient mode; other bits are not read here.
      lenient = (flags & 1) > 0;

      XMLReader xr;
      try
      {
        // A new reader is created on every call, so no parser state carries over between
        // documents.
        xr = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
        try
        {
          // pas de résolution des entités externes
          xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
          xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (SAXException ignored)
        {
          // option non gérée par ce parseur
        }
        xr.setContentHandler(this);
        // The handler is also registered as the value of a reader property, in addition to being
        // the content handler.
        xr.setProperty(strings[86], this);
        xr.parse(new InputSource(data));
      }
      catch (SvgSaxException e)
      {
        // This exception is thrown by endElement in lenient mode; once a root exists it is not an
        // error and the tree built so far is returned.
        if (root == null)
        {
          throw new SvgParseException(strings[87]);
        }
      }
      catch (Exception e)
      {
        // Any other failure, from the reader or from attribute parsing inside startElement, is
        // rethrown as SvgParseException carrying its message.
        throw new SvgParseException(e.getMessage());
      }

      // root is the tree built during this parse; it is only handed back here, and the handler
      // keeps its own reference until release.
      result = root;
    }
    finally
    {
      // fin de lecture
      IoUtils.closeQuietly(data);
    }

    return result;
  }

  public void release()
  {
    // Clearing root is required before this instance parses again, because startDocument checks
    // that root is null.
    root = null;
    current = null;
    scanner = null;
    textTag = null;
    textBuffer = null;
  }

  /**
   * Réduit les blancs en début et fin des noeuds texte, en gardant une espace de séparation avec les noeuds voisins.
   * @param node le noeud à traiter.
   * @param isFirst vrai si le noeud est le premier de son parent.
   * @param isLast vrai si le noeud est le dernier de son parent.
   */
  private void trimText(ShapeNode node, boolean isFirst, boolean isLast)
  {
    // Recurses into text containers and trims each text node, keeping one separating space toward
    // neighbouring nodes where whitespace existed.
    int count = 1;
    int start = 0;
    if (node instanceof TextPositioningElement)
    {
      TextPositioningElement container = (TextPositioningElement) node;
      int childCount = container.getChildCount();
      int index = 0;
      for (ChildElement child : container.getChildren())
      {
        // Each child learns whether it is the first or last of its parent, which decides whether
        // its outer whitespace may be kept.
        trimText(child, index == 0, index >= childCount - 1);
        index++;
      }
    }
    else if (node instanceof TextNode)
    {
      TextNode textNode = (TextNode) node;
      String text = textNode.getText();
      if (!StringUtils.isEmpty(text))
      {
        int length = text.length();
        char[] chars = text.toCharArray();
        int begin;
        for (begin = 0; begin < length; begin++)
        {
          // Characters up to and including the space, which covers control characters, count as
          // blank.
          if (chars[begin] > ' ')
          {
            break;
          }
        }
        int len;
        for (len = length - begin; len > 0; len--)
        {
          if (chars[begin + len - 1] > ' ')
          {
            break;
          }
        }
        if (len != 0)
        {
          // When leading blanks were present and the node is not first, one blank is kept and
          // rewritten as a space. Example: "  ab  " in a middle node becomes " ab ", and in a
          // first node "ab ".
          if (begin > 0 && !isFirst)
          {
            begin--;
            chars[begin] = ' ';
            len++;
          }
          start = begin;
          count = len;
          // The trailing space is kept only when blanks actually followed the text and the node is
          // not the last one.
          if (start + count < text.length() && !isLast)
          {
            chars[start + count] = ' ';
            count++;
          }
        }
        else if (!isFirst && !isLast)
        {
          chars[0] = ' ';
        }
        else
        {
          // An all-blank first or last node becomes empty, since begin equals the text length and
          // len is zero.
          start = begin;
          count = len;
        }
        textNode.setText(new String(chars, start, count));
      }
    }
  }

  //---------------------------------------------------------------------------------------------------------------
  // méthodes à surcharger lors de l'analyse SAX
  //---------------------------------------------------------------------------------------------------------------

  @Override
  public void characters(char[] ch, int start, int length) throws SAXException
  {
    // Text inside a skipped unsupported element is discarded.
    if (!skipping)
    {
      // texte d'une balise mise en tampon
      if(inText)
      {
        // SAX may deliver one text run in several callbacks, so the chunks are accumulated until
        // the element ends.
        if (textBuffer == null)
        {
          textBuffer = new StringBuilder(length);
        }

        textBuffer.append(ch, start, length);
      }
      // sinon le texte est ajouté au dernier noeud texte du noeud courant, ou dans un nouveau noeud texte
      else
      {
        // Text outside text-positioning elements is dropped; inside them, consecutive chunks are
        // merged into the last text node instead of creating one node per callback.
        if (current instanceof TextPositioningElement)
        {
          TextPositioningElement textElementNode = (TextPositioningElement) current;
          ChildElement lastChild = textElementNode.getLastChild();
          TextNode textNode;
          if (lastChild instanceof TextNode)
          {
            ((TextNode) lastChild).appendText(new String(ch, start, length));
          }
          else
          {
            textNode = new TextNode(new String(ch, start, length));
            textElementNode.addChild(textNode);
          }
        }
      }
    }
  }

  @Override
  public void endElement(String uri, String localName, String qName) throws SAXException
  {
    // The skipping branch runs for the closing tag of the skipped element itself, so that element
    // never moves the current node.
    super.endElement(uri, localName, qName);
    if (skipping == false)
    {
      // Closing tags of other namespaces are ignored, mirroring startElement, which created
      // nothing for them.
      if (StringUtils.isEmpty(uri) ||
          uri.equals(SVG_NAMESPACE))
      {
        // Ends the title or description buffer and stores its text on the root image, wherever the
        // tag was nested.
        if (inText &&
            (localName.equals(TAG_TITLE) || localName.equals(TAG_DESC)))
        {
          inText = false;
          if (textBuffer != null)
          {
            if (textTag.equals(TAG_TITLE))
            {
              root.setTitle(textBuffer.toString());
            }
            else if (textTag.equals(TAG_DESC))
            {
              root.setDescription(textBuffer.toString());
            }
          }
          textBuffer = null;
        }
        else
        {
          ElementType elementType = ElementType.getElementByName(localName);
          if(elementType == ElementType.text)
          {
            // Whitespace in a text element is trimmed once the element and all its children are
            // complete.
            trimText(current, false, false);
          }

          // Container elements were made current in startElement, so their end moves the current
          // node back to the parent.
          if(elementType.isContainer())
          {
            current = current.getParent();
          }

          // In lenient mode parsing stops as soon as the root element is available; the exception
          // unwinds the reader and parse catches it.
          if (lenient && root.getRoot() != null)
          {
            // arrêt de la lecture dès que l'élément racine est lu
            throw new SvgSaxException();
          }
        }
      }
    }
    else
    {
      // Example: <foo><bar/></foo> with foo unsupported sets depth 1, bar raises it to 2, its end
      // lowers it to 1, and the end of foo reaches 0 and stops skipping.
      skipDepth--;
      if (skipDepth <= 0)
      {
        skipping = false;
      }
    }
  }

  @Override
  public void startDocument() throws SAXException
  {
    super.startDocument();

    // A root left over from an earlier parse means release was not called.
    DebugLog.assertTrue(root == null, strings[98]);

    root = new SvgImage();
    current = root;

    // Resets text and skip state that may remain from an earlier parse that stopped midway.
    inText = false;
    textTag = null;
    textBuffer = null;
    skipping = false;
    skipDepth = 0;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
      throws SAXException
  {
    super.startElement(uri, localName, qName, attributes);

    // Every element nested in an unsupported one only deepens the skip, so its matching end can be
    // counted back down.
    if (skipping)
    {
      skipDepth++;
      return;
    }

    // Elements in other namespaces create nothing, but their children are still processed and
    // attached to the current node.
    if (!StringUtils.isEmpty(uri) &&
        !uri.equals(SVG_NAMESPACE))
    {
      return;
    }

    // Title and description create no node; their text is buffered by characters and stored by
    // endElement.
    if (localName.equals(TAG_TITLE) || localName.equals(TAG_DESC))
    {
      this.inText = true;
      this.textTag = localName;
      return;
    }

    ElementBase element = null;

    ElementType elementType = ElementType.getElementByName(localName);
    switch (elementType)
    {
      case circle:
        element = new CircleElement();
        break;
      case g:
      case anchor:
        element = new GroupElement();
        break;
      case ellipse:
        element = new EllipseElement();
        break;
      case image:
        element = new SvgImageNode();
        break;
      case line:
        element = new LineShape();
        break;
      case path:
        element = new PathShape();
        break;
      case polygon:
        element = new PolygonElement();
        break;
      case polyline:
        element = new PolylineElement();
        break;
      case rect:
        element = new RectElement();
        break;
      case svg:
        element = new SvgElement();
        break;
      case text:
        element = new TextElement();
        break;
      case tspan:
        element = new TSpanElement();
        break;
      case linearGradient:
        element = new LinearGradientElement();
        break;
      case radialGradient:
        element = new RadialGradientElement();
        break;
      case stop:
        element = new GradientStop();
        break;
      case defs:
        element = new DefsElement();
        break;
      case unsupported:
        // élément non géré : son contenu est ignoré
        DebugLog.log(strings[7] + localName);
        skipping = true;
        skipDepth = 1;
        break;
      default:
        break;
    }

    if (element != null)
    {
      // The element is attached before its attributes are applied, so a throw from applyAttributes
      // leaves it in the tree while the exception aborts the parse.
      root.attach(current, element);
      applyAttributes(element, attributes);

      // Only containers become current, so later siblings of a leaf element still attach to the
      // same parent.
      if (element instanceof ContainerNode)
      {
        current = element;
      }
    }
  }
}
