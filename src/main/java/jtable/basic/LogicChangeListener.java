package jtable.basic;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Scrolling the table's viewport activates the rows that came into view.
 */
public class LogicChangeListener implements ChangeListener {
    final JtsTable table;

    LogicChangeListener(JtsTable table) {
        this.table = table;
    }

    public void stateChanged(ChangeEvent e) {
        table.activate();
    }
}
