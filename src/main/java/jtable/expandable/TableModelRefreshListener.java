package jtable.expandable;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jutils.StringUtils;

// Hands each table change over to a separately scheduled task.
class TableModelRefreshListener implements TableModelListener {
    final ExpandableController owner;

    TableModelRefreshListener(ExpandableController owner) {
        this.owner = owner;
    }

    @Override
    public void tableChanged(final TableModelEvent e) {
        // The event is not handled inline; a TargetMoveListener holding this listener and the
        // event is queued instead.
        StringUtils.runLater(new TargetMoveListener(this, e));
    }
}
