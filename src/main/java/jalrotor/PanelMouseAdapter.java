/*
 * Sends both mouse presses and releases to the same PositionsPanel handler; other mouse events are
 * left to the MouseAdapter defaults.
 */
package jalrotor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelMouseAdapter extends MouseAdapter
{
   final PositionsPanel panel;

   PanelMouseAdapter(PositionsPanel positionsPanel)
   {
      panel = positionsPanel;
   }

   public void mousePressed(MouseEvent e)
   {
      PositionsPanel.handleMouseEvent(panel, e);
   }

   public void mouseReleased(MouseEvent e)
   {
      PositionsPanel.handleMouseEvent(panel, e);
   }
}
