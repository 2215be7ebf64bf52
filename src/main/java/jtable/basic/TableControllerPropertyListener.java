/*
 * Passes each property change event to RowContext.handlePropertyChange with its table. Its type
 * also serves as the extra parameter of the package-level constructors of OverlineMap and
 * TableControllerFullMouseHandler.
 */
package jtable.basic;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class TableControllerPropertyListener implements PropertyChangeListener {
   final RowContext table;

   TableControllerPropertyListener(RowContext table) {
      this.table = table;
   }

   public void propertyChange(PropertyChangeEvent event) {
      RowContext.handlePropertyChange(table, event);
   }
}
