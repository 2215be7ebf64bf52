/*
 * Paints a progress cell by splitting the label at its percentage: the left part in the primary
 * flag's filled color and the rest in the secondary flag's empty color, with the text on top. For
 * example, 30 on a 200-pixel cell fills 0 to 60, and the empty part starts at 60. Selected labels
 * get gradient bands instead of flat bars, and a value of exactly 100 with the switch off falls
 * back to the parent's painting. The label must implement PercentageProvider.
 */
package jtable.basic.ui3d;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JLabel;

import jtable.basic.PercentageProvider;

import veldaren.plaf.Flags;

class ProgressLabelUI extends Flat3DUI {
  private static double percentageOf(final JLabel l) {
    return ((PercentageProvider)l).percentage();
  }

  @Override
  protected void paintEnabledText(final JLabel l, Graphics g, String s, int textX, int textY) {
      boolean toggled = Renderer3D.toggled;
      double percentage = percentageOf(l);
      if (!toggled && percentage == 100) {
          super.paintEnabledText(l, g, s, textX, textY);
          return;
      }
      
      final Dimension size = l.getSize();

    if (!toggled) {
        if (isSelected(l)) {
            paintGradientBars(new Rectangle(size), (Graphics2D) g, percentage, true, Flags.primary().filledColor());
            paintGradientBars(new Rectangle(size), (Graphics2D) g, percentage, false, Flags.secondary().emptyColor());
            if (!toggled) {
                paintText(l, g, s, textX, textY);
                return;
            }
        }
        paintBar(new Rectangle(size), g, percentage, true, Flags.primary().filledColor());
    }
        
        paintBar(new Rectangle(size), g, percentage, false, Flags.secondary().emptyColor());
    
    paintText(l, g, s, textX, textY);
  }
}
