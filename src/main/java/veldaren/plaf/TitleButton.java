package veldaren.plaf;

import javax.swing.Action;

import trader.common.TitleButtonIcon;

/**
 * One of the title bar's own buttons: its id (the hit code TitleBar tests), its icon and the action
 * it runs, which the title bar's menu also offers. The tooltip is the given text, else the action's
 * name.
 */
public class TitleButton
{
  final TitleBar bar;
  private final int id;
  private final TitleButtonIcon icon;
  private final Action action;
  private final String toolTip;

  public TitleButton(TitleBar bar, int id, TitleButtonIcon icon, Action action, String toolTip)
  {
    this.bar = bar;
    this.id = id;
    this.icon = icon;
    this.action = action;
    this.toolTip = toolTip;
  }

  public int getId()
  {
    return id;
  }

  /** Whether the button is painted in the bar; a button that is not shows only in the menu. */
  public boolean isDisplayed()
  {
    return true;
  }

  /** The icon shown now. */
  protected TitleButtonIcon currentIcon()
  {
    return icon;
  }

  /** Paints the button at the painter's place, greyed while its action is disabled. */
  public void paintOn(ButtonPainter painter)
  {
    TitleBar.paintTitleButtonFlag(bar, painter, id, currentIcon(), action.isEnabled());
  }

  protected String currentToolTip()
  {
    return toolTip != null ? toolTip : (String) action.getValue(Action.NAME);
  }

  static Action actionOf(TitleButton button)
  {
    return button.action;
  }

  static TitleButtonIcon iconOf(TitleButton button)
  {
    return button.currentIcon();
  }

  static String toolTipOf(TitleButton button)
  {
    return button.currentToolTip();
  }
}
