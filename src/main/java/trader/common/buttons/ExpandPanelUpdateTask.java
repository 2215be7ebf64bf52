/*
 * Pushes the ButtonPanel's current selection back through onSelectionChanged and, when the panel
 * is expanded, also runs the panel's refresh task.
 */
package trader.common.buttons;

class ExpandPanelUpdateTask
  implements Runnable {
  ExpandPanelUpdateTask(ButtonPanel owner,boolean expanded) {
    this.owner = owner;
    this.expanded = expanded;
  }

  final ButtonPanel owner;
  final boolean expanded;

  public void run() {
    owner.onSelectionChanged(ButtonPanel.selectionOf(owner));

    if (!ButtonsPanel.altMode) {
      if (!expanded)
        return;
    }
    ButtonPanel.refreshTaskOf(owner).run();
  }

}
