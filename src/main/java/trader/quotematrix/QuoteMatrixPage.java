/*
 * Shows one page of the quote matrix: a read-only ticker table with no header or footer,
 * fixed-height rows, and black section rows with white text drawn by QuoteMatrixRenderer. With
 * QuoteMatrixSorterAlgo.SortType.flowGuard at zero, each table model change restarts a refresh
 * job, and row inserts and deletes also clear the tab's rows. Sort clicks make the
 * QuoteMatrixSorter's algorithm re-evaluate, and resolveSortType lets renderers ask that same
 * algorithm for a cell's sort type. dispose must run to detach the listener and cancel the refresh
 * job.
 */
package trader.quotematrix;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jclient.AccountInfo;
import jclient.CustomTable;
import jclient.RowContext;
import jcolumn.TradingLayoutType;
import jcolumn.sort.SortModel;
import jcolumn.sort.SortSupport;
import pelbetec.selection.Context;
import jtable.basic.BasicTable;
import jtable.basic.IColumn;
import jtable.layout.LayoutOptions;
import veldaren.table.SectionRow;
import jutils.Colors;
import jutils.thread.JobHost;
import trader.common.tag.TagConstants;

public class QuoteMatrixPage extends AccountInfo implements ColumnSortResolver {
    private static final int ROW_HEIGHT = 15;
    /**
     * Delay in milliseconds given to the refresh job that onTableModelChanged restarts.
     */
    private static final int REFRESH_DELAY_MS = 500;

    public static final Color BACKGROUND_COLOR = Color.black;
    public static final Color FOREGROUND_COLOR = Color.black;
    public static final Color WHITE_COLOR = Color.white;
    /**
     * Dark grey, 30 in each channel, which QuoteMatrixLayout.getLayout sets as its grid colour.
     */
    public static final Color GRID_COLOR = new Color(0x1E, 0x1E, 0x1E);

    private final QuoteMatrixTab tab;
    private final int index;
    /**
     * Built in the field initializer, so it exists when the constructor's registerListeners adds
     * it; dispose removes this same instance.
     */
    private final TableModelListener tableModelListener = new QuoteMatrixTableModelListener(this);
    /**
     * Runs a QuoteMatrixUpdateTask for this page; it is restarted on every table model change and
     * cancelled in dispose.
     */
    private final JobHost refreshTimer;

    public QuoteMatrixTab getTab() {
        return tab;
    }

    @Override
    public boolean isSelectionAllowed() {
        return false;
    }

    /** Its rows are tickers: the matrix's saved rows come back through MainContent.restoreEntries. */
    @Override
    public boolean isTickerPage() {
        return true;
    }

    public QuoteMatrixPage(QuoteMatrixTab tab, int index) {
        super(TradingLayoutType.QUOTE_MATRIX_LAYOUT.getLayout(), LayoutOptions.DEFAULT, true);
        // Created before registerListeners runs, so the first model event that reaches
        // onTableModelChanged finds a job to restart.
        this.refreshTimer = JobHost.create(REFRESH_DELAY_MS, new QuoteMatrixUpdateTask(this));
        this.tab = tab;
        this.index = index;
        setTag(TagConstants.QUOTE_MATRIX.getName());
        getDisplayOptions().setShowHeader(false);
        getDisplayOptions().setShowFooter(false);
        setEditingEnabled(false);
        registerListeners();
    }

    public void registerListeners() {
        addTableModelListener(tableModelListener);
    }

    @Override
    public CustomTable createTable() {
        QuoteMatrixTable table = new QuoteMatrixTable(this);
        // its header menu (QuoteMatrixPopup) registers itself on the header, as a page table's does
        table.configurePopupAdapter();
        attachTable(table);
        return table;
    }

    @Override
    public void handlePopupMouse(BasicTable table, MouseEvent e, int columnIndex) {
        // The superclass handles the mouse first. A popup trigger then stops here. Any other click
        // counts only if SortSupport calls it a sort click, the settings allow column click
        // sorting and SortSupport finds the column sortable; in that case refreshSorter runs.
        final boolean bypass = QuoteMatrixSorterAlgo.SortType.flowGuard != 0;
        super.handlePopupMouse(table, e, columnIndex);
        boolean sortClick = e.isPopupTrigger();
        if (!bypass) {
            if (sortClick) {
                return;
            }
            sortClick = SortSupport.isSortClick(e, table);
        }
        if (sortClick) {
            IColumn column = getColumnLookup().findColumn(this, columnIndex, -1);
            boolean sortable = getAppContext().getSettings().tableSettings().isColumnClickSorting();
            if (!bypass) {
                if (!sortable) {
                    return;
                }
                sortable = SortSupport.isSortable(table, column);
            }
            if (sortable) {
                refreshSorter();
            }
        }
    }

    @Override
    public int insertRows(int position, String title, boolean handleHotkeys) {
        // Returns the superclass's count of inserted rows. When the row count grew, the last row
        // is scrolled into view if containsRow is false for it; e.g. 4 rows before and 6 after
        // means row 5 is checked.
        final boolean bypass = QuoteMatrixSorterAlgo.SortType.flowGuard != 0;
        int countBefore = getRowCount();
        int insertRowCount = super.insertRows(position, title, handleHotkeys);
        int countAfter = getRowCount();
        int result = countBefore;
        if (!bypass) {
            if (countBefore < countAfter) {
                boolean containsTitleRow = containsRow(countAfter - 1);
                if (!containsTitleRow) {
                    ensureRowVisible(countAfter - 1);
                }
            }
            result = insertRowCount;
        }
        return result;
    }

