/*
 * Status callback that, on any result, has its connection restore the state read back through
 * Connection.getState.
 */
package obtator.jconnection;

import obtator.jutils.StatusCallback;
import obtator.jutils.StatusEvent;

class DataListener implements StatusCallback {
   final Connection connection;

   DataListener(Connection connection) {
      this.connection = connection;
   }

   public void onResult(StatusEvent status) {
      this.connection.restoreState(Connection.getState(this.connection));
   }
}
