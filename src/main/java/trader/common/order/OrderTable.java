/*
 * Order table view built on DataTable. It keeps its popup menu, column layout and model listener
 * in step with the table, deletes or cancels the selected order, and handles column moves,
 * resizes, sorting and inline row expansion. The constructor registers a layout observer and a
 * model listener and gives the model a reference to the table. destroy unregisters both and
 * disposes the popup helper before the superclass cleanup. A successful column move, and the
 * static onLayoutChanged hook, both reapply the layout through layoutChanged.
 */
package trader.common.order;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.Observer;

import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

import feature.inline.OrderInlineModel;

import jclient.RowContext;

import jclient.popup.OrderTablePopupMenu;
import jclient.popup.TablePopupController;

import jcolumn.Layout;
import jcolumn.sort.Sortable;
import jcolumn.sort.SortableTable;

import pelbetec.selection.Selection;

import belvalio.IContentProvider;

import jtable.inline.InlineExpandable;
import jtable.inline.InlineModel;
import jtable.row.BaseRowTable;

import veldaren.TableKind;

import trader.common.data.DeletableTable;
import trader.common.data.table.DataTable;
import trader.common.data.table.DataTableColumn;
import trader.common.data.table.DataTableLayoutBase;
import trader.common.hotkey.HotkeyProvider;

public class OrderTable extends DataTable implements DeletableTable, InlineExpandable, SortableTable {
    private static final String TABLE_NAME = "Order Table";

    private TablePopupController m_popupMenuListener;
	
	private final Layout m_layout;
	/**
	 * Both listeners are held in fields, so destroy can remove the same instances that were
	 * registered.
	 */
	private final Observer m_layoutObserver = new OrderTableLayoutObserver(this);
	private final DataTableLayoutBase m_orderTableColumnModel;
	private final TableModelListener m_orderModelListener = new OrderTableModelListener(this);
	
	public OrderTable(HotkeyProvider hotkeySource, OrderTableModel model, DataTableLayoutBase columnModel,
			IContentProvider provider, Layout layout) {
		super(provider, layout, TABLE_NAME, model, columnModel, TableKind.ORDERS);
		m_orderTableColumnModel = columnModel;
		m_layout = layout;

		setOptions(3);

		// destroy sets this to null, and each use checks for null first.
		m_popupMenuListener = OrderTablePopupMenu.createHelper(hotkeySource, this);
	
		m_layout.addObserver(m_layoutObserver);
		getTableHeader().setReorderingAllowed(true);
	
		model.addTableModelListener(m_orderModelListener);
	
		model.setTable(this);
	}

	@Override
	public boolean canDelete(Selection selection) {
		if (selection.getOrder() == null) {
			return false;
		}
		
		var model = orderTableModel();
		// Deletable when the order is transmitted, or when it is untransmitted but can still be
		// found in the model's order tree; contract holds that answer.
		var contract = selection.getOrder().isTransmitted();

		if (!contract) {
			var path = model.orderTree().find(selection.getOrder());
			contract = path != null;
		}
		
		return contract;
	}

	@Override
	public void delete(Selection selection) {
		if (selection.getOrder() == null) {
			return;
		}
		
		var model = orderTableModel();
		var contract = selection.getOrder().isTransmitted();
		
		// An untransmitted order is only removed from the tree; a transmitted one is cancelled
		// through the session's order manager.
		if (!contract) {
			model.orderTree().remove(selection.getOrder());
			return;
		}


		var order = selection.getOrder();
		// A transmitted order is cancelled through the application-wide AppContext order manager;
		// its row is not removed here.
		jclient.AppContext.getInstance().getOrderManager().cancel(order);
	}

	@Override
	public void forwardMouseReleased(MouseEvent e) {
		// Allow popup for selected cell
		if (m_popupMenuListener != null) {
			// On a popup trigger the menu helper takes the event and the superclass never sees it.
			// The selected row, if any, is repainted after the helper has run.
			if (e.isPopupTrigger()) {
				m_popupMenuListener.onMouseEvent(e);

				int row = getSelectedRow();
				if (row >= 0) {
					repaint(rowRect(row));
				}

				return;
			}
		}

		super.forwardMouseReleased(e);
	}

