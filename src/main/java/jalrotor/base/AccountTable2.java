/*
 * Shows an AccountTableModel through an ExpandableTableModel, so view rows and columns pass
 * through the expandable model and its expansion before they reach account rows. The constructor
 * sets the expansion keys, colours, expand buttons and a selection listener. resizeColumns fixes
 * each column's width from content length and font size, raised to the width provider's minimum.
 * It then sizes the table to show between 2 and 12 rows and saves widths through the provider when
 * they differ from saved ones. Tooltips are looked up in the expandable model first, then in the
 * account model.
 */
package jalrotor.base;

import feature.ui.TableContainer;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import jclient.AppContext;

import belvalio.IContentProvider;

import jtable.expandable.ExpandableTableModel;
import jtable.expandable.RowRenderer;

import veldaren.ConfigurableTable;

import trader.portfolio.ClientConfig;
import trader.common.buttons.BlankCellRenderer;
import trader.common.buttons.ExpandButton;
import trader.common.buttons.ExpandTableInstaller;

public abstract class AccountTable2 extends ConfigurableTable {

    /**
     * One renderer instance is shared by every AccountTable2 and is returned by getDefaultRenderer
     * unless a subclass overrides it.
     */
    private static AccountCellRenderer defaultRenderer = new AccountCellRenderer();
    protected static final int[] columnWeights = new int[]{1, 11, 11, 11, 11, 1};
    /**
     * Per view column, a lower bound in characters for the computed width. Every view column sized
     * by resizeColumns needs an entry, or calculateColumnWidth throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] maxColumnWidths;
    /**
     * May stay null; then the minimum width is 0 and widths are never saved.
     */
    protected ColumnWidthProvider widthProvider;

    protected DefaultTableCellRenderer getDefaultRenderer() {
        return defaultRenderer;
    }

    public ColumnWidthProvider getWidthProvider() {
        return widthProvider;
    }

    public void setWidthProvider(ColumnWidthProvider widthProvider) {
        this.widthProvider = widthProvider;
    }

    public ExpandableTableModel getExpandableModel() {
        return (ExpandableTableModel) getModel();
    }

    public AccountTableModel getAccountModel() {
        return (AccountTableModel) getExpandableModel().getSourceModel();
    }

    public AccountTable2(IContentProvider contentProvider, String name, AccountTableModel model, int[] maxColumnWidths) {
        // The expandable model is built inside the super call, before this object exists, which is
        // why createRowRenderer has to be static.
        super(contentProvider, name, new ExpandableTableModel(contentProvider, name + "ExpModel", model, createRowRenderer(model)), ExpandableTableModel.createColumnSettings(maxColumnWidths));
        this.maxColumnWidths = maxColumnWidths;
        getExpandableModel().getExpansion().setExpandableKeys(model.getSpecNames());

        setForeground(TableColors.FOREGROUND);
        setBackground(TableColors.BACKGROUND);

        // Reordering is off because widths are indexed by view position; a moved column would get
        // another column's width.
        getTableHeader().setReorderingAllowed(false);

        ExpandButton.install(this);
        ExpandTableInstaller.install(this);

        getExpandableModel().getExpansion().addListener(new TableSelectionListener(this));        
    }

    @Override
    public synchronized void createDefaultColumnsFromModel() {
        super.createDefaultColumnsFromModel();
        // The null check covers calls made while the superclass constructor is still running, when
        // maxColumnWidths is not yet assigned.
        if (maxColumnWidths != null) {
            updateColumnWidths();
        }
    }

    @Override
    protected JTableHeader createDefaultTableHeader() {
        // Uses a header that takes column tooltips from the expandable model.
        return new AccountTableHeader(this, columnModel);
    }

    private static RowRenderer createRowRenderer(AccountTableModel model) {
        return new ExpandableRowRenderer(model);
    }

    protected void revalidateWindow() {
        // Does nothing when the table is not inside a Window.
        Window window = (Window) SwingUtilities.getAncestorOfClass(Window.class, this);
        if (window != null) {
            window.invalidate();
            window.validate();
        }
    }

    @Override
    public void reloadData() {
        getExpandableModel().reload(false);
        // Widths are recomputed after the reload because they depend on the length of the new cell
        // text.
        updateColumnWidths();
    }

