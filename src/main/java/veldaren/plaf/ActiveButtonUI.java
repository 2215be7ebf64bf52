package veldaren.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Look of a button whose feature is enabled: the plain toolbar button look.
 */
public class ActiveButtonUI extends PositionTablePanel
{
  private final static ActiveButtonUI INSTANCE = new ActiveButtonUI();

  public static ComponentUI createUI(JComponent c)
  {
    return INSTANCE;
  }
}
