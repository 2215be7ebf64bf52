package veldaren.plaf;

import java.awt.Font;

import javax.swing.JComponent;

/** A look given to a component: its font style. */
public class PlafStyle
{
  /** The bold text of a section header. */
  public static final PlafStyle HEADER = new PlafStyle(Font.BOLD);

  private final int fontStyle;

  private PlafStyle(int fontStyle)
  {
    this.fontStyle = fontStyle;
  }

  public void apply(JComponent c)
  {
    c.setFont(c.getFont().deriveFont(fontStyle));
  }
}
