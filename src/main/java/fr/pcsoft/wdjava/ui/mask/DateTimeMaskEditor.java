/*
 * Turns a date or time input pattern into a per-position edit mask and keeps a parsed WDDate and
 * WDHeure in step with what is typed. setMode picks the value layout and whether time is edited
 * along with the date; setPattern then compiles the pattern through compilePattern and appendToken
 * into tokens and hands the mask to the TextMask buffer. replaceText routes each key through
 * formatCharAt to a per-token formatter that accepts, rewrites or rejects it and moves the cursor
 * fields, then reparses the buffer and pushes buildDisplayText's output to the field.
 * setValueInternal reads a stored value by layout, and getDisplayText renders it back through the
 * pattern.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.ChampTexte;
import fr.pcsoft.wdjava.ui.champs.ElementChamp;

import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Gestionnaire de masque de saisie de date et d'heure pour les champs de saisie.
 */
public class DateTimeMaskEditor implements MaskEditListener 
{
   // Codes des modes de valeur
   public static final int MODE_NONE = 0;
   /**
    * Value-layout codes stored in mode. modeFromName maps names to them and modeName maps them
    * back, while setValueInternal, buildDisplayText and isLongEnough each switch on them to fix
    * digit positions.
    */
   public static final int MODE_DATE_YMD = 1;
   public static final int MODE_DATE_COMPACT = 2;
   public static final int MODE_DATE_SEPARATED = 3;
   public static final int MODE_DATE_DMY = 4;
   public static final int MODE_DATE_DMY_SHORT = 5;
   public static final int MODE_DATE_MDY = 6;
   public static final int MODE_DATE_MDY_SHORT = 7;
   public static final int MODE_DATETIME = 8;
   public static final int MODE_TIME_HHMM = 9;
   public static final int MODE_TIME_HHMMSS = 10;
   public static final int MODE_DATE_FULL = 11;
   public static final int MODE_TIME_SEPARATED = 12;
   public static final int MODE_DATE_SHORT_YEAR = 13;
   public static final int MODE_DATETIME_MS = 14;

   /**
    * Placeholder that parseDate and parseTime look for in a token's slice of the edited text: a
    * group without it is complete, and a group that starts with it counts as not typed.
    */
   public static final char SEPARATOR_CHAR = '_';

   // Types des éléments du masque
   private static final int TOKEN_YEAR = 0;
   private static final int TOKEN_YEAR_2 = 1;
   /**
    * Name tokens (long and short month and day names) are built with length 0 and get no mask
    * position in appendToken; only getDisplayText renders them.
    */
   private static final int TOKEN_MONTH_NAME = 2;
   private static final int TOKEN_MONTH_SHORT_NAME = 3;
   private static final int TOKEN_MONTH = 4;
   private static final int TOKEN_MONTH_1 = 5;
   private static final int TOKEN_DAY_NAME = 6;
   private static final int TOKEN_DAY_SHORT_NAME = 7;
   private static final int TOKEN_DAY = 8;
   private static final int TOKEN_DAY_1 = 9;
   /**
    * The codes from hour through millisecond rise in the order of the time parts, and
    * buildDisplayText relies on that: it compares the highest time token seen with TOKEN_MINUTE,
    * TOKEN_SECOND, TOKEN_CENTISECOND and TOKEN_MILLISECOND to know which parts the pattern holds.
    * TOKEN_AMPM sits between them, but appendToken never counts it.
    */
   private static final int TOKEN_HOUR = 10;
   private static final int TOKEN_HOUR_1 = 11;
   private static final int TOKEN_MINUTE = 12;
   private static final int TOKEN_SECOND = 13;  
   private static final int TOKEN_CENTISECOND = 14;
   private static final int TOKEN_UNUSED = 15;
   private static final int TOKEN_AMPM = 16;
   private static final int TOKEN_MILLISECOND = 17;

   private static final int YEAR_BASE = 1900;
   private static final int YEAR_LIMIT = 2089;

   /**
    * Special format values that setPattern checks before compiling; each stands for the project's
    * date, time or date-time mask, or for editing with no mask. They are built at class load
    * through XOR_getString.
    */
   public static final String FORMAT_DATE = XOR_getString("");
   public static final String FORMAT_DATETIME = XOR_getString("");
   public static final String FORMAT_TIME = XOR_getString("");
   public static final String FORMAT_NONE = XOR_getString("");
   
   /**
    * Lookup strings used by index throughout the class. The static block fills all 77 slots: six
    * batches of twelve at offsets 0 to 60, then a last batch of five at offset 72.
    */
   private static final String[] stringTable = new String[77];
   
   /**
    * Pattern as last given to setPattern, after any project-format substitution. It is compiled
    * into the mask, read back by getDisplayText, hasAmPmSuffix and the two matches methods, and
    * returned by toString.
    */
   private String text = "";
   /**
    * Mask text built by appendToken during compilePattern, then cut to the span from the first
    * token to the last and passed to buffer.setMask.
    */
   private StringBuffer textBuffer = new StringBuffer("");
   /**
    * Fixed by the constructor: true edits a date, false edits a time only.
    */
   private boolean isDateMode = true;

   /**
    * True only while mode is MODE_DATETIME or MODE_DATETIME_MS, as set by setMode. In date mode it
    * lets the pattern also hold hour, minute, second and fraction tokens.
    */
   private boolean isTimeMode = false;

   private final int baseMode = 0;
   /**
    * One entry per mask position: a token object is added once for each position it covers, and a
    * literal character adds null. After compilePattern trims the list, index i matches position i
    * of the edited text.
    */
   private ArrayList tokens = new ArrayList();
   /**
    * Index in the untrimmed token list of the first token, kept after trimming.
    * token.getPosition() uses the same untrimmed numbering, so position minus tokenStart is the
    * token's offset in the edited text. It is -1 until a token is seen.
    */
   private int tokenStart = -1;
   /**
    * Same first-token offset as tokenStart, but counted in textBuffer characters; it only serves
    * to cut textBuffer.
    */
   private int bufferStart = -1;
   /**
    * Untrimmed index just past the last token added; together with tokenStart it bounds the
    * sublist that compilePattern keeps.
    */
   private int tokenEnd = -1;
   private int bufferEnd = -1;
   /**
    * Selection proposed after a keystroke. Formatters set it to the next position to type or to
    * the next token's span, and getCursorPos and getSelectionEnd report it.
    */
   private int cursorStart = 0;
   private int cursorEnd = 0;
   /**
    * Date parsed from the edited text or from the stored value. It is null while too little has
    * been typed, and buildDisplayText and getDisplayText then treat a date field as having no
    * value.
    */
   private WDDate date = null;

   /**
    * Parsed time, null when no hour could be read. In date-time mode it can be null while date is
    * set.
    */
   private WDHeure time = null;
   private int mode = MODE_DATE_YMD;
   /**
    * Set by setPattern from hasAmPmSuffix. It enables the A and P keys in formatCharAt, changes
    * the hour ranges in formatHourChar, and makes setValueInternal and parseTime split hours past
    * 12.
    */
   private boolean isTwelveHour = false;
   /**
    * True when the pattern fully matches one of the two regular expressions in the table.
    * compilePattern then turns month-name letters into name tokens instead of two-digit month
    * tokens, and getDisplayText keeps month digits out of the edit text.
    */
   private boolean omitSeparator = false;
   /**
    * Highest date token type added by appendToken, -1 before any; setPattern resets it.
    */
   private int maxDateToken = -1;

   /**
    * Highest time token type added, -1 before any. buildDisplayText reads it, possibly from
    * another editor, to decide which time parts the pattern leaves out.
    */
   private int maxTimeToken = -1;
   /**
    * Set only by setPattern when the format is FORMAT_NONE. While it is non-null, getDisplayText
    * formats through it and buildDisplayText writes the actual values instead of filler for
    * missing time parts.
    */
   private MaskValueFormatter pendingValue = null;
   /**
    * Set when setPattern receives FORMAT_DATE or FORMAT_TIME, and never cleared by later calls;
    * read through isFixedFormat.
    */
   private boolean formatFixed = false;
   /**
    * Field that receives the internal value through modifValeurInterne after each change.
    */
   private ElementChamp field = null;
   
   /**
    * Holds the text being edited and its mask. setPattern nulls it for FORMAT_NONE, and reset
    * nulls it too; methods that read it then fail.
    */
   private TextMask buffer = null;

   static {
	   // Each batch is converted through toXorChars and internString into stringTable at its
	   // offset. Batches of 12, 12, 12, 12, 12, 12 and 5 fill indices 0 to 76 with no gap.
	   XOR_assignTokens(new String[] {"", "", "", "", "", "", "", "", "", "", "", ""}, 0, stringTable);
	   XOR_assignTokens(new String[] {"", "", "", "", "", "", "", "", "", "", "", ""}, 12, stringTable);
	   XOR_assignTokens(new String[] {"", "", "", "", "", "", "", "", "", "", "", ""}, 24, stringTable);
	   XOR_assignTokens(new String[] {"", "", "", "", "", "", "", "", "", "", "", ""}, 36, stringTable);
	   XOR_assignTokens(new String[] {"", "", "", "", "", "", "", "", "", "", "", ""}, 48, stringTable);
	   XOR_assignTokens(new String[] {"", "", "", "", "", "", "", "", "", "", "", ""}, 60, stringTable);
	   XOR_assignTokens(new String[] {"", "", "", "", ""}, 72, stringTable);
   }
   
   
   /**
    * isDate fixes the kind of field for the editor's lifetime and picks the default layout:
    * MODE_DATE_YMD for dates, MODE_TIME_HHMMSS for times. isTimeMode stays false until setMode is
    * called, and the token list stays empty until setPattern, so formatCharAt rejects every key
    * before then.
    */
   public DateTimeMaskEditor(ElementChamp field, boolean isDate)
   {
      isDateMode = isDate;
      this.field = field;
      if (isDateMode)
      {
         mode = MODE_DATE_YMD;
      }
      else
      {
         mode = MODE_TIME_HHMMSS;
      }
      buffer = new TextMask();
      
   }
   
   /**
    * Decides what one typed character writes at position, an index into the trimmed token list. A
    * separator moves the selection to the next token and returns table entry 28, which replaceText
    * takes as a cursor move with no text change. A digit, or A/P when isTwelveHour is set, goes to
    * the formatter for the token's type. A literal position (null token), a name token or any
    * other key gets the rejection value the method starts from.
    */
   private String formatCharAt(char ch, int position)
   {
      String masked = "";
      if ((position >= 0) && (position < tokens.size()))
      {
         MaskToken token = (MaskToken)tokens.get(position);
         if ((ch == '/') || (ch == ' ') || (ch == ':'))
         {
            advanceCursor(position, token);
            masked = stringTable[28];
         }
         else if (Character.isDigit(ch) || isTwelveHour && ((Character.toUpperCase(ch) == 'P') || (Character.toUpperCase(ch) == 'A')))
         {
            if (token == null)
            {
               masked = "";
            }
            else
            {
               // Offset inside the token. token.getPosition() is in untrimmed numbering, so
               // tokenStart is added back: with tokenStart 2 and a token at untrimmed index 5, a
               // key at position 4 gives 2+4-5 = 1, the token's second character.
               int offset = tokenStart + position - token.getPosition();
               switch(token.getType())
               {
                  case TOKEN_YEAR: // Année sur 4 chiffres
                     masked = formatYearChar(ch, token, position, offset);
                     break;
                  case TOKEN_YEAR_2: // Année sur 2 chiffres
                     masked = formatDigitPair(ch, token, position, offset);
                     break;
                  case TOKEN_MONTH: // Mois
                  case TOKEN_MONTH_1:
                     masked = formatMonthChar(ch, token, position, offset);
                     break;
                  case TOKEN_DAY: // Jour
                  case TOKEN_DAY_1:
                     masked = formatDayChar(ch, token, position, offset);
                     break;
                  case TOKEN_HOUR: // Heure
                  case TOKEN_HOUR_1:
                     masked = formatHourChar(ch, token, position, offset);
                     break;
                  case TOKEN_MINUTE: // Minutes
                  case TOKEN_SECOND: // Secondes
                     // Minutes and seconds share one pair of bounds through formatPlainChar.
                     masked = formatPlainChar(ch, token, position, offset);
                     break;
                  case TOKEN_CENTISECOND: // Centièmes de seconde
                     masked = formatDigitPairRaw(ch, token, position, offset);
                     break;
                  case TOKEN_AMPM: // Marque AM/PM
                     masked = formatAmPmChar(ch, token, position, offset);
                     break;
                  case TOKEN_MILLISECOND: // Millièmes de seconde
                     masked = formatDigit(ch, token, position, offset);
                     break;
                  default:
                     masked = "";
                     break;
               }
            }
         }
      }
      return masked;
   }

