/*
 * Fixed-layout page of the pending orders of one pending type: unsorted, ungrouped, without totals
 * or summary, and holding a fixed set of rows sized to the visible viewport. Attaching a table
 * moves the resize and hierarchy listeners from the previous table to the new one. trimRows pads
 * the page with empty rows or drops surplus non-editable rows from the bottom to match the visible
 * count. addOrder places a new order after its parent when it is a child and otherwise by
 * contract, in this page or in its linked page, and can then sync the row into the stored page of
 * the same type.
 */
package jclient;

import java.awt.Container;
import java.util.List;

import javax.swing.JViewport;

import jcolumn.Layout;

import jfix.PendingType;

import pelbetec.selection.Context;

import belvalio.ShowOrderType;

import jtable.layout.LayoutKind;

public class PendingOrdersTable extends AccountInfo {
	
	private final PendingType pendingType;
	
	private final TableResizeListener componentListener =
		new TableResizeListener(this, null);
	
	private final OwnerHierarchyListener hierarchyListener =
		new OwnerHierarchyListener(this);
	
	@Override
	public PendingType getPendingType() {
		
		return pendingType;
	}

	@Override
	public ShowOrderType getShowOrderType() {
		
		return ShowOrderType.SHOW_ALL_ORDERS;
	}

	@Override
	public boolean isPendingPage() {
		
		return true;
	}

	@Override
	public boolean isSortable() {
		
		return false;
	}

	@Override
	public String getPendingName() {
	
		return pendingType.getName();
	}

	@Override
	public boolean showsTotals() {
		
		return false;
	}

	@Override
	public boolean showsSummary() {

		return false;
	}
	
	@Override
	public boolean isGrouped() {
		
		return false;
	}
	
	@Override
	public boolean allowsReorder() {
		
		return false;
	}
	
	@Override
	public boolean isFixedLayout() {
		
		return true;
	}
	
	@Override
	public Context getHotkeyContext() {
		
		return Context.PENDING_PAGE;
	}
	
	public PendingOrdersTable(Layout layout, PendingType pendingType) {
		
		super(layout, LayoutKind.PENDING, false);
		this.pendingType = pendingType;
	}

	@Override
	public void attachTable(CustomTable table) {

		// Listeners come off the old table before going on the new one, so after a swap the old
		// table stops driving this page's resizing.
		CustomTable oldTable = getTable();
		
		if (oldTable != null) {
			oldTable.removeComponentListener(componentListener);
			oldTable.removeHierarchyBoundsListener(hierarchyListener);
		}
		
		table.addComponentListener(componentListener);
		table.addHierarchyBoundsListener(hierarchyListener);
		
		super.attachTable(table);
	}
	
	@Override
	public void onOrderChanged(Order order) {
		
	}

	@Override
	public boolean matchesPageName(String pageName) {
		
		return "Default".equals(pageName) || "Pending".equals(pageName);
	}

	@Override
	public boolean usesFixedRows() {
		
		return true;
	}
	
	@Override
	public List getSubRows(RowContext context) {
		
		return null;
	}

	@Override
	public int getVisibleRowCount() {

		final CustomTable table = getTable();
		
		int res = super.getVisibleRowCount();
		
		final Container container = table != null ? table.getParent() : null;
		
		// In a viewport the count is the rows that fit plus one for a partly shown row; e.g.
		// height 200 and row height 20 give 200/20+1 = 11. Otherwise the superclass count stands.
		if (table != null && container instanceof JViewport) {
			res = container.getHeight() / table.getRowHeight() + 1;
		}
		
		return res;
	}
	
	private void trimRows() {
		
		final int visibleRowCount = getVisibleRowCount();
		
		int rowCount = getRowCount();
		
		// rowCount is read before padding, so when rows are added the removal loop below starts
		// under visibleRowCount and does not run.
		if (rowCount < visibleRowCount) {
			addEmptyRows(visibleRowCount - rowCount);
		}
		
		//removes surplus rows from the bottom, stopping at the first editable one
		for (int i = rowCount - 1; i >= visibleRowCount; i--) {
			
			RowContext rowContext = getRow(i);
			
			// E.g. 15 rows with 11 visible checks rows 14 down to 11, removing each until an
			// editable one is met; that row and everything above it stay.
			if (rowContext.isEditable()) {
				break;
			}
			
			removeRow(i);
		}
	}

	public void addOrder(Order order) {
		
		Contract2 contract = order.getContract();
		
		// A child order has its contract resolved with its parent's contract as the candidate.
		boolean addOrder = isChildOrder(order);
		
		if (addOrder) {
			contract = resolveContract(order, new Contract2[] {order.getParentOrder().getContract()});
		}
		
		// Contract details are added only for a contract the page has not yet seen.
		if (isNewContract(contract)) {
	        addContractDetails(contract.getContractDetails());
    	}
		
		// Inserted here only when the page is populated and lacks this order id; a child goes
		// right after its parent if the parent is listed, anything else is placed by contract.
		if (isPopulated() && indexOf(order.getOrderId()) == -1) {
			
			if (addOrder && indexOf(order.getParentOrder().getOrderId()) >= 0) {
				insertAfterParent(order, order.getParentOrder());
			}
			else {
				insertForContract(contract, order);
			}
		}
		else if (getLinkedPage() != null) {
			
			// Otherwise the order goes into the linked page if absent there: a child after the row
			// lastIndexFor returns, and any other order, or a child with no such row (-1), at
			// index 0.
			if (getLinkedPage().indexOf(order.getOrderId()) == -1) {
				
				int insertAfter = -1;
				
				if (addOrder) {
					insertAfter = getLinkedPage().lastIndexFor(order);
				}
				
				if (insertAfter >= 0) {
					getLinkedPage().insertOrder(insertAfter + 1, order);
				}
				else {
					getLinkedPage().insertOrder(0, order);
				}
			}
		}
		
		// With sync enabled, the stored page for this pending type's key gets the order's details
		// written into its row.
		boolean needsUpdate = getApp().getSettings().getOrderSettings().isSyncEnabled();

		if (needsUpdate) {
			
			PendingOrdersTable pageStore =
				getApp().getPendingPages().findPage(this.getPendingType().getKey());
			
			if (pageStore != null) {
				pageStore.updateRow(order.getOrderId(), order.getDetails());
			}
		}
	}

	static void trimRowsOf(PendingOrdersTable table) {
		table.trimRows();
	}
}
