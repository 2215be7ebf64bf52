/*
 * Action listener that forwards any action event to the expandable row's sorter, which runs its
 * sort.
 */
package talrenex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExecSortListener implements ActionListener {
  final ExpandableRow owner;

  ExecSortListener(ExpandableRow expandableRow) {
    owner = expandableRow;
  }

  public void actionPerformed(ActionEvent e) {
    owner.sorter.onSort();
  }
}
