package veldaren.plaf;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

import jtoolbar.ToolBar;

/**
 * An icon painted in one colour: the shape of its source icon (the toolbar's popup arrow when
 * none is given) filled with that colour.
 */
public class Easing implements Icon
{
  private final BufferedImage image;

  public Easing(Color color, Icon source)
  {
    if (source == null)
      source = ToolBar.getMenuIcon();
    image = new BufferedImage(Math.max(1, source.getIconWidth()), Math.max(1, source.getIconHeight()),
      BufferedImage.TYPE_INT_ARGB);
    Graphics2D g2d = image.createGraphics();
    source.paintIcon(null, g2d, 0, 0);
    // Keeps the source's alpha and replaces its colours.
    g2d.setComposite(AlphaComposite.SrcIn);
    g2d.setColor(color);
    g2d.fillRect(0, 0, image.getWidth(), image.getHeight());
    g2d.dispose();
  }

  public int getIconWidth()
  {
    return image.getWidth();
  }

  public int getIconHeight()
  {
    return image.getHeight();
  }

  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    g.drawImage(image, x, y, c);
  }
}
