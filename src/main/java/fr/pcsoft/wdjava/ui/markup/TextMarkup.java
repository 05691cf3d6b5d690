/*
 * Turns text with embedded escape-character tags into plain text runs plus attribute changes sent
 * to a MarkupListener. parseMarkup scans for each escape, passes the text before it to appendText,
 * and hands the escape to parseTag. parseTag reads the code letter after the escape and handles
 * color, image and link tags itself, passing font styles to parseStyleTag. Each tag parser returns
 * the index of the tag's last character so the scan resumes right after it, and throws
 * MarkupException when a tag cannot be read. stripMarkup reuses the scan to keep only the text,
 * and colorToCode and codeToColor map between one-letter color codes and ints.
 */
package fr.pcsoft.wdjava.ui.markup;

import fr.pcsoft.wdjava.core.Conversion;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.color.ColorConverter;
import fr.pcsoft.wdjava.ui.color.ColorSettings;

public class TextMarkup
{

   /**
    * Every tag starts with this character; containsEscape and the scan loops search only for it.
    */
   final static char ESCAPE_CHAR = '\u001b';
   
   /**
    * These strings are computed once during class initialization; in this class only
    * TAG_SEPARATOR, END_MARKER and IMAGE_END_MARKER are read, and the public ones are exposed as
    * they are.
    */
   public final static String OPEN_MARKER = decodeString(toCharArrayXor(""));
   public final static String TAG_SEPARATOR = decodeString(toCharArrayXor(""));
   public final static String BOLD_MARKER = decodeString(toCharArrayXor(""));
   public final static String LINK_MARKER = decodeString(toCharArrayXor(""));
   private final static String END_MARKER = decodeString(toCharArrayXor(""));
   public final static String COLOR_MARKER = decodeString(toCharArrayXor(""));
   public final static String UNDERLINE_MARKER = decodeString(toCharArrayXor(""));
   public final static String TEXT_MARKER = decodeString(toCharArrayXor(""));
   public final static String WIDTH_MARKER = decodeString(toCharArrayXor(""));
   private final static String IMAGE_END_MARKER = decodeString(toCharArrayXor(""));
   public final static String ITALIC_MARKER = decodeString(toCharArrayXor(""));
   public final static String BACKGROUND_MARKER = decodeString(toCharArrayXor(""));
   public final static String FOREGROUND_MARKER = decodeString(toCharArrayXor(""));
   public final static String PICTURE_MARKER = decodeString(toCharArrayXor(""));
   public final static String FONT_MARKER = decodeString(toCharArrayXor(""));
   public final static String FONT_NAME_MARKER = decodeString(toCharArrayXor(""));
   public final static String SIZE_MARKER = decodeString(toCharArrayXor(""));
   public final static String CLOSE_MARKER = decodeString(toCharArrayXor(""));
   
   /**
    * PICTURE_CODE and BOLD_CODE share 'B', and SIZE_CODE and FOREGROUND_CODE share 'T', without
    * clashing: parseTag reads the letter right after the escape as picture or foreground, while
    * parseStyleTag reads the letter after 'P' as bold or size.
    */
   private final static char ON_CODE = '+';
   private final static char OFF_CODE = '-';
   private final static char BOLD_CODE = 'B';
   private final static char ITALIC_CODE = 'I';
   private final static char UNDERLINE_CODE = 'S';
   private final static char LINK_CODE = 'H';
   private final static char PICTURE_CODE = 'B';
   private final static char FONT_CODE = 'P';
   private final static char FONT_NAME_CODE = 'C';
   private final static char SIZE_CODE = 'T';
   private final static char FOREGROUND_CODE = 'T';
   private final static char BACKGROUND_CODE = 'F';
   
   private final static String EMPTY = "";
   
   /**
    * Entry 0 is logged when codeToColor meets an unknown letter; entry 1 is the terminator
    * searched for after an image name.
    */
   private static final String[] MESSAGES;

   static
   {  MESSAGES = (new String[] {decodeString(toCharArrayXor("")), decodeString(toCharArrayXor(""))});
   }   

