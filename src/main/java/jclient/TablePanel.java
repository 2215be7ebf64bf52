package jclient;

import javax.swing.JButton;
import javax.swing.JPanel;

/** A panel around a page's table with a Delete rows button (DeleteRowsListener), which the table's window carries out. */
public class TablePanel extends JPanel {
    private final CustomTable table;

    public TablePanel(CustomTable table, JButton deleteRowsButton) {
        super(new java.awt.BorderLayout());
        this.table = table;
        add(table.getComponent(), java.awt.BorderLayout.CENTER);
        deleteRowsButton.addActionListener(new DeleteRowsListener(this));
    }

    static CustomTable getTable(TablePanel panel) {
        return panel.table;
    }
}
