/*
 * Sizes table columns to fit their header text and cell contents. resizeColumns handles a
 * LayoutTable itself and hands any other table to the superclass's autoResize. For a LayoutTable
 * it measures each column's primary and secondary layout columns and every non-compact row, then
 * caps the width by the columns' span. The static autoResizeColumn sizes one column from its
 * rendered cells, but only when the table neither resizes its layout itself nor has Swing's
 * automatic resizing on.
 */
package jclient;

import java.awt.Component;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import jcolumn.Column;
import jcolumn.ColumnPair;
import jcolumn.FixedDummyColumn;
import jcolumn.style.StyleDecoratedRenderer;

import jtable.basic.AutoLayoutTable;
import jtable.basic.AutoResizeColumns;
import jtable.basic.HeaderTextUtil;
import jtable.basic.IColumn;
import jtable.basic.JtsTable;
import jtable.basic.RowContext;
import jtable.layout.LayoutTable;
import jtable.row.BaseRowTable;
import veldaren.table.StyledTextCell;
import jutils.StringUtils;

public class LayoutColumnAutoResizer extends AutoResizeColumns {

    public LayoutColumnAutoResizer(final RowContext table) {
        super(table);
    }

    @Override
    public void resizeColumns(final JtsTable table, final boolean initial, final List autoSizeColumns) {
        if (!(table instanceof LayoutTable)) {
            super.autoResize(table, initial);
            return;
        }
        ;
        // A non-null list limits resizing to the named columns, skips measuring the headers and
        // only ever widens a column.
        final boolean hasAutoResize = autoSizeColumns != null;
        try {
            LayoutTable layoutTable = (LayoutTable) table;
            // Does nothing while the user drags or resizes a header column, so preferred widths
            // are not changed under that gesture.
            if ((table.getTableHeader().getDraggedColumn() != null) || (table.getTableHeader().getResizingColumn() != null)) {
                return;
            }
            ;
            final boolean expandColumns = Column.shouldExpand(table, layoutTable.columnLayout());
            // When columns should expand, the minimum is zero; expansionLimit then stays zero and
            // the width is not capped.
            final int minColumnWidth = expandColumns ? 0 : Column.getMinWidth(table);
            for (int col = 0; col < table.getColumnModel().getColumnCount(); col++) {
                if (hasAutoResize && !autoSizeColumns.contains(getTable().getColumnName(col))) {
                    continue;
                }
                ;
                final TableColumn column = table.getColumnModel().getColumn(col);
                Column primary = null;
                Column secondary = null;
                // A ColumnPair supplies both halves. Otherwise the layout model's column at row 0
                // is the only primary, and it stays null if it is not a Column.
                if (column instanceof ColumnPair) {
                    final ColumnPair pair = (ColumnPair) column;
                    primary = pair.getPrimary();
                    secondary = pair.getSecondary();
                } else {
                    final IColumn modelColumn = layoutTable.layoutModel().getColumnAt(col, 0);
                    if (modelColumn instanceof Column) {
                        primary = (Column) modelColumn;
                    }
                    ;
                }
                ;
                // columns made only of placeholders are left untouched
                if ((primary instanceof FixedDummyColumn) && (secondary instanceof FixedDummyColumn)) {
                    continue;
                }
                ;
                // Every width starts at 40 pixels; header labels add 3 pixels of padding and cells
                // add 5.
                int width = 40;
                if (!hasAutoResize) {
                    final JLabel label = HeaderLabelProvider.DEFAULT.getLabel();
                    if (primary != null) {
                        label.setText(HeaderTextUtil.format(primary.getHeaderText()));
                        width = Math.max(width, label.getPreferredSize().width + 3);
                    }
                    ;
                    if (secondary != null) {
                        label.setText(HeaderTextUtil.format(secondary.getHeaderText()));
                        width = Math.max(width, label.getPreferredSize().width + 3);
                    }
                    ;
                }
                ;
                // The cap is span times the minimum width, taking the larger of primary and
                // secondary. Span 2 with a 60-pixel minimum gives 120, so content needing 150 is
                // cut to 120.
                int expansionLimit = 0;
                if (primary != null) {
                    if (primary.getSpan() > 0) {
                        if (minColumnWidth > 0) {
                            expansionLimit = primary.getSpan() * minColumnWidth;
                        }
                        ;
                    }
                    ;
                }
                ;
                if ((secondary != null) && (secondary.getSpan() > 0)) {
                    if (minColumnWidth > 0) {
                        expansionLimit = Math.max(expansionLimit, secondary.getSpan() * minColumnWidth);
                    }
                    ;
                }
                ;
                for (int row = 0; row < table.getRowCount(); row++) {
                    // Compact rows are left out of the measurement.
                    boolean compactMode = layoutTable.rowModel().getRow(row).isCompact();
                    if (!compactMode) {
                        int cellWidth = StyleDecoratedRenderer.getColumnPreferredWidth(layoutTable, row, col);
                        width = Math.max(width, (cellWidth + 5));
                    }
                    ;
                }
                ;
                if (expansionLimit > 0) {
                    width = Math.min(width, expansionLimit);
                }
                ;
                // With no list the width is always set, so a column can also shrink; with a list a
                // column is only widened.
                if (!hasAutoResize || (width > column.getPreferredWidth())) {
                    column.setPreferredWidth(width);
                }
                ;
            }
            ;
        } catch (final Exception e) {
            StringUtils.logError("Custom auto resize failed:", e);
        }
        ;
    }

    public static void autoResizeColumn(final JtsTable table,
                                        final int column) {
        // Returns early for a negative index or an empty table, for an AutoLayoutTable that
        // resizes by layout, and for any table with Swing auto resize on.
        if ((column < 0) || (table.getRowCount() == 0)) {
            return;
        }
        ;
        if ((table instanceof AutoLayoutTable) && ((AutoLayoutTable) table).layoutColumnAutoResize()) {
            return;
        }
        ;
        if (table.getAutoResizeMode() != JTable.AUTO_RESIZE_OFF) {
            return;
        }
        ;
        table.getColumnModel().getColumn(column).setPreferredWidth(computeColumnWidth(table, column));
    }

    private static int computeColumnWidth(final JtsTable table,
                                          final int column) {
        int width = 0;
        for (int row = 0; row < table.getRowCount(); row++) {
            // Rows of a BaseRowTable model that are StyledTextCells are skipped. Every other row
            // is measured by the preferred width of its renderer component as drawn for that cell.
            if ((!(table.getModel() instanceof BaseRowTable)) || (!(((BaseRowTable) table.getModel()).getRow(row) instanceof StyledTextCell))) {
                final TableCellRenderer renderer = table.getCellRenderer(row, column);
                final Component rc = renderer.getTableCellRendererComponent(table,
                        table.getValueAt(row, column),
                        table.isCellSelected(row, column),
                        false,
                        row, column);
                width = Math.max(width, rc.getPreferredSize().width);
            }
            ;
        }
        ;
        // One pixel is added before the width goes to StringUtils.clamp with the bounds 40 and
        // 485.
        return StringUtils.clamp(width + 1, 40, 485);
    }
}
