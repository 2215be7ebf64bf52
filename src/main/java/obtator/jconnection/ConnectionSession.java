package obtator.jconnection;

import java.io.InputStream;

/**
 * What a SocketReader reads from and reports to.
 */
public interface ConnectionSession {
   String getName();

   InputStream getInputStream();

   /**
    * 0 once the session is closed.
    */
   int getBufferSize();

   DataSink getDataSink();

   Endpoint getEndpoint();

   void onDataReceived();

   void onPeerClosed();

   void disconnect(DisconnectDetails details);
}