	private void layoutChanged() {
		m_orderTableColumnModel.rebuildColumns();
		
		// A fixed-width layout turns auto-resize off, so columns keep their widths; otherwise all
		// columns stretch to fill the table.
		var doAutoResize = m_layout.isFixedWidth();
		setAutoResizeMode(doAutoResize ? JTable.AUTO_RESIZE_OFF : JTable.AUTO_RESIZE_ALL_COLUMNS);
		
		setColumnModel(m_orderTableColumnModel);
		setGridColor(m_layout.gridColor());
	}

	@Override
	public void destroy() {
		if (m_popupMenuListener != null) {
			m_popupMenuListener.dispose();
			m_popupMenuListener = null;
		}
		
		m_layout.removeObserver(m_layoutObserver);
		tableModel().removeTableModelListener(m_orderModelListener);
		
		super.destroy();
	}

	@Override
	protected InlineModel createInlineModel() {
		return new OrderInlineModel();
	}

	@Override
	public boolean onColumnMove(int index, TableColumn column, MouseEvent mouseEvent) {
		// A negative target index or a null column is rejected without touching the column model.
		if (index < 0 || column == null)
			return false;
		
		var moved = m_orderTableColumnModel.moveColumn((DataTableColumn)column, index, m_layout);
		if (moved) {
			// After a successful move the header's drag state is reset, so the column is no longer
			// drawn as being dragged, and then the layout is reapplied.
			getTableHeader().setDraggedColumn(null);
			getTableHeader().setDraggedDistance(0);
			layoutChanged();
		}
		return moved;
	}
	
	@Override
	public void onInlineExpanded(int row, RowContext context) {
		if (getParent() instanceof JViewport) {
			var parent = (JViewport) getParent();
			final var rowHeight = getRowHeight(row);
			// Only rows taller than the default row height and under 100 pixels are considered;
			// any other height goes straight to scrolling.
			if (rowHeight > 0 && rowHeight < 100 && rowHeight > getRowHeight()) {
				int h = parent.getHeight();
				if (rowHeight > h) {// expanding beyond view
					// enlarge height of order table
					JSplitPane splitPane = (JSplitPane)SwingUtilities.getAncestorOfClass(JSplitPane.class, this);
					if (splitPane != null && splitPane.getLeftComponent() != null) {
						int loc = splitPane.getDividerLocation();
						parent.setSize(new Dimension(parent.getWidth(), rowHeight));
						// The divider location grows by the overflow: with a 60-pixel viewport and
						// an 80-pixel row, it moves from loc to loc + 20.
						splitPane.setDividerLocation(loc + (rowHeight - h));
					}
				}
			}
		}
		// The expanded row is scrolled into view whether or not the split pane was adjusted.
		scrollRectToVisible(rowRect(row));
	}

	@Override
	public void onColumnResized() {
		// Each column's current width is stored in the column layout under its view index, and the
		// layout is then saved once.
		for (var i = 0; i < columnModel.getColumnCount(); ++i) {
			var column = columnModel.getColumn(i);
			columnLayout().setColumnWidth(this, i, column.getWidth());
		}
		columnLayout().save();
	}
	
	public OrderTableModel orderTableModel() {
		return (OrderTableModel) super.dataTableModel();
	}

	@Override
	public boolean sortingPossible() {
		return true;
	}

	@Override
	public boolean sortingAllowed(Sortable sortable) {
		return true;
	}

	@Override
	public void sort() {
		// The model's order tree is reordered by the model's sort order, and the rows are then
		// reported as updated, not inserted; for ten rows the range is 0 to 9.
		orderTableModel().orderTree().sort(orderTableModel().sortOrder());
		int rowCount = getRowCount();
		// An empty table fires nothing, because the range would be 0 to -1.
		if (rowCount > 0) {
			orderTableModel().fireTableRowsUpdated(0, rowCount - 1);
		}
	}

	public RowContext[] rows() {
		return ((OrderTableModel) getModel()).allRows();
	}
	
	@Override
	public BaseRowTable dataTableModel() {
		return orderTableModel();
	}

	// package-level access for the layout observer
	static void onLayoutChanged(OrderTable table) {
		table.layoutChanged();
	}
}
