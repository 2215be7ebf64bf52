/*
 * Pauses model refresh while the pointer is over the table and resumes it on exit, in both cases
 * only when safeRecenter returns true; any click activates the model's controller.
 */
package norveza;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseHandler extends MouseAdapter
{
  final ClickTraderTable table;

  TableMouseHandler(ClickTraderTable table)
  {
    this.table = table;
  }

  @Override
  public void mouseEntered(MouseEvent e)
  {
    if (!table.safeRecenter())
      return;

    table.model().setRefreshEnabled(false);
  }

  @Override
  public void mouseExited(MouseEvent e)
  {
    if (!table.safeRecenter())
      return;

    table.model().setRefreshEnabled(true);
  }

  @Override
  public void mouseClicked(MouseEvent e)
  {
    table.model().getController().activate();
  }
}
