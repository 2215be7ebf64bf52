package talrenex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the owner's sorter.
 */
class ExecSortListener implements ActionListener {
  final ExpandableRow owner;

  ExecSortListener(ExpandableRow execmodel) {
    owner = execmodel;
  }

  public void actionPerformed(ActionEvent actionevent) {
    owner.sorter.onSort();
  }
}
