package veldaren.plaf;

import javax.swing.Action;

import trader.common.TitleButtonIcon;

/** The restore entry of a maximized window: offered in the title menu; the bar shows the maximize/restore toggle instead. */
public class MaximizeButton extends TitleButton
{
  public MaximizeButton(TitleBar bar, int id, TitleButtonIcon icon, Action action)
  {
    super(bar, id, icon, action, null);
  }

  @Override
  public boolean isDisplayed()
  {
    return false;
  }
}
