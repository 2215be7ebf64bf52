/*
 * Immutable record of why an endpoint disconnected: a numeric reason, an optional system message
 * and an optional exception. The shorter constructors all delegate to the four-argument one,
 * passing null for whatever they omit. toString always shows the reason, then the message and the
 * cause only when they are present.
 */
package obtator.jconnection;

import obtator.jutils.AppFlags;

public class DisconnectDetails {
   private final Endpoint connection;
   public Endpoint getConnection() { return connection; }
   
   private final int reason;
   /**
    * Returns the reason code given to the constructor.
    */
   public int getStatus() { return reason; }
   
   private final String systemMessage;
   public String getSystemMessage() { return systemMessage; }
   
   private final Exception cause;
   public Exception getException() { return cause; }
   
   public DisconnectDetails(Endpoint connection, int reason, String systemMessage) {
      this(connection, reason, systemMessage, null);
   }
   
   public DisconnectDetails(Endpoint connection, int reason, Exception cause) {
      this(connection, reason, null, cause);
   }
   
   public DisconnectDetails(Endpoint connection, int reason) {
      this(connection, reason, null, null);
   }
   
   public DisconnectDetails(Endpoint connection, int reason, String systemMessage, Exception cause) {
      this.connection = connection;
      this.reason = reason;
      this.cause = cause;
      this.systemMessage = systemMessage;
   }

   @Override
   public String toString() {
      StringBuilder buf = new StringBuilder();
      buf.append("DisconnectDetails:reason=" + reason);
      // The system message is appended only when Session.ENABLED is false and AppFlags.hasText
      // accepts it.
      if (!Session.ENABLED && AppFlags.hasText(systemMessage)) {
         buf.append("systemMessage=" + systemMessage);
      }
      if (cause != null) {
         buf.append(",cause=" + cause.toString());
      }
      return buf.toString();
   }
}
