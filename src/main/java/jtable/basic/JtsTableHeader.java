package jtable.basic;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/** The header of the program's tables. */
public class JtsTableHeader extends JTableHeader {
    public JtsTableHeader() {
    }

    public JtsTableHeader(TableColumnModel columnModel) {
        super(columnModel);
    }
}