   /**
    * Maps a mode code to the table entry used as its name. MODE_DATE_YMD has no case of its own
    * and gets the default entry 7, which modeFromName reads back as MODE_DATE_YMD. For codes 2 to
    * 7 and 9 to 13, the entry returned is among those that modeFromName tests for the same code.
    */
   public static String modeName(int mode)
   {
      String name;
      switch (mode)
      {
         case MODE_NONE :
            name = "";
            break;
         case MODE_DATE_COMPACT :
            name = stringTable[6];
            break;
         case MODE_DATE_SEPARATED :
            name = stringTable[25];
            break;
         case MODE_DATE_DMY :
            name = stringTable[20];
            break;
         case MODE_DATE_DMY_SHORT :
            name = stringTable[11];
            break;
         case MODE_DATE_MDY :
            name = stringTable[8];
            break;
         case MODE_DATE_MDY_SHORT :
            name = stringTable[12];
            break;
         case MODE_DATETIME :
            name = stringTable[30];
            break;
         case MODE_TIME_HHMM :
            name = stringTable[14];
            break;
         case MODE_TIME_HHMMSS :
            name = stringTable[23];
            break;
         case MODE_DATE_FULL :
            name = stringTable[13];
            break;
         case MODE_TIME_SEPARATED :
            name = stringTable[27];
            break;
         case MODE_DATE_SHORT_YEAR :
            name = stringTable[24];
            break;
         case MODE_DATETIME_MS :
            name = stringTable[29];
            break;
         default:
            name = stringTable[7];
            break;
      }
      return name;
   }

   /**
    * Gives the formatter the date string (only in date mode with a date set) followed by the time
    * string (only when isTimeMode is set and a time exists). A missing part adds nothing.
    */
   private final String formatWithPattern(MaskValueFormatter format)
   {
      String dateStr = "";
      if (isDateMode && (date != null))
      {
         dateStr = date.getString();
      }
      String timeStr = "";
      if (isTimeMode && (time != null))
      {
         timeStr = time.getString();
      }
      return format.format(dateStr + timeStr);
   }
   
   /**
    * Builds the fixed-layout value handed to the field through modifValeurInterne, using the digit
    * positions that setValueInternal reads for each mode. When skipCursor is true, time parts that
    * the pattern does not contain are written as filler (table entry 1 or 64) instead of the
    * time's own values. A pendingValue on this editor or on parent turns that off. A different
    * parent editor supplies its own maxTimeToken as the level to compare.
    */
   private String buildDisplayText(boolean skipCursor, DateTimeMaskEditor parent)
   {
      int timeLevel = maxTimeToken;
      boolean useMasked = skipCursor;
      if ((parent != null) && (parent != this))
      {
         if (parent.pendingValue != null)
         {
            useMasked = false;
         }
         else
         {
            timeLevel = parent.maxTimeToken;
         }
      }
      else if (pendingValue != null)
      {
         useMasked = false;
      }
      StringBuffer result = new StringBuffer("");
      // A value is only built when the field's main part exists: in date mode date must be set,
      // and in time mode time must be set. Otherwise nothing is appended.
      if ((!isDateMode) || (date != null))
      {
         if ((isDateMode) || (time != null))
         {
            // The hour is turned back into 24-hour form from the marker set by setValueInternal.
            // With the entry-31 marker, an hour below 12 gains 12, so 3 becomes 15; with the
            // entry-32 marker, hour 12 becomes entry 1. This reverses the split setValueInternal
            // makes for 12-hour patterns, where 15 is stored as 3 with entry 31 and 00 as 12 with
            // entry 32. A parse failure keeps the hour as read.
            String token12h = "";
            if (time != null)
            {
               token12h = time.getHour();
               try
               {
                  if (time.getAmPm().equals(stringTable[31]))
                  {
                     int hour = Integer.parseInt(time.getHour());
                     if (hour < 12)
                     {
                        hour += 12;
                        token12h = "" + hour;
                     }
                  }
                  else if (time.getAmPm().equals(stringTable[32]) && (Integer.parseInt(time.getHour()) == 12))
                  {
                     token12h = stringTable[1];
                  }
               }
               catch (Exception e)
               {
                  // Heure conservée telle quelle
               }
            }
            switch (mode)
            {
               case MODE_NONE :
                  // Without a layout, the edited text is passed on as it stands.
                  result.append(buffer.getDisplayText());
                  break;
               case MODE_DATE_YMD : 
                  result.append(date.getYearString()).append(date.getMonthString()).append(date.getDayString());
                  break;
               case MODE_DATE_COMPACT : 
                  // substring(2,4) keeps the last two characters of the four-character year
                  // string, so 2024 gives 24; the other short-year layouts use the same cut.
                  result.append(date.getYearString().substring(2,4)).append(date.getMonthString()).append(date.getDayString());
                  break;
               case MODE_DATE_SEPARATED : 
                  result.append(date.getYearString()).append('-').append(date.getMonthString()).append('-').append(date.getDayString());
                  break;
               case MODE_DATE_DMY : 
                  result.append(date.getDayString()).append(date.getMonthString()).append(date.getYearString());
                  break;
               case MODE_DATE_DMY_SHORT : 
                  result.append(date.getDayString()).append(date.getMonthString()).append(date.getYearString().substring(2,4));
                  break;
               case MODE_DATE_MDY : 
                  result.append(date.getMonthString()).append(date.getDayString()).append(date.getYearString());
                  break;
               case MODE_DATE_MDY_SHORT : 
                  result.append(date.getMonthString()).append(date.getDayString()).append(date.getYearString().substring(2,4));
                  break;
               case MODE_DATETIME : 
               case MODE_DATETIME_MS : 
                  result.append(date.getYearString()).append(date.getMonthString()).append(date.getDayString());
                  // A date-time value without a time gets table entry 63 in place of the time
                  // digits.
                  if (time == null)
                  {
                     result.append(stringTable[63]);
                  }
                  else
                  {
                     result.append(token12h);
                     // Example: with a pattern holding only hours, the level is TOKEN_HOUR (10),
                     // which is below TOKEN_MINUTE (12) and TOKEN_SECOND (13). When masking
                     // applies, both minute and second are therefore written as entry 1.
                     if ((timeLevel < TOKEN_MINUTE) && (useMasked))
                     {
                        result.append(stringTable[1]);
                     }
                     else
                     {
                        result.append(time.getMinute());
                     }
                     if ((timeLevel < TOKEN_SECOND) && (useMasked))
                     {
                        result.append(stringTable[1]);
                     }
                     else
                     {
                        result.append(time.getSecond());
                     }
                     // Only the millisecond layout adds the extra part: entry 64 as filler, or the
                     // time's millisecond string.
                     if (mode == MODE_DATETIME_MS)
                     {
                        if ((timeLevel < TOKEN_MILLISECOND) && (useMasked))
                        {
                           result.append(stringTable[64]);
                        }
                        else
                        {
                           result.append(time.getMillisecond());
                        }
                     }
                  }
                  break;
               case MODE_TIME_HHMM : 
                  result.append(token12h);
                  if ((timeLevel < TOKEN_MINUTE) && (useMasked))
                  {
                     result.append(stringTable[1]);
                  }
                  else
                  {
                     result.append(time.getMinute());
                  }
                  break;
               case MODE_TIME_HHMMSS : 
                  result.append(token12h);
                  if ((timeLevel < TOKEN_MINUTE) && (useMasked))
                  {
                     result.append(stringTable[1]);
                  }
                  else
                  {
                     result.append(time.getMinute());
                  }
                  if ((timeLevel < TOKEN_SECOND) && (useMasked))
                  {
                     result.append(stringTable[1]);
                  }
                  else
                  {
                     result.append(time.getSecond());
                  }
                  break;
               case MODE_DATE_FULL : 
                  result.append(token12h);
                  if ((timeLevel < TOKEN_MINUTE) && (useMasked))
                  {
                     result.append(stringTable[1]);
                  }
                  else
                  {
                     result.append(time.getMinute());
                  }
                  if ((timeLevel < TOKEN_SECOND) && (useMasked))
                  {
                     result.append(stringTable[1]);
                  }
                  else
                  {
                     result.append(time.getSecond());
                  }
                  if ((timeLevel < TOKEN_CENTISECOND) && (useMasked))
                  {
                     result.append(stringTable[1]);
                  }
                  else
                  {
                     // Only the first two characters of the millisecond string are kept, matching
                     // the two positions setValueInternal reads back for this layout.
                     result.append(time.getMillisecond().substring(0, 2));
                  }
                  break;
               case MODE_TIME_SEPARATED : 
                  result.append(token12h).append(':');
                  if ((timeLevel < TOKEN_MINUTE) && (useMasked))
                  {
                     result.append(stringTable[1]);
                  }
                  else
                  {
                     result.append(time.getMinute());
                  }
                  result.append(':');
                  if ((timeLevel < TOKEN_SECOND) && (useMasked))
                  {
                     result.append(stringTable[1]);
                  }
                  else
                  {
                     result.append(time.getSecond());
                  }
                  break;
               case MODE_DATE_SHORT_YEAR : 
                  // Day, then month, then the four-digit year, joined with dashes at fixed places
                  // that setValueInternal reads back at offsets 0, 3 and 6.
                  result.append(date.getDayString()).append('-').append(date.getMonthString()).append('-').append(date.getYearString());
                  break;
               default:
                  break;
            }
         }
      }
      return result.toString();
   }
   
   /**
    * Selects the token after the one at position. It scans forward for the first entry that is
    * neither a literal (null) nor the same token, and selects that entry's whole span. With
    * entries [D, D, null, M, M] and position 1 holding D, index 2 is skipped and the selection
    * becomes 3 to 5. When no later token exists, the cursor collapses at position plus the token's
    * length.
    */
   private void advanceCursor(int position, MaskToken token)
   {
      int i;
      for (i = position; i < tokens.size(); i++)
      {
         MaskToken next = (MaskToken)tokens.get(i);
         if ((next != null) && (next != token))
         {
            cursorStart = i;
            cursorEnd = i + next.getLength();
            break;
         }
      }
      if (i == tokens.size())
      {
         cursorStart = position + token.getLength();
         cursorEnd = position + token.getLength();
      }
   }
   
   /**
    * Records one compiled pattern element. The first switch tracks the highest date and time token
    * types. The second adds the token to tokens, one entry per position, each remembering its
    * untrimmed start through setPosition, and adds its mask text to textBuffer. The first token
    * fixes tokenStart and bufferStart, while tokenEnd and bufferEnd move past every token, so
    * compilePattern can drop the literals before the first token and after the last one.
    */
   private void appendToken(MaskToken token, char ch)
   {
      if (token != null)
      {
         switch(token.getType()) {
            // Éléments de date
            case TOKEN_YEAR:
            case TOKEN_YEAR_2:
            case TOKEN_MONTH_NAME:
            case TOKEN_MONTH_SHORT_NAME:
            case TOKEN_MONTH:
            case TOKEN_MONTH_1:
            case TOKEN_DAY_NAME:
            case TOKEN_DAY_SHORT_NAME:
            case TOKEN_DAY:
            case TOKEN_DAY_1:
               // Name tokens are counted here even though they take no position below.
               maxDateToken = Math.max(maxDateToken, token.getType());
               break;
            // Éléments d'heure
            case TOKEN_HOUR:
            case TOKEN_HOUR_1:
            case TOKEN_MINUTE:
            case TOKEN_SECOND:
            case TOKEN_CENTISECOND:
            case TOKEN_MILLISECOND:
               maxTimeToken = Math.max(maxTimeToken, token.getType());
               break;
            default:
               break;
            }
      }
      if (token != null)
      {
         switch(token.getType())
         {
            case TOKEN_YEAR: // Année sur 4 chiffres
               if (tokenStart == -1)
               {
                  tokenStart = tokens.size();
                  bufferStart = textBuffer.length();
               }
               // Computed before the adds, so the current size plus 4 is the index just past this
               // year's four entries.
               tokenEnd = tokens.size() + token.getLength();
               bufferEnd = textBuffer.length() + token.getLength();
               token.setPosition(tokens.size());
               tokens.add(token);
               tokens.add(token);
               tokens.add(token);
               tokens.add(token);
               textBuffer.append(stringTable[60]);
               break;
            case TOKEN_YEAR_2:
            case TOKEN_MONTH:
            case TOKEN_DAY:
            case TOKEN_HOUR:
            case TOKEN_MINUTE:
            case TOKEN_SECOND:
            case TOKEN_CENTISECOND:
            case TOKEN_MILLISECOND:
               // Numeric tokens add one list entry per unit of their length: 3 for milliseconds, 2
               // for the others built by compilePattern.
               if (tokenStart == -1)
               {
                  tokenStart = tokens.size();
                  bufferStart = textBuffer.length();
               }
               tokenEnd = tokens.size() + token.getLength();
               bufferEnd = textBuffer.length() + token.getLength();
               token.setPosition(tokens.size());
               for (int i = 0; i < token.getLength(); i++)
               {
                  tokens.add(token);
                  textBuffer.append("");
               }
               break;
            // One-letter day, month and hour tokens still reserve two positions (compilePattern
            // gives them length 2) and use mask entry 58.
            case TOKEN_MONTH_1:
            case TOKEN_DAY_1:
            case TOKEN_HOUR_1:
               if (tokenStart == -1)
               {
                  tokenStart = tokens.size();
                  bufferStart = textBuffer.length();
               }
               tokenEnd = tokens.size() + token.getLength();
               bufferEnd = textBuffer.length() + token.getLength();
               token.setPosition(tokens.size());
               tokens.add(token);
               tokens.add(token);
               textBuffer.append(stringTable[58]);
               break;
            // The AM/PM marker takes two positions and uses mask entry 59.
            case TOKEN_AMPM: // Marque AM/PM
               if (tokenStart == -1)
               {
                  tokenStart = tokens.size();
                  bufferStart = textBuffer.length();
               }
               tokenEnd = tokens.size() + token.getLength();
               bufferEnd = textBuffer.length() + token.getLength();
               token.setPosition(tokens.size());
               tokens.add(token);
               tokens.add(token);
               textBuffer.append(stringTable[59]);
               break;
            // Name tokens (length 0) end here: they add no entry to tokens and nothing to
            // textBuffer.
            default:
               break;
         }
      }
      else
      {
         // A literal keeps a null slot, so list indices keep counting literal positions.
         tokens.add(null);
         if (isMaskChar(ch))
         {
            textBuffer.append("").append(ch);
         }
         else
         {
            textBuffer.append(ch);
         }
      }
   }
   
