/*
 * Saves a user's expand or collapse of the owner's ExpandPanel into the config and notifies the
 * config settings. It ignores changes made while the owner is updating and changes that already
 * match the config.
 */
package trader.common.buttons;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class  ExpandStateListener
  implements ChangeListener
{
  public void stateChanged(ChangeEvent e) {
    // The variable first holds the updating flag, then the panel's current state.
    boolean expanded = ButtonsPanel.isUpdatingOf(owner);
    if (!ButtonsPanel.altMode) {
      if (expanded)
        return;
      expanded = owner.tableView.isExpanded();
    }
    if (expanded != ButtonsPanel.configOf(owner).isButtonsExpanded()) {
      // The config is written only when the state actually differs, which keeps a repeated event
      // from sending another settings notification.
      ButtonsPanel.configOf(owner).setButtonsExpanded(owner.tableView.isExpanded());
      ButtonsPanel.configOf(owner).getSettings().notifyChanged();
    }
  }

  ExpandStateListener(ButtonsPanel owner) {
    this.owner = owner;
  }

  final ButtonsPanel owner;
}
