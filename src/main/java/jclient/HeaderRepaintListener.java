/*
 * Table visitor that repaints each visited table's header. With branchFlag 0, a table without a
 * header is skipped.
 */
package jclient;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

class HeaderRepaintListener implements jtable.basic.TableVisitor {
    public void apply(final JTable table) {
        final JTableHeader h = table.getTableHeader();
        if (AppContext.branchFlag == 0 && h == null)
            return;
        table.getTableHeader().repaint();
    }

    HeaderRepaintListener(HeaderTablePanel panel) {
        owner = panel;
    }

    final HeaderTablePanel owner;
}