   /**
    * Compares the int against a fixed list of exact values in order and returns the matching char
    * code; for example 0x8000 gives 118, which is 'v', and codeToColor('v') converts 0x8000 again.
    * Both -1 and 0xff000000 give 'T', and any unlisted value gives char 4, which codeToColor does
    * not recognize.
    */
   public final static char colorToCode(int i)
   {  
      return(char)(i==-1||i==0xff000000?84:(i==0?78:(i==0xff?82:(i==0xff00?86:(i==0xffff?74:(i==0xff0000?66:(i==0xff00ff?77:(i==0xffff00?67:(i==0xffffff?87:(i==0x80?114:(i==0x8000?118:(i==0x8080?106:(i==0x800080?109:(i==0x808000?99:(i==0x808080?103:(i==0xc0c0c0?71:(i==0x800000?98:4)))))))))))))))));
   }
   
   /**
    * Each recognized letter passes a fixed int through ColorConverter.convert. Case matters, so
    * 'B' and 'b' give different colors. Any other letter is logged and replaced by the default
    * color from ColorSettings, so this method never throws for an unknown code.
    */
   public final static int codeToColor(char cId)
   {  int couleur;
      switch(cId)
      {  case 'N' :
            couleur = ColorConverter.convert(0);
            break;
         case 'R' :
            couleur = ColorConverter.convert(255);
            break;
         case 'B' :
            couleur = ColorConverter.convert(16711680);
            break;
         case 'V' :
            couleur = ColorConverter.convert(65280);
            break;
         case 'M' :
            couleur = ColorConverter.convert(16711935);
            break;
         case 'J' :
            couleur = ColorConverter.convert(65535);
            break;
         case 'C' :
            couleur = ColorConverter.convert(16776960);
            break;
         case 'W' :
            couleur = ColorConverter.convert(0xFFFFFF);
            break;
         case 'T' :
            couleur = ColorConverter.convert(-1);
            break;
         
         case 'b' :
            couleur = ColorConverter.convert(8388608);
            break;
         case 'r' :
            couleur = ColorConverter.convert(0x80);
            break;
         case 'm' :
            couleur = ColorConverter.convert(8388736);
            break;
         case 'j' :
            couleur = ColorConverter.convert(0x8080);
            break;
         case 'v' :
            couleur = ColorConverter.convert(0x8000);
            break;
         case 'g' :
            couleur = ColorConverter.convert(8421504);
            break;
         case 'c' :
            couleur = ColorConverter.convert(8421376);
            break;
         case 'G' :
            couleur = ColorConverter.convert(12632256);
            break;
         
         default :
            DebugLog.log(MESSAGES[0]);
            couleur = ColorSettings.getInstance().getDefaultColor();
      }
      return couleur;
   }

