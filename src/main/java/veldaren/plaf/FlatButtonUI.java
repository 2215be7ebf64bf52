package veldaren.plaf;

import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Look of a flat button: no border and no background, except a light one under the mouse and a
 * darker one while pressed.
 */
public class FlatButtonUI extends BasicButtonUI
{
  public final static FlatButtonUI INSTANCE = new FlatButtonUI();

  public static ComponentUI createUI(JComponent c)
  {
    return INSTANCE;
  }

  @Override
  protected void installDefaults(AbstractButton b)
  {
    super.installDefaults(b);
    b.setBorderPainted(false);
    b.setContentAreaFilled(false);
    b.setFocusPainted(false);
    b.setRolloverEnabled(true);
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
