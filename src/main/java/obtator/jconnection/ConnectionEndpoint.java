package obtator.jconnection;

import java.io.IOException;
import java.io.InputStream;

/**
 * The two ends of a connection that a message reader and writer use: the stream of what arrives
 * and the socket to write to.
 */
public interface ConnectionEndpoint {
   InputStream getInput();

   void write(byte[] data, int offset, int length) throws IOException;
}
