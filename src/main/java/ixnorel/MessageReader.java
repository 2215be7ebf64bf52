/*
 * Reads client message bytes exactly as MessageInput does, adding nothing.
 */
package ixnorel;

import java.io.InputStream;

public class MessageReader extends MessageInput {
    public MessageReader(InputStream in) {
        super(in);
    }
}
