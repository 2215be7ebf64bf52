/*
 * Tracks download progress passed in through reportProgress, logs when a download stalls or
 * resumes, and schedules a StallNotifier to update the splash text. updateProgress turns byte
 * counts into a percentage and seeds the timing baseline on the first call. checkStall then
 * compares each report with the previous one. While Session.ENABLED is set, nothing is tracked.
 * Subclasses supply the reactions to completion and error, and startVerification hands a status to
 * a separate DownloadVerifier thread.
 */
package obtator.jconnection;

import obtator.download.util.DownloadStatus;
import obtator.jutils.AppFlags;
import obtator.jutils.AppLog;

public abstract class DownloadMonitor {
   private static final int STALL_TIMEOUT_MS = 15000;
   private static final int WARN_TIMEOUT_MS = 5000;
   private static final double MIN_PROGRESS_PERCENT = 10.0D;
   private static final int UPDATE_INTERVAL_MS = 200;
   private long startTime = 0L;
   private long lastUpdateTime = 0L;
   private double lastPercent = 0.0D;
   /**
    * Starts at -1 so the first report, even at 0 percent, counts as progress.
    */
   private double lastReportedPercent = -1.0D;
   private long lastProgressTime;
   private boolean stalled;

   private void updateProgress(DownloadStatus status) {
      long currentTime = System.currentTimeMillis();
      long bytesDone = status.getBytesDone();
      long fileSize = status.getTotalBytes();
      long bytesRemaining = fileSize - bytesDone;
      // A size of zero or less gives 0 percent; for example, 250 of 1000 bytes gives 25.0.
      double percent = fileSize > 0L ? 100.0D * (double)bytesDone / (double)fileSize : 0.0D;
      boolean enabled = Session.ENABLED;
      // A startTime of 0 marks the first report, which seeds the refresh baseline.
      if (!enabled && this.startTime == 0L) {
         this.startTime = currentTime;
         this.lastUpdateTime = this.startTime;
         this.lastPercent = percent;
      }

      this.checkStall(percent, bytesRemaining, currentTime);
   }

   private void checkStall(double percent, long bytesRemaining, long currentTime) {
      boolean enabled = Session.ENABLED;
      if (enabled) {
         return;
      }

      boolean showRemaining;
      boolean stalledNow;
      if (percent != this.lastReportedPercent) {
         this.lastReportedPercent = percent;
         this.lastProgressTime = currentTime;
         stalledNow = false;
         // Refresh the display after 5 secs or after 10 percent of progress
         if (currentTime - this.lastUpdateTime < 5000L && percent - this.lastPercent < MIN_PROGRESS_PERCENT) {
            showRemaining = false;
         } else {
            // Example: the last refresh was at 20 percent and now, 2 seconds later, it is 31
            // percent, so the display refreshes and the baseline moves to 31.
            showRemaining = true;
            this.lastUpdateTime = currentTime;
            this.lastPercent = percent;
         }

         if (this.stalled) {
            AppLog.info(String.format("DownloadCenter: download resumed, %d bytes remaining", new Object[]{Long.valueOf(bytesRemaining)}));
         }
      } else {
         /*
       Show warning if download is stalled continuously for 15 secs*/
         stalledNow = currentTime - this.lastProgressTime >= STALL_TIMEOUT_MS;
         showRemaining = false;
         // Logs only on the transition into a stall, not on every report while the download stays
         // stalled.
         if (stalledNow && !this.stalled) {
            AppLog.info(String.format("DownloadCenter: download stalled at: %1.2f%%, %d bytes remaining", new Object[]{Double.valueOf(percent), Long.valueOf(bytesRemaining)}));
         }
      }

      AppFlags.runLater(new StallNotifier(this, showRemaining, percent, stalledNow));

      // Remembered so the next report can log a resume and avoid repeating the stall message.
      this.stalled = stalledNow;
   }

   public void startVerification(DownloadStatus status) {
      DownloadVerifier verifyThread = new DownloadVerifier(this, "VerifyDownload", status);
      verifyThread.start();
   }

   public abstract void onDownloadComplete();

   public abstract void onDownloadError();

   static void reportProgress(DownloadMonitor monitor, DownloadStatus status) {
      monitor.updateProgress(status);
   }
}
