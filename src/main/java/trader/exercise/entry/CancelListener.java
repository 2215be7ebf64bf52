package trader.exercise.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Instantiated only by {@link AbstractEntry} class.
 * 
 */
class CancelListener implements ActionListener {

  // Reference for outer class instance. Must be passed via constructor.
  final AbstractEntry dialog;

  CancelListener(AbstractEntry dialog) {
    this.dialog = dialog;
  }

  /**
   * Cancel only disposes the dialog; nothing is submitted and no order is created.
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    AbstractEntry.cancelFrom(dialog);
  }

}
