package obtator.teltelio;

import java.io.IOException;

/**
 * Writes a complete message to the server.
 */
public interface MessageSender {
    void send(byte[] bytes) throws IOException;
}