   /**
    * True for exactly eight characters: U, L, *, A, ', ?, # and H. appendToken uses it to choose
    * how a literal pattern character is written into the mask text.
    */
   private boolean isMaskChar(char ch)
   {
      boolean isMask = false;
      switch(ch)
      {
         case 'U' :
         case 'L' :
         case '*' :
         case 'A' :
         case '\'' :
         case '?' :
         case '#' :
         case 'H' :
            isMask = true;
      }
      return isMask;
   }
      
   /**
    * Scans the pattern once and tries the longest token text first at each letter. A match is
    * tested as indexOf(entry, i) == i, and the iterator is advanced by the matched length minus
    * one because the loop's next() adds the last step: a four-letter year match moves from i to
    * i+3, and next() then lands on i+4. Letters the current mode cannot use become literals. The
    * list and the mask are then cut to the span from first token to last, and the trimmed mask is
    * returned.
    */
   private String compilePattern(String pattern)
   {
      StringCharacterIterator iterator = new StringCharacterIterator(pattern);
      char ch = iterator.first();
      while (iterator.getIndex() < iterator.getEndIndex())
      {
         switch(ch)
         {
            case 'A' : // Année ou marque AM/PM
               if (isDateMode)
               {
                  // In date mode the A letter first tries the four- and two-character year forms;
                  // the AM/PM form is only tried when time is edited too.
                  if (pattern.indexOf(stringTable[36], iterator.getIndex()) == iterator.getIndex())
                  {
                     appendToken(new MaskToken(this, "", 0, TOKEN_YEAR, 4), ch);
                     iterator.setIndex(iterator.getIndex() + 3);
                  }
                  else if (pattern.indexOf(stringTable[51], iterator.getIndex()) == iterator.getIndex())
                  {
                     appendToken(new MaskToken(this, "", 0, TOKEN_YEAR_2, 2), ch);
                     iterator.setIndex(iterator.getIndex() + 1);
                  }
                  else if (isTimeMode && (pattern.indexOf(stringTable[32], iterator.getIndex()) == iterator.getIndex()))
                  {
                     appendToken(new MaskToken(this, "", 0, TOKEN_AMPM, 2), ch);
                     iterator.setIndex(iterator.getIndex() + 1);
                  }
                  else
                  {
                     appendToken(null, 'A');
                  }
               }
               else // Mode TIME
               {
                  if (pattern.indexOf(stringTable[32], iterator.getIndex()) == iterator.getIndex())
                  {
                     appendToken(new MaskToken(this, "", 0, TOKEN_AMPM, 2), ch);
                     iterator.setIndex(iterator.getIndex() + 1);
                  }
                  else
                  {
                     appendToken(null, 'A');
                  }
               }
               break;
            case 'C' : // Fractions de seconde
               // Fractions of a second exist only when time is edited: the three-character form
               // gives a three-position millisecond token, and the two-character form a
               // centisecond token.
               if (isDateMode && (!isTimeMode))
               {
                  appendToken(null, ch);
               }
               else if (pattern.indexOf(stringTable[55], iterator.getIndex()) == iterator.getIndex())
               {
                  appendToken(new MaskToken(this, "", 0, TOKEN_MILLISECOND, 3), ch);
                  iterator.setIndex(iterator.getIndex() + 2);
               }
               else if (pattern.indexOf(stringTable[46], iterator.getIndex()) == iterator.getIndex())
               {
                  appendToken(new MaskToken(this, "", 0, TOKEN_CENTISECOND, 2), ch);
                  iterator.setIndex(iterator.getIndex() + 1);
               }
               else
               {
                  appendToken(null, ch);
               }
               break;
            case 'D' : // Jour
            case 'd' :
               if (isDateMode)
               {
                  // Four-character day-name spellings are tried first, then three-character ones,
                  // then the two-letter day number. Name tokens have length 0 and take no
                  // position.
                  if ((pattern.indexOf(stringTable[57], iterator.getIndex()) == iterator.getIndex()) ||
                      (pattern.indexOf(stringTable[53], iterator.getIndex()) == iterator.getIndex()) ||
                      (pattern.indexOf(stringTable[70], iterator.getIndex()) == iterator.getIndex()))
                  {
                     appendToken(new MaskToken(this, "", 0, TOKEN_DAY_NAME, 0), ch);
                     iterator.setIndex(iterator.getIndex() + 3);
                  }
                  else if ((pattern.indexOf(stringTable[41], iterator.getIndex()) == iterator.getIndex()) ||
                           (pattern.indexOf(stringTable[43], iterator.getIndex()) == iterator.getIndex()) ||
                           (pattern.indexOf(stringTable[69], iterator.getIndex()) == iterator.getIndex()))
                  {
                     appendToken(new MaskToken(this, "", 0, TOKEN_DAY_SHORT_NAME, 0), ch);
                     iterator.setIndex(iterator.getIndex() + 2);
                  }
                  else if (pattern.indexOf(stringTable[37], iterator.getIndex()) == iterator.getIndex())
                  {
                     appendToken(new MaskToken(this, "", 0, TOKEN_DAY, 2), ch);
                     iterator.setIndex(iterator.getIndex() + 1);
                  }
                  else if (pattern.indexOf("", iterator.getIndex()) == iterator.getIndex())
                  {
                     // The one-letter form gives a DAY_1 token, and the iterator is not moved
                     // because only this letter is consumed.
                     appendToken(new MaskToken(this, "", 0, TOKEN_DAY_1, 2), ch);
                  }
                  else
                  {
                     appendToken(null, ch);
                  }
               }
               else
               {
                  appendToken(null, ch);
               }
               break;
            case 'H' : // Heure
               if (isDateMode && (!isTimeMode))
               {
                  appendToken(null, 'H');
               }
               else
               {
                  // A two-letter hour makes a TOKEN_HOUR; any other H makes a one-letter
                  // TOKEN_HOUR_1. Both are two positions wide.
                  if (pattern.indexOf(stringTable[40], iterator.getIndex()) == iterator.getIndex())
                  {
                     appendToken(new MaskToken(this, "", 0, TOKEN_HOUR, 2), ch);
                     iterator.setIndex(iterator.getIndex() + 1);
                  }
                  else
                  {
                     appendToken(new MaskToken(this, "", 0, TOKEN_HOUR_1, 2), ch);
                  }
               }
               break;
            case 'J' : // Jour
            case 'j' :
               if (isDateMode)
               {
                  if ((pattern.indexOf(stringTable[42], iterator.getIndex()) == iterator.getIndex()) ||
                      (pattern.indexOf(stringTable[48], iterator.getIndex()) == iterator.getIndex()) ||
                      (pattern.indexOf(stringTable[72], iterator.getIndex()) == iterator.getIndex()))
                  {
                     appendToken(new MaskToken(this, "", 0, TOKEN_DAY_NAME, 0), ch);
                     iterator.setIndex(iterator.getIndex() + 3);
                  }
                  else if ((pattern.indexOf(stringTable[56], iterator.getIndex()) == iterator.getIndex()) ||
                           (pattern.indexOf(stringTable[50], iterator.getIndex()) == iterator.getIndex()) ||
                           (pattern.indexOf(stringTable[68], iterator.getIndex()) == iterator.getIndex()))
                  {
                     appendToken(new MaskToken(this, "", 0, TOKEN_DAY_SHORT_NAME, 0), ch);
                     iterator.setIndex(iterator.getIndex() + 2);
                  }
                  else if (pattern.indexOf(stringTable[38], iterator.getIndex()) == iterator.getIndex())
                  {
                     appendToken(new MaskToken(this, "", 0, TOKEN_DAY, 2), ch);
                     iterator.setIndex(iterator.getIndex() + 1);
                  }
                  else if (pattern.indexOf("", iterator.getIndex()) == iterator.getIndex())
                  {
                     appendToken(new MaskToken(this, "", 0, TOKEN_DAY_1, 2), ch);
                  }
                  else
                  {
                     appendToken(null, ch);
                  }
               }
               else
               {
                  appendToken(null, ch);
               }
               break;
            case 'M' : // Mois ou minutes
            case 'm' :
               if (isDateMode)
               {
                  if ((pattern.indexOf(stringTable[47], iterator.getIndex()) == iterator.getIndex()) ||
                      (pattern.indexOf(stringTable[44], iterator.getIndex()) == iterator.getIndex()) ||
                      (pattern.indexOf(stringTable[71], iterator.getIndex()) == iterator.getIndex()))
                  {
                     // Month-name spellings become two-digit month tokens unless omitSeparator is
                     // set; only then do they become name tokens with no position.
                     if (!omitSeparator)
                     {
                        appendToken(new MaskToken(this, "", 0, TOKEN_MONTH, 2), ch);
                     }
                     else
                     {
                        appendToken(new MaskToken(this, "", 0, TOKEN_MONTH_NAME, 0), ch);
                     }
                     iterator.setIndex(iterator.getIndex() + 3);
                  }
                  else if ((pattern.indexOf(stringTable[54], iterator.getIndex()) == iterator.getIndex()) ||
                           (pattern.indexOf(stringTable[39], iterator.getIndex()) == iterator.getIndex()) ||
                           (pattern.indexOf(stringTable[67], iterator.getIndex()) == iterator.getIndex()))
                  {
                     if (!omitSeparator)
                     {
                        appendToken(new MaskToken(this, "", 0, TOKEN_MONTH, 2), ch);
                     }
                     else
                     {
                        appendToken(new MaskToken(this, "", 0, TOKEN_MONTH_SHORT_NAME, 0), ch);
                     }
                     iterator.setIndex(iterator.getIndex() + 2);
                  }
                  else if (pattern.indexOf(stringTable[34], iterator.getIndex()) == iterator.getIndex())
                  {
                     appendToken(new MaskToken(this, "", 0, TOKEN_MONTH, 2), ch);
                     iterator.setIndex(iterator.getIndex() + 1);
                  }
                  else if ((pattern.indexOf(stringTable[33], iterator.getIndex()) == iterator.getIndex()) && (isTimeMode))
                  {
                     // Minutes are read here only in date-time mode, and only after the month form
                     // (entry 34) has failed to match. That is why setPattern rewrites entry 34
                     // into entry 33 in the time half of FORMAT_DATETIME.
                     appendToken(new MaskToken(this, "", 0, TOKEN_MINUTE, 2), ch);
                     iterator.setIndex(iterator.getIndex() + 1);
                  }
                  else if (pattern.indexOf("", iterator.getIndex()) == iterator.getIndex())
                  {
                     appendToken(new MaskToken(this, "", 0, TOKEN_MONTH_1, 2), ch);
                  }
                  else
                  {
                     appendToken(null, ch);
                  }
               }
               else
               {
                  // In a time-only editor, both the entry-34 and the entry-33 forms mean minutes.
                  if ((pattern.indexOf(stringTable[34], iterator.getIndex()) == iterator.getIndex()) ||
                      (pattern.indexOf(stringTable[33], iterator.getIndex()) == iterator.getIndex()))
                  {
                     appendToken(new MaskToken(this, "", 0, TOKEN_MINUTE, 2), ch);
                     iterator.setIndex(iterator.getIndex() + 1);
                  }
                  else
                  {
                     appendToken(null, ch);
                  }
               }
               break;
            case 'S' : // Secondes
               if (isDateMode && (!isTimeMode))
               {
                  appendToken(null, ch);
               }
               else
               {
                  if (pattern.indexOf(stringTable[49], iterator.getIndex()) == iterator.getIndex())
                  {
                     appendToken(new MaskToken(this, "", 0, TOKEN_SECOND, 2), ch);
                     iterator.setIndex(iterator.getIndex() + 1);
                  }
                  else
                  {
                     appendToken(null, ch);
                  }
               }
               break;
            case 'Y' : // Année
               if (isDateMode)
               {
                  // The four-character Y form gives a four-position year, and the two-character
                  // form a two-position year.
                  if (pattern.indexOf(stringTable[52], iterator.getIndex()) == iterator.getIndex())
                  {
                     appendToken(new MaskToken(this, "", 0, TOKEN_YEAR, 4), ch);
                     iterator.setIndex(iterator.getIndex() + 3);
                  }
                  else if (pattern.indexOf(stringTable[45], iterator.getIndex()) == iterator.getIndex())
                  {
                     appendToken(new MaskToken(this, "", 0, TOKEN_YEAR_2, 2), ch);
                     iterator.setIndex(iterator.getIndex() + 1);
                  }
                  else
                  {
                     appendToken(null, ch);
                  }
               }
               else
               {
                  appendToken(null, ch);
               }
               break;
            default:
               appendToken(null, ch);
         }
         ch = iterator.next();
      }
      // With no token at all, both spans become 0 to 0, so tokens and the mask end up empty.
      if (tokenStart == -1)
      {
         tokenStart = 0;
         bufferStart = 0;
      }
      if (tokenEnd == -1)
      {
         tokenEnd = 0;
         bufferEnd = 0;
      }
      // Copies the sublist, so tokens no longer hangs on the untrimmed list. Token positions keep
      // their untrimmed values, which is why tokenStart is subtracted wherever they index the
      // edited text.
      tokens = new ArrayList(tokens.subList(tokenStart, tokenEnd));
      textBuffer = new StringBuffer(textBuffer.toString().substring(bufferStart, bufferEnd));
      return textBuffer.toString();
   }
   
