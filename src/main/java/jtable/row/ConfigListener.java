/*
 * Settings-change listener for one BaseRowTable; each state change makes that table fire a full
 * data-changed event.
 */
package jtable.row;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ConfigListener implements ChangeListener {
  final BaseRowTable owner;

  ConfigListener(BaseRowTable owner) {
    this.owner = owner;
  }

  public void stateChanged(ChangeEvent event) {
    BaseRowTable.fireConfigChanged(owner);
  }
}
