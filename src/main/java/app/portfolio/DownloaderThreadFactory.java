/*
 * Creates the named daemon BackgroundThread that PfFileDownloader's single-thread executor runs
 * every queued download on.
 */
package app.portfolio;

import java.util.concurrent.ThreadFactory;

import jutils.BackgroundThread;

class DownloaderThreadFactory implements ThreadFactory {
   final PfFileDownloader owner;

   DownloaderThreadFactory(PfFileDownloader owner) {
      this.owner = owner;
   }

   public Thread newThread(Runnable r) {
      BackgroundThread bt = new BackgroundThread(r, "IA-PfFile-Downloader");
      // Daemon, so a queued or running download does not keep the JVM from exiting.
      bt.setDaemon(true);
      return bt;
   }
}
