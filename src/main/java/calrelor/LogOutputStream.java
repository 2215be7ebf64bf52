package calrelor;

import java.io.OutputStream;

import jutils.StringUtils;

/**
 * A stream into the application log: the bytes written are collected into lines, and each
 * complete line is logged.
 */
public class LogOutputStream extends OutputStream {
    private final StringBuffer line = new StringBuffer();

    public synchronized void write(int b) {
        if (b == '\n') {
            flush();
        } else if (b != '\r') {
            line.append((char) (b & 0xff));
        }
    }

    public synchronized void flush() {
        if (line.length() > 0) {
            StringUtils.log(line.toString());
            line.setLength(0);
        }
    }
}
