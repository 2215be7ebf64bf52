/*
 * Swing table whose columns, colours, grid and resize mode come from a Layout held by its
 * LayoutTableModel. Installing a layout through columnLayout(Layout) moves the layout observer
 * onto it and runs layoutChanged, which rebuilds the column model and reports the active order.
 * The constructor also registers selection, model, logic-change and font listeners. Column resizes
 * are timestamped and handed to the layout manager's width storage, and destroy removes the
 * logic-change, font and observer registrations and disposes the popup adapter.
 */
package jtable.layout;

import feature.blotter.MenuItemFactory;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumnModel;

import jclient.AppContext;
import jclient.FontChangeListener;

import jcolumn.Column;
import jcolumn.Layout;

import pelbetec.selection.Context;

import jtable.basic.IColumn;
import jtable.basic.PinkHighlighter;
import jtable.row.BaseRowTable;
import jtable.row.RowTable;

import jutils.Colors;
import jutils.thread.JobHost;

import trader.common.data.table.TableModel2;

/**
 *  Table that supports layout customization
 */
public class LayoutTable
        extends RowTable
        implements TableModel2, FontChangeListener, LayoutHolder {

    /**
     * Built in a field initializer with this table, before the constructor body runs;
     * layoutChanged resets it and asks it to notify each time the column model is rebuilt.
     */
    final ActiveOrdersNotificator m_activeOrdersNotificator = new ActiveOrdersNotificator(this);
    protected final AppContext m_control;
    private trader.common.data.table.LayoutPopupAdapter m_layoutPopupAdapter = null;
    final JobHost m_ordersChangesPacer = JobHost.create(250, new LayoutRefreshTask(this));
    private final LogicChangeListener m_newsHandler = new LogicChangeListener();
    /**
     * Time of the last column resize from System.currentTimeMillis; 0 before any resize or after
     * resetLastColumnResizeTime.
     */
    private long m_lastColumnResizeTime;

    /**
     * Attached to whichever layout is current; columnLayout(Layout) and destroy detach it from the
     * old one.
     */
    private final Observer m_layoutObserver = new LayoutModelObserver(this);

    public void layoutPopupAdapter(trader.common.data.table.LayoutPopupAdapter adapter) {
        m_layoutPopupAdapter = adapter;
    }

    /**
     * layoutModel and dataTableModel cast the same model, so it must be a LayoutTableModel or a
     * BaseRowTable respectively for the call used.
     */
    public LayoutTableModel layoutModel() {
        return (LayoutTableModel) getModel();
    }

    public BaseRowTable dataTableModel() {
        return (BaseRowTable) getModel();
    }

    public Layout columnLayout() {
        return layoutModel().getLayout();
    }

    AppContext control() {
        return m_control;
    }

    /**
     * The column under the mouse, in the body or the header; null when the event hits no column.
     */
    public IColumn columnAt(MouseEvent e) {
        // The view index is mapped to a model index, and the row from rowAtPoint is -1 when the
        // point lies outside all rows.
        int col = columnAtPoint(e.getPoint());
        if (col < 0) {
            return null;
        }
        return layoutModel().getColumn(convertColumnIndexToModel(col), rowAtPoint(e.getPoint()));
    }

    public IColumn columnForEvent(MouseEvent e) {
        return columnAt(e);
    }

    public javax.swing.JComponent getComponent() {
        return this;
    }

    public boolean layoutColumnAutoResize() {
        return false;
    }

    public void userActionDeleteColumn(Column column) {
    }

    public long lastColumnResizeTime() {
        return m_lastColumnResizeTime;
    }

    public LayoutTable(LayoutTableModel model) {
        this(model, null);
    }

    public LayoutTable(LayoutTableModel model, TableColumnModel columnModel) {
        super(model, columnModel);
        m_control = AppContext.getInstance();
        // Re-installs the model's own layout, which builds the first column model and attaches the
        // observer. The selection mode is set last, to multiple intervals.
        columnLayout(model.getLayout());
        m_control.fontNotifier().addListener(this);

        getSelectionModel().addListSelectionListener(
                new ValueChangeListener(this));

        getModel().addTableModelListener(new TableModelChangeListener(this));

        layoutModel().addLogicChangeListener(m_newsHandler);

        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    /**
     * The old layout loses the observer before the swap, and the new layout gets it only after
     * layoutChanged has rebuilt the columns. layout must not be null, since addLayoutObserver is
     * called on it.
     */
    public final void columnLayout(Layout layout) {
        Layout curr = layoutModel().getLayout();
        if (curr != null) {
            curr.removeLayoutObserver(m_layoutObserver);
        }
        layoutModel().setLayout(layout);
        layoutChanged();
        layout.addLayoutObserver(m_layoutObserver);
    }

    public void resetLastColumnResizeTime() {
        // Clears both the local time and the time stored for the current layout.
        m_lastColumnResizeTime = 0;
        control().layoutManager().widthStorage().setResizeTime(columnLayout(), 0L);
    }

    /** 
        Adds popup item with listener to change columns. This function creates
        new menu item.
     */
    public void addColumnConfigurePopup(String label, String name, Context helpContext) {
        addColumnConfigurePopup(MenuItemFactory.create(label, name), helpContext);
    }

    /** 
        Adds popup item with listener to change columns 
     */
    public void addColumnConfigurePopup(JMenuItem item, Context helpContext, boolean useLayoutID, boolean allowLayoutSelection) {
        m_layoutPopupAdapter = new trader.common.data.table.LayoutPopupAdapter(this, item, helpContext, useLayoutID, allowLayoutSelection);
    }

    public void addColumnConfigurePopup(JMenuItem item, Context helpContext) {
        addColumnConfigurePopup(item, helpContext, false, false);
    }

    protected void layoutChanged(Observable o) {
        layoutChanged();
    }

    protected void layoutChanged() {
        Layout layout = layoutModel().getLayout();
        // The logic-change handler receives the layout even when it is null; with a null layout
        // nothing else is rebuilt.
        m_newsHandler.setLayout(layout);         
        if (layout == null) {
            return;
        }
        // Horizontal scrolling turns auto-resize off, so columns keep their widths; otherwise
        // columns are stretched to fill the table width.
        setAutoResizeMode(layout.horizontalScroll() ? AUTO_RESIZE_OFF : AUTO_RESIZE_ALL_COLUMNS);
        // JTable takes the horizontal intercell spacing from the column model's margin. It is
        // saved here and set back after the new column model replaces the old one.
        Dimension intercellSpacing = this.getIntercellSpacing();
        LayoutTableModel tModel = layoutModel();

        setColumnModel(layout.createColumnModel(this, m_activeOrdersNotificator, tModel.columnFinder()));
        setIntercellSpacing(intercellSpacing);
        setGridColor(layout.gridColor());

        // Resets first, so the notification after a rebuild is not suppressed when the active
        // order's key has not changed.
        m_activeOrdersNotificator.reset();
        m_activeOrdersNotificator.notifyListeners();

        // re-set table model after changing column model
        SwingUtilities.invokeLater(new RowSyncTask(this, tModel));

                      
    }

    /**
     * The table and the model both receive the new font.
     */
    public void onFontChanged(Font oldFont, Font newFont) {
        setFont(newFont);
        layoutModel().setFont(newFont);
    }

    @Override
    public void goPink(boolean pink) {
        // Pink mode draws the grid in Colors.DEFAULT_TEXT, and leaving it restores the layout's
        // grid colour. The highlighter stays on while PinkHighlighter is enabled.
        setGridColor(pink ? Colors.DEFAULT_TEXT : layoutModel().getLayout().gridColor());
        PinkHighlighter.apply(this, pink || PinkHighlighter.isEnabled());
    }

    @Override
    public void onColumnResized() {
        // One timestamp is stored both locally and in width storage for this layout. The widths
        // are then saved with TABLE scope and a ColumnWidthSaver for this table.
        long now = System.currentTimeMillis();
        m_lastColumnResizeTime = now;
        control().layoutManager().widthStorage().setResizeTime(columnLayout(), now);
        control().layoutManager().widthStorage().save(LayoutScope.TABLE, layoutModel(), null, new ColumnWidthSaver(this));
    }

    public void finishEditing() {
        // Does nothing when no edit is in progress or there is no editor; otherwise commits the
        // edit and cancels it if the editor refuses to stop.
        if (!isEditing()) {
            return;
        }
        TableCellEditor editor = getCellEditor();
        if (editor == null) {
            return;
        }
        if (getCellEditor().stopCellEditing()) {
            return;
        }
        getCellEditor().cancelCellEditing();
    }

    @Override
    public void destroy() {
        // Undoes the constructor's logic-change and font registrations, detaches the layout
        // observer, disposes the popup adapter if one was made, and calls super.destroy last.
        layoutModel().removeLogicChangeListener(m_newsHandler);
        m_newsHandler.dispose();
        AppContext.getInstance().fontNotifier().removeListener(this);
        Layout layout = layoutModel().getLayout();
        if (layout != null) {
            layout.removeLayoutObserver(m_layoutObserver);
        }

        if (m_layoutPopupAdapter != null) {
            m_layoutPopupAdapter.dispose();
        }
        super.destroy();

    }

}