    @Override
    public int getRowHeight() {
        return ROW_HEIGHT;
    }

    @Override
    public Context getSelectionContext() {
        return Context.QUOTE_MATRIX_PAGE;
    }

    @Override
    protected SectionRow createSectionRow(String title) {
        // Each section row takes a fresh observer id and the shared section row colour.
        return new QuoteMatrixRenderer(this, SectionRow.nextObserverId(), title, Colors.SECTION_ROW);
    }

    @Override
    protected int configureRow(int row, SectionRow rowUI, boolean rowInserted) {
        rowUI.setRowBackground(BACKGROUND_COLOR);
        rowUI.setRowForeground(WHITE_COLOR);
        return super.configureRow(row, rowUI, rowInserted);
    }

    @Override
    public void dispose() {
        // The listener is removed and the job cancelled before the superclass disposes, so no
        // later model event can restart the job.
        removeTableModelListener(tableModelListener);
        refreshTimer.cancel();
        super.dispose();
    }

    @Override
    public String toString() {
        return "QuoteMatrixPage: type=[" + getClass() + "] " +
                "m_index [" + index + "] " +
                "m_pageTitle [" + getPageTitle() + "] " +
                "layout [" + getLayout().getName() + "] " +
                "m_id [" + getId() + "] " +
                "m_accountCode [" + getAccountName() + "] " +
                "firm [" + getFirm() + "] " +
                "m_origin [" + getOrigin() + "] " +
                "m_observing [" + isObserving() + "] ";
    }

/**
 * Refresh sorting rules (i.e. make the sorter re-evaluate the sorting algorithm for each column).
 */
    private void refreshSorter() {
        // Does nothing when the page has no sorter, or its sorter has no algorithm.
        final boolean bypass = QuoteMatrixSorterAlgo.SortType.flowGuard != 0;
        QuoteMatrixSorter sorter = getSorter();
        if (!bypass) {
            if (sorter == null) {
                return;
            }
            sorter = getSorter();
        }

        QuoteMatrixSortAlgorithm algo = sorter.getAlgorithm();
        if (!bypass) {
            if (algo == null) {
                return;
            }
            algo = getSorter().getAlgorithm();
        }

        algo.reevaluate();
    }

    public QuoteMatrixSorter getSorter() {
        // Uses super.getSortModel because this class's getSortModel calls getSorter, so calling it
        // here would recurse without end; a sort model that is not a QuoteMatrixSorter throws
        // ClassCastException.
        return (QuoteMatrixSorter)super.getSortModel();
    }

/**
 * Responds to TableModelListener events.
 */
    private void onTableModelChanged(TableModelEvent e) {
        // The job restarts for every event, whatever its type, before the type is checked.
        refreshTimer.restart();
        final boolean bypass = QuoteMatrixSorterAlgo.SortType.flowGuard != 0;

        // Inserts clear the tab's rows and return; otherwise only a delete clears them, so updates
        // leave the rows alone.
        int type = e.getType();
        int expectedType = TableModelEvent.INSERT;
        if (!bypass) {
            if (type == TableModelEvent.INSERT) {
                tab.clearRows();
                return;
            }
            expectedType = TableModelEvent.DELETE;
        }

        if (type != expectedType) {
            return;
        }

        tab.clearRows();
    }

/**
 * Implements ColumnSortResolver to resolve the sort type for a given column and row.
 */
    public QuoteMatrixSorterAlgo.SortType resolveSortType(RowContext rowContext, IColumn columnContext) {
        // A null result, given when there is no sorter or no algorithm, makes QuoteMatrixRenderer
        // use the superclass renderer for the cell.
        final boolean bypass = QuoteMatrixSorterAlgo.SortType.flowGuard != 0;
        QuoteMatrixSorter sorter = getSorter();

        if (!bypass) {
            if (sorter == null) {
                return null;
            }
            sorter = getSorter();
        }

        QuoteMatrixSortAlgorithm algo = sorter.getAlgorithm();
        if (!bypass) {
            if (algo == null) {
                return null;
            }
            algo = getSorter().getAlgorithm();
        }

        return algo.getSortType(rowContext, columnContext);
    }

    @Override
    public SortModel getSortModel() {
        return getSorter();
    }

    static void dispatchTableModelEvent(QuoteMatrixPage page, TableModelEvent e) {
        page.onTableModelChanged(e);
    }

    /** Scrolls the page's table so that the row shows. */
    public void ensureRowVisible(int row) {
        CustomTable table = getTable();
        // Does nothing before the page has a table; otherwise it scrolls to the row's first cell.
        if (table != null) {
            table.scrollRectToVisible(table.getCellRect(row, 0, true));
        }
    }

    /** Adds a blank row at the end of the page (as the Insert Row item does); the rows added. */
    public int addRow() {
        // Inserts at the current row count, after the last row, with an empty title; e.g. a page
        // of 3 rows gets its new row at position 3, and the result is whatever insertRows returns.
        return insertRows(getRowCount(), "", true);
    }

    /** The page's own cell of the matrix, its table under its header (the scroll pane above it holds every page). */
    @Override
    public java.awt.Component getPageComponent() {
        // Builds the table on first use, then returns its parent container when it has one, or
        // else the table itself.
        CustomTable view = getOrCreateTable();
        return view.getParent() != null ? view.getParent() : view;
    }
}
