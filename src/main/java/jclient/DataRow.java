package jclient;

import javax.swing.table.TableColumnModel;
import jtable.basic.RowContext;

public class DataRow extends RowContext {
    public DataRow(Object model, TableColumnModel m) {
        super(model, m);
    }
}
