package veldaren.plaf;

import feature.group.GroupEvent;
import feature.group.GroupListener;

/** Repaints the title bar's buttons when the group of its window changes (grouping decides the options button). */
public class WindowStateListener implements GroupListener
{
  final TitleBar bar;

  WindowStateListener(TitleBar bar)
  {
    this.bar = bar;
  }

  public void onGroupChanged(GroupEvent e)
  {
    bar.updateButtonStates();
    bar.invalidateImages();
  }
}
