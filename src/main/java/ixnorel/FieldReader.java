package ixnorel;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * Reads one field of a message: the bytes up to a terminating zero byte, which is consumed. An
 * empty field reads as null; the end of the stream before the terminator throws EOFException.
 */
public class FieldReader {
    public String readField(MessageInput in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(20);
        while (true) {
            int b = in.read();
            if (b < 0) {
                throw new EOFException();
            }
            if (b == 0) {
                break;
            }
            bytes.write(b);
        }
        return bytes.size() == 0 ? null : bytes.toString("UTF-8");
    }
}
