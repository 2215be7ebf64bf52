package talrenex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the dialog with true when the action fires.
 */
class ExecStartListener implements ActionListener {
  final CancelableDialog dialog;

  ExecStartListener(CancelableDialog cancelabledialog) {
    dialog = cancelabledialog;
  }

  public void actionPerformed(ActionEvent actionevent) {
    dialog.close(true);
  }
}