    public void updateColumnWidths() {
        resizeColumns(false);
    }

    public void resizeColumns(boolean arrangingColumns) {
        AccountTableModel accountModel = getAccountModel();

        int colCount = getColumnCount();
        // Returns without resizing while the column model has fewer columns than the account model
        // shows, for example before columns are rebuilt after a structure change.
        if (colCount < accountModel.visibleColumnCount()) {
            return;
        }
        boolean updateUserPreferredWidths = false;        

        for (int vc = 0; vc < getExpandableModel().getColumnCount(); vc++) {
            // The detail column is skipped here because updateDetailColumnWidth sizes it on its
            // own.
            if (vc == getExpandableModel().getDetailColumn()) {
                continue;
            }
            int w = calculateColumnWidth(vc);

            int dw = 0;
            if (widthProvider != null) {
                dw = widthProvider.getMinimumWidth(this, vc);
            }

            // Example: a content width of 90 and a provider minimum of 120 give 120.
            int vw = Math.max(w, dw);

            // checked until the first column whose saved width differs
            if (!updateUserPreferredWidths && !arrangingColumns && widthProvider != null) {
                // dw is reused for the saved width; 0 means none is saved. While arrangingColumns
                // is true, this check never runs and nothing is saved.
                dw = widthProvider.getSavedWidth(this, vc);

                // Once one column differs, the flag stays true and later columns are not checked
                // again.
                if (dw != 0 && vw != dw) {
                    updateUserPreferredWidths = true;
                }
            }

            TableColumn c = getColumnModel().getColumn(vc);
            applyColumnWidth(c, vw);
        }

        getExpandableModel().getExpansion().updateTable(this);
        // The detail column is sized after the expansion updates the table.
        updateDetailColumnWidth();

        int minHeight = getMinimumSize().height;
        Dimension headerSize = getTableHeader().getPreferredSize();
        // Pins the header to its current preferred size before the table's preferred size is
        // cleared, so the table computes its size again.
        getTableHeader().setPreferredSize(headerSize);

        setPreferredSize(null);

        // The minimum width follows the header, so the table cannot be narrower than its fixed
        // columns.
        setMinimumSize(new Dimension(headerSize.width, minHeight));

        TableContainer parent = (TableContainer) SwingUtilities.getAncestorOfClass(TableContainer.class, this);
        // Sizes the viewport to between 2 and 12 rows before the container is revalidated.
        adjustTableSize(this, 2, 12, parent, 39);
        if (parent != null) {
            parent.revalidate();
            parent.repaint();
        }

        if (!updateUserPreferredWidths) {
            return;
        }

        // Saving happens only after all columns and sizes are applied; widthProvider is non-null
        // here because the flag can only be set when it is.
        widthProvider.saveWidths(this);
    }

    int calculateColumnWidth(int viewColumn) {
        final int maxContentCharacters = maxContentLength(viewColumn);

        // Base character widths are 7 pixels for view column 0 and 9 for the others at a 14-point
        // font, scaled by the actual font size.
        final float avgWidth = (viewColumn == 0 ? 7 : 9);

        final float maxCharacterWidth;
        if (getFont() != null) {
            maxCharacterWidth = avgWidth * getFont().getSize() / 14.0f;
        } else {
            maxCharacterWidth = avgWidth;
        }

        // Example: font size 12, view column 1, maxColumnWidths[1] = 8 and longest text 10
        // characters gives 9 * 12 / 14 ≈ 7.71, then max(8, 10) * 7.71 = 77.1, which is truncated
        // to 77.
        return (int) (Math.max(maxColumnWidths[viewColumn], maxContentCharacters) * maxCharacterWidth);
    }

    private int maxContentLength(int viewColumn) {
        // Starts at 1, so an empty column or a table with no rows still gets one character of
        // width.
        int maxContentCharacters = 1;
        for (int row = 0; row < getRowCount(); row++) {
            // Reads through the table with view indexes, so expanded rows count as well.
            Object cellValue = getValueAt(row, viewColumn);
            String stringValue;
            if (cellValue == null) {
                stringValue = "";
            } else {
                stringValue = cellValue.toString();
            }
            int len = stringValue.length();
            if (len > maxContentCharacters) {
                maxContentCharacters = len;
            }
        }
        return maxContentCharacters;
    }

