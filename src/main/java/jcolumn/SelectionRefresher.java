package jcolumn;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Enables the reorder panel's buttons to match the list's selection. */
class SelectionRefresher implements ListSelectionListener {

    final ReorderPanel owner;

    SelectionRefresher(ReorderPanel owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        ReorderPanel.refreshButtons(owner);
    }
}
