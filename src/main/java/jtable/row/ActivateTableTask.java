/*
 * Deferred task, queued by setActive when a table newly turns active, that calls activate on the
 * model's last-seen JTable if that table is Activatable.
 */
package jtable.row;

import javax.swing.JTable;

import jtable.active.Activatable;

class ActivateTableTask implements Runnable {
  final BaseRowTable owner;

  ActivateTableTask(BaseRowTable owner) {
    this.owner = owner;
  }

  public void run() {
    JTable table = BaseRowTable.getTable(owner);
    if (table instanceof Activatable) {
      ((Activatable) table).activate();
    }
  }
}
