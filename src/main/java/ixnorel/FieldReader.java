package ixnorel;

import java.io.EOFException;
import java.io.IOException;

/**
 * Reads one field of a message: the bytes up to a terminating zero byte, which is consumed. An
 * empty field reads as null; the end of the stream before the terminator throws EOFException.
 */
public class FieldReader {
    public String readField(MessageInput in) throws IOException {
        StringBuilder sb = new StringBuilder(20);
        while (true) {
            int b = in.read();
            if (b < 0) {
                throw new EOFException();
            }
            if (b == 0) {
                break;
            }
            sb.append((char) (byte) b);
        }
        return sb.length() == 0 ? null : sb.toString();
    }
}
