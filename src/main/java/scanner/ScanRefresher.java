package scanner;

/**
 * Applies a visibility change and refreshes the scanner tab.
 */
class ScanRefresher implements Runnable {
  final ScannerTab panel;
  final boolean visible;

  ScanRefresher(final ScannerTab panel, boolean visible) {
    this.panel = panel;
    this.visible = visible;
  }

  public void run() {
    // Visibility is set first so that the message update, layout refresh and data reload that
    // follow see the new state.
    ScannerTab.setVisibleState(this.panel, visible);
    panel.getMessageModel().update();
    panel.getListPanel().refreshLayout();
    panel.reloadData();
  }
}
