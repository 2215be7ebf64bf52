/*
 * Shows a yes, no or cancel dialog through the static show and keeps the button code JOptionPane
 * returned, so callers ask isConfirmed or isCancelled afterwards.
 */
package feature.fx.cell;

import java.awt.Component;

import javax.swing.JOptionPane;

/** Asks a yes, no or cancel question and keeps the answer. */
public class ConfirmDialog
{
  private final int answer;

  private ConfirmDialog(int answer)
  {
    this.answer = answer;
  }

  public static ConfirmDialog show(Component parent, String message)
  {
    return new ConfirmDialog(JOptionPane.showConfirmDialog(parent, message, null, JOptionPane.YES_NO_CANCEL_OPTION));
  }

  public boolean isConfirmed()
  {
    return answer == JOptionPane.YES_OPTION;
  }

  public boolean isCancelled()
  {
    // Closing the dialog without pressing a button counts as cancelling.
    return answer == JOptionPane.CANCEL_OPTION || answer == JOptionPane.CLOSED_OPTION;
  }
}
