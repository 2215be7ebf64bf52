/*
 * Expand state with change notification, the contract ExpandButton and ExpandActionSyncListener
 * rely on to keep a button in step with its container.
 */
package trader.common.buttons;

import javax.swing.event.ChangeListener;

public interface Expandable {

  boolean isExpanded();

  void setExpanded(boolean expanded);

  void addChangeListener(ChangeListener changeListener);

  void removeChangeListener(ChangeListener changeListener);

}
