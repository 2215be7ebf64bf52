package trader.quotematrix;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.table.TableCellRenderer;

import jtable.basic.IColumn;
import jtable.jtsrow.RowView;
import jtable.row.RowContainer;
import veldaren.table.SectionRow;

/**
 * Extends SectionRow to render sortable cells with a custom renderer.
 */
public class QuoteMatrixRenderer extends SectionRow {
/**
 * An instance of our custom TableCellRenderer for sortable cells.
 */
    private static QuoteMatrixSectionRow$SortableGroupRenderer sortableRenderer = new QuoteMatrixSectionRow$SortableGroupRenderer();

/**
 * Constructor - delegates to the super-class and does nothing more.
 */
    public QuoteMatrixRenderer(RowContainer table, int observerId, String title, Color backgroundColor) {
        super(table, observerId, title, backgroundColor);
    }

/**
 * Overridden to return sortableRenderer in case the given cell contains a sortable value.
 */
    @Override
    public TableCellRenderer getCellRenderer(RowView table, IColumn column) {
        final boolean bypass = QuoteMatrixSorterAlgo.SortType.flowGuard != 0;
        QuoteMatrixSorterAlgo.SortType sortType;
        if (!bypass) {
            // Tables that cannot resolve sort types get the superclass renderer.
            sortType = (table instanceof ColumnSortResolver) ? ((ColumnSortResolver)table).resolveSortType(this, column) : null;
        }
        else {
            sortType = ((ColumnSortResolver)table).resolveSortType(this, column);
        }
        if (sortType != null) {
            if (!bypass) {
                // Selected cells keep the default renderer. The one shared renderer is
                // reconfigured with the sort type before each use.
                if (!isSelectedCell(table, column)) {
                    sortableRenderer.addAscending(sortType);
                    return sortableRenderer;
                }
            }
        }

        return super.getCellRenderer(table, column);
    }

    @Override
    protected Font getCellFont(Component component) {
        final boolean bypass = QuoteMatrixSorterAlgo.SortType.flowGuard != 0;
        // Uses the component's own font when a component is given. A null component falls back to
        // the superclass.
        return (bypass || component != null) ? component.getFont() : super.getCellFont(component);
    }

    @Override
    protected void applyCellStyle(Component component) {
        // ignored.
    }
}
