/*
 * Runnable that updates the splash screen with download progress, refreshing the splash first when
 * asked. The text joins the progress tag, the percent to one decimal place, and a stalled marker
 * when the download is stalled.
 */
package obtator.jconnection;

import obtator.feature.welcome.Splash;
import obtator.trader.common.tag.Tag;

class StallNotifier implements Runnable {
   final boolean stalledFlag;
   final double percent;
   final boolean isStalledNow;
   final DownloadMonitor monitor;

   StallNotifier(DownloadMonitor downloadMonitor, boolean refreshSplash, double progressPercentage, boolean stalledNow) {
      this.monitor = downloadMonitor;
      this.stalledFlag = refreshSplash;
      this.percent = progressPercentage;
      this.isStalledNow = stalledNow;
   }

   public void run() {
      if (this.stalledFlag) {
         Splash.refresh();
      }

      boolean enabled = Session.ENABLED;
      Object[] arguments = new Object[3];
      arguments[0] = Tag.DOWNLOAD_PROGRESS.getText();
      if (!enabled) {
         arguments[1] = this.percent;
         // Example: 42.0 percent while stalled formats as "(42.0% done, stalled)" after the tag
         // text.
         arguments[2] = this.isStalledNow ? ", stalled" : "";
      }
      Splash.showText(String.format("%s (%1.1f%% done%s)", arguments), true);
   }
}
