package trader.exercise.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Instantiated only by {@link AbstractEntry} class.
 * 
 */
class AllowOutListener implements ActionListener {

  // Reference for outer class instance. Must be passed via constructor.
  final AbstractEntry dialog;

  AllowOutListener(AbstractEntry dialog) {
    this.dialog = dialog;
  }

  /**
   * OK is enabled exactly while the allow-out box is checked; unchecking it disables OK again.
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    AbstractEntry.okButtonOf(dialog).setEnabled(AbstractEntry.allowOutBoxOf(dialog).isSelected());
  }

}
