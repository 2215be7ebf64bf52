package talrenex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ExecTableMouseHandler extends MouseAdapter {
  final ExecTable table;

  ExecTableMouseHandler(ExecTable trades_table) {
    table = trades_table;
  }

  @Override
  public void mouseClicked(MouseEvent mouseevent) {
    // Only left clicks act; a double click takes its own path instead of also running the
    // single-click handler.
    if (!SwingUtilities.isLeftMouseButton(mouseevent))
      return;
    if (mouseevent.getClickCount() == 2) {
      ExecTable.handleDoubleClick(table, mouseevent);
      return;
    }
    ExecTable.handleSingleClick(table, mouseevent);
  }

  @Override
  public void mousePressed(MouseEvent mouseevent) {
    // Press and release both go to the popup check because platforms differ on which event is the
    // popup trigger.
    table.handlePopupTrigger(mouseevent);
  }

  @Override
  public void mouseReleased(MouseEvent mouseevent) {
    table.handlePopupTrigger(mouseevent);
  }
}
