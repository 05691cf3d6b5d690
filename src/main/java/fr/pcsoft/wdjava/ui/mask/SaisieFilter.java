/*
 * SaisieFilter checks and reshapes text typed into an input field, according to an integer mode
 * chosen through setMode. For each mode, setMode can set a main regex, a secondary regex, a
 * primary and a secondary SaisieFilterStep, a length cap and a message fetched through Messages.
 * replaceTextChecked is the entry point. Normally it runs the primary step, rebuilds the field's
 * displayed text with the insertion, caps that text at maxLength and returns REJECTED_VALUE if the
 * main regex fails; with the primary flag set it runs only the secondary step. Regex sources and
 * message keys come from the STRINGS table filled by the static initializer, and the static
 * selection array is reset on every replace call.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ui.champs.ElementChamp;

import java.util.regex.Pattern;

/**
 * The mode constants below cover 0 to 63, with 62 declared later as MODE_MASK. setMode maps any
 * value outside 0 to MODE_LASTTEXT - 1 to MODE_SANSFILTRE, and every in-range value other than 0
 * has its own case in the switch.
 */
public class SaisieFilter
      implements MaskEditListener {
   /**
    * Default mode: setMode installs no pattern and no step for it, so replaceTextChecked returns
    * the incoming text unchanged on both paths.
    */
   public final static int MODE_SANSFILTRE = 0;
   public final static int MODE_1 = 1;
   public final static int MODE_MAJUSCULE = 2;
   public final static int MODE_MINUSCULE = 3;
   public final static int MODE_NONSAISIECALCULE = 4;
   public final static int MODE_CARTEBANCAIRE = 5;
   public final static int MODE_PH = 6;
   public final static int MODE_LETTRE_MAJUSCULE = 7;
   public final static int MODE_PH_MAJUSCULE = 8;
   public final static int MODE_9 = 9;
   public final static int MODE_10 = 10;
   public final static int MODE_11 = 11;
   public final static int MODE_12 = 12;
   public final static int MODE_13 = 13;
   public final static int MODE_14 = 14;
   public final static int MODE_SERVICEPROFESSIONNEL = 15;
   public final static int MODE_16 = 16;
   public final static int MODE_17 = 17;
   public final static int MODE_MAJUSCULE_NORMALISEE = 18;
   public final static int MODE_19 = 19;
   public final static int MODE_20 = 20;
   public final static int MODE_FRANCAIS = 21;
   public final static int MODE_22 = 22;
   public final static int MODE_23 = 23;
   public final static int MODE_NDS = 24;
   public final static int MODE_25 = 25;
   public final static int MODE_IBAN = 26;
   public final static int MODE_27 = 27;
   public final static int MODE_28 = 28;
   public final static int MODE_29 = 29;
   public final static int MODE_BELGIQUE = 30;
   public final static int MODE_31 = 31;
   public final static int MODE_32 = 32;
   public final static int MODE_33 = 33;
   public final static int MODE_34 = 34;
   public final static int MODE_FRANCE = 35;
   public final static int MODE_36 = 36;
   public final static int MODE_37 = 37;
   public final static int MODE_38 = 38;
   public final static int MODE_39 = 39;
   public final static int MODE_40 = 40;
   public final static int MODE_41 = 41;
   public final static int MODE_42 = 42;
   public final static int MODE_43 = 43;
   public final static int MODE_44 = 44;
   public final static int MODE_45 = 45;
   public final static int MODE_46 = 46;
   public final static int MODE_47 = 47;
   public final static int MODE_48 = 48;
   public final static int MODE_49 = 49;
   public final static int MODE_50 = 50;
   public final static int MODE_51 = 51;
   public final static int MODE_52 = 52;
   public final static int MODE_53 = 53;
   public final static int MODE_54 = 54;
   public final static int MODE_55 = 55;
   public final static int MODE_56 = 56;
   public final static int MODE_57 = 57;
   public final static int MODE_58 = 58;
   public final static int MODE_59 = 59;
   public final static int MODE_60 = 60;
   public final static int MODE_61 = 61;
   public final static int MODE_63 = 63;
   /**
    * Exclusive upper bound used by setMode's range check, so passing 64 itself gives
    * MODE_SANSFILTRE, not a mode of its own.
    */
   public final static int MODE_LASTTEXT = 64;
   // Selection bounds: [0] = start, [1] = end
   static int[] selection = new int[]{-1, -1};

   /**
    * Returns the mode actually in effect, which can differ from the value given to setMode:
    * setMode(-3) or setMode(70) both leave 0 here.
    */
   public final int getMode() {
      return mode;
   }

   /**
    * Empty string for modes whose setMode case sets no message, null after reset(); otherwise
    * whatever Messages.getMessage returned for the mode's key.
    */
   public final String getMessage() {
      return message;
   }

   /**
    * -1 means no cap, because replaceTextChecked truncates only when maxLength is above zero;
    * modes that set Integer.MAX_VALUE never truncate either, since no rebuilt text can be longer.
    */
   public final int getMaxLength() {
      return maxLength;
   }

   /**
    * Holds the text seen by applySecondary just before its secondary step ran; replaceTextChecked
    * clears it first, so it stays null unless that call reached a secondary step.
    */
   public final String getLastInput() {
      return lastInput;
   }

   /**
    * Declared apart from the other mode constants but handled by its own case in setMode, which
    * gives it a main pattern, no length cap and the same message key as MODE_17.
    */
   public final static int MODE_MASK = 62;
   private final static String UNUSED_STRING_1 = decodeChars(toCharArray(""));
   private final static String UNUSED_STRING_2 = decodeChars(toCharArray(""));
   /**
    * replaceTextChecked returns this instead of the filtered text when the rebuilt display text
    * fails the main pattern.
    */
   public final static String REJECTED_VALUE = decodeChars(toCharArray(""));
   /**
    * Table of 122 entries filled by the static initializer. setMode compiles entries as regexes or
    * passes them to Messages.getMessage as keys, and buildPattern joins entries 118 to 121.
    */
   private static final String[] STRINGS;

   private final static String UNUSED_STRING_3 = decodeChars(toCharArray(""));
   private final static String UNUSED_STRING_4 = decodeChars(toCharArray(""));
   private final static String UNUSED_STRING_5 = decodeChars(toCharArray(""));
   private final static String UNUSED_STRING_6 = decodeChars(toCharArray(""));
   private final static char DECIMAL_SEPARATOR = '.';
   /**
    * Always within 0 to MODE_LASTTEXT - 1 once a constructor has run, because setMode clamps and
    * falls back to MODE_SANSFILTRE.
    */
   private int mode = MODE_SANSFILTRE;
   /**
    * When null, replaceTextChecked skips the rebuild and check, and matchesMain accepts any text.
    */
   private Pattern mainPattern = null;
   /**
    * Step run on the normal insertion path; several modes also store the same object in
    * secondaryFilter.
    */
   private SaisieFilterStep primaryFilter = null;
   /**
    * In the code shown, only matchesSecondary reads this; replaceTextChecked never does.
    */
   private Pattern secondaryPattern = null;
   /**
    * Step run by applySecondary, which replaceTextChecked calls when the primary flag is set.
    */
   private SaisieFilterStep secondaryFilter = null;
   private int maxLength = -1;
   private String message = "";
   private String lastInput = null;

   /**
    * Used as source for the main pattern of MODE_BELGIQUE only.
    */
   private final static String PATTERN_PARTIAL = decodeChars(toCharArray(""));

   static {
      // Entries are indexed independently of mode numbers, and several modes reuse the same index:
      // for example, 29 and 101 serve modes 46, 47, 48 and 59.
      STRINGS = new String[122];
      STRINGS[0] = decodeChars(toCharArray(""));
      STRINGS[1] = decodeChars(toCharArray(""));
      STRINGS[2] = decodeChars(toCharArray(""));
      STRINGS[3] = decodeChars(toCharArray(""));
      STRINGS[4] = decodeChars(toCharArray(""));
      STRINGS[5] = decodeChars(toCharArray(""));
      STRINGS[6] = decodeChars(toCharArray(""));
      STRINGS[7] = decodeChars(toCharArray(""));
      STRINGS[8] = decodeChars(toCharArray(""));
      STRINGS[9] = decodeChars(toCharArray(""));
      STRINGS[10] = decodeChars(toCharArray(""));
      STRINGS[11] = decodeChars(toCharArray(""));
      STRINGS[12] = decodeChars(toCharArray(""));
      STRINGS[13] = decodeChars(toCharArray(""));
      STRINGS[14] = decodeChars(toCharArray(""));
      STRINGS[15] = decodeChars(toCharArray(""));
      STRINGS[16] = decodeChars(toCharArray(""));
      STRINGS[17] = decodeChars(toCharArray(""));
      STRINGS[18] = decodeChars(toCharArray(""));
      STRINGS[19] = decodeChars(toCharArray(""));
      STRINGS[20] = decodeChars(toCharArray(""));
      STRINGS[21] = decodeChars(toCharArray(""));
      STRINGS[22] = decodeChars(toCharArray(""));
      STRINGS[23] = decodeChars(toCharArray(""));
      STRINGS[24] = decodeChars(toCharArray(""));
      STRINGS[25] = decodeChars(toCharArray(""));
      STRINGS[26] = decodeChars(toCharArray(""));
      STRINGS[27] = decodeChars(toCharArray(""));
      STRINGS[28] = decodeChars(toCharArray(""));
      STRINGS[29] = decodeChars(toCharArray(""));
      STRINGS[30] = decodeChars(toCharArray(""));
      STRINGS[31] = decodeChars(toCharArray(""));
      STRINGS[32] = decodeChars(toCharArray(""));
      STRINGS[33] = decodeChars(toCharArray(""));
      STRINGS[34] = decodeChars(toCharArray(""));
      STRINGS[35] = decodeChars(toCharArray(""));
      STRINGS[36] = decodeChars(toCharArray(""));
      STRINGS[37] = decodeChars(toCharArray(""));
      STRINGS[38] = decodeChars(toCharArray(""));
      STRINGS[39] = decodeChars(toCharArray(""));
      STRINGS[40] = decodeChars(toCharArray(""));
      STRINGS[41] = decodeChars(toCharArray(""));
      STRINGS[42] = decodeChars(toCharArray(""));
      STRINGS[43] = decodeChars(toCharArray(""));
      STRINGS[44] = decodeChars(toCharArray(""));
      STRINGS[45] = decodeChars(toCharArray(""));
      STRINGS[46] = decodeChars(toCharArray(""));
      STRINGS[47] = decodeChars(toCharArray(""));
      STRINGS[48] = decodeChars(toCharArray(""));
      STRINGS[49] = decodeChars(toCharArray(""));
      STRINGS[50] = decodeChars(toCharArray(""));
      STRINGS[51] = decodeChars(toCharArray(""));
      STRINGS[52] = decodeChars(toCharArray(""));
      STRINGS[53] = decodeChars(toCharArray(""));
      STRINGS[54] = decodeChars(toCharArray(""));
      STRINGS[55] = decodeChars(toCharArray(""));
      STRINGS[56] = decodeChars(toCharArray(""));
      STRINGS[57] = decodeChars(toCharArray(""));
      STRINGS[58] = decodeChars(toCharArray(""));
      STRINGS[59] = decodeChars(toCharArray(""));
      STRINGS[60] = decodeChars(toCharArray(""));
      STRINGS[61] = decodeChars(toCharArray(""));
      STRINGS[62] = decodeChars(toCharArray(""));
      STRINGS[63] = decodeChars(toCharArray(""));
      STRINGS[64] = decodeChars(toCharArray(""));
      STRINGS[65] = decodeChars(toCharArray(""));
      STRINGS[66] = decodeChars(toCharArray(""));
      STRINGS[67] = decodeChars(toCharArray(""));
      STRINGS[68] = decodeChars(toCharArray(""));
      STRINGS[69] = decodeChars(toCharArray(""));
      STRINGS[70] = decodeChars(toCharArray(""));
      STRINGS[71] = decodeChars(toCharArray(""));
      STRINGS[72] = decodeChars(toCharArray(""));
      STRINGS[73] = decodeChars(toCharArray(""));
      STRINGS[74] = decodeChars(toCharArray(""));
      STRINGS[75] = decodeChars(toCharArray(""));
      STRINGS[76] = decodeChars(toCharArray(""));
      STRINGS[77] = decodeChars(toCharArray(""));
      STRINGS[78] = decodeChars(toCharArray(""));
      STRINGS[79] = decodeChars(toCharArray(""));
      STRINGS[80] = decodeChars(toCharArray(""));
      STRINGS[81] = decodeChars(toCharArray(""));
      STRINGS[82] = decodeChars(toCharArray(""));
      STRINGS[83] = decodeChars(toCharArray(""));
      STRINGS[84] = decodeChars(toCharArray(""));
      STRINGS[85] = decodeChars(toCharArray(""));
      STRINGS[86] = decodeChars(toCharArray(""));
      STRINGS[87] = decodeChars(toCharArray(""));
      STRINGS[88] = decodeChars(toCharArray(""));
      STRINGS[89] = decodeChars(toCharArray(""));
      STRINGS[90] = decodeChars(toCharArray(""));
      STRINGS[91] = decodeChars(toCharArray(""));
      STRINGS[92] = decodeChars(toCharArray(""));
      STRINGS[93] = decodeChars(toCharArray(""));
      STRINGS[94] = decodeChars(toCharArray(""));
      STRINGS[95] = decodeChars(toCharArray(""));
      STRINGS[96] = decodeChars(toCharArray(""));
      STRINGS[97] = decodeChars(toCharArray(""));
      STRINGS[98] = decodeChars(toCharArray(""));
      STRINGS[99] = decodeChars(toCharArray(""));
      STRINGS[100] = decodeChars(toCharArray(""));
      STRINGS[101] = decodeChars(toCharArray(""));
      STRINGS[102] = decodeChars(toCharArray(""));
      STRINGS[103] = decodeChars(toCharArray(""));
      STRINGS[104] = decodeChars(toCharArray(""));
      STRINGS[105] = decodeChars(toCharArray(""));
      STRINGS[106] = decodeChars(toCharArray(""));
      STRINGS[107] = decodeChars(toCharArray(""));
      STRINGS[108] = decodeChars(toCharArray(""));
      STRINGS[109] = decodeChars(toCharArray(""));
      STRINGS[110] = decodeChars(toCharArray(""));
      STRINGS[111] = decodeChars(toCharArray(""));
      STRINGS[112] = decodeChars(toCharArray(""));
      STRINGS[113] = decodeChars(toCharArray(""));
      STRINGS[114] = decodeChars(toCharArray(""));
      STRINGS[115] = decodeChars(toCharArray(""));
      STRINGS[116] = decodeChars(toCharArray(""));
      STRINGS[117] = decodeChars(toCharArray(""));
      STRINGS[118] = decodeChars(toCharArray(""));
      STRINGS[119] = decodeChars(toCharArray(""));
      STRINGS[120] = decodeChars(toCharArray(""));
      STRINGS[121] = decodeChars(toCharArray(""));
   }

   /**
    * Delegates to setMode(MODE_SANSFILTRE), so every pattern and step starts out null, the message
    * is empty and maxLength is -1.
    */
   public SaisieFilter() {
      this(MODE_SANSFILTRE);
   }

   /**
    * Goes through setMode, so an out-of-range value falls back to MODE_SANSFILTRE instead of
    * failing.
    */
   public SaisieFilter(int pnMode) {
      setMode(pnMode);
   }

   /**
    * Returns the text untouched when the mode installs no primary step; otherwise the step
    * receives the insertion position and the field.
    */
   private String applyPrimary(String psText,
         int pnInputPosition,
         ElementChamp poInputField) {
      return primaryFilter != null ? primaryFilter.filter(psText, pnInputPosition, poInputField) : psText;
   }

   /**
    * Starts from entry 119 when pbAlmostAlphaNum is true, or 121 otherwise. With pbLocal set it
    * appends entry 118, the same base again and entry 120. For example, buildPattern(true, true)
    * yields S119 + S118 + S119 + S120. MODE_27 uses pbLocal false and MODE_63 uses true, and each
    * passes true for its main pattern and false for its secondary one.
    */
   private final static String buildPattern(final boolean pbAlmostAlphaNum,
         final boolean pbLocal) {
      String sAllPattern = null;

      if (pbAlmostAlphaNum) {
         sAllPattern = STRINGS[119];
         if (pbLocal) {
            sAllPattern += STRINGS[118] + STRINGS[119] + STRINGS[120];
         }
      }
      else {
         sAllPattern = STRINGS[121];
         if (pbLocal) {
            sAllPattern += STRINGS[118] + STRINGS[121] + STRINGS[120];
         }
      }
      return sAllPattern;
   }

   // Clears the text when it starts with one of the listed keyboard characters
   private String stripLeadingChar(String psText) {
      // Only the first character is tested, and a match empties the whole text, not just that
      // character: "-1234" becomes "" while "12-3" is returned as is. Empty input is returned
      // unchanged because of the length check.
      if (psText.length() > 0) {
         switch (psText.charAt(0)) {
            case '"':
            case '\'':
            case '(':
            case '-':
            case '\u00e9':
            case '\u00e8':
            case '\u00e0':
            case '_':
            case '\u00e7':
            case '&':
               psText = "";
         }
      }
      return psText;
   }

   /**
    * Each call builds a new step bound to this filter. Modes that assign it to both fields share
    * one instance, while MODE_MAJUSCULE_NORMALISEE gets its own secondary instance.
    */
   private final SaisieFilterStep createUpperCaseFilter() {
      return new UpperCaseFilter(this);
   }

   /**
    * Same pattern as the upper-case factory: a new step per call, bound to this filter.
    */
   private final SaisieFilterStep createLowerCaseFilter() {
      return new LowerCaseFilter(this);
   }

   // XOR-decodes the characters with a five-value rotating key
   private static String decodeChars(char[] aoCharacters) {
      for (int i = 0, nMax = aoCharacters.length; nMax > i; i++) {
         int nKey = 0x75;
         switch (i % 5) {
            case 0:
               nKey = 0x35;
               break;
            case 1:
               nKey = 0x2d;
               break;
            case 2:
               nKey = 0x3e;
               break;
            case 3:
               nKey = 0x06;
               break;
         }
         aoCharacters[i] ^= nKey;
      }
      return new String(aoCharacters).intern();
   }

   /**
    * For a one-character string, the first character is XORed with 0x75 here, before decodeChars
    * applies its own key to it.
    */
   private static char[] toCharArray(String psString) {
      char[] aoChars = psString.toCharArray();
      if (aoChars.length < 2) {
         aoChars[0] ^= '\u0075';
      }
      return aoChars;
   }

   /**
    * Reads the static selection array, which is shared by every SaisieFilter instance. In this
    * class it is only written by replaceTextChecked, which sets both bounds to -1.
    */
   @Override
   public final int getSelectionEnd() {
      return selection[1];
   }

   /**
    * Start bound from the same shared static array; -1 after any replaceTextChecked call in the
    * code shown.
    */
   @Override
   public final int getCursorPos() {
      return selection[0];
   }

   /**
    * Passes false for both flags, so the text always takes the normal path: primary step, rebuild,
    * cap and main-pattern check.
    */
   @Override
   public String replaceText(ElementChamp poField, String psText, int pnCutPosition, int pnCutLength, MaskEditListener poMaskEdit) {
      return replaceTextChecked(poField, psText, pnCutPosition, pnCutLength, false, false, poMaskEdit);
   }

   /**
    * Precondition on the normal path with a main pattern: pnCutPosition and pnCutPosition +
    * pnCutLength must lie within the displayed text, or substring throws
    * StringIndexOutOfBoundsException.
    */
   @Override
   public String replaceTextChecked(ElementChamp poField,
         String psText,
         int pnCutPosition,
         int pnCutLength,
         boolean pbFiltrePrimaire,
         boolean pbFiltrePartiel,
         MaskEditListener poMaskEdit) {
      // Cleared first so a value from an earlier call never survives; applySecondary sets it again
      // only if a secondary step runs.
      lastInput = null;
      String sText = null;
      // 0xFFFFFFFF is -1 as a Java int, so both selection bounds are marked as unset before
      // filtering.
      selection[0] = 0xFFFFFFFF;
      selection[1] = 0xFFFFFFFF;
      // The primary flag selects the secondary step only: no leading-character strip, no
      // main-pattern check and no length cap on this path.
      if (pbFiltrePrimaire) {
         sText = applySecondary(psText, pnCutPosition, poField);
      }
      else {
         // Card-number mode alone empties text that starts with one of the listed characters,
         // before the primary step sees it.
         if (mode == MODE_CARTEBANCAIRE) {
            psText = stripLeadingChar(psText);
         }
         sText = applyPrimary(psText, pnCutPosition, poField);
         // Validation is done on the field text as it would look after the edit, not on the
         // inserted fragment alone.
         if (mainPattern != null) {
            // Rebuild the full displayed text with the inserted part to validate it
            String sAffichage = poField.getTexteAffiche();
            // The capacity is the displayed length minus the cut plus the insert: display "12345",
            // cut position 2, cut length 1 and inserted "ab" give "12" + "ab" + "45" = "12ab45",
            // with capacity 5 - 1 + 2 = 6.
            StringBuffer oReconstruction = new StringBuffer(sAffichage.length() - pnCutLength + sText.length());
            oReconstruction.append(sAffichage.substring(0, pnCutPosition)).append(sText).append(sAffichage.substring(pnCutPosition + pnCutLength));
            // Only this checked copy is cut to maxLength, and the returned sText keeps its full
            // length. For example, in MODE_11 (cap 13), a rebuilt text of 15 characters is tested
            // on its first 13.
            if (maxLength > 0 && maxLength < oReconstruction.length()) {
               oReconstruction.setLength(maxLength);
            }
            // matches() needs the whole rebuilt string to fit the pattern, not just a prefix of
            // it.
            if (!mainPattern.matcher(oReconstruction.toString()).matches()) {
               sText = REJECTED_VALUE;
            }
         }
      }
      // The result is the stepped text, REJECTED_VALUE, or the input unchanged when the mode has
      // no step and no main pattern.
      return sText;
   }

   /**
    * Rebuilds the whole configuration for the new mode; reset() is the only other method shown
    * that changes these fields.
    */
   public void setMode(int piMode) {
      // Negative values and values at or above MODE_LASTTEXT fall back to MODE_SANSFILTRE before
      // any field is touched.
      if (0 > piMode || MODE_LASTTEXT <= piMode) {
         piMode = MODE_SANSFILTRE;
      }
      mode = piMode;
      // Every field is cleared before the switch, because each case sets only what it needs and
      // leftovers from the previous mode would otherwise remain.
      mainPattern = null;
      primaryFilter = null;
      secondaryPattern = null;
      secondaryFilter = null;
      message = "";
      maxLength = -1;
      switch (piMode) {
         // The same instance is stored in both fields, so both entry paths apply identical
         // transformation.
         case MODE_1:
            primaryFilter = new Mode1Filter(this);
            secondaryFilter = primaryFilter;
            break;
         case MODE_MAJUSCULE:
            primaryFilter = createUpperCaseFilter();
            secondaryFilter = primaryFilter;
            break;
         case MODE_MINUSCULE:
            primaryFilter = createLowerCaseFilter();
            secondaryFilter = primaryFilter;
            break;
         // A pattern-only mode: with no secondary step, the primary-flag path returns text
         // unchanged and unchecked.
         case MODE_NONSAISIECALCULE:
            mainPattern = Pattern.compile(STRINGS[65]);
            break;
         case MODE_CARTEBANCAIRE:
            mainPattern = Pattern.compile(STRINGS[62]);
            break;
         case MODE_PH:
            mainPattern = Pattern.compile(STRINGS[37]);
            break;
         // Shares entry 65 with MODE_NONSAISIECALCULE but adds upper-casing on both paths;
         // MODE_PH_MAJUSCULE relates to MODE_PH in the same way through entry 37.
         case MODE_LETTRE_MAJUSCULE:
            mainPattern = Pattern.compile(STRINGS[65]);
            primaryFilter = createUpperCaseFilter();
            secondaryFilter = primaryFilter;
            break;
         case MODE_PH_MAJUSCULE:
            mainPattern = Pattern.compile(STRINGS[37]);
            primaryFilter = createUpperCaseFilter();
            secondaryFilter = primaryFilter;
            break;
         case MODE_9:
            mainPattern = Pattern.compile(STRINGS[22]);
            break;
         case MODE_10:
            mainPattern = Pattern.compile(STRINGS[17]);
            maxLength = 255;
            break;
         case MODE_11:
            mainPattern = Pattern.compile(STRINGS[91]);
            maxLength = 13;
            message = Messages.getMessage(STRINGS[38]);
            break;
         case MODE_12:
            mainPattern = Pattern.compile(STRINGS[91]);
            maxLength = 15;
            message = Messages.getMessage(STRINGS[5]);
            break;
         case MODE_13:
            mainPattern = Pattern.compile(STRINGS[80]);
            break;
         // Only the normal path upper-cases here, since secondaryFilter stays null; MODE_20 is set
         // up the same way on entry 95.
         case MODE_14:
            mainPattern = Pattern.compile(STRINGS[80]);
            primaryFilter = createUpperCaseFilter();
            break;
         case MODE_SERVICEPROFESSIONNEL:
            mainPattern = Pattern.compile(STRINGS[66]);
            primaryFilter = new Mode15PrimaryFilter(this);
            break;
         case MODE_16:
            mainPattern = Pattern.compile(STRINGS[78]);
            maxLength = 255;
            break;
         case MODE_17:
            mainPattern = Pattern.compile(STRINGS[87]);
            maxLength = 255;
            message = Messages.getMessage(STRINGS[63]);
            break;
         // No pattern is set, so nothing is rejected: the normal path uses the normalizing step
         // and the primary-flag path a plain upper-case step.
         case MODE_MAJUSCULE_NORMALISEE:
            primaryFilter = new NormalizedUpperCaseFilter(this);
            secondaryFilter = createUpperCaseFilter();
            break;
         case MODE_19:
            mainPattern = Pattern.compile(STRINGS[95]);
            break;
         case MODE_20:
            mainPattern = Pattern.compile(STRINGS[95]);
            primaryFilter = createUpperCaseFilter();
            break;
         // This mode has distinct primary and secondary steps plus a main pattern, with the
         // checked text capped at 14 characters.
         case MODE_FRANCAIS:
            mainPattern = Pattern.compile(STRINGS[39]);
            primaryFilter = new Mode21PrimaryFilter(this);
            secondaryFilter = new Mode21SecondaryFilter(this);
            maxLength = 14;
            break;
         case MODE_22:
            mainPattern = Pattern.compile(STRINGS[54]);
            primaryFilter = new Mode22PrimaryFilter(this);
            secondaryPattern = Pattern.compile(STRINGS[112]);
            maxLength = 15;
            message = Messages.getMessage(STRINGS[45]);
            break;
         case MODE_23:
            mainPattern = Pattern.compile(STRINGS[3]);
            secondaryPattern = Pattern.compile(STRINGS[69]);
            message = Messages.getMessage(STRINGS[14]);
            maxLength = 39;
            break;
         // Uses the same pattern entries (103 and 30) and cap of 9 as MODE_41, but adds a primary
         // and a secondary step, which MODE_41 lacks.
         case MODE_NDS:
            mainPattern = Pattern.compile(STRINGS[103]);
            primaryFilter = new CheckDigit7Filter(this);
            secondaryPattern = Pattern.compile(STRINGS[30]);
            secondaryFilter = new Mode24SecondaryFilter(this);
            maxLength = 9;
            message = Messages.getMessage(STRINGS[49]);
            break;
         case MODE_25:
            mainPattern = Pattern.compile(STRINGS[42]);
            primaryFilter = new CheckDigit7LongFilter(this);
            secondaryPattern = Pattern.compile(STRINGS[34]);
            secondaryFilter = new ThousandsGroupFilter(this);
            maxLength = 14;
            message = Messages.getMessage(STRINGS[12]);
            break;
         case MODE_IBAN:
            mainPattern = Pattern.compile(STRINGS[28]);
            secondaryPattern = Pattern.compile(STRINGS[108]);
            secondaryFilter = new Mode26SecondaryFilter(this);
            maxLength = 17;
            message = Messages.getMessage(STRINGS[83]);
            break;
         // The only difference from MODE_63 is the pbLocal argument to buildPattern; both
         // lower-case on the normal path and share message key 4.
         case MODE_27:
            mainPattern = Pattern.compile(buildPattern(true, false));
            secondaryPattern = Pattern.compile(buildPattern(false, false));
            primaryFilter = createLowerCaseFilter();
            // With Integer.MAX_VALUE, the check maxLength < length can never be true, so the
            // checked text is never cut.
            maxLength = Integer.MAX_VALUE;
            message = Messages.getMessage(STRINGS[4]);
            break;
         case MODE_28:
            mainPattern = Pattern.compile(STRINGS[18]);
            secondaryPattern = Pattern.compile(STRINGS[8]);
            primaryFilter = createUpperCaseFilter();
            maxLength = Integer.MAX_VALUE;
            message = Messages.getMessage(STRINGS[67]);
            break;
         // Modes 29, 51, 52 and 56 share pattern entries 92 and 46 and a cap of 5; only their
         // message keys differ.
         case MODE_29:
            mainPattern = Pattern.compile(STRINGS[92]);
            secondaryPattern = Pattern.compile(STRINGS[46]);
            maxLength = 5;
            message = Messages.getMessage(STRINGS[106]);
            break;
         // The main pattern comes from PATTERN_PARTIAL rather than from the STRINGS table.
         case MODE_BELGIQUE:
            mainPattern = Pattern.compile(PATTERN_PARTIAL);
            secondaryPattern = Pattern.compile(STRINGS[7]);
            primaryFilter = new Mode30PrimaryFilter(this);
            secondaryFilter = new Mode30SecondaryFilter(this);
            maxLength = 42;
            message = Messages.getMessage(STRINGS[111]);
            break;
         case MODE_31:
            mainPattern = Pattern.compile(STRINGS[115]);
            secondaryPattern = Pattern.compile(STRINGS[27]);
            secondaryFilter = new Mode31SecondaryFilter(this);
            maxLength = 19;
            message = Messages.getMessage(STRINGS[40]);
            break;
         case MODE_32:
            mainPattern = Pattern.compile(STRINGS[55]);
            secondaryPattern = Pattern.compile(STRINGS[73]);
            secondaryFilter = new Mode32SecondaryFilter(this);
            maxLength = 17;
            message = Messages.getMessage(STRINGS[61]);
            break;
         case MODE_33:
            mainPattern = Pattern.compile(STRINGS[25]);
            secondaryPattern = Pattern.compile(STRINGS[0]);
            primaryFilter = createUpperCaseFilter();
            secondaryFilter = new CharSwapFilter(this);
            maxLength = 13;
            message = Messages.getMessage(STRINGS[75]);
            break;
         case MODE_34:
            mainPattern = Pattern.compile(STRINGS[99]);
            secondaryPattern = Pattern.compile(STRINGS[13]);
            secondaryFilter = new Mode34SecondaryFilter(this);
            maxLength = 11;
            message = Messages.getMessage(STRINGS[36]);
            break;
         case MODE_FRANCE:
            mainPattern = Pattern.compile(STRINGS[44]);
            secondaryPattern = Pattern.compile(STRINGS[47]);
            primaryFilter = new Mode35PrimaryFilter(this);
            secondaryFilter = new Mode35SecondaryFilter(this);
            maxLength = 11;
            message = Messages.getMessage(STRINGS[19]);
            break;
         case MODE_36:
            mainPattern = Pattern.compile(STRINGS[70]);
            secondaryPattern = Pattern.compile(STRINGS[57]);
            maxLength = 10;
            message = Messages.getMessage(STRINGS[76]);
            break;
         case MODE_37:
            mainPattern = Pattern.compile(STRINGS[53]);
            secondaryPattern = Pattern.compile(STRINGS[94]);
            secondaryFilter = new ReverseMaskFilter(this);
            maxLength = 13;
            message = Messages.getMessage(STRINGS[6]);
            break;
         case MODE_38:
            mainPattern = Pattern.compile(STRINGS[1]);
            secondaryPattern = Pattern.compile(STRINGS[23]);
            primaryFilter = createUpperCaseFilter();
            secondaryFilter = new Mode38SecondaryFilter(this);
            maxLength = 10;
            message = Messages.getMessage(STRINGS[117]);
            break;
         case MODE_39:
            mainPattern = Pattern.compile(STRINGS[113]);
            secondaryPattern = Pattern.compile(STRINGS[90]);
            primaryFilter = createUpperCaseFilter();
            secondaryFilter = new ConversionFilter(this);
            maxLength = 7;
            message = Messages.getMessage(STRINGS[89]);
            break;
         case MODE_40:
            mainPattern = Pattern.compile(STRINGS[102]);
            secondaryPattern = Pattern.compile(STRINGS[81]);
            primaryFilter = createUpperCaseFilter();
            secondaryFilter = new SubstitutionFilter(this);
            maxLength = 20;
            message = Messages.getMessage(STRINGS[11]);
            break;
         case MODE_41:
            mainPattern = Pattern.compile(STRINGS[103]);
            secondaryPattern = Pattern.compile(STRINGS[30]);
            maxLength = 9;
            message = Messages.getMessage(STRINGS[51]);
            break;
         case MODE_42:
            mainPattern = Pattern.compile(STRINGS[104]);
            secondaryPattern = Pattern.compile(STRINGS[93]);
            primaryFilter = createUpperCaseFilter();
            secondaryFilter = new ReplacementFilter(this);
            maxLength = 11;
            message = Messages.getMessage(STRINGS[21]);
            break;
         case MODE_43:
            mainPattern = Pattern.compile(STRINGS[32]);
            secondaryPattern = Pattern.compile(STRINGS[24]);
            maxLength = 11;
            message = Messages.getMessage(STRINGS[16]);
            break;
         // Shares message key 52 with MODE_60, and likewise has a primary step but no secondary
         // one.
         case MODE_44:
            mainPattern = Pattern.compile(STRINGS[43]);
            secondaryPattern = Pattern.compile(STRINGS[71]);
            primaryFilter = new Mode44PrimaryFilter(this);
            maxLength = 13;
            message = Messages.getMessage(STRINGS[52]);
            break;
         case MODE_45:
            mainPattern = Pattern.compile(STRINGS[56]);
            secondaryPattern = Pattern.compile(STRINGS[41]);
            primaryFilter = createUpperCaseFilter();
            maxLength = 6;
            message = Messages.getMessage(STRINGS[2]);
            break;
         // Modes 46, 47, 48 and 59 are identical (entries 29 and 101, cap 4) except for their
         // message keys.
         case MODE_46:
            mainPattern = Pattern.compile(STRINGS[29]);
            secondaryPattern = Pattern.compile(STRINGS[101]);
            maxLength = 4;
            message = Messages.getMessage(STRINGS[97]);
            break;
         case MODE_47:
            mainPattern = Pattern.compile(STRINGS[29]);
            secondaryPattern = Pattern.compile(STRINGS[101]);
            maxLength = 4;
            message = Messages.getMessage(STRINGS[114]);
            break;
         case MODE_48:
            mainPattern = Pattern.compile(STRINGS[29]);
            secondaryPattern = Pattern.compile(STRINGS[101]);
            maxLength = 4;
            message = Messages.getMessage(STRINGS[77]);
            break;
         case MODE_49:
            mainPattern = Pattern.compile(STRINGS[31]);
            secondaryPattern = Pattern.compile(STRINGS[10]);
            primaryFilter = createUpperCaseFilter();
            secondaryFilter = new Mode49SecondaryFilter(this);
            maxLength = 7;
            message = Messages.getMessage(STRINGS[82]);
            break;
         case MODE_50:
            mainPattern = Pattern.compile(STRINGS[72]);
            secondaryPattern = Pattern.compile(STRINGS[88]);
            primaryFilter = createUpperCaseFilter();
            secondaryFilter = new Mode50SecondaryFilter(this);
            maxLength = 7;
            message = Messages.getMessage(STRINGS[48]);
            break;
         case MODE_51:
            mainPattern = Pattern.compile(STRINGS[92]);
            secondaryPattern = Pattern.compile(STRINGS[46]);
            maxLength = 5;
            message = Messages.getMessage(STRINGS[15]);
            break;
         case MODE_52:
            mainPattern = Pattern.compile(STRINGS[92]);
            secondaryPattern = Pattern.compile(STRINGS[46]);
            maxLength = 5;
            message = Messages.getMessage(STRINGS[98]);
            break;
         case MODE_53:
            mainPattern = Pattern.compile(STRINGS[84]);
            secondaryPattern = Pattern.compile(STRINGS[59]);
            primaryFilter = createUpperCaseFilter();
            secondaryFilter = new Mode53SecondaryFilter(this);
            maxLength = 8;
            message = Messages.getMessage(STRINGS[58]);
            break;
         case MODE_54:
            mainPattern = Pattern.compile(STRINGS[116]);
            secondaryPattern = Pattern.compile(STRINGS[79]);
            maxLength = 10;
            message = Messages.getMessage(STRINGS[74]);
            break;
         case MODE_55:
            mainPattern = Pattern.compile(STRINGS[64]);
            secondaryPattern = Pattern.compile(STRINGS[107]);
            secondaryFilter = new Mode55SecondaryFilter(this);
            maxLength = 9;
            message = Messages.getMessage(STRINGS[100]);
            break;
         case MODE_56:
            mainPattern = Pattern.compile(STRINGS[92]);
            secondaryPattern = Pattern.compile(STRINGS[46]);
            maxLength = 5;
            message = Messages.getMessage(STRINGS[33]);
            break;
         case MODE_57:
            mainPattern = Pattern.compile(STRINGS[35]);
            secondaryPattern = Pattern.compile(STRINGS[96]);
            primaryFilter = createUpperCaseFilter();
            secondaryFilter = new TranscodingFilter(this);
            maxLength = 38;
            message = Messages.getMessage(STRINGS[26]);
            break;
         case MODE_58:
            mainPattern = Pattern.compile(STRINGS[85]);
            secondaryPattern = Pattern.compile(STRINGS[68]);
            maxLength = 6;
            message = Messages.getMessage(STRINGS[20]);
            break;
         case MODE_59:
            mainPattern = Pattern.compile(STRINGS[29]);
            secondaryPattern = Pattern.compile(STRINGS[101]);
            maxLength = 4;
            message = Messages.getMessage(STRINGS[109]);
            break;
         case MODE_60:
            mainPattern = Pattern.compile(STRINGS[50]);
            primaryFilter = new Mode60PrimaryFilter(this);
            secondaryPattern = Pattern.compile(STRINGS[60]);
            maxLength = 17;
            message = Messages.getMessage(STRINGS[52]);
            break;
         case MODE_61:
            mainPattern = Pattern.compile(STRINGS[105]);
            secondaryPattern = Pattern.compile(STRINGS[9]);
            primaryFilter = new DigitSpaceFilter(this);
            secondaryFilter = new CharMappingFilter(this);
            maxLength = 26;
            message = Messages.getMessage(STRINGS[86]);
            break;
         // Shares message key 63 with MODE_17; only a main pattern is set, with no cap and no
         // steps.
         case MODE_MASK:
            mainPattern = Pattern.compile(STRINGS[110]);
            maxLength = Integer.MAX_VALUE;
            message = Messages.getMessage(STRINGS[63]);
            break;
         case MODE_63:
            mainPattern = Pattern.compile(buildPattern(true, true));
            secondaryPattern = Pattern.compile(buildPattern(false, true));
            primaryFilter = createLowerCaseFilter();
            maxLength = Integer.MAX_VALUE;
            message = Messages.getMessage(STRINGS[4]);
            break;
         // Within the clamped range only MODE_SANSFILTRE reaches this branch, so all the fields
         // cleared above stay cleared.
         default:
            mode = MODE_SANSFILTRE;
            break;
      }
   }

   /**
    * Patterns in this class are set only by setMode; the text passed here is not stored or used.
    */
   @Override
   public void setPattern(final String psText) {
   }

   /**
    * Public, and also called by replaceTextChecked on the primary-flag path. lastInput is recorded
    * only when a secondary step exists, so with none the text is returned and lastInput stays as
    * it was.
    */
   public String applySecondary(String psText, int pnCutPosition, ElementChamp poField) {
      if (secondaryFilter != null) {
         lastInput = psText;
         psText = secondaryFilter.filter(psText, pnCutPosition, poField);
      }
      return psText;
   }

   /**
    * Unlike setMode, this leaves mode and maxLength as they were and sets message to null instead
    * of "". Because mode is kept, card-number mode still strips the leading character even though
    * no pattern is checked afterwards.
    */
   @Override
   public void reset() {
      mainPattern = null;
      primaryFilter = null;
      secondaryPattern = null;
      secondaryFilter = null;
      message = null;
      lastInput = null;
   }

   /**
    * Tests the given text as a whole, with no rebuild and no maxLength cut; if no main pattern is
    * set, any text passes.
    */
   public boolean matchesMain(String psText) {
      return (mainPattern != null) ? mainPattern.matcher(psText).matches() : true;
   }

   /**
    * The only use of secondaryPattern in this class; if none is set, any text passes.
    */
   public boolean matchesSecondary(String psText) {
      return (secondaryPattern != null) ? secondaryPattern.matcher(psText).matches() : true;
   }

   /**
    * Returns true whatever the mode, the patterns or the last input.
    */
   @Override
   public boolean isValid() {
      return true;
   }

}
