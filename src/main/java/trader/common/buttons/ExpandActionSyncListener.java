/*
 * Copies an Expandable's state into its TitlePane action. On each change, EXPANDED_KEY is set only
 * if the action disagrees with the state; PropertyExpandListener turns that property change into a
 * new icon and tooltip.
 */
package trader.common.buttons;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ExpandActionSyncListener
  implements ChangeListener
{
  ExpandActionSyncListener(TitlePane action,Expandable state) {
    this.action = action;
    this.state = state;
  }

  final TitlePane action;
  final Expandable state;

  public void stateChanged(ChangeEvent e) {
    if (!ButtonsPanel.altMode) {
      if (action.isExpanded() == state.isExpanded())
        return;
    }
    action.putValue(ExpandButton.EXPANDED_KEY,new Boolean(state.isExpanded()));
  }

}
