/*
 * A JTable subclass that sizes its viewport height to a clamped row count, records edit times and
 * can simulate a user click on a cell. The constructor initializes the table through
 * SwingUtils.initTable and registers it in TableRegistry. When ColumnTableModel.guard is 0 and the
 * model is a CellHandler, the constructor also installs a hierarchy listener, and activate asks
 * that CellHandler to handle the rows in view. Simulated clicks are scheduled through
 * DelayedRunner, and simulateUserClick_ performs them: it selects the cell, edits it and runs the
 * action on the event thread. Static package accessors let helpers read and set the scroll pane,
 * scroll listener, click task and last edit time, and destroy detaches the listeners.
 */
package jtable.basic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.HierarchyListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import jtable.active.Activatable;
import jtable.active.CellHandler;

import jutils.StringUtils;

import trader.common.SwingUtils;

import obtator.jutils.thread.DelayedRunner;

public class JtsTable extends JTable implements ColumnEventListener, Activatable {
    /**
     * Grid color that goPink sets when grayed.
     */
    public static final Color pinkColor = new Color(255, 100, 255);
    private static final Runnable defaultClickAction = new DefaultClick();
    private static final int initialRow = 0;
    /**
     * Property fired by firePreferredRowChange with the old and new clamped row counts.
     */
    public static final String PREFERRED_ROW_NUM_PROPERTY = "preferredRowNum";

    private boolean pinkEnabled;
    /**
     * rowNum and maxRows are the two bounds StringUtils.clamp applies to getRowCount() for the
     * preferred viewport height.
     */
    private int rowNum = 1;
    private int maxRows = 1000;
    /**
     * Created in the constructor when guard is 0 and disposed in destroy.
     */
    private ActiveListener activeListener;
    /**
     * Last clamped count seen by firePreferredRowChange; the property fires only when the new
     * count differs.
     */
    private int lastRowCount;
    /**
     * Set through the static setScrollPane accessor; destroy removes scrollListener from this
     * pane's vertical scroll bar model and forgets the pane.
     */
    private JScrollPane scrollPane;
    private ChangeListener scrollListener;
    private HierarchyListener hierarchyListener;
    /**
     * The pending simulated click; simulateUserClick cancels it before scheduling the next, so
     * only one of its own clicks is pending at a time.
     */
    private DelayedRunner clickTask;
    /**
     * System time in milliseconds of the last editCellAt call, read through getLastEditTime.
     */
    private long lastEditTime;

    public boolean getPinkEnabled() {
        return pinkEnabled;
    }

    public int getRowNum(){
        return rowNum;
    }

    public void setPinkEnabled(boolean pinkEnabled) {
        this.pinkEnabled = pinkEnabled;
    }

    /**
     * setRowNum and setMaxRows only store a bound; unlike setRowLimit, they neither fire the
     * preferred-row change nor repack the frame.
     */
    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public void setMaxRows(int maxRows){
        this.maxRows = maxRows;
    }



    /**
     * The registry check comes before registration, so a table already registered is not added
     * again. When guard is not 0, listeners are installed only if the table was already
     * registered.
     */
    public JtsTable(TableModel model, TableColumnModel columnModel) {
        super(model, columnModel);
        SwingUtils.initTable(this);
        boolean cellHandlerBln = TableRegistry.isRegistered(this);

        if (ColumnTableModel.guard == 0) {
            if (!cellHandlerBln) {
                TableRegistry.register(this);
            }
            activeListener = new ActiveListener(this, null);

            cellHandlerBln = model instanceof CellHandler;
        }

        if (cellHandlerBln) {
            this.installListeners();
        }

    }

    /**
     * Only the hierarchy listener is added to the table here; the scroll listener is only stored,
     * and destroy removes it from the scroll pane's scroll bar model.
     */
    private void installListeners() {
        this.scrollListener = new LogicChangeListener(this);
        hierarchyListener = new LayoutListener(this);
        addHierarchyListener(hierarchyListener);
    }


