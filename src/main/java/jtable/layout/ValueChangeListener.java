package jtable.layout;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ValueChangeListener implements ListSelectionListener {
    final LayoutTable table;

    ValueChangeListener(LayoutTable table) {
        this.table = table;
    }

    public void valueChanged(ListSelectionEvent event) {
        LayoutTable._access$100(this.table).refresh();
    }
}
