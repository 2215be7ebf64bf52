package feature.diagnostics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Refresh button refreshes every page of the diagnostics window. */
public class RefreshListener implements ActionListener {
  final DiagnosticsFrame frame;

  RefreshListener(DiagnosticsFrame frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    DiagnosticsFrame.refresh(frame);
  }
}
