/*
 * Runs as a background loop while the frame's auto-refresh flag stays on. Each pass reads the
 * interval from the frame's text field, runs a RefreshAction on the Swing event thread, then waits
 * before repeating.
 */
package feature.diagnostics;

import javax.swing.SwingUtilities;

import jutils.BackgroundThread;
import jutils.StringUtils;

import obtator.jutils.AppFlags;

class RefreshTimer extends BackgroundThread {
  final DiagnosticsFrame frame;

  RefreshTimer(DiagnosticsFrame frame, String name) {
    super(name);
    this.frame = frame;
  }

  @Override
  public void run() {
    int flag = DiagnosticNode.flag;

    while (DiagnosticsFrame.isAutoRefresh(this.frame)) {
      String text = DiagnosticsFrame.getRefreshIntervalField(this.frame).getText();
      // Kept when parseInt throws before assigning. For example, "abc" gives 5 and the field still
      // shows "abc", while "0" or "2000" give 5 and the field is reset to "5".
      int interval = 5;

      try {
        interval = Integer.parseInt(text);
        // intervals outside 1..1000 seconds fall back to the default
        if (interval < 1 || interval > 1000) {
          interval = 5;
          DiagnosticsFrame.getRefreshIntervalField(this.frame).setText("" + interval);
        }
      } catch (Exception e) {
      }

      try {
        // invokeAndWait blocks until the refresh finishes, so a slow refresh delays the next wait
        // instead of queuing overlapping refreshes.
        SwingUtilities.invokeAndWait(new RefreshAction(this));
      } catch (Exception e) {
        StringUtils.logError(e);
      }

      // Waits the interval in milliseconds, for example 30 seconds becomes 30000; a false result
      // ends the thread at once.
      if (!AppFlags.waitFor(interval * 1000)) {
        return;
      }

      if (flag != 0) {
        break;
      }
    }
  }
}
