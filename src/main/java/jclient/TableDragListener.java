/*
 * Forwards each mouse-drag event on a custom table to the table's static drag handler.
 */
package jclient;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class TableDragListener extends MouseMotionAdapter
{
  public void mouseDragged( final MouseEvent e )
  {
    CustomTable.handleDrag( table, e );
  }

  TableDragListener( CustomTable theTable )
  {
    table = theTable;
  }

  final CustomTable table;
}
