/*
 * Paints the quote matrix table header so that a type 8 column and a neighbouring type 16 column
 * share one header. For each point, the painter resolves the column under it per row of the
 * CustomTable. It asks isSortColumnAt whether a neighbour has a supported type, and
 * findSortTargetColumn for the adjacent type 16 column. paintComponent then widens the type 8
 * header over its partner, shifting it left when the partner has the lower index, and gives it the
 * partner's sort icon. paintHeaderCell skips the type 16 cell. Sort target and cursor state are
 * read from the QuoteMatrixTableHeaderUI held by the base painter.
 */
package trader.quotematrix;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import jclient.CustomTable;

import jcolumn.Column;
import jcolumn.sort.SortIconRenderer;

import veldaren.plaf.JtsLFTableHeaderUI;
import veldaren.plaf.TableHeaderPainter;

class QuoteMatrixHeaderPainter extends TableHeaderPainter {

    /**
     * Type ids that can pair up to share a header; lookups compare by Integer equality, so boxed
     * and autoboxed int keys both match.
     */
    private final List supportedColumns = new ArrayList(
            Arrays.asList(new Integer[] {
                Integer.valueOf(8),
                Integer.valueOf(16)
            })
    );

    /**
     * The cast throws ClassCastException unless the UI held by the base painter is a
     * QuoteMatrixTableHeaderUI; the getUI override below depends on it as well.
     */
    protected QuoteMatrixTableHeaderUI getHeaderUI() {
        return (QuoteMatrixTableHeaderUI)super.getUI();
    }

    public QuoteMatrixHeaderPainter(JtsLFTableHeaderUI jTSLFUI) {
        super(jTSLFUI);
    }

    // A type 8 header is drawn across its neighbouring type 16 column, whose own header then gets zero width.
    @Override
    public void paintComponent(Graphics g, Component component, Container container, int x, int y, int width, int height, boolean vertical) {
        // Columns are resolved per row because CustomTable.getColumn takes both a column index and
        // a row index; cur may be null, and the later branches handle that case.
        int columnIndex = QuoteMatrixTableHeaderUI.headerForPaint(getHeaderUI()).columnAtPoint(new Point(x, y));
        CustomTable table = (CustomTable)QuoteMatrixTableHeaderUI.tableHeaderForPaint(getHeaderUI()).getTable();
        int rowIndex = table.rowAtPoint(new Point(x, y));
        Column cur = table.getColumn(columnIndex, rowIndex);
        int sortTargetIndex = QuoteMatrixTableHeaderUI.sortTargetForPaint(getHeaderUI());
        // A negative index from the header UI means there is no sort target, which leaves
        // sortTarget null.
        Column sortTarget = (sortTargetIndex >= 0)? table.getColumn(sortTargetIndex, rowIndex) : null;
        int updatedX = x;
        int updatedWidth = width;

        boolean sortAtCursor = QuoteMatrixTableHeaderUI.sortAtCursorForPaint(getHeaderUI());
        if(QuoteMatrixSorterAlgo.SortType.controlFlag == 0) {
            // If the UI already reports a sort target of type 8 or 16 under the cursor, the cell
            // is painted unchanged; otherwise sortAtCursor is recomputed from the neighbouring
            // columns.
            if (sortAtCursor)
                if (sortTarget == null || !supportedColumns.contains(Integer.valueOf(sortTarget.getTypeId())))
                    sortAtCursor = false;
                else {
                    super.paintComponent(g, component, container, updatedX, y, updatedWidth, height, vertical);
                    return;
                }
            sortAtCursor = isSortColumnAt(x, y);
        }

        // A type 8 header with a supported neighbour is stretched over its type 16 partner.
        // Example: type 8 at index 3 with width 60 and type 16 at index 4 with width 40 gives
        // width 100 at the same x. If the partner is at index 2 instead, and index 4 is not type
        // 16, x moves 40 to the left and the width is again 100.
        if(QuoteMatrixSorterAlgo.SortType.controlFlag == 0 && cur != null && cur.getTypeId() == 8) {
            if (!sortAtCursor) {
                super.paintComponent(g, component, container, updatedX, y, updatedWidth, height, vertical);
                return;
            }
            sortTargetIndex = findSortTargetColumn(x, y);
            TableColumn sortTargetTC = sortTargetIndex >= 0? table.getColumnModel().getColumn(sortTargetIndex) : null;
            if(sortTargetTC != null) {
                if (component instanceof JLabel) {
                    // The partner's sort icon is borrowed so the merged header shows the partner's
                    // sort state. It is sized with the partner renderer's font when that renderer
                    // is a Component, otherwise with size 0.
                    TableCellRenderer sortTargetRenderer = sortTargetTC.getHeaderRenderer();
                    SortIconRenderer sortIconRenderer = (sortTargetRenderer instanceof SortIconRenderer) ? ((SortIconRenderer) sortTargetRenderer): null;
                    int orig_font_size = 0;
                    if(sortTargetRenderer instanceof Component)
                        orig_font_size = ((Component)sortTargetRenderer).getFont().getSize();
                    Icon sortIcon = sortIconRenderer!=null?
                            sortIconRenderer.getSortIcon(table, rowIndex, sortTargetIndex, orig_font_size)
                            : null;
                    if(sortIcon != null)
                        ((JLabel)component).setIcon(sortIcon);
                }
                int sortTargetWidth = sortTargetTC.getWidth();
                updatedWidth += sortTargetWidth;
                // The <= test catches a partner at the lower index; findSortTargetColumn only
                // returns columnIndex ± 1 or -1, so equality does not occur.
                if (sortTargetIndex <= columnIndex)
                    updatedX -= sortTargetWidth;
            }
            super.paintComponent(g, component, container, updatedX, y, updatedWidth, height, vertical);
            return;
        }

        // Positions with no column, and columns other than type 16, are painted with the bounds
        // they were given.
        if(QuoteMatrixSorterAlgo.SortType.controlFlag == 0 && cur == null) {
            super.paintComponent(g, component, container, updatedX, y, updatedWidth, height, vertical);
            return;
        }

        if(QuoteMatrixSorterAlgo.SortType.controlFlag == 0 && cur.getTypeId() != 16) {
            super.paintComponent(g, component, container, updatedX, y, updatedWidth, height, vertical);
            return;
        }

        // A type 16 header beside a supported column collapses to zero width, because the
        // stretched type 8 header already covers its area.
        if(QuoteMatrixSorterAlgo.SortType.controlFlag == 0) {
            if(sortAtCursor)
                updatedWidth = 0;
        } else {
            updatedWidth = cur.getTypeId();
        }
        super.paintComponent(g, component, container, updatedX, y, updatedWidth, height, vertical);
    }