   /**
    * iIndex must point at an escape character. Returns the index of the last character the tag
    * used, or throws MarkupException when the code letter is unknown, the tag is malformed, or
    * reading runs past the end of data.
    */
   private final static int parseTag(String data,
                                     int iIndex,
                                     MarkupListener listener) throws MarkupException
   {  int nIndex;
      try
      { char tag = data.charAt(++iIndex);
        TextAttribute id;
        switch(tag)
        { case PICTURE_CODE :
               // image : "BN" suivi du nom jusqu'au marqueur de fin
               nIndex = iIndex + 1;
               // An image tag needs 'N' right after the code and a MESSAGES[1] terminator later
               // on; if either is missing, the break leads to the MarkupException at the end.
               if (nIndex < data.length() && data.charAt(nIndex) == 'N')
               {
                  nIndex++;
                  int iEndIndex = data.indexOf(MESSAGES[1], nIndex);
                  if (iEndIndex > 0)
                  {
                     listener.setStringAttribute(TextAttribute.IMAGE, data.substring(nIndex, iEndIndex));
                     return iEndIndex + 1;
                  }
               }
               break;
            // Les couleurs :
            case BACKGROUND_CODE :
            case FOREGROUND_CODE :
                  // When neither marker starts right after the code, the single character there is
                  // taken as a color letter; for example escape, 'F', 'R' sets the background to
                  // codeToColor('R') and returns the index of 'R'.
                  id = (tag==BACKGROUND_CODE?TextAttribute.BACKGROUND:TextAttribute.FOREGROUND);
                  nIndex = iIndex + 1;
                  if (data.indexOf( IMAGE_END_MARKER , nIndex) != nIndex
                        && data.indexOf( END_MARKER , nIndex) != nIndex)
                  {
                     // code couleur sur un caractere
                     listener.setIntAttribute(id, codeToColor(data.charAt(nIndex)));
                     return(nIndex);
                  }
                  // syntaxe RGB : prefixe de 4 caracteres puis "r,g,b)"
                  int iIndexCloseParenthesis= (data.indexOf ( ')' , nIndex+4));
                  if (iIndexCloseParenthesis>nIndex)
                  {
                     String[] rgbValues = StringUtils.split(data.substring (nIndex+4,iIndexCloseParenthesis));
                     if (rgbValues.length == 3)
                     {
                        int red = (Conversion.toInt(rgbValues[0]) & 0xff) << 16;
                        int green = (Conversion.toInt(rgbValues[1]) & 0xff) << 8;
                        int blue = (Conversion.toInt(rgbValues[2]) & 0xff) << 0;
                        int value = 0xff000000 | red | green | blue;
                        listener.setIntAttribute(id, value);
                        nIndex = iIndexCloseParenthesis;
                        return(nIndex);
                     }
                  }
               break;
            case LINK_CODE :
                  nIndex = iIndex + 1;
                  // decodeLinkTag reads from the character after the code letter and returns the
                  // index of the escape that closes the link.
                  nIndex = decodeLinkTag(data, nIndex, listener);
               return nIndex;
            case FONT_CODE :
               // 'P' starts a style tag, and the letter after it chooses the style in
               // parseStyleTag.
               return parseStyleTag(data ,iIndex+1,listener);
        }
      }
      catch (IndexOutOfBoundsException e)
      {
         // Reading past the end is reported like any other unreadable tag, so parseMarkup only has
         // to catch MarkupException.
         throw new MarkupException(null);
      }

      // Reached by unknown code letters and by image or RGB tags whose checks failed.
      throw new MarkupException(null);
   }

   /**
    * Null or empty data produces no callbacks. In the loop, iStartIndex is where pending text
    * begins and iEscCharIndex is the next escape at or after it, or -1.
    */
   static final void parseMarkup(String data, MarkupListener listener)
   {
      if (!StringUtils.isEmpty(data))
      {
         int iStartIndex = 0;
         int length = data.length();
         int iEscCharIndex = data.indexOf(ESCAPE_CHAR);
         while (iStartIndex < length) 
         {
            // With no escape left, or only a lone escape at the very end, everything from
            // iStartIndex is emitted as text, including that trailing escape.
            if (iEscCharIndex < 0 || iEscCharIndex == length - 1)
            {
               String reste = data.substring(iStartIndex);
               listener.appendText(reste);
               break;
            }
            if (iEscCharIndex > iStartIndex)
            {
               String text = data.substring(iStartIndex, iEscCharIndex);
               listener.appendText(text);
            }
            // If the tag fails, iStartIndex moves back to the escape and the next search starts
            // after it, so the escape and the tag's text reach the listener as ordinary text. For
            // "a", escape, "Zb", 'Z' is not a tag code, so "a" is appended first and then the
            // escape followed by "Zb".
            try
            {
               iStartIndex = parseTag(data, iEscCharIndex, listener);
               // parseTag returns the tag's last index, so one is added to resume on the character
               // after it.
               iStartIndex++;
               iEscCharIndex = data.indexOf(ESCAPE_CHAR, iStartIndex);
            }
            catch (MarkupException e) 
            {
               // pas de Tag trouve
               iStartIndex = iEscCharIndex;
               iEscCharIndex = data.indexOf (ESCAPE_CHAR, iStartIndex+1);
            }
         } 
      }
   }

