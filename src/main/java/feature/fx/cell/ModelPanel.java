package feature.fx.cell;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Shows a value of a cell in the alternate colours; the colour it was drawn with is kept until the
 * colour model changes.
 */
public class ModelPanel extends JComponent
{
  private final ColorScheme scheme = new AltColorScheme();
  private ColorModel colorModel;
  private Object cachedValue;
  private String text = "";

  public ModelPanel(ColorModel colors)
  {
    new ModelRepaintListener(this, null).colorModelChanged(colors);
  }

  public void setText(String text)
  {
    this.text = text == null ? "" : text;
    repaintCell(false);
  }

  public String getText()
  {
    return text;
  }

  /** Drops the shown value. */
  public void clear()
  {
    text = "";
  }

  public void repaintCell(boolean full)
  {
    repaint();
  }

  protected void paintComponent(Graphics g)
  {
    if (cachedValue == null)
      cachedValue = scheme.primaryColor(colorModel);
    g.setColor((Color) cachedValue);
    g.drawString(text, 2, getHeight() - 4);
  }

  static ColorModel getColorModel(ModelPanel panel)
  {
    return panel.colorModel;
  }

  static void setColorModel(ModelPanel panel, ColorModel colors)
  {
    panel.colorModel = colors;
  }

  static void setCachedValue(ModelPanel panel, Object value)
  {
    panel.cachedValue = value;
  }
}
