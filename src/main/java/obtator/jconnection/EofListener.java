/*
 * Status callback that, on any result, disconnects its connection with reason 1 and the message
 * "recv: EOF".
 */
package obtator.jconnection;

import obtator.jutils.StatusCallback;
import obtator.jutils.StatusEvent;

class EofListener implements StatusCallback {
   final Connection connection;

   EofListener(Connection connection) {
      this.connection = connection;
   }

   public void onResult(StatusEvent status) {
      this.connection.disconnect(new DisconnectDetails(this.connection.getEndpoint(), 1, "recv: EOF"));
   }
}
