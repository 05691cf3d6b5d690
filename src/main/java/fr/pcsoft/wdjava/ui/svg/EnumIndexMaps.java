/*
 * Maps the ordinals of LineJoin, LineCap and LengthUnit to fixed case numbers starting at 1, so
 * switch statements elsewhere can branch on plain ints. Each array is sized to its enum's value
 * count, and unlisted slots stay 0. Every store sits in its own try that swallows
 * NoSuchFieldError, so a constant missing from the enum at run time only leaves its slot at 0
 * instead of failing class initialisation.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.ui.dessin.stroke.LineCap;
import fr.pcsoft.wdjava.ui.dessin.stroke.LineJoin;

/**
 * Tables de correspondance des valeurs d'énumérés utilisées dans les instructions switch.
 */
class EnumIndexMaps {

  /**
   * A join whose slot stays 0 matches no numbered case in a switch on this table.
   */
  static final int joinMap[] = new int[LineJoin.values().length];
  
  static {
    try {
      joinMap[LineJoin.MITER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      joinMap[LineJoin.ROUND.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      joinMap[LineJoin.BEVEL.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
  
  static final int capMap[] = new int[LineCap.values().length];
  
  static {
    try {
      capMap[LineCap.BUTT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      capMap[LineCap.ROUNDED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      capMap[LineCap.SQUARE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }

  /**
   * percent gets 9, the highest number; a LengthUnit value not listed below reads as 0.
   */
  static final int unitMap[] = new int[LengthUnit.values().length];
  
  static {
    try {
      unitMap[LengthUnit.px.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      unitMap[LengthUnit.em.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      unitMap[LengthUnit.ex.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      unitMap[LengthUnit.in.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      unitMap[LengthUnit.cm.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      unitMap[LengthUnit.mm.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      unitMap[LengthUnit.pt.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      unitMap[LengthUnit.pc.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
    }
    try {
      unitMap[LengthUnit.percent.ordinal()] = 9;
    } catch (NoSuchFieldError e) {
    }
  }

}
