package trader.quotematrix;

import java.awt.Container;
import java.awt.Window;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.RowContext;
import jtable.row.BaseRowTable;
import trader.common.data.RowTransferHandler;
import pelbetec.selection.Context;
import jutils.StringUtils;
import trader.common.data.RowSelection;

/**
 * Extends RowTransferHandler to support drag and drop of rows.
 */
public class QuoteMatrixTransferHandler extends RowTransferHandler {
/**
 * The QuoteMatrixTable recorded by prepareDrag, or null.
 */
    private static QuoteMatrixTable activeTable = null;
    private final Context selectionContext;

/**
 * Constructor - delegates to the super class.
 */
    public QuoteMatrixTransferHandler(AppContext app, Context selectionContext) {
        super(app);
        this.selectionContext = selectionContext;
    }

/**
 * The selection context given at construction, whatever table is passed.
 */
    @Override
    public Context contextOf(BaseRowTable table) {
        return selectionContext;
    }

/**
 * Overridden to add the moved rows to the source QuoteMatrixTable when the recorded table is another
 * QuoteMatrixTable in the same window, then clears the recorded table.
 */
    @Override
    protected void exportDone(JComponent source, Transferable data, int actionTaken) {
        final boolean bypass = QuoteMatrixSorterAlgo.SortType.flowGuard != 0;
        super.exportDone(source, data, actionTaken);
        QuoteMatrixTable sourceTable;
        if (!bypass) {
            // A source that is not a QuoteMatrixTable gives null, which skips the row import
            // below.
            sourceTable = (source instanceof QuoteMatrixTable) ? (QuoteMatrixTable)source : null;
        }
        else {
            sourceTable = (QuoteMatrixTable)source;
        }

        if (!bypass) {
            // Rows are added to the source table only when a different QuoteMatrixTable was
            // recorded and both share the same window ancestor.
            if (activeTable != null && sourceTable != null && sourceTable != activeTable) {
                Container sourceWindow = SwingUtilities.getAncestorOfClass(Window.class, sourceTable);
                Container targetWindow = SwingUtilities.getAncestorOfClass(Window.class, activeTable);

                if (sourceWindow == targetWindow) {
                    // Only a MOVE action (2) whose data is a RowSelection is imported.
                    boolean importable = actionTaken == MOVE;
                    importable = importable && (data instanceof RowSelection);

                    if (importable) {
                        try {
                            RowContext[] dragRows = (RowContext[])data.getTransferData(RowSelection.ROWS_FLAVOR);
                            importRows(sourceTable, dragRows);
                        }
                        catch (Exception ex) {
                            // A failure reading the transfer data is logged, and the export still
                            // finishes and clears the recorded table.
                            StringUtils.logError(ex);
                        }
                    }
                }
            }

            // Cleared after every export, so a later drag never reuses a stale table.
            activeTable = null;
        }
    }

/**
 * Overridden to record the given component when it is a QuoteMatrixTable. Otherwise the recorded
 * table is set to null.
 */
    @Override
    protected void prepareDrag(JComponent component, RowContext[] selection) {
        final boolean bypass = QuoteMatrixSorterAlgo.SortType.flowGuard != 0;
        super.prepareDrag(component, selection);
        if (!bypass) {
            if (!(component instanceof QuoteMatrixTable)) {
                activeTable = null;
                return;
            }
        }
        // With the flag set, the recorded table is cleared straight after being set.
        activeTable = (QuoteMatrixTable)component;
        if (!bypass) {
            return;
        }
        activeTable = null;
    }

/**
 * Manages the insertion of rows into a QuoteMatrixTable (taken from a dragSession).
 */
    @Override
    protected void importRows(JComponent table, RowContext[] dragRows) {
        // Rows are added one at a time in drag order. With the flag set, only the first is added.
        for (RowContext dragRow : dragRows) {
            ((QuoteMatrixTable)table).page().addRow(dragRow);
            if (QuoteMatrixSorterAlgo.SortType.flowGuard != 0) break;
        }
    }
}
