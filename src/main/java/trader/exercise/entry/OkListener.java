package trader.exercise.entry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Instantiated only by {@link AbstractEntry} class.
 * 
 */
class OkListener implements ActionListener {

  // Reference for outer class instance. Must be passed via constructor.
  final AbstractEntry dialog;

  OkListener(AbstractEntry dialog) {
    this.dialog = dialog;
  }

  /**
   * Delegates to onOk, which a subclass may override to choose the margin-check path.
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    dialog.onOk();
  }

}
