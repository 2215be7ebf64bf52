package obtator.jconnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.swing.JOptionPane;

import obtator.ji18n.Language2;
import obtator.jutils.AppLog;
import obtator.jutils.CalendarDay;
import obtator.jutils.MessageDialogs;
import obtator.jutils.StatusEvent;

/**
 * The socket to the server named by a ConnectionPeer. A SocketReader moves what arrives into a
 * pipe that getInput reads; the retry timing of failed connects is kept here for LoginThread.
 */
public class Connection implements ConnectionSession, ConnectionEndpoint, DataSink, Endpoint {
   private static final int CONNECT_TIMEOUT_MS = 10000;
   private static final int RETRY_DELAY_STEP_MS = 2000;
   private static final int MAX_RETRY_DELAY_MS = 10000;
   private static final int PIPE_SIZE = 65536;
   private final String name;
   private final ConnectionPeer peer;
   private final ConnectionCallbacks callbacks;
   private Socket socket;
   private OutputStream output;
   private PipedInputStream received;
   private PipedOutputStream receivedSink;
   private SocketReader reader;
   private int retryCount;
   private long nextConnectTime;
   private long lastReceiveTime;
   private Session session;

   public Connection(String name, ConnectionPeer peer, ConnectionCallbacks callbacks) {
      this.name = name;
      this.peer = peer;
      this.callbacks = callbacks;
   }

   /**
    * Opens the socket and starts reading; a failure is thrown for LoginThread to retry.
    */
   public void connect() throws IOException {
      AppLog.info("Connecting to " + peer + (peer.isUseSsl() ? " using SSL" : ""));
      Socket s = peer.isUseSsl() ? SSLSocketFactory.getDefault().createSocket() : new Socket();
      if (s instanceof SSLSocket) {
         SSLParameters params = ((SSLSocket) s).getSSLParameters();
         params.setEndpointIdentificationAlgorithm("HTTPS");
         ((SSLSocket) s).setSSLParameters(params);
      }
      s.connect(new InetSocketAddress(peer.getHost(), peer.getPort()), CONNECT_TIMEOUT_MS);
      synchronized (this) {
         socket = s;
         output = s.getOutputStream();
         received = new PipedInputStream(PIPE_SIZE);
         receivedSink = new PipedOutputStream(received);
         retryCount = 0;
      }
      AppLog.info("Connected to " + peer);
      reader = new SocketReader(name, this);
      reader.start();
      callbacks.onConnectStarted();
   }

   public void recordError(String error) {
      callbacks.setLoginMessage(error);
   }

   /**
    * Counts the failed attempt and schedules the next one; each retry waits longer, up to 10
    * seconds.
    */
   public void prepareRetry() {
      retryCount++;
      nextConnectTime = System.currentTimeMillis() + getRetryDelay();
      AppLog.info("Connect attempt " + retryCount + " failed, next at " + new CalendarDay(nextConnectTime).toDisplayString());
   }

   public int getRetryDelay() {
      return Math.min(RETRY_DELAY_STEP_MS * Math.max(retryCount, 1), MAX_RETRY_DELAY_MS);
   }

   public long getNextConnectTime() {
      return nextConnectTime;
   }

   /**
    * The login gave up: the owner may try again, and the reason is shown.
    */
   public void loginFailed(String reason) {
      AppLog.info("Login failed - " + reason);
      callbacks.setLoginEnabled(true);
      callbacks.setLoginMessage(Language2.get("Login_failed"));
      MessageDialogs.showMessage(callbacks.getParentWindow(), Language2.get("Login_failed") + "\n" + reason, JOptionPane.ERROR_MESSAGE, false);
   }

   /**
    * The FIX session that took over this connection after the login, or null before.
    */
   public Session getSession() {
      return session;
   }

   public void setSession(Session session) {
      this.session = session;
   }

   public String getName() {
      return name;
   }

   public String getHost() {
      return peer.getHost();
   }

   public int getPort() {
      return peer.getPort();
   }

   public Endpoint getEndpoint() {
      return this;
   }

   public synchronized InputStream getInputStream() {
      try {
         return socket != null ? socket.getInputStream() : null;
      } catch (IOException e) {
         return null;
      }
   }

   /**
    * What the reader of this connection reads.
    */
   public synchronized InputStream getInput() {
      return received;
   }

   public synchronized int getBufferSize() {
      try {
         return socket != null && !socket.isClosed() ? socket.getReceiveBufferSize() : 0;
      } catch (IOException e) {
         return 0;
      }
   }

   public DataSink getDataSink() {
      return this;
   }

   public int getCapacity() {
      try {
         return PIPE_SIZE - received.available();
      } catch (IOException e) {
         return 0;
      }
   }

   public void consume(byte[] data, int length) throws IOException {
      receivedSink.write(data, 0, length);
      receivedSink.flush();
   }

   public void write(byte[] data, int offset, int length) throws IOException {
      OutputStream out;
      synchronized (this) {
         out = output;
      }
      if (out == null) {
         throw new IOException("Not connected");
      }
      out.write(data, offset, length);
      out.flush();
   }

   public void onDataReceived() {
      lastReceiveTime = System.currentTimeMillis();
   }

   public void onPeerClosed() {
      new EofListener(this).onResult(new StatusEvent());
   }

   /**
    * Closes the socket and the pipe, then tells the owner; a connection already closed is left
    * as it is.
    */
   public void disconnect(DisconnectDetails details) {
      synchronized (this) {
         if (socket == null) {
            return;
         }
         AppLog.info("Disconnecting " + name + " - " + details);
         try {
            if (socket != null) {
               socket.close();
            }
            if (receivedSink != null) {
               receivedSink.close();
            }
         } catch (IOException e) {
            AppLog.error("Error closing connection - " + e);
         }
         socket = null;
         output = null;
      }
      if (reader != null && reader != Thread.currentThread()) {
         reader.interrupt();
      }
      callbacks.onDisconnect(details);
   }

   /**
    * A finished download lets the user log in again; a failed one leaves login disabled.
    */
   public static void completeDownload(Connection connection) {
      AppLog.info("Download complete for " + connection.name);
      connection.callbacks.setLoginEnabled(true);
   }

   /**
    * The UI hooks this connection reports to.
    */
   public static ConnectionCallbacks getCallbacks(Connection connection) {
      return connection.callbacks;
   }
}
