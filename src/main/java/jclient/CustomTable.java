package jclient;

import com.ib.nia.omed.model.control.Control;
import feature.ui.TableToolTip;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.MouseEvent;
import javax.swing.TransferHandler;
import jcolumn.sort.PageSorter;
import jtable.basic.BasicTableHeader;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineModel;
import pelbetec.HotkeyMgr;
import pelbetec.HotkeyMouseEvent;
import pelbetec.selection.Context;
import trader.action.TableActions;

import javax.swing.JTable;

/**
 * The table of a page: it shows the page's rows.
 */
public class CustomTable extends jtable.basic.RowContext implements pelbetec.selection.SelectionSource, jtable.basic.RowTableModel, jtable.basic.GridTable,
        trader.common.data.table.TableModel2, FontChangeListener, jcolumn.sort.SortContext {
    private final AccountInfo page;

    public CustomTable(Object acctInfo) {
        super(acctInfo instanceof AccountInfo ? (AccountInfo) acctInfo : new javax.swing.table.DefaultTableModel(), null);
        this.page = acctInfo instanceof AccountInfo ? (AccountInfo) acctInfo : null;
        AppContext app = AppContext.getInstance();
        if (app != null) {
            app.fontNotifier().addListener(this);
            onFontChanged(app.getTableFont(), app.getTableFont());
        }
        // the page's order listener: a row whose order changes is drawn again
        orderListener = app != null && page != null ? new TradeEventAdapter(page) : null;
        if (orderListener != null)
            app.getOrderRegistry().addListener(orderListener);
        // rows sorted by a header press stay sorted as they change
        if (page != null)
            page.addTableModelListener(sortListener);
    }

    /** The page's listener on the session's order registry (null without a page); destroy removes it. */
    private final TradeEventAdapter orderListener;

    /** The page whose rows this table shows. */
    public AccountInfo page() {
        return page;
    }

    /** A popup trigger on the table is a right click at its row (handleRightClick). */
    @Override
    protected void processMouseEvent(MouseEvent e) {
        if (e.getID() == MouseEvent.MOUSE_PRESSED && javax.swing.SwingUtilities.isLeftMouseButton(e))
            onLeftMouseDown(e);
        super.processMouseEvent(e);
        if (e.isPopupTrigger()) {
            popupEvent = e;
            handleRightClick(rowAtPoint(e.getPoint()), e.getPoint());
        }
    }

    /** The popup trigger being handled. */
    private MouseEvent popupEvent;

    /** A right click at the row (-1 off the rows) opens the page's ticker menu (AccountInfo.handlePopupMouse). */
    protected void handleRightClick(int row, Point p) {
        if (page != null)
            page.handlePopupMouse(null, popupEvent, columnAtPoint(p));
    }

    /** A mouse drag over the table drags its selected rows out (TableDragListener). */
    protected void initDragAndDrop() {
        addMouseMotionListener(new TableDragListener(this));
    }

    /** The main window the table's popups are customized by. */
    protected ClientMenuOwner mainWin() {
        return AppContext.getMainFrame();
    }

    /** Selects the row and, when asked, scrolls it into view; a row no longer on the page is left alone. The status is not read. */
    public void selectRow(int row, boolean scrollToRow, jutils.health.HealthStatus status) {
        if (row < 0 || row >= getRowCount())
            return;
        setRowSelectionInterval(row, row);
        if (scrollToRow)
            scrollRectToVisible(getCellRect(row, 0, true));
    }

    /** A mouse drag over the table starts dragging its selected rows out through the table's transfer handler. */
    static void handleDrag(CustomTable table, MouseEvent e) {
        TransferHandler handler = table.getTransferHandler();
        if (handler != null && table.getSelectedRowCount() > 0)
            handler.exportAsDrag(table, e, TransferHandler.COPY);
    }

    /** The table's model as a layout model (its title pane and column layout); null for a model without one. */
    public jtable.layout.LayoutTableModel layoutModel() {
        return getModel() instanceof jtable.layout.LayoutTableModel ? (jtable.layout.LayoutTableModel) getModel() : null;
    }

    public TableToolTip m_toolTip;
    private TableActions actionCustomizeLayout = new TableActions(this);
    private Object configurePopupAdapter;
    private Control control;
    private Context context;
    private Frame ownerFrame;

    protected void onLeftMouseDown(MouseEvent e) {}

    /** The page's rows are kept sorted while a header press has sorted them (the table's sorter has a comparator). */
    protected PageSorter createPageSorter() {
        return new PageSorter() {
            public boolean isActive() {
                return rowSorter != null && rowSorter.getComparator() != null;
            }
        };
    }

    public void showTickerPopup(Contract2 contract, Point point) {}

    protected GradientBorder createCustomMenu() { return null; }

    /** The table takes the first font (its row height follows it), the page's rows the second. */
    public void onFontChanged(Font tableFont, Font tickerFont) {
        setFont(tableFont);
        if (page != null)
            page.setFont(tickerFont);
    }

    protected BasicTableHeader createTableHeader() { return new CustomTableHeader(this); }

    /** The hotkey manager the table's keys go through: the session's. */
    protected HotkeyMgr hotkeyMgr() {
        AppContext app = AppContext.getInstance();
        return app == null ? null : app.getHotkeyMgr();
    }

    protected TransferHandler createTransferHandler() { return null; }

    public void batchRowInsertMode(boolean enter) {}

    public TableActions actionCustomizeLayout() {
        return actionCustomizeLayout;
    }

    /** The table's ticker popup adapter, made by createPopupAdapter() on first use. */
    public Object configurePopupAdapter() {
        if (configurePopupAdapter == null) {
            configurePopupAdapter = createPopupAdapter();
        }
        return configurePopupAdapter;
    }

    public Control control() {
        return control;
    }

    public Context getContext() {
        return context;
    }

    public Frame ownerFrame() {
        return ownerFrame;
    }

    /** Ends an edit in progress, keeping the value typed so far. */
    public void finishEditing() {
        if (isEditing() && getCellEditor() != null) {
            getCellEditor().stopCellEditing();
        }
    }

    /** Greys the table while its data is not live. */
    public void goPink(boolean pink) {
        jtable.basic.PinkHighlighter.apply(this, pink);
    }

    /** The model index of the column under the mouse, or -1 outside the columns. */
    public int getClickedColumnIndex(MouseEvent e) {
        int viewIndex = columnAtPoint(e.getPoint());
        return viewIndex == -1 ? -1 : convertColumnIndexToModel(viewIndex);
    }

    /** The column shown at the view column for the row, as the page's model lays it out. */
    public jcolumn.Column getColumn(int viewColumn, int row) {
        return (jcolumn.Column) ((jtable.jtsrow.RowTableModel) getModel()).getColumn(convertColumnIndexToModel(viewColumn), row);
    }

    /** One selection per selected row of the page: its contract, its order and its default key. */
    public pelbetec.selection.Selection[] getSelections(pelbetec.selection.SelectionProvider provider) {
        int[] rows = getSelectedRows();
        java.util.List selections = new java.util.ArrayList();
        for (int i = 0; page != null && i < rows.length; i++) {
            RowContext row = page.getRow(convertRowIndexToModel(rows[i]));
            if (row != null)
                selections.add(new pelbetec.selection.Selection(row.getSnapshot(), row.getContract(), row.getDefaultKey(), provider));
        }
        return (pelbetec.selection.Selection[]) selections.toArray(new pelbetec.selection.Selection[selections.size()]);
    }

    /** The ticker column under the mouse of the popup event (on the header: the header's column; on an order row: the ticker column there too); null off the cells. */
    public jcolumn.Column getClickedTickerColumn(java.awt.event.MouseEvent e) {
        if (e.getSource() instanceof javax.swing.table.JTableHeader)
            return (jcolumn.Column) getColumnAt(e);
        int col = columnAtPoint(e.getPoint());
        int row = rowAtPoint(e.getPoint());
        return col < 0 || row < 0 ? null : getColumn(col, -1);
    }

    /** The column under the mouse when the row there holds an order: the order column the row shows there; null otherwise. */
    public jcolumn.Column getClickedOrderColumn(java.awt.event.MouseEvent e) {
        int row = rowAtPoint(e.getPoint());
        int col = columnAtPoint(e.getPoint());
        RowContext ctx = row < 0 || page == null ? null : page.getRow(convertRowIndexToModel(row));
        return ctx == null || ctx.getOrder() == null || col < 0 ? null : getColumn(col, convertRowIndexToModel(row));
    }

    /** The table stops working on its page: a running edit is dropped and the selection cleared. */
    public void detach() {
        if (isEditing())
            getCellEditor().cancelCellEditing();
        clearSelection();
    }

    /** Detaches and lets go of the model the table listens to. */
    public void destroy() {
        detach();
        if (AppContext.getInstance() != null)
            AppContext.getInstance().fontNotifier().removeListener(this);
        if (AppContext.getInstance() != null && orderListener != null)
            AppContext.getInstance().getOrderRegistry().removeListener(orderListener);
        if (page != null)
            page.removeTableModelListener(sortListener);
        setModel(new javax.swing.table.DefaultTableModel());
    }

    private PageSorter pageSorter;

    /** The header popup of the table, with the table's customize-layout item. */
    protected jclient.popup.TickerPopupMenu createPopupAdapter() {
        return new jclient.popup.TickerPopupMenu(this, actionCustomizeLayout());
    }

    /** The right-click menu of the table's rows; null where the table's context shows none. */
    protected jclient.popup.TickerPopupMenu2 createTickerPopupMenu() {
        return jclient.popup.TickerPopupMenu2.create(this, trader.common.hotkey.HotkeyScope.DEFAULT,
                getContext() != null ? getContext() : page != null && page.getSelectionContext() != null ? page.getSelectionContext() : Context.TRADING_PAGE);
    }

    /** The table's UI is its cell UI (createTableUI), also after a look and feel change. */
    @Override
    public void updateUI() {
        super.updateUI();
        setUI(createTableUI());
    }

    /** The cell UI of the table. */
    protected veldaren.table.HotkeyTableUI createTableUI() {
        return new veldaren.table.HotkeyTableUI();
    }

    /** The sorter of the page's rows, made by createPageSorter() on first use. */
    protected PageSorter pageSorter() {
        return sorter();
    }

    synchronized PageSorter sorter() {
        if (pageSorter == null) {
            pageSorter = createPageSorter();
        }
        return pageSorter;
    }

    // The column popup sees the table as a TableModel2: the page's layout, rows and columns.

    public jcolumn.Layout columnLayout() {
        return page == null ? null : page.getLayout();
    }

    /** The column under the mouse; null off the cells. */
    public jtable.basic.IColumn columnAt(MouseEvent e) {
        return getClickedTickerColumn(e);
    }

    public jtable.basic.IColumn columnForEvent(MouseEvent e) {
        return columnAt(e);
    }

    public javax.swing.JComponent getComponent() {
        return this;
    }

    public jtable.row.BaseRowTable dataTableModel() {
        return page;
    }

    /** Draws the page's rows again (after the settings they are shown by changed). */
    public void refresh() {
        revalidate();
        repaint();
    }

    /** A page shown without its header puts no column header in the scroll pane that holds the table. */
    protected void configureEnclosingScrollPane() {
        if (page == null || page.getDisplayOptions().isShowHeader())
            super.configureEnclosingScrollPane();
    }

    private jcolumn.sort.Sorter rowSorter = new jcolumn.sort.Sorter(null);

    /** The sort a header press gave the page's rows; one without a comparator while they keep their own order. */
    public jcolumn.sort.Sorter getSorter() {
        return rowSorter;
    }

    /** Sorts the page's rows by the sorter; a later press on the same header reverses them. */
    public void setSorter(jcolumn.sort.Sorter sorter) {
        rowSorter = sorter == null ? null : new jcolumn.sort.Sorter(sorter.getComparator()) {
            public void sortClicked(boolean reverse, boolean changed) {
                super.sortClicked(reverse, changed);
                sortRows();
            }
        };
        if (sorter != null) {
            rowSorter.setSortable(sorter.getSortable());
            rowSorter.setAscending(sorter.isAscending());
        }
        sortRows();
    }

    public boolean isSortable(int column) {
        return page != null;
    }

    private void sortRows() {
        applySort(this, rowSorter);
    }

    /** The header Swing makes for the table is the table's own (createTableHeader). */
    @Override
    protected javax.swing.table.JTableHeader createDefaultTableHeader() {
        return createTableHeader();
    }

    /**
     * A column resized by the header keeps its width in the page's layout, which the settings save
     * (LayoutTable.onColumnResized and its ColumnWidthSaver: through the layout when it stores
     * widths, else on its column without marking the layout changed, as TitlePane does).
     */
    public void onColumnResized() {
        jcolumn.Layout layout = columnLayout();
        if (layout == null)
            return;
        for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
            int index = convertColumnIndexToModel(i);
            int width = getColumnModel().getColumn(i).getWidth();
            if (layout.storesWidths())
                layout.setColumnWidth(this, index, width);
            else if (layout.getColumn(index) != null)
                layout.getColumn(index).setWidth(width);
        }
    }

    /** The page's columns come at the widths of its layout's columns (as Layout.createColumnModel gives a layout table's). */
    public void createDefaultColumnsFromModel() {
        super.createDefaultColumnsFromModel();
        jcolumn.Layout layout = getModel() instanceof AccountInfo ? ((AccountInfo) getModel()).getLayout() : null;
        for (int i = 0; layout != null && i < getColumnModel().getColumnCount(); i++) {
            jcolumn.Column column = layout.getColumn(getColumnModel().getColumn(i).getModelIndex());
            if (column != null)
                getColumnModel().getColumn(i).setPreferredWidth(column.getWidth());
        }
    }

    /** A column dragged to another place in the header moves there in the page's layout; the first commit's ColumnSelectionDialog asks which of the place's ticker and order columns moves. */
    public boolean onColumnMove(int index, javax.swing.table.TableColumn column, MouseEvent ev) {
        int from = column.getModelIndex();
        getColumnModel().moveColumn(index, from);
        new jtable.layout.ColumnSelectionDialog(this).showAt(index, from, ev);
        return true;
    }

    /** Resize_columns (AutoResizeListener) fits the columns to their cells; the page keeps the fitted widths in its layout, as after a header resize. */
    public void executeAutoResize(boolean fill) {
        super.executeAutoResize(fill);
        doLayout();
        onColumnResized();
    }

    private final TableSortListener sortListener = new TableSortListener(this);

    /** While set, a change of the page's rows does not sort them again (TableSortListener); a sort sets it while it redraws. */
    private boolean sortSuspended;

    static boolean isSortSuspended(CustomTable table) {
        return table.sortSuspended;
    }

    /** The sort the page's rows are in: the table's sorter. */
    static jcolumn.sort.Sorter sortState(CustomTable table) {
        return table.rowSorter;
    }

    /** The page whose rows the table shows. */
    static AccountInfo rowModel(CustomTable table) {
        return table.page;
    }

    /** Sorts the page's rows by the sort and redraws them; the redraw does not start another sort. */
    static void applySort(CustomTable table, jcolumn.sort.Sorter sort) {
        if (table.page == null || sort == null)
            return;
        sort.sort(table.page.rows());
        table.sortSuspended = true;
        try {
            table.page.fireTableDataChanged();
        } finally {
            table.sortSuspended = false;
        }
    }

    /** What acts on the table's rows for the user: the window that shows it (the main window while it shows none). */
    public ClientMenuOwner getListener() {
        ClientMenuOwner window = (ClientMenuOwner) javax.swing.SwingUtilities.getAncestorOfClass(ClientMenuOwner.class, this);
        return window != null ? window : AppContext.getMainFrame();
    }

    /** The hotkey event of a mouse event over a cell of the table: the cell's column id and the kind of its row. */
    static HotkeyMouseEvent hotkeyEventAt(CustomTable table, MouseEvent e) {
        int row = table.rowAtPoint(e.getPoint());
        int col = table.convertColumnIndexToModel(table.columnAtPoint(e.getPoint()));
        RowContext rowContext = table.page() == null ? null : table.page().getRow(row);
        Object column = table.layoutModel().getColumnAt(col, row);
        return new HotkeyMouseEvent(e, column instanceof jcolumn.Column ? ((jcolumn.Column) column).getId() : -1,
                rowContext == null ? 0 : rowContext.getRowType());
    }

    private boolean filtered;

    /** Whether the table's page shows only the orders its order filter takes. */
    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public boolean isFiltered() {
        return filtered;
    }

    /** Which orders the table's page shows. */
    public void setFilter(belvalio.ShowOrderType filter) {
        if (page != null)
            page.setOrderFilter(filter);
    }

    /** The header menu of the table offers the item (the configuration of its columns), with the help of the context. */
    public void addColumnConfigurePopup(javax.swing.JMenuItem item, Context helpContext, boolean useLayoutID, boolean allowLayoutSelection) {
        layoutPopupAdapter = new trader.common.data.table.LayoutPopupAdapter(this, item, helpContext, useLayoutID, allowLayoutSelection);
    }

    private trader.common.data.table.LayoutPopupAdapter layoutPopupAdapter;

    /** The table itself, as the selection of its page's tab follows it. */
    public JTable getJTable() {
        return this;
    }

    private boolean summaryMode;

    /** Whether the table shows its page in summary mode (a portfolio table's toggle box sets it). */
    public void setSummaryMode(boolean summaryMode) {
        this.summaryMode = summaryMode;
    }

    public boolean isSummaryMode() {
        return summaryMode;
    }
}