   /**
    * The only test of the two date-time codes; setMode stores its answer in isTimeMode.
    */
   private boolean isDateTimeMode()
   {
      return (mode == MODE_DATETIME) || (mode == MODE_DATETIME_MS);
   }
   
   /**
    * Minimum value length per mode. It is 8 for the eight-digit dates and for MODE_DATE_FULL and
    * MODE_TIME_SEPARATED, 6 for two-digit-year dates and HHMMSS, and 10 for the dashed dates. HHMM
    * needs 4, date plus HHMMSS needs 14 (8+6), and 17 once three millisecond digits are added. No
    * layout, or an unknown code, needs 0.
    */
   private boolean isLongEnough(String value)
   {
      boolean longEnough = false;
      int minLen = 8;
      switch(mode)
      {
         case MODE_NONE :
            minLen = 0;
            break;
         case MODE_DATE_YMD :
         case MODE_DATE_DMY :
         case MODE_DATE_MDY :
         case MODE_DATE_FULL :
         case MODE_TIME_SEPARATED :
            break;
         case MODE_DATE_COMPACT :
         case MODE_DATE_DMY_SHORT :
         case MODE_DATE_MDY_SHORT :
         case MODE_TIME_HHMMSS :
            minLen = 6;
            break;
         case MODE_DATE_SEPARATED :
         case MODE_DATE_SHORT_YEAR :
            minLen = 10;
            break;
         case MODE_DATETIME :
            minLen = 14;
            break;
         case MODE_TIME_HHMM :
            minLen = 4;
            break;
         case MODE_DATETIME_MS :
            minLen = 17;
            break;
         default:
            minLen = 0;
            break;
      }
      if (value.length() >= minLen)
      {
         longEnough = true;
      }
      return longEnough;
   }
   
   /**
    * Upper-cases the name first, so matching ignores case; mode must not be null. Most codes
    * accept two names, while MODE_TIME_HHMM, MODE_TIME_HHMMSS, MODE_DATE_FULL and
    * MODE_TIME_SEPARATED accept one each. An unknown name logs table entry 15 and yields
    * MODE_DATE_YMD.
    */
   public static int modeFromName(String mode)
   {
      int modeCode = MODE_DATE_YMD;
      String modeName = mode.toUpperCase();
      if (modeName.equals(""))
      {
         modeCode = MODE_NONE;
      }
      else if(modeName.equals(stringTable[7]) || modeName.equals(stringTable[4]))
      {
         modeCode = MODE_DATE_YMD;
      }
      else if((modeName.equals(stringTable[6])) || (modeName.equals(stringTable[18])))
      {
         modeCode = MODE_DATE_COMPACT;
      }
      else if((modeName.equals(stringTable[25])) || (modeName.equals(stringTable[9])))
      {
         modeCode = MODE_DATE_SEPARATED;
      }
      else if((modeName.equals(stringTable[20])) || (modeName.equals(stringTable[19])))
      {
         modeCode = MODE_DATE_DMY;
      }
      else if((modeName.equals(stringTable[24])) || (modeName.equals(stringTable[3])))
      {
         modeCode = MODE_DATE_SHORT_YEAR;
      }
      else if((modeName.equals(stringTable[11])) || (modeName.equals(stringTable[17])))
      {
         modeCode = MODE_DATE_DMY_SHORT;
      }
      else if((modeName.equals(stringTable[8])) || (modeName.equals(stringTable[10])))
      {
         modeCode = MODE_DATE_MDY;
      }
      else if((modeName.equals(stringTable[12])) || (modeName.equals(stringTable[26])))
      {
         modeCode = MODE_DATE_MDY_SHORT;
      }
      else if((modeName.equals(stringTable[16])) || (modeName.equals(stringTable[5])))
      {
         modeCode = MODE_DATETIME;
      }
      else if((modeName.equals(stringTable[22])) || (modeName.equals(stringTable[21])))
      {
         modeCode = MODE_DATETIME_MS;
      }
      else if((modeName.equals(stringTable[14])))
      {
         modeCode = MODE_TIME_HHMM;
      }
      else if((modeName.equals(stringTable[23])))
      {
         modeCode = MODE_TIME_HHMMSS;
      }
      else if((modeName.equals(stringTable[13])))
      {
         modeCode = MODE_DATE_FULL;
      }
      else if((modeName.equals(stringTable[27])))
      {
         modeCode = MODE_TIME_SEPARATED;
      }
      else
      {
         DebugLog.log(stringTable[15]);
      }
      return modeCode;
   }
   
   /**
    * Fallback for parseDate when the month has not been typed; it reads a freshly constructed
    * WDDate.
    */
   private String currentMonth()
   {
      return new WDDate().getMonthString();
   }
   
   /**
    * Fallback for parseDate when the year has not been typed, read the same way.
    */
   private String currentYear()
   {
      return new WDDate().getYearString();
   }
   
   /**
    * Decides isTwelveHour from the first occurrence of entry 32 in the pattern. It counts when it
    * starts two characters before the end of the pattern, or when the character two places after
    * its start is not 'M'.
    */
   private boolean hasAmPmSuffix()
   {
      boolean hasMarker = false;
      int index = text.indexOf(stringTable[32]);
      if (index != -1)
      {
         if (index == text.length()-2 || text.charAt(index+2)!='M')
         {
            hasMarker = true;
         }
      }
      return hasMarker;
   }

   /**
    * XORs each character in place with a five-value key cycled by index modulo 5 (index 7 uses the
    * third value, 43), then returns the interned String so equal entries share one instance.
    */
   private static String internString(char[] in)
   {
	      int chunkSize = in.length;
	      for (int index = 0; chunkSize > index; ++index)
	      {
	         int v5;
	         switch (index % 5)
	         {
	            case 0:
	               v5 = 51;
	               break;
	            case 1:
	               v5 = 4;
	               break;
	            case 2:
	               v5 = 43;
	               break;
	            case 3:
	               v5 = 90;
	               break;
	            default:
	               v5 = 37;
	               break;
	         }
	         in[index] = (char)(v5 ^ in[index]);
	      }
	      return new String(in).intern();
   }
	
   /**
    * Writes each converted string to table[offset + i], so a batch of n strings fills offsets
    * offset to offset+n-1.
    */
   private static void XOR_assignTokens(String[] tokens, int offset, String[] table) {
	      String[] vtexts = tokens;
	      int offsetIndex = offset;
	      for (int i = 0; i < vtexts.length; ++i) {
	         table[i + offsetIndex] = internString(toXorChars(tokens[i]));
	      }
	}
	
   /**
    * A one-character input has that character XOR-ed with '%' first; longer inputs pass through
    * unchanged, and internString then applies the cycled key to all of them.
    */
   private static char[] toXorChars(String text) {
	      char[] output = text.toCharArray();
	      if (output.length < 2)
	      {
	         output[0] = (char)(output[0] ^ '%');
	      }
	      return output;
	}

   /**
    * Same conversion as the table entries; it is used for the FORMAT_ constants, which live
    * outside stringTable.
    */
   private static String XOR_getString(String s) {
	      return internString(toXorChars(s));
   }

   /**
    * End of the selection proposed by the last keystroke; it pairs with getCursorPos.
    */
   @Override
   public int getSelectionEnd()
   {
      return cursorEnd;
   }

   /**
    * Millisecond digits, bounded by entries 64 and 73 through formatRangedChar.
    */
   public String formatDigit(char ch, MaskToken token, int bufferPos, int tokenPos)
   {
      return formatRangedChar(ch, token, bufferPos, tokenPos, stringTable[64], stringTable[73]);
   }

   /**
    * Checks one digit of a numeric token against minPattern and maxPattern, the lowest and highest
    * text for the token, and moves the selection. Bound characters are read at tokenPos, so each
    * bound must be at least as long as the token. At the first position, an in-range digit is kept
    * and the next position is selected. An out-of-range first digit is rejected for a one-position
    * token; otherwise it becomes the second digit after minPattern's first character. With
    * illustrative bounds 10 and 45, typing 7 returns 17 and the cursor moves on.
    */
   public String formatRangedChar(char ch, MaskToken token, int bufferPos, int tokenPos, String minPattern, String maxPattern)
   {
      String result = "";
      try
      {
         int end = token.getLength();
         char minChar = minPattern.charAt(tokenPos);
         char maxChar = maxPattern.charAt(tokenPos);
         if (tokenPos == 0)
         {
            if ((ch >= minChar) && (ch <= maxChar))
            {
               cursorStart = bufferPos + 1;
               cursorEnd = bufferPos + 2;
               return "" + ch;
            }
            if (end == 1)
            {
               return "";
            }
            if (end > 2)
            {
               cursorStart = bufferPos + 2;
               cursorEnd = bufferPos + 3;
            }
            else
            {
               advanceCursor(bufferPos, token);
            }
            return "" + minPattern.charAt(0) + ch;
         }
         else// Second digit
         {
            // Later positions rebuild the number from the characters of this token already in the
            // edited text plus ch, and reject it when it exceeds maxPattern; the lower bound is
            // not checked here. With the same bounds 10 and 45, a first digit 4 followed by 8
            // gives 48, which is refused.
            String date = buffer.getDisplayText().substring(bufferPos - tokenPos, bufferPos);
            String newDate = StringUtils.pad(date + ch, end, "");
            if ((Integer.parseInt(newDate) > Integer.parseInt(maxPattern)))
            {
               return result;
            }
         }
         // The next character is selected while positions remain in the token; the last position
         // moves to the next token.
         if (tokenPos + 1 < end)
         {
            cursorStart = bufferPos + 1;
            cursorEnd = bufferPos + 2;
         }
         else
         {
            advanceCursor(bufferPos, token);
         }
         return "" + ch;
      }
      catch (Exception e)
      {
         // Erreur
      }
      // Any exception, such as a bound shorter than the token or a non-numeric slice of the
      // buffer, ends in the rejection value.
      return result;
   }   
   
