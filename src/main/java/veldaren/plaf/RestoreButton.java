package veldaren.plaf;

import javax.swing.Action;

import trader.common.TitleButtonIcon;

/**
 * The maximize/restore toggle of a resizable window: it maximizes, and on a maximized window shows
 * the restore button's icon and restores.
 */
public class RestoreButton extends TitleButton
{
  public RestoreButton(TitleBar bar, int id, TitleButtonIcon icon, Action action)
  {
    super(bar, id, icon, action, null);
  }

  @Override
  public boolean isDisplayed()
  {
    return TitleBar.isResizableOf(bar);
  }

  @Override
  protected TitleButtonIcon currentIcon()
  {
    return TitleBar.isMaximizedFlag(bar) ? TitleButton.iconOf(TitleBar.getRestoreButton(bar)) : super.currentIcon();
  }

  @Override
  public void paintOn(ButtonPainter painter)
  {
    TitleBar.paintTitleButtonAnchor(bar, painter, getId(), currentIcon());
  }
}
