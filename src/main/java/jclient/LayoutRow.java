package jclient;

import javax.swing.table.TableColumnModel;

public class LayoutRow extends DataRow {
    public LayoutRow(Object model, TableColumnModel m) {
        super(model, m);
    }
}