   /**
    * Applies one edit to the buffer. In the first branch, newText is written over the selection as
    * given, the value is reparsed and pushed to the field, and the cursor goes where the buffer
    * reports it. Otherwise only newText's first character counts: formatCharAt returns what to
    * write. A rejection restores the field's own selection, a separator result only moves the
    * cursor, and any other result is written and reparsed. previous must be a DateTimeMaskEditor
    * or null; any exception returns the error value instead of the buffer text.
    */
   @Override
   public String replaceText(ElementChamp field, String newText, int selectionStart, int selectionEnd, MaskEditListener previous)
   {
      try
      {
         if (newText.equals(""))
         {
            buffer.applyMask(selectionStart, selectionEnd, newText);
            if (isDateMode)
            {
               // Date-time editors parse both halves from the same text, because one token list
               // covers both date and time.
               date = parseDate(buffer.getDisplayText());
               if (isTimeMode)
               {
                  time = parseTime(buffer.getDisplayText());
               }
            }
            else
            {
               time = parseTime(buffer.getDisplayText());
            }
            this.field.modifValeurInterne(buildDisplayText(true, (DateTimeMaskEditor)previous));
            cursorStart = buffer.getCursorPos();
            cursorEnd = buffer.getCursorPos();
         }
         else
         {
            // Preset to the selection start before formatCharAt; formatters move it on from here
            // when they accept a key.
            cursorStart = selectionStart;
            cursorEnd = selectionStart;
            String maskedDigit = formatCharAt(newText.charAt(0), selectionStart);
            // The rejection value from formatCharAt: the keystroke is dropped and the field keeps
            // its own selection.
            if (maskedDigit.equals(""))
            {
               cursorStart = field.getDebutSelection();
               cursorEnd = field.getFinSelection();
            }
            else if (!maskedDigit.equals(stringTable[28]))
            {
               // Reached for real characters only; for entry 28 (a separator key), advanceCursor
               // has already moved the selection and the buffer is left untouched.
               buffer.applyMask(selectionStart, selectionEnd, maskedDigit);
               if (isDateMode)
               {
                  date = parseDate(buffer.getDisplayText());
                  if (isTimeMode)
                  {
                     time = parseTime(buffer.getDisplayText());
                  }
               }
               else
               {
                  time = parseTime(buffer.getDisplayText());
               }
               this.field.modifValeurInterne(buildDisplayText(true, (DateTimeMaskEditor)previous));
            }
         }
      }
      catch(Exception e)
      {
         // Erreur
         return "";
      }
      return buffer.getDisplayText();
   }
   
   @Override
   public String replaceTextChecked(ElementChamp field, String textBefore, int selectionStart, int selectionEnd, boolean ctrl, boolean shift, MaskEditListener previous)
   {
      return null;
   }

   /**
    * Renders the current value through the pattern letters for display. In the same pass it
    * collects in cursorBuffer the numeric parts the edit mask has positions for, and loads them
    * into the TextMask so the editable text follows the shown value. The pattern is previous's
    * text when previous is given, and this editor's own otherwise. With previous, a recursive call
    * with null first refreshes this editor's buffer, and a pendingValue on previous takes
    * precedence over everything.
    */
   public String getDisplayText(DateTimeMaskEditor previous)
   {
      if (previous != null)
      {
         if (previous.pendingValue != null)
         {
            getDisplayText(null);
            return formatWithPattern(previous.pendingValue);
         }
         getDisplayText(null);
      }
      String result;
      if (pendingValue != null)
      {
         result = formatWithPattern(pendingValue);
      }
      else if ((isDateMode) && (date == null) || (!isDateMode) && (time == null))
      {
         // The field has no value of its kind: the buffer display is cleared and nothing is shown.
         if (buffer != null)
         {
            buffer.applyMaskToDisplay("");
         }
         result = "";
      }
      else
      {
         StringBuffer formattedResult = new StringBuffer();
         StringBuffer cursorBuffer = new StringBuffer();
         String mask;
         if (previous != null)
         {
            mask = previous.toString();
         }
         else
         {
            mask = text;
         }
         // The pattern is tested in two forms. Letter forms are first matched against the pattern
         // as written, giving a capitalized name, then against the upper-cased copy, giving the
         // name as WDDate returns it.
         String raw = mask.toUpperCase();
         StringCharacterIterator iterator = new StringCharacterIterator(mask);
         char ch = iterator.first();
         while (iterator.getIndex() < iterator.getEndIndex())
         {
            switch(ch)
            {
               case 'D' :
               case 'd' :
                  if (isDateMode)
                  {
                     if (mask.indexOf(stringTable[53], iterator.getIndex()) == iterator.getIndex())
                     {
                        formattedResult.append(StringUtils.capitalize(date.getDayName()));
                        iterator.setIndex(iterator.getIndex() + 3);
                     }
                     else if (raw.indexOf(stringTable[57], iterator.getIndex()) == iterator.getIndex())
                     {
                        formattedResult.append(date.getDayName());
                        iterator.setIndex(iterator.getIndex() + 3);
                     }
                     else if (mask.indexOf(stringTable[43], iterator.getIndex()) == iterator.getIndex())
                     {
                        formattedResult.append(StringUtils.capitalize(date.getShortDayName()));
                        iterator.setIndex(iterator.getIndex() + 2);
                     }
                     else if (raw.indexOf(stringTable[41], iterator.getIndex()) == iterator.getIndex())
                     {
                        formattedResult.append(date.getShortDayName());
                        iterator.setIndex(iterator.getIndex() + 2);
                     }
                     else if (mask.indexOf(stringTable[37], iterator.getIndex()) == iterator.getIndex())
                     {
                        formattedResult.append(date.getDayString());
                        // Only forms that own mask positions add to cursorBuffer. Names add
                        // nothing, just as appendToken gives name tokens no position.
                        cursorBuffer.append(date.getDayString());
                        iterator.setIndex(iterator.getIndex() + 1);
                     }
                     else if (mask.indexOf("", iterator.getIndex()) == iterator.getIndex())
                     {
                        // A one-letter day drops the leading zero on screen but keeps both digits
                        // in cursorBuffer, because DAY_1 still takes two positions: 07 shows as 7
                        // and is edited as 07.
                        if (Integer.parseInt(date.getDayString()) < 10)
                        {
                           formattedResult.append(date.getDayString().charAt(1));
                        }
                        else
                        {
                           formattedResult.append(date.getDayString());
                        }
                        cursorBuffer.append(date.getDayString());
                     }
                     else
                     {
                        formattedResult.append(ch);
                     }
                  }
                  else
                  {
                     formattedResult.append(ch);
                  }
                  break;
               case 'M' :
               case 'm' :
                  if (isDateMode)
                  {
                     if (mask.indexOf(stringTable[44], iterator.getIndex()) == iterator.getIndex())
                     {
                        formattedResult.append(StringUtils.capitalize(date.getMonthName()));
                        // Month digits go to the edit text only when omitSeparator is false, which
                        // is the case where compilePattern made this name form into a two-position
                        // month token.
                        if (!omitSeparator)
                        {
                           cursorBuffer.append(date.getMonthString());
                        }
                        iterator.setIndex(iterator.getIndex() + 3);
                     }
                     else if (raw.indexOf(stringTable[47], iterator.getIndex()) == iterator.getIndex())
                     {
                        formattedResult.append(date.getMonthName());
                        if (!omitSeparator)
                        {
                           cursorBuffer.append(date.getMonthString());
                        }
                        iterator.setIndex(iterator.getIndex() + 3);
                     }
                     else if (mask.indexOf(stringTable[39], iterator.getIndex()) == iterator.getIndex())
                     {
                        String month = StringUtils.capitalize(date.getShortMonthName());
                        // A short name whose first dot is its last character loses it, so a name
                        // such as Jan. is shown as Jan.
                        if (month.indexOf('.') == month.length() - 1)
                        {
                           month = month.substring(0, month.length() - 1);
                        }
                        formattedResult.append(month);
                        if (!omitSeparator)
                        {
                           cursorBuffer.append(date.getMonthString());
                        }
                        iterator.setIndex(iterator.getIndex() + 2);
                     }
                     else if (raw.indexOf(stringTable[54], iterator.getIndex()) == iterator.getIndex())
                     {
                        String month = date.getShortMonthName();
                        if (month.indexOf('.') == month.length() - 1)
                        {
                           month = month.substring(0, month.length() - 1);
                        }
                        formattedResult.append(month);
                        if (!omitSeparator)
                        {
                           cursorBuffer.append(date.getMonthString());
                        }
                        iterator.setIndex(iterator.getIndex() + 2);
                     }
                     else if (mask.indexOf(stringTable[34], iterator.getIndex()) == iterator.getIndex())
                     {
                        formattedResult.append(date.getMonthString());
                        cursorBuffer.append(date.getMonthString());
                        iterator.setIndex(iterator.getIndex() + 1);
                     }
                     else if ((mask.indexOf(stringTable[33], iterator.getIndex()) == iterator.getIndex()) && (isTimeMode))
                     {
                        // Minutes show as two underscores while no time has been parsed.
                        if (time == null)
                        {
                           formattedResult.append('_').append('_');
                        }
                        else
                        {
                           formattedResult.append(time.getMinute());
                           cursorBuffer.append(time.getMinute());
                        }
                        iterator.setIndex(iterator.getIndex() + 1);
                     }
                     else if (mask.indexOf("", iterator.getIndex()) == iterator.getIndex())
                     {
                        if (Integer.parseInt(date.getMonthString()) < 10)
                        {
                           formattedResult.append(date.getMonthString().charAt(1));
                        }
                        else
                        {
                           formattedResult.append(date.getMonthString());
                        }
                        cursorBuffer.append(date.getMonthString());
                     }
                     else
                     {
                        formattedResult.append(ch);
                     }
                  }
                  else
                  {
                     // In a time-only editor, the minute form is tested on the upper-cased
                     // pattern.
                     if (raw.indexOf(stringTable[34], iterator.getIndex()) == iterator.getIndex())
                     {
                        formattedResult.append(time.getMinute());
                        cursorBuffer.append(time.getMinute());
                        iterator.setIndex(iterator.getIndex() + 1);
                     }
                     else
                     {
                        formattedResult.append(ch);
                     }
                  }
                  break;
               case 'Y' :
                  if (isDateMode)
                  {
                     // The four-character Y form shows the four-digit year without adding it to
                     // cursorBuffer.
                     if (mask.indexOf(stringTable[52], iterator.getIndex()) == iterator.getIndex())
                     {
                        formattedResult.append(date.getYearString());
                        iterator.setIndex(iterator.getIndex() + 3);
                     }
                     else if (mask.indexOf(stringTable[45], iterator.getIndex()) == iterator.getIndex())
                     {
                        formattedResult.append(date.getYearString());
                        cursorBuffer.append(date.getYearString());
                        iterator.setIndex(iterator.getIndex() + 1);
                     }
                     else
                     {
                        formattedResult.append(ch);
                     }
                  }
                  else
                  {
                     formattedResult.append(ch);
                  }
                  break;
               case 'H' :
                  if (isDateMode && !isTimeMode)
                  {
                     formattedResult.append('H');
                  }
                  else if (mask.indexOf(stringTable[40], iterator.getIndex()) == iterator.getIndex())
                  {
                     if (isTimeMode && (time == null))
                     {
                        formattedResult.append('_').append('_');
                     }
                     else
                     {
                        formattedResult.append(time.getHour());
                        cursorBuffer.append(time.getHour());
                     }
                     iterator.setIndex(iterator.getIndex() + 1);
                  }
                  else
                  {
                     if (isTimeMode && (time == null))
                     {
                        formattedResult.append('_');
                     }
                     else
                     {
                        // A one-letter hour below 10 shows a single digit, 09 as 9, while
                        // cursorBuffer keeps both digits.
                        if (Integer.parseInt(time.getHour()) < 10)
                        {
                           formattedResult.append(time.getHour().charAt(1));
                        }
                        else
                        {
                           formattedResult.append(time.getHour());
                        }
                        cursorBuffer.append(time.getHour());
                     }
                  }
                  break;
               case 'J' :
               case 'j' :
                  if (isDateMode)
                  {
                     if (mask.indexOf(stringTable[48], iterator.getIndex()) == iterator.getIndex())
                     {
                        formattedResult.append(StringUtils.capitalize(date.getDayName()));
                        iterator.setIndex(iterator.getIndex() + 3);
                     }
                     else if (raw.indexOf(stringTable[42], iterator.getIndex()) == iterator.getIndex())
                     {
                        formattedResult.append(date.getDayName());
                        iterator.setIndex(iterator.getIndex() + 3);
                     }
                     else if (mask.indexOf(stringTable[50], iterator.getIndex()) == iterator.getIndex())
                     {
                        String day = StringUtils.capitalize(date.getShortDayName());
                        if (day.indexOf('.') == day.length() - 1)
                        {
                           day = day.substring(0, day.length() - 1);
                        }
                        formattedResult.append(day);
                        iterator.setIndex(iterator.getIndex() + 2);
                     }
                     else if (raw.indexOf(stringTable[56], iterator.getIndex()) == iterator.getIndex())
                     {
                        String month = date.getShortDayName();
                        if (month.indexOf('.') == month.length() - 1)
                        {
                           month = month.substring(0, month.length() - 1);
                        }
                        formattedResult.append(month);
                        iterator.setIndex(iterator.getIndex() + 2);
                     }
                     else if (mask.indexOf(stringTable[38], iterator.getIndex()) == iterator.getIndex())
                     {
                        formattedResult.append(date.getDayString());
                        cursorBuffer.append(date.getDayString());
                        iterator.setIndex(iterator.getIndex() + 1);
                     }
                     else if (mask.indexOf("", iterator.getIndex()) == iterator.getIndex())
                     {
                        if (Integer.parseInt(date.getDayString()) < 10)
                        {
                           formattedResult.append(date.getDayString().charAt(1));
                        }
                        else
                        {
                           formattedResult.append(date.getDayString());
                        }
                        cursorBuffer.append(date.getDayString());
                     }
                     else
                     {
                        formattedResult.append(ch);
                     }
                  }
                  else
                  {
                     formattedResult.append(ch);
                  }
                  break;
               case 'S' :
                  if (isDateMode && !isTimeMode)
                  {
                     formattedResult.append('S');
                  }
                  else if (mask.indexOf(stringTable[49], iterator.getIndex()) == iterator.getIndex())
                  {
                     if (isTimeMode && (time == null))
                     {
                        formattedResult.append('_').append('_');
                     }
                     else
                     {
                        formattedResult.append(time.getSecond());
                        cursorBuffer.append(time.getSecond());
                     }
                     iterator.setIndex(iterator.getIndex() + 1);
                  }
                  else
                  {
                     formattedResult.append('S');
                  }
                  break;
               case 'A' : // Année ou marque AM/PM
                  // When time is edited, the A letter first tries the AM/PM form. It writes the
                  // time's marker (entry 32 or 31), using entry 31 when there is no time or any
                  // other marker, and the inner break leaves the switch. Otherwise control falls
                  // through to the year forms.
                  if (!isDateMode || isTimeMode)
                  {
                     if (mask.indexOf(stringTable[32], iterator.getIndex()) == iterator.getIndex())
                     {
                        if ((time != null) && time.getAmPm().equals(stringTable[32]))
                        {
                           formattedResult.append(stringTable[32]);
                           cursorBuffer.append(stringTable[32]);
                        }
                        else if ((time != null) && time.getAmPm().equals(stringTable[31]))
                        {
                           formattedResult.append(stringTable[31]);
                           cursorBuffer.append(stringTable[31]);
                        }
                        else
                        {
                           formattedResult.append(stringTable[31]);
                           cursorBuffer.append(stringTable[31]);
                        }
                        iterator.setIndex(iterator.getIndex() + 1);
                        break;
                     }
                  }
                  if (isDateMode)
                  {
                     if (mask.indexOf(stringTable[36], iterator.getIndex()) == iterator.getIndex())
                     {
                        formattedResult.append(date.getYearString());
                        cursorBuffer.append(date.getYearString());
                        iterator.setIndex(iterator.getIndex() + 3);
                     }
                     else if (mask.indexOf(stringTable[51], iterator.getIndex()) == iterator.getIndex())
                     {
                        // The two-character A form keeps the last two year digits: 2024 gives 24.
                        formattedResult.append(date.getYearString().substring(2, 4));
                        cursorBuffer.append(date.getYearString().substring(2, 4));
                        iterator.setIndex(iterator.getIndex() + 1);
                     }
                     else
                     {
                        formattedResult.append('A');
                     }
                  }
                  else
                  {
                     // Outside date mode an unmatched A is shown as it stands, while cursorBuffer
                     // receives entry 32.
                     formattedResult.append('A');                     
                     cursorBuffer.append(stringTable[32]);
                  }
                  break;
               case 'C' :
                  if (isDateMode && !isTimeMode)
                  {
                     formattedResult.append('C');
                  }
                  else if (mask.indexOf(stringTable[55], iterator.getIndex()) == iterator.getIndex())
                  {
                     // The three-character form shows all the millisecond digits and the
                     // two-character form the first two; with no time, three or two underscores
                     // are shown.
                     if (isTimeMode && (time == null))
                     {
                        formattedResult.append('_').append('_').append('_');
                     }
                     else
                     {
                        formattedResult.append(time.getMillisecond());
                        cursorBuffer.append(time.getMillisecond());
                     }
                     iterator.setIndex(iterator.getIndex() + 2);
                  }
                  else if (mask.indexOf(stringTable[46], iterator.getIndex()) == iterator.getIndex())
                  {
                     if (isTimeMode && (time == null))
                     {
                        formattedResult.append('_').append('_');
                     }
                     else
                     {
                        formattedResult.append(time.getMillisecond().substring(0, 2));
                        cursorBuffer.append(time.getMillisecond().substring(0, 2));
                     }
                     iterator.setIndex(iterator.getIndex() + 1);
                  }
                  else
                  {
                     formattedResult.append('C');
                  }
                  break;
               default:
                  formattedResult.append(ch);
            }
            ch = iterator.next();
         }
         // The collected digits go to previous's buffer when there is one, the editor whose
         // pattern was used.
         if (previous != null && previous.buffer != null)
         {
            previous.buffer.applyMaskToDisplay(cursorBuffer.toString());
         }
         else if (buffer != null)
         {
            buffer.applyMaskToDisplay(cursorBuffer.toString());
         }
         result = formattedResult.toString();
      }
      return result;
   }

