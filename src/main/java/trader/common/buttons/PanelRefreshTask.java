/*
 * Runs after ExpandPanel.toggle with the state from before the toggle. When the panel was
 * collapsed and the manager has buttons, it rebuilds them. It then refreshes the ExpandPanel
 * header's UI, or the button panel's UI when the owner has no ExpandPanel.
 */
package trader.common.buttons;

class PanelRefreshTask
  implements Runnable
{
  PanelRefreshTask(ExpandPanel owner,boolean expanded) {
    this.panel = owner;
    this.expanded = expanded;
  }

  final ExpandPanel panel;
  final boolean expanded;

  public void run() {
    if (!ButtonsPanel.altMode) {
      if (!expanded) {
        if (ButtonsPanel.mgrOf(panel.owner).hasButtons()) {
          ButtonsPanel.buttonsOf(panel.owner).onButtonsChanged();
        }
      }
      if (panel.owner.tableView!=null) {
        panel.owner.tableView.getHeader().updateUI();
        return;
      }
    }
    ButtonsPanel.buttonsOf(panel.owner).updateUI();
  }

}