   public final static String stripMarkup(String data)
   {
      // Text without an escape is returned as the same instance without parsing; data must not be
      // null.
      if (containsEscape(data))
      {
         // The builder receives the same callbacks as any listener, and its toString result
         // replaces data.
         PlainTextBuilder plainText = new PlainTextBuilder(null);
         TextMarkup.parseMarkup(data, plainText);
         data = plainText.toString();
      }
      return (data);
   }
   
   /**
    * Retourne le texte entre les deux premiers separateurs et le texte sans les parties entre separateurs,
    * ou null si aucune paire de separateurs n'est trouvee.
    */
   public final static String[] splitAtSeparator(String data)
   {  if (containsEscape(data))
      {
         // Text between the first pair of separators becomes startText. Text between later pairs
         // is dropped, and text outside all pairs is joined into endText. With | as the separator,
         // "a|b|c|d|e" gives {"b", "ace"}, while "a|b" has no closing separator and returns null.
         // Data without an escape also returns null even if it contains separators.
         String startText = null;
         int startIndex = data.indexOf(TAG_SEPARATOR);
         if (startIndex >= 0)
         {
            StringBuffer text = new StringBuffer("");
            int separatorLength = TAG_SEPARATOR.length();
            boolean first = false;
            int end = 0;
            while (startIndex != -1)
            {
               String part = data.substring(end, startIndex);
               text.append(part);
               end = startIndex + separatorLength;
               startIndex = data.indexOf(TAG_SEPARATOR, end);
               if (startIndex != -1)
               {
                  if (!first)
                  {
                     first = true;
                     startText = data.substring(end, startIndex);
                  }
                  end = startIndex + separatorLength;
               }
               startIndex = data.indexOf(TAG_SEPARATOR, end);
            }
            String endText = text.append(data.substring(end)).toString();
            if (first)
            {
               return new String[] { startText, endText };
            }
         }
      }
      return null;
   }

   public static final boolean containsEscape(String data)
   {
      // Throws NullPointerException for null data, as String.indexOf is called on it.
      return data.indexOf(ESCAPE_CHAR) >= 0;
   }
   