   /**
    * Sets the value with includeTime passed through, then reads the field back as text; field must
    * be a ChampTexte.
    */
   public String setAndGetText(String value, boolean includeTime)
   {
      setValueInternal(value, includeTime, null);
      return ((ChampTexte)field).getString();
   }

   /**
    * Reads a stored value using the layout in mode, sets date and/or time, pushes
    * buildDisplayText's output to the field and returns getDisplayText(previous). Both values are
    * cleared first, so input too short for the mode leaves them null. Most layouts read only the
    * leading digits; the dashed and colon layouts read fixed offsets. Parse failures reach the
    * caller, except in MODE_DATE_SEPARATED and MODE_TIME_SEPARATED, which catch them and leave the
    * value null.
    */
   public String setValueInternal(String textValue, boolean includeTime, DateTimeMaskEditor previous)
   {
      String value;
      time = null;
      date = null;
      switch(mode)
      {
         case MODE_NONE :
            // Without a layout, the text goes through the edit mask and is read back by token
            // positions.
            if (isDateMode)
            {
               buffer.applyMaskToDisplay(textValue);
               date = parseDate(buffer.getDisplayText());
            }
            else
            {
               buffer.applyMaskToDisplay(textValue);
               time = parseTime(buffer.getDisplayText());
            }
            break;
         case MODE_DATE_YMD :
            // From 20240131 the year is 2024, the month 01 and the day 31; fewer than eight
            // leading digits give no date.
            value = leadingDigits(textValue);
            if (value.length() < 8)
            {
               date = null;
               break;
            }
            date = new WDDate();
            date.setYear(Integer.parseInt(value.substring(0, 4)));
            date.setMonth(Integer.parseInt(value.substring(4, 6)));
            date.setDay(Integer.parseInt(value.substring(6, 8)));
            break;
         case MODE_DATE_COMPACT :
            value = leadingDigits(textValue);
            if (value.length() < 6)
            {
               date = null;
               break;
            }
            date = new WDDate();
            // Two-digit years land in 2000 to 2099: 240131 gives 2024-01-31.
            date.setYear(Integer.parseInt(value.substring(0, 2)) + 2000);
            date.setMonth(Integer.parseInt(value.substring(2, 4)));
            date.setDay(Integer.parseInt(value.substring(4, 6)));
            break;
         case MODE_DATE_SEPARATED :
            if (textValue.length() < 10)
            {
               date = null;
               break;
            }
            date = new WDDate();
            try
            {
               date.setYear(Integer.parseInt(textValue.substring(0, 4)));
               date.setMonth(Integer.parseInt(textValue.substring(5, 7)));
               date.setDay(Integer.parseInt(textValue.substring(8, 10)));
            }
            catch(Exception e)
            {
               date = null;
            }
            break;
         case MODE_DATE_DMY :
            // Day and month can come without a year: 3101 sets day 31 and month 1 and leaves the
            // year as the new WDDate has it. A year needs all eight digits.
            value = leadingDigits(textValue);
            if (value.length() < 2)
            {
               date = null;
               break;
            }
            date = new WDDate();
            date.setDay(Integer.parseInt(value.substring(0, 2)));
            if (value.length() < 4)
            {
               break;
            }
            date.setMonth(Integer.parseInt(value.substring(2, 4)));
            if (value.length() >= 8)
            {
               date.setYear(Integer.parseInt(value.substring(4, 8)));
            }
            break;
         case MODE_DATE_DMY_SHORT :
            value = leadingDigits(textValue);
            if (value.length() < 2)
            {
               date = null;
               break;
            }
            date = new WDDate();
            date.setDay(Integer.parseInt(value.substring(0, 2)));
            if (value.length() < 4)
            {
               break;
            }
            date.setMonth(Integer.parseInt(value.substring(2, 4)));
            if (value.length() >= 6)
            {
               date.setYear(Integer.parseInt(value.substring(4, 6)) + 2000);
            }
            break;
         case MODE_DATE_MDY :
            value = leadingDigits(textValue);
            // Month and day are both required here, unlike the day-first layouts, which accept a
            // lone day.
            if (value.length() < 4)
            {
               date = null;
               break;
            }
            date = new WDDate();
            date.setMonth(Integer.parseInt(value.substring(0, 2)));
            date.setDay(Integer.parseInt(value.substring(2, 4)));
            if (value.length() >= 8)
            {
               date.setYear(Integer.parseInt(value.substring(4, 8)));
            }
            break;
         case MODE_DATE_MDY_SHORT : 
            value = leadingDigits(textValue);
            if (value.length() < 4)
            {
               date = null;
               break;
            }
            date = new WDDate();
            date.setMonth(Integer.parseInt(value.substring(0, 2)));
            date.setDay(Integer.parseInt(value.substring(2, 4)));
            if (value.length() >= 6)
            {
               date.setYear(Integer.parseInt(value.substring(4, 6)) + 2000);
            }
            break;
         case MODE_DATETIME : 
         case MODE_DATETIME_MS : 
            // The first eight digits give the date and the digits from position 8 give the time,
            // so 20240131153045 gives 2024-01-31 at 15:30:45. With fewer than ten digits no time
            // is built, but the date still is if eight digits are present.
            value = leadingDigits(textValue);
            if (value.length() < 8)
            {
               date = null;
            }
            else
            {
               date = new WDDate();
               date.setYear(Integer.parseInt(value.substring(0, 4)));
               date.setMonth(Integer.parseInt(value.substring(4, 6)));
               date.setDay(Integer.parseInt(value.substring(6, 8)));
            }
            if ((value.length() < 10))
            {
               time = null;
               break;
            }
            time = new WDHeure();
            // In 12-hour patterns the hour is split into 1 to 12 plus a marker: 00 becomes 12 with
            // entry 32, 12 stays 12 with entry 31, 15 becomes 3 with entry 31, and 09 stays 9 with
            // entry 32. buildDisplayText undoes this split.
            if (isTwelveHour)
            {
               int hour = Integer.parseInt(value.substring(8, 10));
               if (hour == 0)
               {
                  // Midnight
                  time.setHour(12);
                  time.setAmPm(stringTable[32]);
               }
               else if (hour == 12)
               {
                  // Midday
                  time.setHour(12);
                  time.setAmPm(stringTable[31]);
               }
               else if (hour > 12)
               {
                  time.setHour(hour - 12);
                  time.setAmPm(stringTable[31]);
               }
               else
               {
                  time.setHour(hour);
                  time.setAmPm(stringTable[32]);
               }
            }
            else
            {
               time.setHour(Integer.parseInt(value.substring(8, 10)));
            }
            // Missing minutes or seconds become 0. In MODE_DATETIME_MS, digits 14 to 16 give the
            // milliseconds, or 0 when they are absent.
            if (value.length() >= 12)
            {
               time.setMinute(Integer.parseInt(value.substring(10, 12)));
               if (value.length() >= 14)
               {
                  time.setSecond(Integer.parseInt(value.substring(12, 14)));
                  if (mode == MODE_DATETIME_MS)
                  {
                     if (value.length() >= 17)
                     {
                        time.setMillisecond(Integer.parseInt(value.substring(14, 17)));
                     }
                     else
                     {
                        time.setMillisecond(0);
                     }
                  }
               }
               else
               {
                  time.setSecond(0);
               }
            }
            else
            {
               time.setMinute(0);
               time.setSecond(0);
            }
            break;
         case MODE_TIME_HHMM:
            value = leadingDigits(textValue);
            // A lone two-digit hour is enough. Minutes default to 0, and seconds and milliseconds
            // are always 0 in this layout.
            if (value.length() < 2)
            {
               time = null;
               break;
            }
            time = new WDHeure();
            // Same 12-hour split as in the date-time layout.
            if (isTwelveHour)
            {
               int hour = Integer.parseInt(value.substring(0, 2));
               if (hour == 0)
               {
                  // Midnight
                  time.setHour(12);
                  time.setAmPm(stringTable[32]);
               }
               else if (hour == 12)
               {
                  // Midday
                  time.setHour(12);
                  time.setAmPm(stringTable[31]);
               }
               else if (hour > 12)
               {
                  time.setHour(hour - 12);
                  time.setAmPm(stringTable[31]);
               }
               else
               {
                  time.setHour(hour);
                  time.setAmPm(stringTable[32]);
               }
            }
            else
            {
               time.setHour(Integer.parseInt(value.substring(0, 2)));
            }
            if (value.length() >= 4)
            {
               time.setMinute(Integer.parseInt(value.substring(2, 4)));
            }
            else
            {
               time.setMinute(0);
            }
            time.setSecond(0);
            time.setMillisecond(0);
            break;
         case MODE_TIME_HHMMSS:
            value = leadingDigits(textValue);
            if (value.length() < 2)
            {
               time = null;
               break;
            }
            time = new WDHeure();
            // Same 12-hour split as in the date-time layout.
            if (isTwelveHour)
            {
               int hour = Integer.parseInt(value.substring(0, 2));
               if (hour == 0)
               {
                  // Midnight
                  time.setHour(12);
                  time.setAmPm(stringTable[32]);
               }
               else if (hour == 12)
               {
                  // Midday
                  time.setHour(12);
                  time.setAmPm(stringTable[31]);
               }
               else if (hour > 12)
               {
                  time.setHour(hour - 12);
                  time.setAmPm(stringTable[31]);
               }
               else
               {
                  time.setHour(hour);
                  time.setAmPm(stringTable[32]);
               }
            }
            else
            {
               time.setHour(Integer.parseInt(value.substring(0, 2)));
            }
            if (value.length() >= 4)
            {
               time.setMinute(Integer.parseInt(value.substring(2, 4)));
               if (value.length() >= 6)
               {
                  time.setSecond(Integer.parseInt(value.substring(4, 6)));
               }
               else
               {
                  time.setSecond(0);
               }
            }
            else
            {
               time.setMinute(0);
               time.setSecond(0);
               
            }
            time.setMillisecond(0);
            break;
         case MODE_DATE_FULL :
            // Same two-digit steps as HHMMSS, plus digits 6 and 7, which are stored as the
            // millisecond number itself: 12304507 sets 7 milliseconds.
            value = leadingDigits(textValue);
            if (value.length() < 2)
            {
               time = null;
               break;
            }
            time = new WDHeure();
            // Same 12-hour split as in the date-time layout.
            if (isTwelveHour)
            {
               int hour = Integer.parseInt(value.substring(0, 2));
               if (hour == 0)
               {
                  // Midnight
                  time.setHour(12);
                  time.setAmPm(stringTable[32]);
               }
               else if (hour == 12)
               {
                  // Midday
                  time.setHour(12);
                  time.setAmPm(stringTable[31]);
               }
               else if (hour > 12)
               {
                  time.setHour(hour - 12);
                  time.setAmPm(stringTable[31]);
               }
               else
               {
                  time.setHour(hour);
                  time.setAmPm(stringTable[32]);
               }
            }
            else
            {
               time.setHour(Integer.parseInt(value.substring(0, 2)));
            }
            if (value.length() >= 4)
            {
               time.setMinute(Integer.parseInt(value.substring(2, 4)));
               if (value.length() >= 6)
               {
                  time.setSecond(Integer.parseInt(value.substring(4, 6)));
                  if (value.length() >= 8)
                  {
                     time.setMillisecond(Integer.parseInt(value.substring(6, 8) + ""));
                  }
                  else
                  {
                     time.setMillisecond(0);
                  }
               }
               else
               {
                  time.setSecond(0);
                  time.setMillisecond(0);
               }
            }
            else
            {
               time.setMinute(0);
               time.setSecond(0);
               time.setMillisecond(0);
            }
            break;
         case MODE_TIME_SEPARATED :
            // Expects HH:MM:SS at fixed offsets, so 15:30:45 gives 15, 30 and 45. Minutes need
            // five characters and seconds eight, otherwise they are 0. A non-numeric slice leaves
            // time null.
            if (textValue.length() < 2)
            {
               time = null;
               break;

            }
            try
            {
               time = new WDHeure();
               // Same 12-hour split as in the date-time layout, read from the first two
               // characters.
               if (isTwelveHour)
               {
                  int hour = Integer.parseInt(textValue.substring(0, 2));
                  if (hour == 0)
                  {
                     // Midnight
                     time.setHour(12);
                     time.setAmPm(stringTable[32]);
                  }
                  else if (hour == 12)
                  {
                     // Midday
                     time.setHour(12);
                     time.setAmPm(stringTable[31]);
                  }
                  else if (hour > 12)
                  {
                     time.setHour(hour - 12);
                     time.setAmPm(stringTable[31]);
                  }
                  else
                  {
                     time.setHour(hour);
                     time.setAmPm(stringTable[32]);
                  }
               }
               else
               {
                  time.setHour(Integer.parseInt(textValue.substring(0, 2)));
               }
               if (textValue.length() >= 5)
               {
                  time.setMinute(Integer.parseInt(textValue.substring(3, 5)));
                  if (textValue.length() >= 8)
                  {
                     time.setSecond(Integer.parseInt(textValue.substring(6, 8)));
                  }
                  else
                  {
                     time.setSecond(0);
                  }
               }
               else
               {
                  time.setMinute(0);
                  time.setSecond(0);
                  
               }
               time.setMillisecond(0);
            }
            catch(Exception e)
            {
               // Erreur
               time = null;
            }
            break;
         case MODE_DATE_SHORT_YEAR :
            // Reads DD-MM-YYYY at offsets 0, 3 and 6, so 31-01-2024 gives day 31, month 1 and year
            // 2024. Five characters give day and month, and two give only the day.
            if (textValue.length() < 2)
            {
               date = null;
               break;
            }
            date = new WDDate();
            date.setDay(Integer.parseInt(textValue.substring(0, 2)));
            if (textValue.length() < 5)
            {
               break;
            }
            date.setMonth(Integer.parseInt(textValue.substring(3, 5)));
            if (textValue.length() >= 10)
            {
               date.setYear(Integer.parseInt(textValue.substring(6, 10)));
            }
            break;
         default:
            break;
      }
      // includeTime becomes buildDisplayText's masking switch.
      field.modifValeurInterne(buildDisplayText(includeTime, previous));
      return getDisplayText(previous);
   }
   
