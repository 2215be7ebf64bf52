package obtator.jconnection;

/**
 * Frames a FIX body for the wire: "8=1", then "9=" with the body length in four digits, each
 * field ended by SOH, then the body.
 */
public class MessageEncoder {
    public static final String BEGIN = "8=1\u00019=";

    public byte[] encode(byte[] body) {
        String length = Integer.toString(body.length);
        while (length.length() < 4) {
            length = "0" + length;
        }
        byte[] header = (BEGIN + length + "\u0001").getBytes();
        byte[] frame = new byte[header.length + body.length];
        System.arraycopy(header, 0, frame, 0, header.length);
        System.arraycopy(body, 0, frame, header.length, body.length);
        return frame;
    }
}
