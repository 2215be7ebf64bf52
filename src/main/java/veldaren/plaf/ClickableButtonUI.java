package veldaren.plaf;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Look of an icon-only button: no border, no filled content area and no focus mark, so only its
 * icon and rollover icon show.
 */
public class ClickableButtonUI extends BasicButtonUI
{
  private final static ClickableButtonUI INSTANCE = new ClickableButtonUI();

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
}
