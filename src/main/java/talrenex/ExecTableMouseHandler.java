/*
 * Routes mouse input on the execution table. Left clicks go to the table's double-click or
 * single-click handler depending on the click count, and clicks of other buttons are ignored.
 */
package talrenex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class ExecTableMouseHandler extends MouseAdapter {
  final ExecTable table;

  ExecTableMouseHandler(ExecTable execTable) {
    table = execTable;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    if (!SwingUtilities.isLeftMouseButton(e))
      return;
    if (e.getClickCount() == 2) {
      ExecTable.handleDoubleClick(table, e);
      return;
    }
    ExecTable.handleSingleClick(table, e);
  }

  /**
   * Press and release both go to the popup check because platforms differ in which of the two is
   * the popup trigger.
   */
  @Override
  public void mousePressed(MouseEvent e) {
    table.handlePopupTrigger(e);
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    table.handlePopupTrigger(e);
  }
}
