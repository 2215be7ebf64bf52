/*
 * Draws the 12-pixel rotation-5 image from ScaledRotatedIcon, then lays four horizontal lines over
 * it in one color, white by default.
 */
package veldaren.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

class DescendingLinesIcon extends ScaledRotatedIcon
{
  protected final Color color;

  DescendingLinesIcon()
  {
    this(Color.white);
  }

  DescendingLinesIcon(Color color)
  {
    super(12, 5);
    this.color = color;
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    super.paintIcon(c, g, x, y);
    Color oldColor = g.getColor();
    x += 2;
    y += 4;
    g.setColor(color);
    // Lines of 8, 6, 4 and 2 pixels, each starting one pixel further in and one row lower, form a
    // downward-pointing triangle from offset (2,4).
    g.drawLine(x + 0, y + 0, x + 7, y + 0);
    g.drawLine(x + 1, y + 1, x + 6, y + 1);
    g.drawLine(x + 2, y + 2, x + 5, y + 2);
    g.drawLine(x + 3, y + 3, x + 4, y + 3);
    g.setColor(oldColor);
  }
}
