package ixnorel;

import java.io.IOException;
import java.io.InputStream;

/**
 * The byte stream an API client's messages arrive on.
 */
public class MessageInput {
    private final InputStream in;

    public MessageInput(InputStream in) {
        this.in = in;
    }

    /** The next byte, or -1 at the end of the stream. */
    public int read() throws IOException {
        return in.read();
    }
}