    /**
     * When guard is 0, a JComponent editor gets the table as its next focusable component, set
     * only if not already so, and a scaled-down copy of the table font.
     */
    @Override
    public Component prepareEditor(TableCellEditor editor, int row, int column) {
        Component comp = super.prepareEditor(editor, row, column);

        if (ColumnTableModel.guard == 0) {
            if (comp instanceof JComponent) {
                JComponent component = (JComponent) comp;
                JComponent nextFocusable = component;
                if (ColumnTableModel.guard == 0) {
                    if (component.getNextFocusableComponent() != this) {
                        nextFocusable = component;
                        nextFocusable.setNextFocusableComponent(this);
                    }
                } else {
                    nextFocusable.setNextFocusableComponent(this);
                }

                scaleDownEditorFont(component);
            }

        }


        return comp;
    }

    /**
     * Scales from the table's current font, so a later setFont changes the size that later editors
     * get.
     */
    protected void scaleDownEditorFont(JComponent component) {
        Font font = SwingUtils.scaleDownFont(getFont());
        component.setFont(font);
    }

    /**
     * Any earlier pending click is cancelled, then a ContentRefreshTask is scheduled with delay
     * 500 and kept as clickTask, so a later call or cancelPendingClick can cancel it.
     */
    public void simulateUserClick(int row, int column, Runnable action) {
        cancelPendingClick();
        clickTask = DelayedRunner.schedule(500, new ContentRefreshTask(this, row, column, action));
    }

    /**
     * Does nothing when no click was ever scheduled; the reference is kept after cancelling.
     */
    public void cancelPendingClick() {
        if (clickTask != null) {
            clickTask.cancel();
        }
    }

    public void simulateDefaultClick(int row, int column) {
        simulateUserClick(row, column, defaultClickAction);
    }

    /**
     * Both indexes must be set (not -1), or only a warning is logged. The cell is scrolled into
     * view, its row alone is selected, and editing starts if none is active. The editor is then
     * focused, the cell repainted, and action queued on the event thread. When a different cell is
     * being edited, the action is not run now but with the retried click.
     */
    protected void simulateUserClick_(int row, int column, Runnable action) {
        if (row != -1) {
            if (column != -1) {
                scrollCellVisible(row, column);
                getSelectionModel().setSelectionInterval(row, row);
                boolean isEditing = isEditing();
                if (!isEditing) {
                    editCellAt(row, column);
                } else if (row != getEditingRow() || column != getEditingColumn()) {
                    // another cell is being edited: finish it and retry later
                    stopEditing();
                    MenuEntry retryClick = new MenuEntry(this, row, column, action);
                    SwingUtilities.invokeLater(retryClick);
                    return;
                }

                // Also reached when this same cell is already being edited; editing then continues
                // and the editor takes the focus.
                if (getEditorComponent() != null) {
                    if (!getEditorComponent().isFocusOwner()) {
                        getEditorComponent().requestFocus();
                    }
                }

                repaintCell(row, column);
                SwingUtilities.invokeLater(action);
            } else {
                StringUtils.warn("row [" + row + "] or column [" + column + "] index is undefined");
            }
        } else {
            StringUtils.warn("row [" + row + "] or column [" + column + "] index is undefined");
        }
    }


    /**
     * Every move the header hands over gets false.
     */
    public boolean onColumnMove(int columnIndex, TableColumn column, MouseEvent ev) {
        return false;
    }


    public void onColumnResized() {
    }

    /** The header hands a column resize or move to the table (onColumnResized, onColumnMove). */
    protected javax.swing.table.JTableHeader createDefaultTableHeader() {
        return new JtsTableHeader(columnModel);
    }

    private void repaintCell(int row, int column) {
        repaint(getCellRect(row, column, false));
    }

    /**
     * The rectangle excludes intercell spacing.
     */
    private void scrollCellVisible(int row, int column) {
        Rectangle rect = getCellRect(row, column, false);
        if (rect != null) {
            scrollRectToVisible(rect);
        }
    }

    /**
     * Gives ChainTableHolder.NONE unless guard is 0 and both a row and a column are found. In an
     * empty table, a point outside the rows reports row 0, so a click in view column 2 gives a
     * holder for row 0 and column 2's model index. In a non-empty table, a point below the last
     * row gives NONE. The row stays a view index.
     */
    public ChainTableHolder getCellAt(MouseEvent e) {
        ChainTableHolder returnValue = ChainTableHolder.NONE;
        int row = rowAtPoint(e.getPoint());
        int column = row;
        if (ColumnTableModel.guard == 0) {
            if (row == -1) {
                column = getRowCount();
                if (ColumnTableModel.guard == 0) {
                    if (column == 0) {
                        row = 0;
                    }
                }

                column = columnAtPoint(e.getPoint());
            } else {
                column = columnAtPoint(e.getPoint());
            }
        }
        if (ColumnTableModel.guard == 0) {
            if (row != -1) {
                if (column != -1) {
                    returnValue = new ChainTableHolder(row, convertColumnIndexToModel(column));
                }
            }
        }


        return returnValue;
    }

