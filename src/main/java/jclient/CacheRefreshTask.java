/*
 * Repopulates a DescriptionFrame from its current row when run, and does nothing while the frame
 * has no current row.
 */
package jclient;

class CacheRefreshTask implements Runnable {
  final DescriptionFrame frame;

  CacheRefreshTask(DescriptionFrame frame) {
    this.frame = frame;
  }

  public void run() {
    if (DescriptionFrame.currentRowOf(frame) == null) return;

    DescriptionFrame.populateFromRowOf(frame, DescriptionFrame.currentRowOf(frame));
  }

}
