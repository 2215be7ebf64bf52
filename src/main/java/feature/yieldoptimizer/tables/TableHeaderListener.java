/*
 * Selects a whole table column when its header is clicked; unbind removes this listener from that
 * same header, so it only acts while it is added there.
 */
package feature.yieldoptimizer.tables;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import pelbetec.selection.Context;

/**
 * Selects the clicked column of a table's header, until it is unbound.
 */
public class TableHeaderListener extends MouseAdapter
{
   private final JTable table;

   public TableHeaderListener(JTable table, Context context)
   {
      this.table = table;
   }

   public void mouseClicked(MouseEvent e)
   {
      int column = table.getTableHeader().columnAtPoint(e.getPoint());
      // columnAtPoint returns -1 when the click hits no column, and a table without rows gets no
      // selection.
      if (column >= 0 && table.getRowCount() > 0)
      {
         table.setColumnSelectionAllowed(true);
         table.setColumnSelectionInterval(column, column);
      }
   }

   public void unbind()
   {
      table.getTableHeader().removeMouseListener(this);
   }
}
