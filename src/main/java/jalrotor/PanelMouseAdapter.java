package jalrotor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends both press and release to the panel so popup triggers are seen on every platform.
 */
class PanelMouseAdapter extends MouseAdapter
{
   final PositionsPanel panel;

   PanelMouseAdapter(PositionsPanel positionspanel)
   {
      panel = positionspanel;
   }

   public void mousePressed(MouseEvent mouseevent)
   {
      PositionsPanel.handleMouseEvent(panel, mouseevent);
   }

   public void mouseReleased(MouseEvent mouseevent)
   {
      PositionsPanel.handleMouseEvent(panel, mouseevent);
   }
}
