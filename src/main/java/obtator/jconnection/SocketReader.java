/*
 * Reader thread that copies bytes from a connection's input stream to an optional pipe and to the
 * connection's data sink. It stops when the stream ends, an error occurs or the thread is
 * interrupted. Each read is limited to the sink's current free capacity. Read errors disconnect
 * with reason 1, while end of stream calls onPeerClosed instead. interrupt closes the input stream
 * before interrupting the thread.
 */
package obtator.jconnection;

import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.SocketException;

import javax.net.ssl.SSLException;

import obtator.jutils.AppLog;
import obtator.jutils.ManagedAccount;

public class SocketReader extends ManagedAccount {
   private static final int MAX_BUFFER_SIZE = 65536;
   private static final int RETRY_DELAY_MS = 500;
   private ConnectionSession connection;
   private InputStream input;
   private DataSink sink;
   private OutputStream pipe;

   public void setPipe(OutputStream pipe) {
      this.pipe = pipe;
   }

   public SocketReader(String name, ConnectionSession connectionSession) {
      super(name + "Listener");
      this.connection = connectionSession;
      this.sink = connectionSession.getDataSink();
      this.input = connectionSession.getInputStream();
   }

   @Override
   public void interrupt() {
      try {
         if (Session.ENABLED || null != this.input) {
            this.input.close();
         }
      } catch (Exception exception) {
         AppLog.error("Could not close input stream");
      }

      super.interrupt();
   }

   @Override
   public void run() {
      boolean enabled = Session.ENABLED;

      try {
         AppLog.info("Starting");
         int bufferSize = connection.getBufferSize();
         AppLog.info("Initial listener buffer size is " + bufferSize);
         if (!enabled) {
            // Example: a session buffer size of 100000 is cut to 65536 bytes.
            if (bufferSize > MAX_BUFFER_SIZE) {
               AppLog.info("Capping listener buffer size at 65536");
               bufferSize = MAX_BUFFER_SIZE;
            }
            // A zero size means the session is already closed, so the thread ends before
            // allocating a buffer.
            if (bufferSize == 0) {
               AppLog.error("Connection is already closed");
               AppLog.error("Terminating");
               return;
            }
         }

         byte[] buffer = new byte[bufferSize];

         do {
            if (isInterrupted())
               break;
            // With Session.ENABLED set, the thread returns before any read and skips the final
            // log.
            if (enabled)
               return;

            int receivedBytesLength = 0;

            try {
               // Wait until the sink can take data, then read at most that much
               while (true) {
                  // A null sink means no limit, so a read may fill the whole buffer. Example: with
                  // a buffer of 65536 and a sink capacity of 1000, a read takes at most 1000
                  // bytes.
                  if (null == sink || sink.getCapacity() > 0) {
                     receivedBytesLength = input.read(buffer, 0,
                           null == sink ? buffer.length : Math.min(buffer.length, sink.getCapacity()));
                     break;
                  }
                  // Polls every 500 ms while the sink is full; an interrupt here ends the thread
                  // through the InterruptedException handler.
                  Thread.sleep(RETRY_DELAY_MS);
               }

               // A negative count marks the end of the stream
               if (receivedBytesLength < 0) {
                  AppLog.info("Socket for connection " + connection.getName() + " was closed by peer");
                  connection.onPeerClosed();
                  break;
               }
            } catch (InterruptedIOException e) {
               // An interrupted or timed-out read ends the thread without disconnecting.
               AppLog.info("Interrupted");
               break;
            } catch (InterruptedException e) {
               AppLog.info("Interrupted");
               break;
            } catch (SocketException e) {
               // Socket, SSL and other read errors disconnect with reason 1, carrying the
               // exception both in the message text and as the cause.
               logSocketError(e);
               connection.disconnect(new DisconnectDetails(connection.getEndpoint(), 1, "recv: " + e, e));
               break;
            } catch (SSLException e) {
               AppLog.warning("SSL Error reading from socket " + connection.getName(), e);
               connection.disconnect(new DisconnectDetails(connection.getEndpoint(), 1, "recv: " + e, e));
               break;
            } catch (Exception e) {
               AppLog.severe("Error reading from socket " + connection.getName(), e);
               connection.disconnect(new DisconnectDetails(connection.getEndpoint(), 1, "recv: " + e, e));
               break;
            }

            if (null != pipe) {
               try {
                  pipe.write(buffer, 0, receivedBytesLength);
                  pipe.flush();
               } catch (Exception e) {
                  AppLog.error("Error writing to pipe - " + e);
                  // A failing pipe is dropped for good, and data keeps going to the sink.
                  pipe = null;
               }
            }

            if (null == sink) {
               // Without a sink the data only goes to the pipe, and onDataReceived is not called.
               continue;
            }

            connection.onDataReceived();
            // The sink gets the reused buffer and the count of valid bytes; the next read
            // overwrites that buffer.
            sink.consume(buffer, receivedBytesLength);
         } while (!enabled);
      } catch (Exception e) {
         // An InterruptedException, direct or as the cause, is logged as a warning and any other
         // error as severe, with "Terminating" logged in every case.
         boolean interrupted = e instanceof InterruptedException;
         if (!enabled && !interrupted) {
            interrupted = e.getCause() instanceof InterruptedException;
         }

         if (!enabled) {
            if (!interrupted) {
               AppLog.severe("Error", e);
               AppLog.info("Terminating");
               return;
            }

            AppLog.warning("Error", e);
         }

         if (enabled) {
            AppLog.severe("Error", e);
         }
      }

      AppLog.info("Terminating");
   }

   protected void logSocketError(SocketException exception) {
      boolean enabled = Session.ENABLED;
      String message = exception.getLocalizedMessage();
      if (!enabled) {
         // A "socket closed" message, compared ignoring case, is logged as info rather than as an
         // error.
         if (message != null && message.equalsIgnoreCase("socket closed")) {
            AppLog.info("Socket for connection " + this.connection.getName() + " was closed by another thread");
            return;
         }

         message = "Error reading from socket " + this.connection.getName() + " - " + exception;
      }

      // With Session.ENABLED set, the bare localized message is logged instead.
      AppLog.error(message);
   }
}
