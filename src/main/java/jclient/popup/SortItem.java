/*
 * Update keeps the clicked column and the table, and a click first marks the column as the
 * layout's sort column, then sorts.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import jcolumn.Column;

import ji18n.Language;

/**
 * Sorts the table by the clicked column; shown for sortable columns.
 */
public class SortItem extends JMenuItem implements ActionListener {
    private Column column;
    private Object table;

    public SortItem() {
        super(Language.get("Sort_by_column"));
        addActionListener(this);
    }

    public void update(Column column, Object table) {
        this.column = column;
        this.table = table;
        setVisible(column != null && column.isSortable());
    }

    public void actionPerformed(ActionEvent e) {
        // Without a bound column there is nothing to sort by.
        if (column == null) return;
        column.getLayout().sortBy(column);
        // The table is passed on untyped, just as update received it.
        jcolumn.sort.SortSupport.sort(column, table, true);
    }
}
