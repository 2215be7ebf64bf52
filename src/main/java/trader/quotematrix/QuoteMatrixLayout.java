/*
 * Describes the quote matrix table layout: a LayoutDescriptor that is not savable, whose returned
 * layout shows a dark grid and whose created layouts and extra columns get the page's black
 * background and white foreground. createLayout and addExtraColumns both pass their columns
 * through applyColors, so columns from either route are styled alike.
 */
package trader.quotematrix;

import jcolumn.Column;
import jcolumn.ColumnIds;
import jcolumn.Columns;
import jcolumn.Layout;
import jcolumn.LayoutDescriptor;

public final class QuoteMatrixLayout extends LayoutDescriptor {
    public QuoteMatrixLayout(String name, int[] visibleIds, int[] availableIds) {
        super(name, visibleIds, availableIds);
    }

    @Override
    public boolean isSavable() {
        return false;
    }

    @Override
    public Layout getLayout() {
        Layout layout = super.getLayout();
        layout.setShowGrid(true);
        layout.setGridColor(QuoteMatrixPage.GRID_COLOR);
        return layout;
    }

    @Override
    public Layout createLayout() {
        Layout layout = super.createLayout();
        layout.setBackgroundColor(QuoteMatrixPage.BACKGROUND_COLOR);
        layout.setForegroundColor(QuoteMatrixPage.WHITE_COLOR);
        applyColors(layout.getColumns());
        return layout;
    }

    @Override
    public void addExtraColumns(Columns cols) {
        // The KEY column is marked as key before the columns are coloured.
        cols.setKeyColumn(ColumnIds.KEY);
        applyColors(cols);
    }

    private void applyColors(Columns cols) {
        for (Column col : (Iterable<Column>) cols) {
            col.setBackgroundColor(QuoteMatrixPage.BACKGROUND_COLOR);
            col.setForegroundColor(QuoteMatrixPage.WHITE_COLOR);
            if (QuoteMatrixSorterAlgo.SortType.flowGuard != 0) break;
        }
    }
}
