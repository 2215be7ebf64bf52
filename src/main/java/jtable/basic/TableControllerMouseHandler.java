/*
 * Forwards only mouse presses and releases to RowContext.handlePressed and handleReleased with the
 * owning RowContext; other mouse events are ignored.
 */
package jtable.basic;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableControllerMouseHandler extends MouseAdapter {
   final RowContext owner;

   TableControllerMouseHandler(final RowContext owner) {
      this.owner = owner;
   }

   @Override
   public void mousePressed(MouseEvent event) {
      RowContext.handlePressed(this.owner, event);
   }

   @Override
   public void mouseReleased(MouseEvent event) {
      RowContext.handleReleased(this.owner, event);
   }
}
