/*
 * Shows quote matrix pages side by side in a scrolling grid, one table per page, and fits the
 * number of columns and rows to the panel's size. Each page is registered with the page manager
 * and its table with the selection provider when created. When a page is removed, its table is
 * taken off the selection provider and destroyed and the page is disposed. relayout first fits the
 * column count from the width, then the row count from the height, and is skipped while the
 * suspended flag is set. Column settings changes reach the panel through an observer that is
 * registered at construction and removed in disposeColumns.
 */
package trader.quotematrix;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ComponentAdapter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

import feature.group.GroupSelectionSource;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.ArTickerEntry;
import jclient.page.PageManager;
import jclient.RowContext;

import jcolumn.BaseColumnDefinition;

import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionProvider2;
import pelbetec.selection.TableSelectionProvider;

import belvalio.MainContent;

import jtable.basic.GridTable;
import jtable.basic.IndexedList;

import jutils.StringUtils;

import trader.action.ActionException;
import trader.action.ActionHandler;
import trader.action.ToolBarSpec;
import trader.common.hotkey.HotkeyScope;
import trader.tab.TabItem;
import trader.tab.TabPanel;
import trader.tab.Tabable;

@SuppressWarnings("serial")
class QuoteMatrixPanel extends TabPanel implements Tabable, ActionHandler,
		SelectionProvider2 {
	/**
	 * Gap between neighbouring page tables, used in the column-count division and in the preferred
	 * width.
	 */
	private static final int horizontalGap = obtator.trader.common.UiMetrics.GAP.width;

	private final QuoteMatrixTab parent;
	/**
	 * Pages in display order; entry i matches child i of gridPanel, which removeColumns relies on
	 * when removing both by the same index.
	 */
	private final List columns = new ArrayList();
	private JScrollPane scrollPane;
	private final TableSelectionProvider selectionHandler;
	private final JPanel gridPanel;
	/**
	 * While true, relayout returns at once; set around importContent and by setLayoutSuspended.
	 */
	private boolean suspended;

	private final ComponentAdapter resizeListener = new TableResizeListener(this);
	
	private final Observer updateObserver = new ViewRefreshObserver(this);

	private static AppContext getClientInstance() {
		return AppContext.getInstance();
	}

	private static PageManager getClientEngine() {
		return getClientInstance().getPageManager();
	}

	public QuoteMatrixPanel(QuoteMatrixTab tab, int numPages) {
		this.parent = tab;
		
		// The group selection source added here is removed again in disposeColumns.
		this.selectionHandler = new TableSelectionProvider(tab.getHotkeyContext(), Context.QUOTE_MATRIX_PAGE);
		this.selectionHandler.add(GroupSelectionSource.get());
		
		this.setLayout(new BorderLayout());
		PageManager engine = getClientEngine();

		// quote matrix table grid
		this.gridPanel = new JPanel();
		QuoteMatrixRowLayout gridLayout = new QuoteMatrixRowLayout(numPages, gridPanel);
		gridPanel.setLayout(gridLayout);

		for (int i = 0; i < numPages; i++) {
			// create and add new page to quote matrix page collection
			QuoteMatrixPage page = new QuoteMatrixPage(tab, i);
			// Page 0 becomes the tab's current page.
			if (i == 0)
				this.parent.setPage(page);

			this.columns.add(page);
			
			// create and add new table to grid
			QuoteMatrixTable table = (QuoteMatrixTable) page.createTable();
			gridPanel.add(QuoteMatrixRowLayout.wrapTable(gridLayout, table));
			engine.register(page);
			this.selectionHandler.add(table);
		}
		
		this.scrollPane = new JScrollPane(gridPanel);
		this.add(scrollPane, BorderLayout.CENTER);
		this.gridPanel.setBackground(QuoteMatrixPage.FOREGROUND_COLOR);
		this.registerListeners();
	}

	/**
	 * Columns are fitted before rows, because the row fit reads the horizontal scroll bar, whose
	 * visibility depends on how many columns there are.
	 */
	void relayout() {
		// suspended while content is being imported
		if (this.suspended)
			return;

		this.updateColumnCount();
		this.fitRowsToHeight();
		this.gridPanel.revalidate();
		this.repaint();
	}

	private void updateColumnCount() {
		// calculate the number of columns we need in order to fill the current bounds as
		// much as possible
		Dimension d = this.getSize();
		Dimension tableSize = ((QuoteMatrixPage) this.columns.get(0)).getTable().getPreferredSize();

		// Counts n tables with n-1 gaps between them: width 1000, table width 300 and gap 10 give
		// 1010 / 310 = 3 columns.
		int columns = (d.width + horizontalGap) / (tableSize.width + horizontalGap);
		// At least one column is kept even when the panel is narrower than one table.
		if (columns < 1)
			columns = 1;

		// adjust column count
		int currentColumns = this.columns.size();
		if (columns > currentColumns)
			this.addColumns(columns - currentColumns);
		else if (columns < currentColumns)
			this.removeIdleColumns(currentColumns - columns);
	}

	private void fitRowsToHeight() {
		// calculate the number of rows we need in order to fill the current bounds as
		// much as possible
		Dimension d = this.getSize();
		GridTable table = ((QuoteMatrixPage) this.columns.get(0)).getTable();
		int tableHeader = table.getTableHeader().getHeight();
		int rowHeight = table.getRowHeight();
		int hsbHeight = 0;
		JScrollBar hsb = this.scrollPane.getHorizontalScrollBar();
		if (hsb.isVisible())
			hsbHeight = hsb.getHeight();

		// Rows that fit below the header and any visible scroll bar: height 400, header 20, row
		// height 18 give 380 / 18 = 21.
		int rows = (d.height - tableHeader - hsbHeight) / rowHeight;
		int maxSize = 0;
		for (Iterator iter = this.columns.iterator(); iter.hasNext();) {
			QuoteMatrixPage page = (QuoteMatrixPage) iter.next();
			IndexedList list = page.getRows();
			// Scans each page from the bottom for its last editable row; maxSize ends as the
			// highest such index over all pages.
			for (int i = list.size() - 1; i >= 0; i--) {
				RowContext row = (RowContext) list.get(i);
				if (!row.isEditable())
					continue;
				
				if (i > maxSize)
					maxSize = i;
				
				break;
			}
		}
		// Turns the index into a row count, so the last editable row of any page is never cut off;
		// with no editable rows it is 1.
		maxSize++;
		
		if (maxSize > rows)
			rows = maxSize;
		
		if (rows < 1)
			rows = 1;
		
		for (Iterator iter = this.columns.iterator(); iter.hasNext();) {
			QuoteMatrixPage page = (QuoteMatrixPage) iter.next();
			table = page.getTable();
			// adjust row count
			int currentRows = table.getRowCount();
			int delta = rows - currentRows;
			if (delta > 0) {
				for (int j = 0; j < delta; j++) {
					page.addRow();
				}
			}
			else if (delta < 0) {
				IndexedList list = page.getRows();
				int last = list.size();
				int editingRow = table.getEditingRow();
				// Removes rows bottom-up, stopping at the first editable row, so a page can keep
				// more rows than the target.
				for (int i = 1; i <= -delta; i++) {
					int row = last - i;
					// An edit in progress on the row being checked is cancelled first.
					if (row == editingRow)
						table.getCellEditor().cancelCellEditing();
					
					RowContext rowContext = (RowContext) list.get(row);
					if (rowContext.isEditable())
						break;
					
					page.removeRow(row);
				}
				table.invalidate();
			}
		}
	}

	/**
	 * Unlike the fit to width, this removes trailing columns whatever they contain.
	 */
	public void setColumnCount(int numColumns) {
		int currentColumns = this.columns.size();
		if (numColumns > currentColumns)
			this.addColumns(numColumns - currentColumns);
		else if (numColumns < currentColumns)
			this.removeColumns(currentColumns - numColumns);
	}

	/**
	 * An index past the current columns counts as visible. Otherwise this is true only when every
	 * column from the index to the end holds nothing but special rows: with 5 columns, index 3
	 * checks the last 2.
	 */
	public boolean isColumnVisible(int columnIndex) {
		if (columnIndex >= this.columns.size())
			return true;
		
		return this.countRemovableColumns(this.columns.size() - columnIndex) == this.columns.size() - columnIndex;
	}

	public int getColumnCount() {
		return this.columns.size();
	}

	private void removeIdleColumns(int numColumns) {
		int idleColumns = this.countRemovableColumns(numColumns);
		if (idleColumns > 0)
			this.removeColumns(idleColumns);

	}

	private void removeColumns(int numColumns) {
		// The layout is rebuilt for the remaining column count before any column is removed.
		QuoteMatrixRowLayout gridLayout = new QuoteMatrixRowLayout(this.getColumnCount() - numColumns, this.gridPanel);
		this.gridPanel.setLayout(gridLayout);
		AccountInfo acc = this.parent.getActivePage();
		int i = this.getColumnCount() - 1;
		// Index of the rightmost column that stays: with 5 columns and 2 removed, columns 4 and 3
		// go and column 2 remains.
		int endColumn = i - numColumns;
		for (int j = 0; j < numColumns; j++, i--) {
			QuoteMatrixPage page = (QuoteMatrixPage) this.columns.get(i);
			QuoteMatrixTable table = (QuoteMatrixTable) page.getTable();
			table.detach();
			// If the active page is removed, the rightmost remaining page becomes the tab's page,
			// is marked active and takes focus.
			if (page == acc) {
				QuoteMatrixPage newPage = (QuoteMatrixPage) this.columns.get(endColumn);
				this.parent.setPage(newPage);
				AppContext client = getClientInstance();
				client.getPageTracker().setActive(newPage.getPageContext());
				newPage.getTable().requestFocus();
			}

			this.selectionHandler.remove(table);
			this.columns.remove(i);
			table.destroy();
			page.dispose();
			this.gridPanel.remove(i);
		}
	}

	/**
	 * Walks back from the last column, counting columns whose rows are all special, up to
	 * numColumns. It stops at the first column with a non-special row, so a last column with
	 * content gives 0.
	 */
	private int countRemovableColumns(int numColumns) {
		int removable = 0;
		label: for (int i = this.getColumnCount() - 1; removable < numColumns; i--) {
			QuoteMatrixPage page = (QuoteMatrixPage) this.columns.get(i);
			IndexedList list = page.getRows();
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				RowContext element = (RowContext) iter.next();
				if (!RowContext.isSpecialRow(element)) {
					if (removable == 0)
						return 0;

					break label;
				}
			}
			removable++;
		}
		return removable;
	}

	private void addColumns(int numColumns) {
		QuoteMatrixRowLayout gridLayout = new QuoteMatrixRowLayout(this.getColumnCount() + numColumns, this.gridPanel);
		this.gridPanel.setLayout(gridLayout);
		PageManager client = getClientEngine();
		for (int i = 0; i < numColumns; i++) {
			// A new page's index is its position at the end of the list.
			QuoteMatrixPage page = new QuoteMatrixPage(this.parent, this.columns.size());
			this.columns.add(page);
			QuoteMatrixTable table = (QuoteMatrixTable) page.createTable();
			// New tables get column sizes here, since they join after the tables configured so
			// far.
			table.configureColumnSizes();
			this.gridPanel.add(QuoteMatrixRowLayout.wrapTable(gridLayout, table));
			client.register(page);
			this.selectionHandler.add(table);
		}
	}

	/**
	 * Tables and pages are destroyed, and the listeners and selection source added at construction
	 * are removed; the list itself is not cleared.
	 */
	public void disposeColumns() {
		QuoteMatrixPage page;
		for (Iterator iter = this.columns.iterator(); iter.hasNext();) {
			page = (QuoteMatrixPage) iter.next();
			GridTable table = page.getTable();
			table.destroy();
			page.dispose();
		}
		this.selectionHandler.remove(GroupSelectionSource.get());
		this.removeComponentListener(this.resizeListener);
		BaseColumnDefinition.columnSettings.getChangeNotifier().removeObserver(this.updateObserver);
	}

	public void stopEditing() {
		for (Iterator iter = this.columns.iterator(); iter.hasNext();) {
			QuoteMatrixPage page = (QuoteMatrixPage) iter.next();
			page.getTable().finishEditing();
		}
	}

	public void onTabableReady() {
		// The first column's page is made active and takes focus.
		QuoteMatrixPage page = (QuoteMatrixPage) this.columns.get(0);
		getClientInstance().getPageTracker().setActive(page.getPageContext());
		page.getTable().requestFocus();
		this.revalidate();
		this.repaint();
	}

	private void registerListeners() {
		this.addComponentListener(this.resizeListener);
		BaseColumnDefinition.columnSettings.getChangeNotifier().addObserver(this.updateObserver);
	}

	public void setPinkMode(boolean pinkMode) {
		for (Iterator iter = this.columns.iterator(); iter.hasNext();) {
			QuoteMatrixPage page = (QuoteMatrixPage) iter.next();
			page.getTable().goPink(pinkMode);
		}
	}

	void configureColumns() {
		QuoteMatrixPage page;
		for (Iterator iter = this.columns.iterator(); iter.hasNext();) {
			page = (QuoteMatrixPage) iter.next();
			QuoteMatrixTable table = (QuoteMatrixTable) page.getTable();
			table.configureColumnSizes();
		}

		// Column resizing is deferred through StringUtils.runLater after every table has been
		// configured.
		StringUtils.runLater(new ColumnResizeTask(this));
	}

	public void setColumnFont(Font font) {
		for (Iterator iter = this.columns.iterator(); iter.hasNext();) {
			QuoteMatrixPage page = (QuoteMatrixPage) iter.next();
			page.getTable().setFont(font);
		}
	}

	public List getColumns() {
		// Returns a copy, so callers cannot change the panel's columns; getPages returns the live
		// list.
		return new ArrayList(this.columns);
	}

	public QuoteMatrixPage getColumn(int index) {
		return (QuoteMatrixPage) this.columns.get(index);
	}

	public void exportContent(QuoteMatrixContent content) {
		// Exports one meta column per page in column order, each holding a copy of that page's
		// entries.
		ArMetaColumnContent metaColumns = new ArMetaColumnContent();
		for (Iterator iter = this.columns.iterator(); iter.hasNext();) {
			QuoteMatrixPage page = (QuoteMatrixPage) iter.next();
			ArTickerEntry entries = new ArTickerEntry();
			page.copyEntries(entries);
			
			MetaColumnContent metaColumn = new MetaColumnContent();
			metaColumn.setEntries(entries);
			metaColumns.add(metaColumn);
		}
		content.setMetaColumns(metaColumns);
	}

	public void importContent(ArMetaColumnContent metaColumns) {
		// the layout is suspended while the meta columns are applied
		this.suspended = true;
		// Only the first min(columns, meta columns) pairs are applied; extra meta columns are
		// ignored and extra pages are left as they are.
		int n = Math.min(this.columns.size(), metaColumns.size());
		for (int i = 0; i < n; i++) {
			QuoteMatrixPage page = (QuoteMatrixPage) this.columns.get(i);
			MetaColumnContent metaColumn = (MetaColumnContent) metaColumns.get(i);
			AppContext client = getClientInstance();
			// Entries are restored using the page's index in the page manager, not its column
			// index.
			int index = client.getPageManager().indexOf(page);
			MainContent.restoreEntries(client, page, metaColumn.getEntries(), index);
		}
		this.suspended = false;
	}

	public void setColumnsActive(boolean active) {
		for (Iterator iter = this.columns.iterator(); iter.hasNext();) {
			QuoteMatrixPage page = (QuoteMatrixPage) iter.next();
			if (!active)
				page.setActive(false);
			else
				page.setActive(true);
		}
	}

	public Dimension computePreferredSize() {
		// calculate desired page size
		QuoteMatrixPage page = (QuoteMatrixPage) this.columns.get(0);
		Dimension pd = page.getPageComponent().getPreferredSize();

		// add horizontal scroll bar height
		int w = 2 * pd.width + horizontalGap;
		int h = pd.height + 1;
		// With more than two columns the grid cannot show them all at this width, so room for the
		// horizontal scroll bar is added.
		if (this.columns.size() > 2)
			h += this.scrollPane.getHorizontalScrollBar().getPreferredSize().height;

		pd.setSize(w, h);
		return pd;
	}

	/**
	 * A page's rows were inserted or deleted: the grid is fitted to them again once the change is
	 * done, as after a column settings change, so the rows the fitting adds do not start it again.
	 */
	public void clearRows() {
		this.updateObserver.update(null, null);
	}

	/** Fits the columns and rows to the panel's size now. */
	public void rebuildRows() {
		this.relayout();
	}

	public void setLayoutSuspended(boolean suspended) {
		this.suspended = suspended;
		// Resuming fits the grid at once.
		if (!suspended)
			this.relayout();
	}

	public TabItem getTabContent() {
		return this.parent;
	}

	public List getSelectionItems() {
		return null;
	}

	public ActionHandler getActionHandler() {
		return this;
	}

	public HotkeyScope getHotkeyScope() {
		return getClientInstance().getHotkeyManager().getScope();
	}

	public ToolBarSpec getActionContext() {
		return null;
	}

	public void validateAction() throws ActionException {
	}

	public SelectionProvider getSelectionProvider() {
		return getClientEngine().currentSelectionProvider();
	}

	// gives the package's listener classes access to the page columns
	static List getPages(QuoteMatrixPanel panel) {
		return panel.columns;
	}

}
