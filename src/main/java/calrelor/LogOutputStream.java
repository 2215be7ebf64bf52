package calrelor;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import jutils.StringUtils;

/**
 * A stream into the application log: the bytes written are collected into lines, and each
 * complete line is logged.
 */
public class LogOutputStream extends OutputStream {
    private final StringBuffer line = new StringBuffer();
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public synchronized void write(int b) {
        if (b == '\n') {
            flush();
        } else if (b != '\r') {
            bytes.write(b);
        }
    }

    public synchronized void flush() {
        if (bytes.size() > 0) {
            line.append(bytes.toString());
            bytes.reset();
        }
        if (line.length() > 0) {
            StringUtils.log(line.toString());
            line.setLength(0);
        }
    }
}
