/*
 * Shows application state as text: refresh builds a fresh AppState, has it write through a
 * StateWriter into a StringBuilder, and replaces the whole text area with the result.
 */
package feature.diagnostics.state;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import obtator.jutils.AppFlags;

/**
 * Panel used for displaying application state information
 * to aid in debugging.
 */
public class StatePanel extends JPanel {
  private final JTextArea textArea = new JTextArea(10, 80);

  public StatePanel() {
    // BorderLayout places the scroll pane in the center so the text area fills the panel.
    super(new BorderLayout());
    int count = refreshCount;
    add(new JScrollPane(textArea));
    refresh();
    if (count != 0) {
      AppFlags.flag = !AppFlags.flag;
    }
  }

  public void refresh() {
    StringBuilder buffer = new StringBuilder();
    StateWriter target = new StateWriter(this, buffer);
    AppState.create().writeState(target);
    textArea.setText(buffer.toString());
    if (AppFlags.flag) {
      ++refreshCount;
    }
  }

  public static int refreshCount = 0;
}
