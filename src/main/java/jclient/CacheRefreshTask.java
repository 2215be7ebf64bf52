package jclient;

class CacheRefreshTask implements Runnable {
  final DescriptionFrame frame;

  CacheRefreshTask(DescriptionFrame frame) {
    this.frame = frame;
  }

  public void run() {
    // Does nothing when the view has no current row to repopulate.
    if (DescriptionView.currentRowOf(frame.view) == null) return;

    DescriptionView.populateRowOf(frame.view, DescriptionView.currentRowOf(frame.view));
  }

}
