package veldaren.plaf;

import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Look of a flat button: the icon-only look of ClickableButtonUI, with a light background under the
 * mouse and a darker one while pressed.
 */
public class FlatButtonUI extends ClickableButtonUI
{
  public final static FlatButtonUI INSTANCE = new FlatButtonUI();

  public static ComponentUI createUI(JComponent c)
  {
    return INSTANCE;
  }

  @Override
  public void update(Graphics g, JComponent c)
  {
    ButtonModel model = ((AbstractButton) c).getModel();
    if (model.isPressed() || model.isRollover())
    {
      g.setColor(model.isPressed() ? c.getBackground().darker() : c.getBackground().brighter());
      g.fillRect(0, 0, c.getWidth(), c.getHeight());
    }
    paint(g, c);
  }
}
