package jtable.basic;

import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class AccessTag extends JtsTable {
    public AccessTag(TableModel model, TableColumnModel columnModel) {
        super(model, columnModel);
    }
}
