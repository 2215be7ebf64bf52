/*
 * Forwards mouse drags to DragController.handleDrag with the owning controller; other motion
 * events fall to MouseMotionAdapter's empty methods.
 */
package jtable.basic;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ColumnDragHandler extends MouseMotionAdapter {
   final DragController owner;

   ColumnDragHandler(DragController controller) {
      this.owner = controller;
   }

   @Override
   public void mouseDragged(MouseEvent mouseEvent) {
      DragController.handleDrag(this.owner, mouseEvent);
   }
}
