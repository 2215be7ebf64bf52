/*
 * Holds one download request so PfFileDownloader.requestAsync can queue it. When run on the
 * downloader thread, it calls doRequest with the stored callback and parameters.
 */
package app.portfolio;

import java.util.Map;

class PfFileDownloadTask implements Runnable {
   final ResponseCallback callback;
   final Map params;
   final PfFileDownloader downloader;

   PfFileDownloadTask(PfFileDownloader downloader, ResponseCallback callback, Map params) {
      this.downloader = downloader;
      this.callback = callback;
      this.params = params;
   }

   public void run() {
      this.downloader.doRequest(this.callback, this.params);
   }
}
