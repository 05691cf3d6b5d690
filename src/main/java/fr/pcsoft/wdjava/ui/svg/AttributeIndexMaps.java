/*
 * Gives each Attribute a fixed small number, looked up by its ordinal, so code can branch on that
 * number and not on the ordinal, which shifts whenever the enum's constants are reordered. An
 * attribute never assigned keeps the array's default 0: attributeMap[Attribute.fill.ordinal()] is
 * 0, while cx gives 9.
 */
package fr.pcsoft.wdjava.ui.svg;

/**
 * Table de correspondance des valeurs de {@link Attribute} utilisées dans les instructions switch des éléments.
 */
class AttributeIndexMaps {

  /**
   * Sized from values() when the class loads, so every ordinal, unsupported included, is a valid
   * index.
   */
  static final int attributeMap[] = new int[Attribute.values().length];

  static {
    // Each entry has its own try, so a NoSuchFieldError for one constant skips only that entry and
    // leaves it at 0, and the rest of the class initialisation still runs.
    try {
      attributeMap[Attribute.x.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      attributeMap[Attribute.y.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      attributeMap[Attribute.width.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      attributeMap[Attribute.height.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      attributeMap[Attribute.cx.ordinal()] = 9;
    } catch (NoSuchFieldError e) {
    }
    try {
      attributeMap[Attribute.cy.ordinal()] = 10;
    } catch (NoSuchFieldError e) {
    }
    try {
      attributeMap[Attribute.r.ordinal()] = 11;
    } catch (NoSuchFieldError e) {
    }
    try {
      attributeMap[Attribute.x1.ordinal()] = 12;
    } catch (NoSuchFieldError e) {
    }
    try {
      attributeMap[Attribute.y1.ordinal()] = 13;
    } catch (NoSuchFieldError e) {
    }
    try {
      attributeMap[Attribute.x2.ordinal()] = 14;
    } catch (NoSuchFieldError e) {
    }
    try {
      attributeMap[Attribute.y2.ordinal()] = 15;
    } catch (NoSuchFieldError e) {
    }
    try {
      attributeMap[Attribute.gradientUnits.ordinal()] = 16;
    } catch (NoSuchFieldError e) {
    }
    try {
      attributeMap[Attribute.spreadMethod.ordinal()] = 17;
    } catch (NoSuchFieldError e) {
    }
    try {
      attributeMap[Attribute.xlinkHref.ordinal()] = 18;
    } catch (NoSuchFieldError e) {
    }
    try {
      attributeMap[Attribute.fx.ordinal()] = 19;
    } catch (NoSuchFieldError e) {
    }
    try {
      attributeMap[Attribute.fy.ordinal()] = 20;
    } catch (NoSuchFieldError e) {
    }
  }

}
