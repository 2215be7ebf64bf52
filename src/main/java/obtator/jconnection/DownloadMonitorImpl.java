/*
 * Binds download outcomes to a connection: an error disables login through its callbacks, and
 * completion hands off to Connection.completeDownload.
 */
package obtator.jconnection;

class DownloadMonitorImpl extends DownloadMonitor {
   final Connection connection;

   DownloadMonitorImpl(Connection connection) {
      this.connection = connection;
   }

   @Override
   public void onDownloadError() {
      Connection.getCallbacks(this.connection).setLoginEnabled(false);
   }

   @Override
   public void onDownloadComplete() {
      Connection.completeDownload(this.connection);
   }
}
