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
    public void mouseClicked(MouseEvent mouseevent) {
        // Only left clicks sort. Columns with sorting disabled are ignored.
        if (!SwingUtilities.isLeftMouseButton(mouseevent))
            return;
        ColumnInfo columninfo = grid.columnAt(mouseevent);
        boolean flag = columninfo.isSortEnabled();
        if (!ExecReportElement.haltFlag && !flag)
            return;
        int i = ExecReportElement.haltFlag ? (flag ? 1 : 0) : mouseevent.getClickCount();
        if (i >= 1) {
            GridView.getSorter(grid).sortBy(columninfo.getColId());
            grid.getTableHeader().repaint();
        }
        // The sorter is refreshed even when no new sort column was set.
        GridView.getSorter(grid).refresh();
    }

    @Override
    public void mouseReleased(MouseEvent mouseevent) {
        GridView.handleHeaderRelease(grid);
    }
}
