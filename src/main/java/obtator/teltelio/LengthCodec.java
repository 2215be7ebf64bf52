package obtator.teltelio;

/**
 * The body length of a login message as the four header bytes 4..7, most significant byte first.
 */
public class LengthCodec {
    static final String HEADER = "NSMS0000";
    static final String VERSION = "1";

    private LengthCodec() {
    }

    public static byte[] encode(int length) {
        return new byte[] {(byte) (length >>> 24), (byte) (length >>> 16), (byte) (length >>> 8), (byte) length};
    }

    public static int decode(byte[] bytes) {
        return ((bytes[0] & 0xff) << 24) | ((bytes[1] & 0xff) << 16) | ((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff);
    }

    /**
     * The text of a message the client sends: eight header characters, whose bytes 4..7 the sender
     * overwrites with the length, then "1;type;fields".
     */
    static String frame(int type, String fields) {
        return HEADER + VERSION + ";" + type + ";" + fields;
    }
}
