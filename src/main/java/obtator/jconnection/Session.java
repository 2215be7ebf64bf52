package obtator.jconnection;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import obtator.jfix.FixMessage;
import obtator.jutils.AppLog;

/**
 * The FIX session that follows the login handshake on the same connection: it logs on, sends
 * heartbeats once the server has answered the logon and hands what arrives to the connection
 * handler. Its read loop runs on the thread that read the handshake.
 */
public class Session implements Runnable {
   public static boolean ENABLED;
   private static final char SOH = FixMessage.SEPARATOR;
   private static final int DEFAULT_HEARTBEAT_SECONDS = 30;
   private final ConnectionEndpoint endpoint;
   private final String userName;
   private final ConnectionHandler handler;
   private final MessageEncoder encoder = new MessageEncoder();
   private int sequenceNumber;
   private int heartbeatSeconds = DEFAULT_HEARTBEAT_SECONDS;
   private HeartbeatThread heartbeatThread;
   private volatile boolean ready;

   public Session(ConnectionEndpoint endpoint, String userName, ConnectionHandler handler) {
      this.endpoint = endpoint;
      this.userName = userName;
      this.handler = handler;
   }

   public boolean isReady() {
      return this.ready;
   }

   /**
    * Logon (35=A) with the heartbeat interval it asks for (108).
    */
   public void sendLogon() throws IOException {
      synchronized (this) {
         send("35=A" + SOH + header() + "98=0" + SOH + "108=" + this.heartbeatSeconds + SOH);
      }
   }

   public void sendHeartbeat() {
      try {
         synchronized (this) {
            send("35=0" + SOH + header());
         }
      } catch (IOException e) {
         AppLog.error("Failed to send heartbeat - " + e);
      }
   }

   /**
    * Sends one message of the program: its fields begin with the type (35), and the header goes
    * after it. False when the session is not ready or the write fails.
    */
   public boolean sendMessage(String fields) {
      if (!this.ready) {
         return false;
      }
      int end = fields.indexOf(SOH);
      String type = end >= 0 ? fields.substring(0, end + 1) : fields + SOH;
      String rest = end >= 0 ? fields.substring(end + 1) : "";
      try {
         synchronized (this) {
            send(type + header() + rest);
         }
         return true;
      } catch (IOException e) {
         AppLog.error("Failed to send " + type + " - " + e);
         return false;
      }
   }

   /**
    * Stops the heartbeats; the connection itself is closed by its owner.
    */
   public void close() {
      this.ready = false;
      if (this.heartbeatThread != null) {
         this.heartbeatThread.interrupt();
         this.heartbeatThread = null;
      }
   }

   /**
    * Reads FIX messages until the stream ends.
    */
   public void run() {
      InputStream input = this.endpoint.getInput();
      try {
         while (true) {
            String text = readMessage(input);
            if (text == null) {
               break;
            }
            onMessage(new FixMessage(text));
         }
      } catch (IOException e) {
         AppLog.info("FIX session input ended - " + e);
      }
      close();
      AppLog.info("FIX session ended");
   }

   private synchronized void send(String body) throws IOException {
      byte[] frame = this.encoder.encode(body.getBytes());
      this.endpoint.write(frame, 0, frame.length);
   }

   /**
    * Sequence number (34), sender (49) and sending time (52).
    */
   private synchronized String header() {
      SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
      format.setTimeZone(TimeZone.getTimeZone("GMT"));
      return "34=" + (++this.sequenceNumber) + SOH + "49=" + this.userName + SOH + "52=" + format.format(new Date()) + SOH;
   }

   private void onMessage(FixMessage message) throws IOException {
      String type = message.getType();
      if ("A".equals(type)) {
         onLogon(message);
      } else if ("0".equals(type)) {
         AppLog.logDetail("Heartbeat received");
      } else if ("1".equals(type)) {
         // A test request is answered by a heartbeat that carries its id (112).
         String id = message.get(112);
         synchronized (this) {
            send("35=0" + SOH + header() + (id != null ? "112=" + id + SOH : ""));
         }
      } else if ("5".equals(type)) {
         AppLog.info("Logout received: " + message.get(58));
         close();
      } else if ("B".equals(type)) {
         this.handler.onMessage(message.get(58));
      } else {
         this.handler.onFixMessage(message);
      }
   }

   /**
    * The server's logon answer makes the session ready: heartbeats start at the interval it names.
    */
   private void onLogon(FixMessage message) {
      String interval = message.get(108);
      if (interval != null) {
         try {
            this.heartbeatSeconds = Integer.parseInt(interval);
         } catch (NumberFormatException e) {
            AppLog.warning("Bad heartbeat interval " + interval);
         }
      }
      AppLog.info("Logon accepted, heartbeat every " + this.heartbeatSeconds + "s");
      this.heartbeatThread = new HeartbeatThread(this, this.heartbeatSeconds * 1000, "Heartbeat");
      this.heartbeatThread.start();
      this.ready = true;
      this.handler.onSettings(message.getFields());
      this.handler.onReady();
   }

   /**
    * One message body: "8=..." and "9=length" first, then that many bytes. Null at the end of the
    * stream.
    */
   private static String readMessage(InputStream input) throws IOException {
      String begin = readField(input);
      if (begin == null) {
         return null;
      }
      String lengthField = readField(input);
      if (!begin.startsWith("8=") || lengthField == null || !lengthField.startsWith("9=")) {
         throw new IOException("Bad FIX header " + begin + " " + lengthField);
      }
      int length = Integer.parseInt(lengthField.substring(2).trim());
      byte[] body = new byte[length];
      int done = 0;
      while (done < length) {
         int count = input.read(body, done, length - done);
         if (count < 0) {
            return null;
         }
         done += count;
      }
      return new String(body);
   }

   private static String readField(InputStream input) throws IOException {
      StringBuffer sb = new StringBuffer();
      while (true) {
         int c = input.read();
         if (c < 0) {
            return null;
         }
         if (c == SOH) {
            return sb.toString();
         }
         sb.append((char) c);
      }
   }

   /** The line the session reads and writes (the login's connection). */
   public ConnectionEndpoint getEndpoint() {
      return this.endpoint;
   }
}
