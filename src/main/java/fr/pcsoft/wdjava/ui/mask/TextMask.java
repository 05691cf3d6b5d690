/*
 * Holds a fixed-format display built from a mask. '#' takes a digit, 'U' takes a letter shown
 * upper case, a quote makes the next character literal, and anything else is shown as is. setMask
 * must run first: it stores the mask and builds the display with '_' in each placeholder.
 * applyMask then fills placeholders from an insert position and stores the caret in cursorPos.
 * After clear, both mask and display are null until setMask runs again.
 */
package fr.pcsoft.wdjava.ui.mask;

import java.util.Arrays;

public class TextMask
{
    // mask placeholders: '#' for a digit, 'U' for a letter shown in upper case
    private final char specialChars[] = {
        '#', 'U'
    };

    private final char escapeChar = '\'';
    private String mask;
    private String displayText;
    private int cursorPos;

    public TextMask()
    {
        mask = "";
        displayText = "";
        cursorPos = 0;
    }

    private char applyMaskChar(char displayChar, char patternChar)
    {
        switch(patternChar)
        {
        case 35: // '#'
            // Character 4 is the reject value; applyMask stops on it.
            return Character.isDigit(displayChar) ? displayChar : 4;

        case 85: // 'U'
            return Character.isLetter(displayChar) ? Character.toUpperCase(displayChar) : 4;
        }
        return '\004';
    }

    public void clear()
    {
        mask = null;
        displayText = null;
    }

    public void applyMask(int insertPos, int replaceLength, String typedText)
    {
        int escapeCharCount = 0;
        int rawTextLen = mask.length();
        StringBuffer newString = new StringBuffer(this.displayText);
        int displayTextPos = 0;
        for(int rawTextPos = 0; rawTextPos < rawTextLen; rawTextPos++)
        {
            char rawTextChar = mask.charAt(rawTextPos);
            // binarySearch needs specialChars sorted, which holds because '#' (35) comes before
            // 'U' (85).
            if(Arrays.binarySearch(specialChars, rawTextChar) > -1)
            {
                if(rawTextPos >= insertPos)
                {
                    if(displayTextPos < typedText.length())
                    {
                        char displayChar = typedText.charAt(displayTextPos);
                        char newChar = applyMaskChar(displayChar, rawTextChar);
                        // Returns before displayText is assigned, so one bad character drops the
                        // whole edit because newString is only a copy.
                        if(newChar == '\004')
                            return;
                        // escapeCharCount shifts mask indices to display indices. Example: mask
                        // "'##" shows "#_", and the '#' at mask index 2 is written to display
                        // index 1.
                        newString.setCharAt(rawTextPos - escapeCharCount, newChar);
                        displayTextPos++;
                    } else
                    {
                        // Once typed text runs out, placeholders are reset to '_' until
                        // replaceLength positions have been passed.
                        if(displayTextPos >= replaceLength)
                            break;
                        newString.setCharAt(rawTextPos - escapeCharCount, '_');
                        displayTextPos++;
                    }
                }
                continue;
            }
            if(rawTextChar == '\'')
            {
                escapeCharCount++;
                // Skips the escaped character so it is never taken as a placeholder.
                rawTextPos++;
                continue;
            }
            if(rawTextPos < insertPos)
                continue;
            if(displayTextPos < typedText.length())
            {
                char displayChar = typedText.charAt(displayTextPos);
                // A non-digit typed character that lines up with a literal is consumed in the
                // literal's place. A digit is kept for the next placeholder.
                if(!Character.isDigit(displayChar))
                    switch(displayChar)
                    {
                    case 65: // 'A'
                    case 77: // 'M'
                    case 80: // 'P'
                        // 'A', 'M' and 'P' are also kept when the mask's first 'U' lies at or
                        // after this position.
                        if(mask.indexOf('U') >= rawTextPos)
                            continue;
                        // fall through

                    default:
                        displayTextPos++;
                        break;
                    }
            }
        }

        // Example: mask length 5, insertPos 3, typed "12" gives caret 5. The value is capped by
        // mask length, not display length.
        cursorPos = Math.min(rawTextLen, typedText.length() + insertPos);
        this.displayText = newString.toString();
    }

    public void setMask(String maskText)
    {
        mask = maskText;
        int len = maskText.length();
        StringBuffer newString = new StringBuffer(maskText.length());
        for(int i = 0; i < len; i++)
        {
            char maskChar = maskText.charAt(i);
            if(Arrays.binarySearch(specialChars, maskChar) > -1)
                newString.append('_');
            else
            if(maskChar == '\'')
            {
                if(++i < len)
                    newString.append(maskText.charAt(i));
            } else
            {
                newString.append(maskChar);
            }
        }

        displayText = newString.toString();
    }

    public String getDisplayText()
    {
        return displayText;
    }

    public void applyMaskToDisplay(String text)
    {
        // Rewrites from the start, with replaceLength set to the display length so unfilled
        // placeholders go back to '_'.
        applyMask(0, displayText.length(), text);
    }

    public int getCursorPos()
    {
        return cursorPos;
    }
}
