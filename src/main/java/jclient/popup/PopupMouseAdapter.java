/*
 * Sends both presses and releases to the controller's onMouseEvent, because Swing reports the
 * popup trigger on press on some platforms and on release on others.
 */
package jclient.popup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopupMouseAdapter extends MouseAdapter {
   final TablePopupController handler;

   PopupMouseAdapter(TablePopupController handler) {
      this.handler = handler;
   }

   @Override
   public void mousePressed(MouseEvent event) {
      this.handler.onMouseEvent(event);
   }

   @Override
   public void mouseReleased(MouseEvent event) {
      this.handler.onMouseEvent(event);
   }
}
