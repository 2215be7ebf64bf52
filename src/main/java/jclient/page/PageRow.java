package jclient.page;

import javax.swing.table.TableColumnModel;
import jclient.DataRow;

public class PageRow extends DataRow {
    public PageRow(Object model, TableColumnModel m) {
        super(model, m);
    }
}