    /**
     * The focus request happens first; when guard is 0, a -1 index leaves that selection dimension
     * unchanged.
     */
    public void selectCellAt(MouseEvent e) {
        int row = rowAtPoint(e.getPoint());
        int column = columnAtPoint(e.getPoint());

        requestFocus();

        if (ColumnTableModel.guard == 0) {
            if (row != -1) {
                setRowSelectionInterval(row, row);
            }

            if (column != -1) {
                setColumnSelectionInterval(column, column);
            }
        }


    }

    /**
     * Each row is exactly the font's line height (ascent, descent and leading) with no padding;
     * for example, metrics height 15 gives rows 15 pixels tall.
     */
    @Override
    public void setFont(Font font) {
        super.setFont(font);
        FontMetrics metrics = getFontMetrics(font);
        int fontHeight = metrics.getHeight() + 0;
        setRowHeight(fontHeight);
    }

    /**
     * If stopCellEditing rejects the value, editing stays active.
     */
    public void stopEditing() {
        boolean isEditing = isEditing();
        if (ColumnTableModel.guard == 0 && isEditing) {
            getCellEditor().stopCellEditing();
        }
    }

    /**
     * The grid becomes pinkColor when isGrayed, otherwise the look-and-feel grid color.
     * ManagerContext.setEnabled gets true when isGrayed. Otherwise it gets the current
     * ManagerContext.isEnabled() when guard is 0, and false when guard is not 0.
     */
    public void goPink(boolean isGrayed) {
        setGridColor(isGrayed ? pinkColor : UIManager.getColor("Table.gridColor"));
        boolean isInGrayScale = isGrayed;
        if (ColumnTableModel.guard == 0) {
            if (!isInGrayScale) {
                isInGrayScale = ManagerContext.isEnabled();
                if (ColumnTableModel.guard == 0) {
                    if (!isInGrayScale) {
                        isInGrayScale = false;
                    } else {
                        isInGrayScale = true;
                    }
                }
            } else {
                isInGrayScale = true;
            }
        }
        ManagerContext.setEnabled(this, isInGrayScale);
    }

    public void repaintHeader() {
        getTableHeader().repaint();
    }

    /**
     * Disposes activeListener, detaches scrollListener from the stored scroll pane, then removes
     * the hierarchy listener. activeListener and scrollPane are cleared, so a second call skips
     * those two steps.
     */
    public void destroy() {
        JtsTable table = this;
        if (ColumnTableModel.guard == 0) {
            if (this.activeListener != null) {
                activeListener.dispose();
                activeListener = null;
            }
            table = this;
        }


        if (ColumnTableModel.guard == 0) {
            if (table.scrollPane != null) {
                scrollPane.getVerticalScrollBar().getModel().removeChangeListener(this.scrollListener);
                scrollPane = null;
            }
            table = this;
        }


        if (ColumnTableModel.guard == 0) {
            if (table.hierarchyListener != null) {
                table.removeHierarchyListener(hierarchyListener);
            }
        } else {
            this.removeHierarchyListener(hierarchyListener);
        }


    }

    /**
     * In a JViewport the visible view rectangle is used, otherwise the table's bounds. fromRow is
     * the row at the top-left and toRow the row 5 pixels above the bottom edge. For example, a
     * view rect at y=200, height 100, with 20-pixel rows gives fromRow 10 and toRow 14 (y=295).
     * Either can be -1 when the point lies outside every row.
     */
    public void activate() {
        TableModel model = getModel();
        if (ColumnTableModel.guard == 0) {
            if (!(model instanceof CellHandler)) {
                return;
            }
        }
        CellHandler cellHandler = (CellHandler) model;


        Rectangle bounds = getBounds();
        boolean isViewPort = (getParent() instanceof JViewport);
        int fromRow = isViewPort ? 1 : 0;
        if (ColumnTableModel.guard == 0) {
            if (isViewPort) {
                JViewport viewPort = (JViewport) getParent();
                bounds = viewPort.getViewRect();
            }
            fromRow = rowAtPoint(bounds.getLocation());
        }
        int toRow = rowAtPoint(new Point(bounds.x, bounds.y + bounds.height - 5));
        cellHandler.handleCell(this, fromRow, toRow);
    }

