package jtable.basic;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Moves a table's columns as the user drags them by the header: the column under the press follows
 * the mouse from column to column until the button is released.
 */
public class DragController {
   private final JTable table;
   private int dragColumn = -1;

   public DragController(JTable table) {
      this.table = table;
      table.getTableHeader().addMouseMotionListener(new ColumnDragHandler(this));
      table.getTableHeader().addMouseListener(new MouseAdapter() {
         @Override
         public void mouseReleased(MouseEvent e) {
            dragColumn = -1;
         }
      });
   }

   static void handleDrag(DragController controller, MouseEvent e) {
      int column = controller.table.getTableHeader().columnAtPoint(e.getPoint());
      if (column < 0) {
         return;
      }
      if (controller.dragColumn < 0) {
         controller.dragColumn = column;
      } else if (column != controller.dragColumn) {
         controller.table.moveColumn(controller.dragColumn, column);
         controller.dragColumn = column;
      }
   }
}