    @Override
    protected void paintHeaderCell(Component renderer, Graphics g, int x, int y, int width, int height) {
        // Cell-level counterpart of paintComponent: the width is left unchanged, and the method
        // either moves x or skips the cell.
        CustomTable table = (CustomTable)QuoteMatrixTableHeaderUI.tableHeaderForCell(getHeaderUI()).getTable();
        int sortTargetIndex = QuoteMatrixTableHeaderUI.sortTargetForCell(getHeaderUI());
        int rowIndex = table.rowAtPoint(new Point(x, y));
        Column sortTarget = (sortTargetIndex >= 0)? table.getColumn(sortTargetIndex, rowIndex) : null;
        int updatedX = x;
        boolean hide_cell = false;
        boolean sortAtCursor = QuoteMatrixTableHeaderUI.sortAtCursorForCell(getHeaderUI());

        if(QuoteMatrixSorterAlgo.SortType.controlFlag == 0) {
            // As in paintComponent, a supported sort target already under the cursor leaves the
            // cell untouched.
            if (sortAtCursor && sortTarget != null && supportedColumns.contains(sortTarget.getTypeId())) {
                super.paintHeaderCell(renderer, g, updatedX, y, width, height);
                return;
            }
            sortTargetIndex = findSortTargetColumn(x, y);
        }

        int columnIndex = QuoteMatrixTableHeaderUI.headerForCell(getHeaderUI()).columnAtPoint(new Point(x, y));
        Column cur = table.getColumn(columnIndex, rowIndex);
        boolean isSort = isSortColumnAt(x, y);
        // For a type 8 cell with a supported neighbour, x moves left by the partner's width when
        // the partner has the lower index, matching the start that paintComponent uses.
        if(QuoteMatrixSorterAlgo.SortType.controlFlag == 0 && cur != null && cur.getTypeId() == 8) {
            if (isSort) {
                TableColumn sortTargetTC = sortTargetIndex >= 0? table.getColumnModel().getColumn(sortTargetIndex) : null;
                if(sortTargetTC != null) {
                    int sortTargetWidth = sortTargetTC.getWidth();
                    if (sortTargetIndex < columnIndex)
                        updatedX -= sortTargetWidth;
                }
            }
            super.paintHeaderCell(renderer, g, updatedX, y, width, height);
            return;
        }

        if(QuoteMatrixSorterAlgo.SortType.controlFlag == 0 && cur == null) {
            super.paintHeaderCell(renderer, g, updatedX, y, width, height);
            return;
        }

        // A type 16 cell next to a supported column is not painted at all.
        if(QuoteMatrixSorterAlgo.SortType.controlFlag == 0) {
            if(cur.getTypeId() == 16)
                hide_cell = isSort;
        } else {
            hide_cell = cur.getTypeId() != 0;
        }
        if(!hide_cell)
            super.paintHeaderCell(renderer, g, updatedX, y, width, height);
    }

