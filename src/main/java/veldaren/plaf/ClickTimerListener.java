/*
 * When run, shows the title bar's menu popup below the title bar, offset by the title inset both
 * horizontally and vertically.
 */
package veldaren.plaf;

class ClickTimerListener implements Runnable
{
  final TitleBar popup;

  ClickTimerListener(TitleBar popup)
  {
    this.popup = popup;
  }

  public void run()
  {
    TitleBar.getMenuPopup(popup).show(popup,
        JtsRootPaneUI.getTitleInset(),
        popup.getHeight()+JtsRootPaneUI.getTitleInset());
  }
}
