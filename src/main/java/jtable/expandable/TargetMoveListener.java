package jtable.expandable;

import javax.swing.event.TableModelEvent;

/** The queued half of a TableModelRefreshListener: the visible rows follow the base model, then the table hears of it. */
public class TargetMoveListener implements Runnable {
    final TableModelRefreshListener owner;
    final TableModelEvent event;

    TargetMoveListener(TableModelRefreshListener owner, TableModelEvent event) {
        this.owner = owner;
        this.event = event;
    }

    public void run() {
        owner.owner.onTableChanged();
        owner.owner.modelOf().fireTableDataChanged();
    }
}
