/*
 * Same check and save as ExpandStateListener, registered through addExpandedListener. A user
 * change to the owner's ExpandPanel is written to the buttons-expanded setting and the settings
 * are notified, unless refresh is running or the value already matches.
 */
package trader.common.buttons;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class  ExpandStateSyncListener
  implements ChangeListener
{
  public void stateChanged(ChangeEvent e) {
    boolean expanded = ButtonsPanel.isUpdatingOf(owner);
    if (!ButtonsPanel.altMode) {
      if (expanded)
        return;
      // tableView is read directly; addExpandedListener registers this listener only when
      // tableView is not null.
      expanded = owner.tableView.isExpanded();
    }
    if (expanded != ButtonsPanel.configOf(owner).isButtonsExpanded()) {
      ButtonsPanel.configOf(owner).setButtonsExpanded(owner.tableView.isExpanded());
      ButtonsPanel.configOf(owner).getSettings().notifyChanged();
    }
  }

  ExpandStateSyncListener(ButtonsPanel owner) {
    this.owner = owner;
  }

  final ButtonsPanel owner;
}
