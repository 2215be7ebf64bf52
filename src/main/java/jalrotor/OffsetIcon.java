/*
 * Wraps another icon and paints it shifted right by a fixed gap, so the width grows by that gap.
 * With no wrapped icon it is blank: the gap wide and 1 pixel high.
 */
package jalrotor;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class OffsetIcon implements Icon
{
   private final int gap;
   private final Icon icon;

   public OffsetIcon(int gap, Icon icon)
   {
      this.gap = gap;
      this.icon = icon;
   }

   public int getIconHeight()
   {
      return icon != null ? icon.getIconHeight() : 1;
   }

   public int getIconWidth()
   {
      return icon != null ? icon.getIconWidth() + gap : gap;
   }

   public void paintIcon(Component component, Graphics g, int x, int y)
   {
      if (icon == null)
      {
         return;
      }
      else
      {
         // Only the x position is offset; y passes through unchanged.
         icon.paintIcon(component, g, x + gap, y);
         return;
      }
   }
}
