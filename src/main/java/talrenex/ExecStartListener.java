/*
 * Action listener that closes its cancelable dialog, passing true, whenever the control it is
 * attached to fires.
 */
package talrenex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExecStartListener implements ActionListener {
  final CancelableDialog dialog;

  ExecStartListener(CancelableDialog cancelableDialog) {
    dialog = cancelableDialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.close(true);
  }
}
