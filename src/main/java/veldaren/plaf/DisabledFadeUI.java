/*
 * A shared UI instance that paints the icon as its superclass does, then covers the icon rectangle
 * with a fill made from a fade color.
 */
package veldaren.plaf;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import obtator.jutils.ColorUtils;

public class DisabledFadeUI extends PositionTablePanel
{
  private final static DisabledFadeUI INSTANCE = new DisabledFadeUI();
  /**
   * Read once when the class loads, so later changes to this UIManager key are not picked up.
   */
  private static Color disabledFadeColor = UIManager.getColor("Feature.disabledFadeColor");

  //--------------------------------------------------------------------------

  public static ComponentUI createUI(JComponent c)
  {
    return INSTANCE;
  }

  //--------------------------------------------------------------------------

  @Override
  protected void paintIcon(Graphics g, JComponent c, Rectangle iconR)
  {
    super.paintIcon(g, c, iconR);
    Color clr = g.getColor();
    // The fade color is combined with whatever color the graphics holds at this point, so the
    // result depends on what the superclass left set.
    Color mixedClr = ColorUtils.mix(g.getColor(), disabledFadeColor);
    g.setColor(ColorUtils.withAlpha(mixedClr, 125));
    g.fillRect(iconR.x, iconR.y, iconR.width, iconR.height);
    g.setColor(clr);
  }
}