   /**
    * Compiles a new pattern. The four special format values are first swapped for project formats
    * from WDProjet; FORMAT_NONE instead hands display to a MaskValueFormatter and stops before
    * compiling. The stored text then sets omitSeparator, which compilePattern reads, so it is
    * computed first. The compiled mask goes to the buffer, and isTwelveHour is derived last from
    * the same text. isTimeMode should already be set by setMode, since both the format choice and
    * compilePattern read it.
    */
   @Override
   public void setPattern(String format)
   {
      // Clears the previous compilation and the tracking indices so that appendToken starts over.
      if (!textBuffer.equals(""))
      {
         textBuffer = new StringBuffer();
         tokens.clear();
      }
      maxDateToken = -1;
      maxTimeToken = -1;
      tokenStart = -1;
      tokenEnd = -1;
      // Entry 35 asks for the project's own mask: in date-time mode the date and time masks joined
      // by a space, otherwise the date or the time mask.
      if (format.equals(stringTable[35]))
      {
         if (isTimeMode)
         {
            format = WDProjet.getInstance().getFormatMasqueDate()+" "+WDProjet.getInstance().getFormatMasqueHeure();
         }
         else if (isDateMode)
         {
            format = WDProjet.getInstance().getFormatMasqueDate();
         }
         else
         {
            format = WDProjet.getInstance().getFormatMasqueHeure();
         }
      }
      else if (format.equals(FORMAT_DATE))
      {
         format = WDProjet.getInstance().getFormatMasqueDate();
         formatFixed = true;
      }
      else if (format.equals(FORMAT_TIME))
      {
         format = WDProjet.getInstance().getFormatMasqueHeure();
         formatFixed = true;
      }
      else if (format.equals(FORMAT_DATETIME))
      {
         // The time half has entry 34 replaced by entry 33 because, in date mode, compilePattern
         // reads entry 34 as a month before it tries entry 33 as minutes.
         format = WDProjet.getInstance().getFormatMasqueDate() + " " + StringUtils.replace(WDProjet.getInstance().getFormatMasqueHeure(),stringTable[34], stringTable[33]);
      }
      else if (format.equals(FORMAT_NONE))
      {
         // Returns before compiling: the token list stays empty, text keeps its previous value,
         // and the buffer is dropped.
         buffer = null;
         pendingValue = new MaskValueFormatter();
         return;
      }
      text = format;
      omitSeparator = matchesDatePattern() || matchesTimePattern();
      String tokenPattern = compilePattern(format);
      buffer.setMask(tokenPattern);
      isTwelveHour = hasAmPmSuffix();
   }

   /**
    * In 12-hour patterns a one-letter hour reuses formatMonthChar, whose 1 to 12 check fits
    * 12-hour values, and a two-letter hour is bounded by entries 66 and 61. 24-hour patterns use
    * entries 1 and 76.
    */
   public String formatHourChar(char ch, MaskToken token, int bufferPos, int tokenPos)
   {
      return isTwelveHour
            ? (token.getType() == TOKEN_HOUR_1
                  ? formatMonthChar(ch, token, bufferPos, tokenPos)
                  : formatRangedChar(ch, token, bufferPos, tokenPos, stringTable[66], stringTable[61]))
            : formatRangedChar(ch, token, bufferPos, tokenPos, stringTable[1], stringTable[76]);
   }

   /**
    * Stops at the first non-digit, so 12:30 yields 12, and input that starts with a non-digit
    * yields nothing.
    */
   public String leadingDigits(String value)
   {
      StringBuffer result = new StringBuffer("");
      for (int pos = 0; pos < value.length(); pos++)
      {
         char digit = value.charAt(pos);
         if (!Character.isDigit(digit))
         {
            break;
         }
         result.append(digit);
      }
      return result.toString();
   }

   /**
    * Drops every reference and clears the token list and the buffer. Methods that read text,
    * tokens or buffer need them non-null, so the editor cannot be used after this.
    */
   @Override
   public void reset()
   {
      text = null;
      textBuffer = null;
      if (tokens != null)
      {
         tokens.clear();
         tokens = null;
      }
      date = null;
      time = null;
      field = null;
      if (buffer != null)
      {
         buffer.clear();
         buffer = null;
      }
   }
   
   /**
    * Start of the selection proposed by the last keystroke.
    */
   @Override
   public int getCursorPos()
   {
      return cursorStart;
   }

   /**
    * Minutes and seconds, bounded by entries 1 and 0.
    */
   public String formatPlainChar(char ch, MaskToken token, int bufferPos, int tokenPos)
   {
      return formatRangedChar(ch, token, bufferPos, tokenPos, stringTable[1], stringTable[0]);
   }
   
