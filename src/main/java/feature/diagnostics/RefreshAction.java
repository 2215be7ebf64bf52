package feature.diagnostics;

/** One refresh of the timer's window, run on the event thread. */
public class RefreshAction implements Runnable {
  final RefreshTimer timer;

  RefreshAction(RefreshTimer timer) {
    this.timer = timer;
  }

  public void run() {
    DiagnosticsFrame.refresh(timer.frame);
  }
}
