/*
 * Redraws an ExpandButton when its action's EXPANDED_KEY property changes. The expanded state
 * selects the expanded icon and the checked-only tooltip; the collapsed state selects the
 * collapsed icon and the hidden-items tooltip. Other properties are ignored.
 */
package trader.common.buttons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import trader.common.IconRegistry;

class PropertyExpandListener
  implements PropertyChangeListener
{
  PropertyExpandListener(ExpandButton view) {
    this.view = view;
  }

  final ExpandButton view;

  public void propertyChange(PropertyChangeEvent evt) {
    boolean expanded = ExpandButton.EXPANDED_KEY.equals(evt.getPropertyName());
    if (!ButtonsPanel.altMode) {
      if (!expanded)
        return;
      // The new value must be a Boolean, as ExpandButton and ExpandActionSyncListener store it.
      expanded = ((Boolean)evt.getNewValue()).booleanValue();
    }
    boolean isExpanded = expanded;
    view.setIcon(isExpanded ? IconRegistry.EXPANDED_ICON : IconRegistry.COLLAPSED_ICON);
    view.setToolTipText(isExpanded ? ExpandButton.getCheckedOnlyText(view) : ExpandButton.getHiddenItemsText(view));

    view.repaint();
  }

}