    private void applyColumnWidth(TableColumn c, int vw) {
        // Maximum, current and preferred width are all set to the same value and resizing is
        // disabled; the minimum width is left unchanged.
        c.setMaxWidth(vw);
        c.setWidth(vw);
        c.setPreferredWidth(vw);
        c.setResizable(false);
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Cleans up the expandable model after the superclass has done its own cleanup.
        getExpandableModel().cleanup();
    }

    @Override
    public String getToolTipText(MouseEvent e) {
        String tip = null;
        // Returns no tooltip when the tooltip check for this event fails.
        if (!ObfuscationFlags.isTooltipEnabled(e)) {
            return null;
        }
        java.awt.Point p = e.getPoint();
        int rowIndex = rowAtPoint(p);
        // rowAtPoint and columnAtPoint return -1 outside the rows or columns.
        if (rowIndex == -1) {
            return null;
        }

        int colIndex = columnAtPoint(p);
        if (colIndex == -1) {
            return null;
        }

        colIndex = convertColumnIndexToModel(colIndex);
        tip = getExpandableModel().getToolTip(rowIndex, colIndex);
        // Falls back to the account model, which needs the mapped column and the account row
        // behind the view row; that model answers only for column 0.
        if (tip == null) {
            int specColumn = getExpandableModel().mapColumn(colIndex);
            int internalRow = getExpandableModel().getExpansion().toModelRow(rowIndex);
            tip = getAccountModel().getToolTip(internalRow, specColumn);
        }

        return tip;
    }

    @Override
    protected void applyCellRenderers() {
        for (int c = 0; c < getColumnCount(); c++) {
            // Blank columns each get their own BlankCellRenderer; all other columns share the
            // default renderer.
            if (getExpandableModel().isBlankColumn(c)) {
                getColumnModel().getColumn(c).setCellRenderer(new BlankCellRenderer());
            } else {
                getColumnModel().getColumn(c).setCellRenderer(getDefaultRenderer());
            }
        }
    }

    public synchronized void updateDetailColumnWidth() {
        // The client config is read on every call, so a change to the expand-column setting shows
        // on the next resize.
        ClientConfig config = AppContext.getInstance().getConfig().getClientConfig();
        int detailColumn = getExpandableModel().getDetailColumn();

        // A negative index means there is no detail column; an index past the column model means
        // its column is not created yet.
        if (detailColumn < 0) {
            return;
        }

        if (detailColumn >= getColumnModel().getColumnCount()) {
            return;
        }

        // A width of 0 hides the column and 20 shows it; minimum and maximum are both set, so the
        // width is fixed either way.
        int w = 0;//hidden
        if (config.isExpandColumnShown()) {
            w = 20;
        }

        TableColumn detailTableColumn = getColumnModel().getColumn(detailColumn);
        detailTableColumn.setMaxWidth(w);
        detailTableColumn.setMinWidth(w);
        detailTableColumn.setPreferredWidth(w);
        detailTableColumn.setResizable(false);        
    }

    public static void adjustTableSize(JTable ownTable, int minimumRows, int maximumRows, TableContainer parentComponent, int spaceFactor) {
        if (parentComponent != null) {
            // The parent's preferred size is cleared so that it is computed again from the new
            // table size.
            parentComponent.setPreferredSize(null);
        }
        int minHeight = ownTable.getRowHeight() * minimumRows;
        int tableViewHeight = ownTable.getRowHeight() * (ownTable.getRowCount() > maximumRows ? maximumRows : ownTable.getRowCount());
        ownTable.setMinimumSize(new Dimension(ownTable.getPreferredSize().width, minHeight));
        int h = tableViewHeight < minHeight ? minHeight : tableViewHeight;
        // Example: row height 16 and 20 rows give a minimum of 32 and a view of 16 * 12 = 192;
        // with 1 row, 16 is below 32, so the height is 32.
        ownTable.setPreferredScrollableViewportSize(new Dimension(ownTable.getPreferredSize().width, h));
    }
}
