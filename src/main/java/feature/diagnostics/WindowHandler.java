package feature.diagnostics;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the diagnostics window disposes it: its auto-refresh stops and the next showDiagnostics
 * builds a new one.
 */
public class WindowHandler extends WindowAdapter {
  final DiagnosticsFrame frame;

  WindowHandler(DiagnosticsFrame frame) {
    this.frame = frame;
  }

  @Override
  public void windowClosed(WindowEvent e) {
    DiagnosticsFrame.setAutoRefresh(frame, false);
    DiagnosticsFrame.updateTimer(frame);
    DiagnosticsFrame.setInstance(null);
  }
}