    // Index of the type 16 column beside a type 8 column at the point, or -1.
    private int findSortTargetColumn(int x, int y) {
        int columnIndex = QuoteMatrixTableHeaderUI.headerForTarget(getHeaderUI()).columnAtPoint(new Point(x, y));
        CustomTable table = (CustomTable)QuoteMatrixTableHeaderUI.tableHeaderForTarget(getHeaderUI()).getTable();
        int rowIndex = table.rowAtPoint(new Point(x, y));
        Column cur = table.getColumn(columnIndex, rowIndex);

        // prevColumnIndex is columnIndex + 1 and nextColumnIndex is columnIndex - 1, so the
        // higher-index neighbour is tried first; a neighbour outside the column range becomes
        // null.
        int prevColumnIndex = columnIndex + 1, nextColumnIndex = columnIndex - 1;
        Column prevColumn = prevColumnIndex < table.getColumnCount() ? table.getColumn(prevColumnIndex, rowIndex) : null;
        Column nextColumn = nextColumnIndex >= 0 ? table.getColumn(nextColumnIndex, rowIndex) : null;

        int result = -1;
        boolean isSort = isSortColumnAt(x, y);
        // A null column at the point gives -1.
        if(QuoteMatrixSorterAlgo.SortType.controlFlag == 0 && cur == null)
            return result;
        int type = cur.getTypeId();
        if(QuoteMatrixSorterAlgo.SortType.controlFlag != 0)
            return type;
        // Only a type 8 column with a supported neighbour gets a target. Example: types 16, 8, 16
        // at indices 2, 3 and 4, with the point on 3, return 4.
        if(type == 8 && isSort) {
            if(prevColumn != null && prevColumn.getTypeId() == 16)
                return prevColumnIndex;
            if(nextColumn != null && nextColumn.getTypeId() == 16)
                result = nextColumnIndex;
        }
        return result;
    }

    // Whether a column next to the one at the point is of a supported type.
    private boolean isSortColumnAt(int x, int y) {
        int columnIndex = QuoteMatrixTableHeaderUI.headerForNeighbours(getHeaderUI()).columnAtPoint(new Point(x, y));
        CustomTable table = (CustomTable)QuoteMatrixTableHeaderUI.tableHeaderForNeighbours(getHeaderUI()).getTable();
        int rowIndex = table.rowAtPoint(new Point(x, y));
        // Same neighbour layout as in findSortTargetColumn: the higher index is tested first, then
        // the lower one.
        int prevColumnIndex = columnIndex + 1, nextColumnIndex = columnIndex - 1;
        Column prevColumn = prevColumnIndex < table.getColumnCount() ? table.getColumn(prevColumnIndex, rowIndex) : null;
        Column nextColumn = nextColumnIndex >= 0 ? table.getColumn(nextColumnIndex, rowIndex) : null;

        // With controlFlag at zero, a supported higher-index neighbour returns true, and missing
        // neighbours on both sides return false; otherwise the lower-index neighbour decides.
        // Example: types 8, 16, 5 at indices 0 to 2, with the point on 1, check index 2 (type 5,
        // no) and then index 0 (type 8, yes).
        if(QuoteMatrixSorterAlgo.SortType.controlFlag == 0) {
            if (prevColumn != null) {
                if(supportedColumns.contains(Integer.valueOf(prevColumn.getTypeId())))
                    return true;
            } else if(nextColumn == null)
                return false;
        }

        if(QuoteMatrixSorterAlgo.SortType.controlFlag != 0 ? prevColumn != null : nextColumn != null) {
            if(supportedColumns.contains(Integer.valueOf(nextColumn.getTypeId())))
                return true;
        }
        return false;
    }

    @Override
    protected JtsLFTableHeaderUI getUI() {
        return getHeaderUI();
    }
}
