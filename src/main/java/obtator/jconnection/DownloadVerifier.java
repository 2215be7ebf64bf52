package obtator.jconnection;

import jutils.BackgroundThread;

import obtator.download.util.DownloadStatus;
import obtator.jutils.AppLog;

/**
 * Checks a finished download off the event thread: it is complete when every byte of a known size
 * arrived, else the monitor hears of an error.
 */
public class DownloadVerifier extends BackgroundThread {
   private final DownloadMonitor monitor;
   private final DownloadStatus status;

   public DownloadVerifier(DownloadMonitor monitor, String name, DownloadStatus status) {
      super(name);
      this.monitor = monitor;
      this.status = status;
   }

   @Override
   public void run() {
      DownloadMonitor.reportProgress(monitor, status);
      if (status.getTotalBytes() > 0L && status.getBytesDone() == status.getTotalBytes()) {
         monitor.onDownloadComplete();
      } else {
         AppLog.error("Download incomplete: " + status.getBytesDone() + " of " + status.getTotalBytes() + " bytes");
         monitor.onDownloadError();
      }
   }
}