    /**
     * Discards the editor's value; an editor must be active, since getCellEditor() is
     * dereferenced.
     */
    protected void removeEditorOnFocusLost() {
        getCellEditor().cancelCellEditing();
    }

    /**
     * Reached from helpers through triggerScheduledAction; schedules a MenuItemAction with delay
     * 100.
     */
    private void scheduleDelayedAction() {
        MenuItemAction focusCheck = new MenuItemAction(this);
        DelayedRunner.schedule(100, focusCheck);
    }

    /**
     * JTable's two-argument editCellAt also ends here, so every edit request records lastEditTime,
     * whether or not editing started. The triggering event is replaced by null, so the editor's
     * isCellEditable sees no event.
     */
    @Override
    public boolean editCellAt(int row, int column, EventObject e) {
        boolean isEditing = super.editCellAt(row, column, null);
        lastEditTime = System.currentTimeMillis();
        return isEditing;
    }

    /**
     * When guard is 0 and the preferred width is 0 or less, JTable's own width is used. The height
     * is the clamped count times the row height; for example, a clamp result of 5 with 16-pixel
     * rows gives 80 pixels.
     */
    @Override
    public Dimension getPreferredScrollableViewportSize() {
        Dimension dim = new Dimension();
        if (ColumnTableModel.guard == 0) {
            dim.width = getPreferredSize().width;
            if (dim.width <= 0) {
                dim.width = super.getPreferredScrollableViewportSize().width;
            }
        } else {
            dim.width = getPreferredSize().width;
        }

        int visibleRows = clampedRowCount();
        dim.height = visibleRows * getRowHeight();
        return dim;
    }

    private int clampedRowCount() {
        return StringUtils.clamp(getRowCount(), rowNum, maxRows);
    }

    /**
     * Both bounds become rowLimit before the change fires, which may repack the enclosing JFrame.
     */
    public void setRowLimit(int rowLimit) {
        this.rowNum = rowLimit;
        this.maxRows = rowLimit;
        firePreferredRowChange();
    }

    /**
     * When guard is 0 and the clamped count differs from lastRowCount, a MenuController is queued
     * for the enclosing window if that window is a JFrame. PREFERRED_ROW_NUM_PROPERTY then fires
     * with the old and new counts. Exceptions are logged, and lastRowCount is still updated, so
     * the same count does not fire again.
     */
    protected void firePreferredRowChange() {
        int visibleRows = clampedRowCount();
        if (ColumnTableModel.guard == 0) {
            if (visibleRows != lastRowCount) {
                try {
                    Window window = SwingUtilities.getWindowAncestor(this);
                    if (ColumnTableModel.guard == 0) {
                        if (window != null && (window instanceof JFrame)) {
                            JFrame frame = (JFrame) window;
                            MenuController packFrame = new MenuController(this, frame);
                            SwingUtilities.invokeLater(packFrame);
                        }

                        firePropertyChange(PREFERRED_ROW_NUM_PROPERTY, new Integer(lastRowCount), new Integer(visibleRows));
                    }
                } catch (Exception ex) {
                    StringUtils.logException(ex);
                }
            }
            lastRowCount = visibleRows;
        }
    }

    /**
     * Static package accessors give helper classes reach into private state; each setter returns
     * the value it stores.
     */
    static JScrollPane getScrollPane(JtsTable jtsTable) {
        return jtsTable.scrollPane;
    }

    static ChangeListener getScrollListener(JtsTable jtsTable) {
        return jtsTable.scrollListener;
    }

    static JScrollPane setScrollPane(JtsTable jtsTable, JScrollPane jScrollPane) {
        jtsTable.scrollPane = jScrollPane;
        return jScrollPane;
    }

    static DelayedRunner setClickTask(JtsTable jtsTable, DelayedRunner delayedRunner) {
        jtsTable.clickTask = delayedRunner;
        return delayedRunner;
    }

    static long getLastEditTime(JtsTable jtsTable) {
        return jtsTable.lastEditTime;
    }

    static void triggerScheduledAction(JtsTable jtsTable) {
        jtsTable.scheduleDelayedAction();
    }
}
