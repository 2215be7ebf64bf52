package scanner;

/**
 * A message of the scanner service (parameters or scan results): the bytes it came in and its
 * message type. The XML document it carries follows the message's fields.
 */
public class ScanResultMessage
{
    private final byte[] payload;
    private final int msgType;

    public ScanResultMessage(byte[] payload, int msgType)
    {
        this.payload = payload;
        this.msgType = msgType;
    }

    /**
     * The XML the message carries: its text from the first '<' to the last '>'.
     */
    public String getXml()
    {
        return xmlOf(payload == null ? "" : new String(payload));
    }

    /** The XML document within a message's text; the whole text when it holds no element. */
    static String xmlOf(String text)
    {
        int start = text.indexOf('<');
        int end = text.lastIndexOf('>');
        if (start < 0 || end < start)
        {
            return text;
        }
        return text.substring(start, end + 1);
    }
}
