/*
 * Forwards list selection changes to its TableSelectionProvider, which notifies its listeners only
 * when isFocusActive holds for that owner; other changes are dropped.
 */
package pelbetec.selection;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener2 implements ListSelectionListener {
    final TableSelectionProvider owner;

    SelectionListener2(TableSelectionProvider owner) {
        this.owner = owner;
    }

    public void valueChanged(ListSelectionEvent evt) {
        if (TableSelectionProvider.isFocusActive(owner))
            owner.notifyListeners();
    }
}