   /**
    * startIndex points at the letter after 'P'. Returns the index of the tag's last character; an
    * unknown letter ends at the final MarkupException.
    */
   private final static int parseStyleTag(String text,
		                                    int startIndex,
		                                    MarkupListener markupListener) throws MarkupException, IndexOutOfBoundsException
   {  int endIndex;
      TextAttribute attributeCode;
      int indexOfEscapeChar;
      
      switch(text.charAt(startIndex))
      {  case SIZE_CODE :
            startIndex++;
            // The size runs up to the next 'T', so "T12.5T" sets 12.5 and returns the index of the
            // second 'T'. With no closing 'T', endIndex is -1 and substring throws
            // IndexOutOfBoundsException, which parseTag turns into MarkupException.
            endIndex=text.indexOf(SIZE_CODE,startIndex);
            if (startIndex>0)
            { double size=Conversion.toDouble(text.substring(startIndex,endIndex));
              markupListener.setDoubleAttribute(TextAttribute.FONT_SIZE, size);
            }
            else
               throw new MarkupException(null);
            return(endIndex);
         case ITALIC_CODE :
            attributeCode=TextAttribute.ITALIC;
            // Italic, bold and underline all require '+' or '-' right after the letter, and return
            // the index of that sign.
            indexOfEscapeChar=startIndex+1;
            char charAtIndex=text.charAt(indexOfEscapeChar);
            if (charAtIndex==ON_CODE)
               markupListener.setBooleanAttribute(attributeCode,true);
            else if (charAtIndex==OFF_CODE)
               markupListener.setBooleanAttribute(attributeCode,false);
            else
               throw new MarkupException(null);
            return indexOfEscapeChar;
         case BOLD_CODE :
            attributeCode=TextAttribute.BOLD;
            indexOfEscapeChar=startIndex+1;
            charAtIndex=text.charAt(indexOfEscapeChar);
            if (charAtIndex==ON_CODE)
               markupListener.setBooleanAttribute(attributeCode,true);
            else if (charAtIndex==OFF_CODE)
               markupListener.setBooleanAttribute(attributeCode,false);
            else
               throw new MarkupException(null);
            return indexOfEscapeChar;
         case UNDERLINE_CODE:
            attributeCode=TextAttribute.UNDERLINE;
            indexOfEscapeChar=startIndex+1;
            charAtIndex=text.charAt(indexOfEscapeChar);
            if (charAtIndex==ON_CODE)
               markupListener.setBooleanAttribute(attributeCode,true);
            else if (charAtIndex==OFF_CODE)
               markupListener.setBooleanAttribute(attributeCode,false);
            else
               throw new MarkupException(null);
            return indexOfEscapeChar;
         case '(' :
         case FONT_NAME_CODE :
            // "C(nom,...)" ou "(nom)"
            boolean isDRFormat= text.charAt(startIndex)==FONT_NAME_CODE;
            startIndex=isDRFormat?startIndex+1:startIndex;
            char terminalChar=isDRFormat?',':')';
            // substring starts at startIndex+1, skipping the opening character: "(Arial)" and
            // "C(Arial,12)" both set "Arial" and return the index of ')'. An empty name or a
            // missing ',' or ')' throws MarkupException.
            int indexOfEndChar=text.indexOf(terminalChar,startIndex);
            if (indexOfEndChar>startIndex)
            {String fontName=text.substring (startIndex+1, indexOfEndChar);
             markupListener.setStringAttribute(TextAttribute.FONT_NAME, fontName);
             endIndex = isDRFormat?text.indexOf(')',indexOfEndChar):indexOfEndChar;
             if (endIndex < 0)
                throw new MarkupException(null);
             return endIndex;
            }
      }
	   throw new MarkupException(null);
   }
   /**
    * Reads from iIndex up to the next escape, which must not be right at iIndex. The text is
    * split, and only a result with exactly four parts sets LINK; other links are still consumed
    * without setting anything.
    */
   private static int decodeLinkTag(String data,
		                               int iIndex,
		                               MarkupListener listener) throws MarkupException, IndexOutOfBoundsException
   {  int nIndex;
      String marker = String.valueOf(ESCAPE_CHAR);
      nIndex = data.indexOf(marker , iIndex);
      if (nIndex > iIndex)
      {  String strData = data.substring (iIndex, nIndex);
         String[] results = StringUtils.split(strData);
         // seuls les liens en 4 parties sont pris en compte
         if (results != null && results.length == 4)
         {
            listener.setArrayAttribute(TextAttribute.LINK, results);
         }
         // The marker is one character, so this adds zero and the returned index is that of the
         // closing escape.
         nIndex += marker.length() - 1;
      }
      else
      {
         throw new MarkupException(null);
      }

      return nIndex;
   }
   
   /**
    * Decode a string stored by the use of a simple XOR on the char codes.
    * 
    * @param chars
    *           the encoded char array
    * @return the unobfuscated string
    */
   private static String decodeString(char[] chars)
   {
      // Each char is XORed in place with a mask picked by its position modulo 5, cycling through
      // 116, 32, 93, 96 and 60; the array passed in is overwritten, and interning makes equal
      // results share one instance.
      int length = chars.length;
      for (int i = 0; length > i; i++)
      {
         char c = chars[i];
         int mask;
         switch (i % 5)
         {
            case 0:
               mask = 116;
               break;
            case 1:
               mask = 32;
               break;
            case 2:
               mask = 93;
               break;
            case 3:
               mask = 96;
               break;
            default:
               mask = 60;
               break;
         }
         chars[i] = (char) (mask ^ c);
      }
      return new String(chars).intern();
   }
   
   /**
    * Convert a string into char array useful for obfuscation.
    */
   private static char[] toCharArrayXor(String s)
   {
      // A one-character input has its first char XORed with 0x3c before decodeString applies its
      // position mask; longer inputs are returned unchanged.
      char[] chars = s.toCharArray();
      if (chars.length < 2)
      {
         chars[0] ^= 0x3c;
      }
      return chars;
   }
}
