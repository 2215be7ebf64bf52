package feature.fx.cell;

import java.awt.Graphics;

import javax.swing.JComponent;

/** A swatch that fills itself with the primary colour of a scheme of the colour model. */
public class ColorPanel extends JComponent
{
  private final ColorScheme scheme;
  private ColorModel colorModel;

  public ColorPanel(ColorModel colors, ColorScheme scheme)
  {
    this.scheme = scheme;
    new ColorModelChangeListener(this).colorModelChanged(colors);
  }

  public void repaintCell(boolean full)
  {
    repaint();
  }

  protected void paintComponent(Graphics g)
  {
    g.setColor(scheme.primaryColor(colorModel));
    g.fillRect(0, 0, getWidth(), getHeight());
  }

  static ColorModel getColorModel(ColorPanel panel)
  {
    return panel.colorModel;
  }

  static void setColorModel(ColorPanel panel, ColorModel colors)
  {
    panel.colorModel = colors;
  }
}