   /**
    * Reads time parts from the edited text by token position (position minus tokenStart, for the
    * token's length); text shorter than the token list yields null. Each token object appears once
    * per position, so its group is read repeatedly with the same result. A complete group is taken
    * whole, a group with a blank after its first character keeps that character, and a group that
    * starts blank is skipped. No hour means null; other missing parts take entry 1.
    */
   public WDHeure parseTime(String value)
   {
      WDHeure parsedTime = null;
      try
      {
         String hour = "";
         String minute = "";
         String second = "";
         String rawSecond = "";
         String millisecond = "";
         String ampmMarker = "";
         if (value.length() < tokens.size())
         {
            return null;
         }
         for (Iterator iter = tokens.iterator(); iter.hasNext(); )
         {
            MaskToken token = (MaskToken)iter.next();
            if (token != null)
            {
               String group = value.substring(token.getPosition() - tokenStart, token.getPosition() - tokenStart + token.getLength());
               switch(token.getType())
               {
                  case TOKEN_HOUR : // Heure
                  case TOKEN_HOUR_1 :
                     if (group.indexOf(SEPARATOR_CHAR) == -1)
                     {
                        hour = group;
                     }
                     else if (group.charAt(0) != SEPARATOR_CHAR)
                     {
                        hour = "" + group.charAt(0);
                     }
                     // 12-hour patterns map 0 to entry 61 and subtract 12 from hours above 12, so
                     // 15 becomes 3.
                     if ((isTwelveHour) && (!hour.equals("")))
                     {
                        try
                        {
                           int hourValue = Integer.parseInt(hour);
                           if (hourValue == 0)
                           {
                              hour = stringTable[61];
                           }
                           else if (hourValue > 12)
                           {
                              hourValue = hourValue - 12;
                              hour = "" + hourValue;
                           }
                        }
                        catch(Exception e)
                        {
                           hour = "";
                        }
                     }
                     break;
                  case TOKEN_MINUTE : // Minutes
                     if (group.indexOf(SEPARATOR_CHAR) == -1)
                     {
                        minute = group;
                     }
                     else if (group.charAt(0) != SEPARATOR_CHAR)
                     {
                        minute = "" + group.charAt(0);
                     }
                     break;
                  case TOKEN_SECOND : // Secondes
                     if (group.indexOf(SEPARATOR_CHAR) == -1)
                     {
                        second = group;
                     }
                     else if (group.charAt(0) != SEPARATOR_CHAR)
                     {
                        second = "" + group.charAt(0);
                     }
                     break;
                  case TOKEN_CENTISECOND : // Centièmes de seconde
                     if (group.indexOf(SEPARATOR_CHAR) == -1)
                     {
                        rawSecond = group;
                     }
                     else if (group.charAt(0) != SEPARATOR_CHAR)
                     {
                        rawSecond = "" + group.charAt(0);
                     }
                     break;
                  // Only the two known markers are kept; any other group clears the marker.
                  case TOKEN_AMPM:
                     if (group.equals(stringTable[32]))
                     {
                        ampmMarker = stringTable[32];
                     }
                     else if (group.equals(stringTable[31]))
                     {
                        ampmMarker = stringTable[31];
                     }
                     else
                     {
                        ampmMarker = "";
                     }
                     break;
                  case TOKEN_MILLISECOND : // Millièmes de seconde
                     if (group.indexOf(SEPARATOR_CHAR) == -1)
                     {
                        millisecond = group;
                     }
                     else if (group.charAt(0) != SEPARATOR_CHAR)
                     {
                        millisecond = stringTable[1] + group.charAt(0);
                     }
                     else if (group.charAt(1) != SEPARATOR_CHAR)
                     {
                        millisecond = "" + group.charAt(0) + group.charAt(1);
                     }
                     break;
                  default:
                     break;
               }
            }
         }
         if (hour.equals(""))
         {
            return null;
         }
         if (minute.equals(""))
         {
            minute = stringTable[1];
         }
         if (second.equals(""))
         {
            second = stringTable[1];
         }
         if (rawSecond.equals(""))
         {
            rawSecond = stringTable[1];
         }
         parsedTime = new WDHeure(hour + minute + second);
         parsedTime.setAmPm(ampmMarker);
         // Milliseconds take precedence over centiseconds; centiseconds are scaled by 10, so 45
         // gives 450.
         if (!millisecond.equals(""))
         {
            parsedTime.setMillisecond(Integer.parseInt(millisecond));
         }
         else
         {
            parsedTime.setMillisecond(Integer.parseInt(rawSecond)*10);
         }
      }
      catch(Exception e)
      {
         parsedTime = null;
      }
      return parsedTime;
   }

   /**
    * Only the first position reacts: A or a writes entry 32, P or p writes entry 31, and the
    * selection moves to the next token. Any other key, digits included, is rejected.
    */
   public String formatAmPmChar(char ch, MaskToken token, int bufferPos, int tokenPos)
   {
      if (tokenPos == 0)
      {
         if (Character.toUpperCase(ch) == 'A')
         {
            advanceCursor(bufferPos, token);
            return stringTable[32];
         }
         if (Character.toUpperCase(ch) == 'P')
         {
            advanceCursor(bufferPos, token);
            return stringTable[31];
         }
      }
      return "";
   }

   @Override
   public boolean isValid()
   {
      return false;
   }

   /**
    * Reads year, month and day from the edited text by token position, calling iter.next() to skip
    * each token's extra list entries (three for a four-position year, one for two-position
    * tokens). Partly typed parts keep their typed leading characters, and a two-digit year gets
    * entry 65 as prefix only when both digits are typed. A missing month or year comes from
    * currentMonth or currentYear. The parts are joined year, month, day for WDDate's string
    * constructor, and any exception gives null.
    */
   public WDDate parseDate(String value)
   {
      WDDate dateToParse = null;
      try
      {
         String year = "";
         String day = "";
         String month = "";
         for (Iterator iter = tokens.iterator(); iter.hasNext(); )
         {
            MaskToken token = (MaskToken)iter.next();
            if (token != null)
            {
               String group = value.substring(token.getPosition() - tokenStart, token.getPosition() - tokenStart + token.getLength());
               switch(token.getType())
               {
                  case TOKEN_YEAR: // Année sur 4 chiffres
                     if (group.indexOf(SEPARATOR_CHAR) == -1)
                     {
                        year = group;
                     }
                     else if (group.indexOf(SEPARATOR_CHAR) == 3)
                     {
                        year = group.substring(0, 3) + "";
                     }
                     iter.next();
                     iter.next();
                     iter.next();
                     break;
                  case TOKEN_YEAR_2: // Année sur 2 chiffres
                     if (group.indexOf(SEPARATOR_CHAR) == -1)
                     {
                        year = stringTable[65] + group;
                     }
                     iter.next();
                     break;
                  case TOKEN_MONTH: // Mois
                  case TOKEN_MONTH_1:
                     if (group.indexOf(SEPARATOR_CHAR) == -1)
                     {
                        month = group;
                     }
                     else if (group.charAt(0) != SEPARATOR_CHAR)
                     {
                        month = "" + group.charAt(0);
                     }
                     iter.next();
                     break;
                  case TOKEN_DAY: // Jour
                  case TOKEN_DAY_1:
                     if (group.indexOf(SEPARATOR_CHAR) == -1)
                     {
                        day = group;
                     }
                     else if (group.charAt(0) != SEPARATOR_CHAR)
                     {
                        day = "" + group.charAt(0);
                     }
                     iter.next();
                     break;
                  default: 
                     break;
               }
            }
         }
         // No day was typed: depending on a check on the pattern text, the result is null or the
         // day defaults to entry 66.
         if (day.equals(""))
         {
            if (text.indexOf("") != -1)
            {
               return null;
            }
            day = stringTable[66];
         }
         if (month.equals(""))
         {
            month = currentMonth();
         }
         if (year.equals(""))
         {
            year = currentYear();
         }
         dateToParse = new WDDate(year + month + day);
      }
      catch(Exception e)
      {
         // Erreur
         dateToParse = null;
      }
      return dateToParse;
   }

   /**
    * Two-digit years, bounded by entries 1 and 2.
    */
   public String formatDigitPair(char ch, MaskToken token, int bufferPos, int tokenPos)
   {
      return formatRangedChar(ch, token, bufferPos, tokenPos, stringTable[1], stringTable[2]);
   }

   /**
    * String.matches requires the whole pattern to match regular expression entry 74.
    */
   public boolean matchesTimePattern()
   {
      return text.matches(stringTable[74]);
   }
   
   /**
    * First digit: 1 or 2 is kept and the next position selected. 0 is written after entry 65, and
    * 3 to 9 after entry 75, with the selection moved to the token's last position (bufferPos+3).
    * Later positions take the key without a range check, moving one step at a time until the last
    * position, then to the next token.
    */
   public String formatYearChar(char ch, MaskToken token, int bufferPos, int tokenPos)
   {
      if (tokenPos == 0)
      {
         switch(ch)
         {
            case '0' :
               cursorStart = bufferPos + 3;
               cursorEnd = bufferPos + 4;
               return stringTable[65] + ch;
            case '1' :
            case '2' :
               cursorStart = bufferPos + 1;
               cursorEnd = bufferPos + 2;
               return "" + ch;
            case '3' :
            case '4' :
            case '5' :
            case '6' :
            case '7' :
            case '8' :
            case '9' :
               cursorStart = bufferPos + 3;
               cursorEnd = bufferPos + 4;
               return stringTable[75] + ch;
            default : 
         }
      }
      if (tokenPos < 3)
      {
         cursorStart = bufferPos + 1;
         cursorEnd = bufferPos + 2;
      }
      else
      {
         advanceCursor(bufferPos, token);
      }
      return "" + ch;
   }

   /**
    * Sets mode from its name and isTimeMode from the result; call it before setPattern, which
    * reads isTimeMode.
    */
   public void setMode(String mode)
   {
      this.mode = modeFromName(mode);
      isTimeMode = isDateTimeMode();
   }

   public int getMinValue()
   {
      return 0;
   }
   
   /**
    * A first digit of 0 or 1 waits for a second digit; 2 to 9 is taken as a whole month and the
    * next token is selected. A second digit is joined with the first character in the edited text,
    * read at token.getPosition() - tokenStart, and must make 1 to 12: 1 then 3 gives 13 and is
    * refused, and 0 then 0 gives 0 and is refused too. A blank first character or any exception
    * rejects the key and holds the cursor.
    */
   public String formatMonthChar(char ch, MaskToken token, int bufferPos, int tokenPos)
   {
      try
      {
         if (tokenPos == 0)
         {
            if ((ch == '0') || (ch == '1'))
            {
               // saisie de la dizaine du mois
               cursorStart = bufferPos + 1;
               cursorEnd = bufferPos + 2;
               return "" + ch;
            }
            else
            {
               advanceCursor(bufferPos, token);
               return "" + ch;
            }
         }
         char cCurrentChar = buffer.getDisplayText().charAt(token.getPosition() - tokenStart);
         // saisie du deuxième chiffre du mois
         if (cCurrentChar == '_')
         {
            cursorStart = bufferPos;
            cursorEnd = bufferPos;
            return "";
         }
         int monthIndice = Integer.parseInt("" + cCurrentChar + ch);
         if ((monthIndice <= 0) || (monthIndice > 12))
         {
            // Erreur
            return "";
         }
         advanceCursor(bufferPos, token);
         return "" + ch;
      }
      catch(Exception e)
      {
         cursorStart = bufferPos;
         cursorEnd = bufferPos;
         return "";         
      }
   }
   
   /**
    * Centiseconds, with the same bounds as two-digit years.
    */
   public String formatDigitPairRaw(char ch, MaskToken token, int bufferPos, int tokenPos)
   {
      return formatRangedChar(ch, token, bufferPos, tokenPos, stringTable[1], stringTable[2]);
   }
   
   /**
    * True after setPattern received FORMAT_DATE or FORMAT_TIME at any point.
    */
   public final boolean isFixedFormat()
   {
      return formatFixed;
   }

   /**
    * Raw edit text held by the buffer, as opposed to the formatted value from getDisplayText.
    */
   public String getEditedText()
   {
      return buffer.getDisplayText();
   }
   
   /**
    * Same scheme as formatMonthChar, except that first digits 0 to 3 wait for a second digit and
    * the range is 1 to 31: 3 then 5 gives 35 and is refused. The range does not depend on the
    * month. A blank first character yields the rejection value without touching the cursor.
    */
   public String formatDayChar(char ch, MaskToken token, int bufferPos, int tokenPos)
   {
      String digit = "";
      try
      {
         if (tokenPos == 0)
         {
            if ((ch == '1') || (ch == '2') || (ch == '3') || (ch == '0'))
            {
               cursorStart = bufferPos + 1;
               cursorEnd = bufferPos + 2;
               digit = "" + ch;
            }
            else
            {
               advanceCursor(bufferPos, token);
               digit = "" + ch;
            }
         }
         else
         {
            char cCurrentChar = buffer.getDisplayText().charAt(token.getPosition() - tokenStart);
            if (cCurrentChar != '_')
            {
               int dateIndice = Integer.parseInt("" + cCurrentChar + ch);
               if ((dateIndice <= 0) || (dateIndice > 31))
               {
                  return "";
               }
               advanceCursor(bufferPos, token);
               digit = "" + ch;
            }
         }
      }
      catch (Exception e)
      {
         // Erreur
      }
      return digit;
   }

   /**
    * Last parsed time, null when none could be read.
    */
   public WDHeure getTime()
   {
      return time;
   }

   /**
    * Last parsed date, null when none could be read.
    */
   public WDDate getDate()
   {
      return date;
   }

   /**
    * Full-match test of the pattern against regular expression entry 62; together with
    * matchesTimePattern it sets omitSeparator.
    */
   public boolean matchesDatePattern()
   {
      return text.matches(stringTable[62]);
   }

   /**
    * The pattern text; getDisplayText reads another editor's pattern through this method.
    */
   @Override
   public String toString()
   {
      return text;
   }
}
