package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import jcolumn.Column;

import ji18n.Language;

/**
 * Opens the filter of the clicked column; shown for columns that can filter rows.
 */
public class FilterItem extends JMenuItem implements ActionListener {
    private Column column;

    public FilterItem() {
        super(Language.get("Filter_by_column"));
        addActionListener(this);
    }

    public void update(Column column) {
        this.column = column;
        setVisible(column != null && column.isFilterable());
    }

    public void actionPerformed(ActionEvent e) {
        if (column == null) return;
        column.getLayout().showFilter(column);
    }
}
