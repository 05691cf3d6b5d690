/*
 * Wraps another Writer and breaks any line that reaches the configured width, starting each
 * continuation line with one space. The column counter lives in the instance, so wrapping carries
 * across separate write calls and only a newline or a lone carriage return resets it. writeLine
 * and the inherited string writes all funnel into write(char[], int, int). close and flush go
 * straight to the wrapped writer.
 */
package fr.pcsoft.wdjava.core.util;

import java.io.IOException;
import java.io.Writer;

public class LineWrapWriter extends Writer {
    private static final String lineSeparator = decode(prepareChars(""));
    public final String space = " ";
    /**
     * Characters written since the last line end, kept between calls.
     */
    private int column = 0;
    private Writer out;
    private int lineWidth = 100;

    public LineWrapWriter(Writer writer, int width) {
        this.out = writer;
        // Widths below 10 are raised to 10; a requested width of 4 becomes 10.
        this.lineWidth = width < 10 ? 10 : width;
    }

    // Decodes an obfuscated string with a rotating five-value XOR key.
    private static String decode(char[] cArr) {
        int length = cArr.length;
        for (int i = 0; length > i; i++) {
            char c = cArr[i];
            switch (i % 5) {
                case 0:
                    cArr[i] = (char) (c ^ 'Y');
                    break;
                case 1:
                    cArr[i] = (char) (c ^ 1);
                    break;
                case 2:
                    cArr[i] = (char) (c ^ 28);
                    break;
                case 3:
                    cArr[i] = (char) (c ^ '\'');
                    break;
                default:
                    cArr[i] = (char) (c ^ 'C');
                    break;
            }
        }
        return new String(cArr).intern();
    }

    private static char[] prepareChars(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length < 2) {
            char[] cArr = charArray;
            cArr[0] = (char) (cArr[0] ^ 'C');
        }
        return charArray;
    }

    public final Writer getOut() {
        return this.out;
    }

    public void writeLine(String str) throws IOException {
        // Both the text and the separator pass through the wrapping write path inherited from
        // Writer.
        write(str);
        write(lineSeparator);
    }

    @Override // java.io.Writer, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        this.out.close();
    }

    @Override // java.io.Writer, java.io.Flushable
    public void flush() throws IOException {
        this.out.flush();
    }

    @Override // java.lang.Object
    public String toString() {
        // Returns the wrapped writer's text, which makes it useful over a StringWriter.
        return this.out != null ? this.out.toString() : super.toString();
    }

    @Override // java.io.Writer
    public void write(char[] cbuf, int off, int len) throws IOException {
        // Text is forwarded in segments, and segmentStart marks the first character not yet
        // written.
        int segmentStart = off;
        for (int pos = off; pos < off + len; pos++) {
            char c = cbuf[pos];
            if (c == '\n') {
                this.out.write(cbuf, segmentStart, (pos - segmentStart) + 1);
                this.column = 0;
                segmentStart = pos + 1;
            } else if (c == '\r') {
                // For CR followed by LF inside the same buffer, the CR only counts as a column and
                // the LF then ends the line. A CR alone, or one at the buffer's end, ends the line
                // itself.
                if (pos != (off + len) - 1 && cbuf[pos + 1] == '\n') {
                    this.column++;
                } else {
                    this.out.write(cbuf, segmentStart, (pos - segmentStart) + 1);
                    this.column = 0;
                    segmentStart = pos + 1;
                }
            } else if (this.column >= this.lineWidth) {
                char wrapChar = c;
                int wrapPos = pos;
                // Skip the whitespace at the wrap point; flush the rest if the buffer ends there
                if (Character.isWhitespace(wrapChar)) {
                    while (Character.isWhitespace(wrapChar) && wrapPos < (off + len) - 1) {
                        wrapPos++;
                        wrapChar = cbuf[wrapPos];
                    }
                    // If the whitespace runs to the buffer's last character, everything left is
                    // written without a break and column is not updated.
                    if (wrapPos >= (off + len) - 1) {
                        this.out.write(cbuf, segmentStart, (off + len) - segmentStart);
                        return;
                    }
                }
                this.out.write(cbuf, segmentStart, wrapPos - segmentStart);
                this.out.write(lineSeparator);
                this.out.write(this.space);
                segmentStart = wrapPos;
                pos = wrapPos;
                // Setting column to 2 counts the leading space plus the character at wrapPos,
                // which the loop's increment steps over while it remains in the next segment.
                this.column = this.space.length() + 1;
            } else {
                this.column++;
            }
        }
        // Writes whatever follows the last line end or break.
        this.out.write(cbuf, segmentStart, (off + len) - segmentStart);
    }
}
