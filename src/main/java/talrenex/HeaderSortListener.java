/*
 * Sorts a grid by the clicked header column and passes header mouse releases to
 * GridView.handleHeaderRelease.
 */
package talrenex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class HeaderSortListener extends MouseAdapter {
    final GridView grid;

    HeaderSortListener(GridView view) {
        super();
        grid = view;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Only left clicks on sortable columns sort; for those, the sorter is refreshed and the
        // header repainted.
        if (!SwingUtilities.isLeftMouseButton(e))
            return;
        ColumnInfo column = grid.columnAt(e);
        boolean sortEnabled = column.isSortEnabled();
        if (!ExecReportElement.haltFlag && !sortEnabled)
            return;
        // Any click count of one or more re-sorts by the column, so a double click sorts again
        // rather than being ignored.
        int clicks = ExecReportElement.haltFlag ? (sortEnabled ? 1 : 0) : e.getClickCount();
        if (clicks >= 1) {
            GridView.getSorter(grid).sortBy(column.getColId());
            grid.getTableHeader().repaint();
        }
        GridView.getSorter(grid).refresh();
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        GridView.handleHeaderRelease(grid);
    }
}
