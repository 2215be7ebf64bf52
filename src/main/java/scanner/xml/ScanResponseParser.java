/*
 * Parses a scan result from the event's raw text into a new ScanResponse. Only the span from the
 * first '<' to the last '>' reaches the parser, through a bounded reader over that text. When no
 * such span exists, the whole text is parsed.
 */
package scanner.xml;

import java.io.StringReader;

import jfix.FuseEvent;

import jxmlable.XmlParseException;
import jxmlable.XmlParser;

import scanner.ScanResponse;

/**
 * Reads a large scan result straight from the message's text, without building the payload's
 * string first.
 */
public class ScanResponseParser
{
    public ScanResponse parse(FuseEvent event) throws XmlParseException
    {
        String text = event.getRawText();
        // The first '<' and last '>' mark where the XML starts and ends within the text.
        int start = text.indexOf('<');
        int end = text.lastIndexOf('>');
        StringReader reader = new StringReader(text);
        ScanResponse response = new ScanResponse();
        // Covers no '<' at all, or a last '>' lying before the first '<'.
        if (start < 0 || end < start)
        {
            XmlParser.parse(response, reader);
            return response;
        }
        try
        {
            // Moves the reader to the first '<'. A failed skip surfaces as an XmlParseException.
            reader.skip(start);
        }
        catch (java.io.IOException e)
        {
            throw new XmlParseException(e);
        }
        // The length counts both brackets: with start 5 and end 20, the reader yields 16
        // characters.
        XmlParser.parse(response, new BoundedReader(reader, end + 1 - start));
        return response;
    }

    /** Reads at most the given number of characters: the XML, not the fields after it. */
    private static class BoundedReader extends java.io.FilterReader
    {
        /**
         * Characters still allowed; once zero, every read reports end of stream.
         */
        private int left;

        BoundedReader(java.io.Reader in, int length)
        {
            super(in);
            left = length;
        }

        public int read() throws java.io.IOException
        {
            if (left <= 0)
            {
                return -1;
            }
            left--;
            return super.read();
        }

        public int read(char[] buf, int off, int len) throws java.io.IOException
        {
            if (left <= 0)
            {
                return -1;
            }
            // Asks for no more than remains, so a bulk read never passes the XML's last '>'.
            int n = super.read(buf, off, Math.min(len, left));
            if (n > 0)
            {
                left -= n;
            }
            return n;
        }
    }
}
