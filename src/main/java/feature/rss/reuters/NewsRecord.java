/*
 * Decodes one news record from a binary stream in a fixed field order: symbol, title, then, only
 * when the title is non-empty, code, sequence, a seconds-based timestamp and summary. Strings are
 * a four-byte length followed by one byte per character, padded to a multiple of four bytes. A
 * record with an empty title gets placeholder values, and storeNews in ReutersUtils skips it.
 */
package feature.rss.reuters;

import feature.rss.NewsEntry;
import feature.rss.NewsSource;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Date;

import jutils.StringUtils;

/**
 * An individual Reuters news record
 */
@SuppressWarnings("boxing")
public final class NewsRecord {

    private final String title;
    private final String symbol;
    private int code;
    private int sequence;
    private Date date;
    private final String summary;

    public String getTitle() {
        return title;
    }

    public Date getDate() {
        return date;
    }

    public String getSummary() {
        return summary;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getCode() {
        return code;
    }

    public int getSequence() {
        return sequence;
    }

    public boolean isTitleEmpty() {
        return StringUtils.isEmpty(title);
    }

    /**
     * Decode raw data read from a stream
     */
    public NewsRecord(DataInputStream input) throws IOException {
        symbol = readString(input);
        title = readString(input);

        if (StringUtils.isNotEmpty(title)) {
            code = input.readInt();
            sequence = input.readInt();
            // The timestamp is whole seconds, widened to long before scaling, so 1,000,000,000
            // becomes 1,000,000,000,000 ms without int overflow.
            date = new Date(input.readInt() * 1000L);
            summary = readString(input);
            return;
        }
        // Empty-title records carry -1 as code and sequence, no date and an empty summary.
        code = -1;
        sequence = -1;
        date = null;
        summary = "";
    }

    public NewsEntry toArticle() {
        return new NewsEntry(title, summary, "", "", date, NewsSource.REUTERS);
    }

    public static String readString(DataInputStream input) {
        return readString(input, false);
    }

    /**
     * Each byte maps straight to a char, so only single-byte text decodes as written. An
     * EOFException stops reading and returns the characters read so far; any other IOException
     * yields an empty string.
     */
    public static String readString(DataInputStream input, boolean tolerant) {
        StringBuffer buffer = new StringBuffer("");

        try {
            int len = input.readInt();

            if (tolerant) {
                // skip zero length prefixes while more data is available
                while (input.available() > 0 && len == 0) {
                    len = input.readInt();
                }
            }

            int count = 0;
            for (int i = 0; i < len; i++) {
                char c = (char) input.readUnsignedByte();
                buffer.append(c);
                count++;
            }

            // strings are padded to a multiple of four bytes
            while (count % 4 != 0) {
                input.readByte();
                count++;
            }
        } catch (EOFException e) {
        } catch (IOException e) {
            return "";
        }
        return buffer.toString();
    }
}
