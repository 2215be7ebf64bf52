/*
 * Icon that draws a JLabel's text through a LabelPainter, shifted right by a gap. The label's
 * bounds are estimated at 10 pixels per character and 18 pixels high. update reuses the same label
 * for new text, color and gap.
 */
package jalrotor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;

import talrenex.ui.ComponentPainter;

class LabelIcon implements Icon
{
   private final JLabel label;
   private final ComponentPainter painter;
   private int gap;

   public LabelIcon(int offset, String text, Color color)
   {
      gap = offset;
      label = new JLabel(text);
      label.setForeground(color);
      // The width is an estimate, so 5 characters give a 50 by 18 label.
      label.setBounds(0, 0, 10 * text.length(), 18);
      painter = new LabelPainter(this);
   }

   public void update(int offset, String text, Color color)
   {
      gap = offset;
      label.setText(text);
      label.setForeground(color);
      label.setBounds(0, 0, 10 * text.length(), 18);
   }

   public int getIconHeight()
   {
      return label != null ? label.getHeight() : 1;
   }

   public int getIconWidth()
   {
      // The width includes the gap: a 50-pixel label with a gap of 4 reports 54.
      return label != null ? label.getWidth() + gap : gap;
   }

   public void paintIcon(Component c, Graphics g, int x, int y)
   {
      if (label == null)
      {
         return;
      }
      else
      {
         // Translating by the gap and then back restores the Graphics origin for the caller.
         g.translate(gap, 0);
         painter.paint(g, label);
         g.translate(-gap, 0);
         return;
      }
   }

   static JLabel getLabel(LabelIcon icon)
   {
      return icon.label;
   }
}
