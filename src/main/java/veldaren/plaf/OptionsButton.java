package veldaren.plaf;

import javax.swing.Action;

import trader.common.TitleButtonIcon;

/** The window group options button: shown on windows that can be grouped. */
public class OptionsButton extends TitleButton
{
  public OptionsButton(TitleBar bar, int id, TitleButtonIcon icon, Action action)
  {
    super(bar, id, icon, action, null);
  }

  @Override
  public boolean isDisplayed()
  {
    return TitleBar.isMaximizableOf(bar);
  }
}
