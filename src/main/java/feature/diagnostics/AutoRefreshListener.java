package feature.diagnostics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/** The Auto-Refresh box starts the refresh timer while it is ticked and stops it when it is not. */
public class AutoRefreshListener implements ActionListener {
  final DiagnosticsFrame frame;
  final JCheckBox box;

  AutoRefreshListener(DiagnosticsFrame frame, JCheckBox box) {
    this.frame = frame;
    this.box = box;
  }

  public void actionPerformed(ActionEvent e) {
    DiagnosticsFrame.setAutoRefresh(frame, box.isSelected());
    DiagnosticsFrame.updateTimer(frame);
  }
}
