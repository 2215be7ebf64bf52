package obtator.jconnection;

import java.io.IOException;

/**
 * Takes the bytes read from a socket, at most getCapacity at a time.
 */
public interface DataSink {
   int getCapacity();

   void consume(byte[] data, int length) throws IOException;
}
