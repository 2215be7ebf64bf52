package feature.blotter;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * A yes/no/cancel question of the blotter: the answer goes to onYes, onNo or onCancel.
 */
public abstract class ChainTableHolder {
  private final Object message;

  public ChainTableHolder(BlotterCore blotter, Object message) {
    this.message = message;
  }

  /**
   * Asks the question over the parent; closing the dialog counts as cancel.
   */
  public void ask(Component parent) {
    int answer = JOptionPane.showConfirmDialog(parent, message, null, JOptionPane.YES_NO_CANCEL_OPTION);
    if (answer == JOptionPane.YES_OPTION) {
      onYes();
    } else if (answer == JOptionPane.NO_OPTION) {
      onNo();
    } else {
      onCancel();
    }
  }

  protected abstract void onYes();

  protected abstract void onNo();

  protected abstract void onCancel();
}
