/*
 * Reads text as logical lines: any physical line that starts with whitespace is appended to the
 * line before it. A single-line lookahead held in pendingLine holds the first line that does not
 * continue, to be returned by the next call. readNonBlankLine skips empty logical lines and counts
 * every logical line it reads, blank ones included.
 */
package fr.pcsoft.wdjava.core.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public class LogicalLineReader extends BufferedReader {
    /**
     * Nothing here sets this to false, so continuation lines lose only their first whitespace
     * character.
     */
    private boolean firstLine = true;
    /**
     * Counts logical lines read through readNonBlankLine, not physical lines.
     */
    private int lineCount = 0;
    private String pendingLine = null;

    public LogicalLineReader(Reader reader) {
        super(reader);
    }

    public final int getLineCount() {
        return this.lineCount;
    }

    protected String readNonBlankLine() throws IOException {
        String readLine;
        do {
            readLine = readLine();
            if (readLine != null) {
                this.lineCount++;
            }
            if (readLine == null) {
                break;
            }
        } while (readLine.length() == 0);
        return readLine;
    }

    // Joins following lines that start with whitespace onto the current line.
    @Override // java.io.BufferedReader
    public String readLine() throws IOException {
        // A line held back by the previous call is used before reading new input.
        String readLine = this.pendingLine == null ? super.readLine() : this.pendingLine;
        if (readLine != null) {
            this.pendingLine = null;
            StringBuilder sb = new StringBuilder(readLine);
            while (true) {
                String line = super.readLine();
                if (line == null) {
                    break;
                }
                // An empty line is not a continuation: it becomes the pending line and is returned
                // next as an empty string.
                if (line.length() > 0 && Character.isWhitespace(line.charAt(0))) {
                    int i = 1;
                    while (!this.firstLine && i < line.length() && Character.isWhitespace(line.charAt(i))) {
                        i++;
                    }
                    // "key: a" followed by "  b" gives "key: a b", because only the first of the
                    // two spaces is dropped while firstLine is true.
                    sb.append(line.substring(i));
                } else {
                    this.pendingLine = line;
                    break;
                }
            }
            return sb.toString();
        }
        return null;
    }
}
