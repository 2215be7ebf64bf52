/*
 * Table of a quote matrix page that plugs the matrix's own popup, sorter, header, cell UI,
 * transfer handler and overline model into the shared table base. It keeps the owning tab: a left
 * click makes its page current, batch inserts freeze it, and simulated clicks rebuild its rows
 * first. Each ticker popup gains a sort menu and a settings item at the top, and after showing,
 * the sort menu is fitted to the column under the click point. Column sorting hands over to the
 * page's sorter algorithm while that algorithm is locked.
 */
package trader.quotematrix;

import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.TransferHandler;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import feature.configure.plugins.custom.panel.WindowsPlugin;
import feature.mdbuttons.MdButtonsUtilities;

import jclient.Contract2;
import jclient.CustomTable;
import jclient.GradientBorder;
import jclient.RowContext;
import jclient.popup.TickerPopupMenu;
import jclient.popup.TickerPopupMenu2;

import jcolumn.Column;
import jcolumn.sort.PageSorter;

import pelbetec.HotkeyMgr;

import jtable.basic.BasicTableHeader;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineModel;

import veldaren.table.HotkeyTableUI;

import trader.common.tag.TagConstants;

class QuoteMatrixTable extends CustomTable {
	// ids of the columns whose width configureColumnSizes leaves unchanged
	private static final List keepWidthColumnIds = new ArrayList(Arrays
			.asList(new Integer[] {
					Integer.valueOf(99),
					Integer.valueOf(7),
					Integer.valueOf(0) }));

	/**
	 * Tab that holds this table's page; set once in the constructor and exposed to package classes
	 * through accessConfigureDialog.
	 */
	private final QuoteMatrixTab m_tabable;

	private final SortMenu m_sortTickerMenu = new SortMenu();
	private final JMenuItem m_settingMenuItem;

	QuoteMatrixTable(QuoteMatrixPage page) {
		super(page);
		// With auto-resize off, widths set by configureColumnSizes are not redistributed to fill
		// the viewport.
		setAutoResizeMode(AUTO_RESIZE_OFF);
		m_tabable = page.getTab();
		addFocusListener(new TableFocusListener(this));

		setBackground(QuoteMatrixPage.BACKGROUND_COLOR);
		setGridColor(QuoteMatrixPage.GRID_COLOR);
		getTableHeader().setBackground(QuoteMatrixPage.BACKGROUND_COLOR);
		// The same settings item and sort menu instances are reused for each popup that
		// createTickerPopupMenu builds.
		m_settingMenuItem = WindowsPlugin.createWindowAction(m_tabable)
				.createMenuItemTagged(TagConstants.SETTINGS_ITEM);
	}

	@Override
	protected void onLeftMouseDown(MouseEvent e) {
		// The page becomes the tab's current page before the base handling runs, so whatever the
		// click triggers already sees that page.
		m_tabable.setPage((QuoteMatrixPage) page());
		super.onLeftMouseDown(e);
	}

	@Override
	protected TickerPopupMenu createPopupAdapter() {
		return new QuoteMatrixPopup(this, actionCustomizeLayout());
	}

	@Override
	protected PageSorter createPageSorter() {
		return new QuoteMatrixSorter(page(), this);
	}

	@Override
	protected TickerPopupMenu2 createTickerPopupMenu() {
		final TickerPopupMenu2 popup = super.createTickerPopupMenu();
		// Indexes 0 and 1 place the sort menu and the settings item above the base menu's entries.
		popup.add(m_sortTickerMenu, 0);
		popup.add(m_settingMenuItem, 1);
		return popup;
	}

	@Override
	public void showTickerPopup(Contract2 contract, Point point) {
		super.showTickerPopup(contract, point);
		// The sort menu is fitted after the popup is shown, using the column resolved from the
		// click point.
		adjustSortingMenu(point, m_sortTickerMenu);
	}

	@Override
	protected GradientBorder createCustomMenu() {
		return new QuoteMatrixTablePopup(this);
	}

	@Override
	protected OverlineModel createOverlineModel(OverlineDataType tableType) {
		return MdButtonsUtilities
				.createOverline(tableType, false, false, true);
	}

	/**
	 * With SortType.flag at 0, every column whose model column is found and whose id is not in
	 * keepWidthColumnIds gets a width and preferred width of 50 pixels. Exceptions from a column
	 * are swallowed so the loop carries on. For any other flag value, the loop exits on its first
	 * pass.
	 */
	void configureColumnSizes() {

		final int flag = QuoteMatrixSorterAlgo.SortType.flag;
		final TableColumnModel columnModel = getColumnModel();

		// Without a column model there is nothing to size.
		if (columnModel == null) {
			return;
		}

		int i = 0;

		while (i < columnModel.getColumnCount()) {
			final TableColumn column = columnModel.getColumn(i);
			final Column col = getColumn(i, 0);

			if (flag == 0) {
				if (col != null) {
					if (!keepWidthColumnIds.contains(col.getId())) {
						try {
							column.setWidth(50);
							column.setPreferredWidth(50);
						} catch (Exception e) {
						}
					}
				}
				i++;
			}

			if (flag != 0) {
				break;
			}
		}
	}

	/**
	 * Casts the configured popup adapter to QuoteMatrixPopup, the type createPopupAdapter returns;
	 * any other adapter type would throw ClassCastException.
	 */
	private void adjustSortingMenu(Point point, SortMenu menu) {
		menu.applySort(this, ((QuoteMatrixPopup) configurePopupAdapter())
				.resolveColumn(point));
	}

	@Override
	public void onFontChanged(Font oldFont, Font newFont) {
		// Both fonts are passed two points smaller, so the table draws below the configured size;
		// for example, 12 becomes 10.
		super.onFontChanged(QuoteMatrixConfig.deriveSmallerFont(oldFont),
				QuoteMatrixConfig.deriveSmallerFont(newFont));
	}

	@Override
	protected BasicTableHeader createTableHeader() {
		return new QuoteMatrixTableHeader(this);
	}

	@Override
	public void simulateUserClick(int x, int y, Runnable pauser) {
		// Rows are rebuilt before the click is replayed, so the click acts on the tab's current
		// rows.
		m_tabable.rebuildRows();
		super.simulateUserClick(x, y, pauser);
	}

	@Override
	protected HotkeyTableUI createTableUI() {
		return new QuoteMatrixCellRenderer(null);
	}

	@Override
	protected HotkeyMgr hotkeyMgr() {
		return control().getFrame().getWorkspace().getConfig().getHotkeyMgr();
	}

	@Override
	protected TransferHandler createTransferHandler() {
		return new QuoteMatrixTransferHandler(QuoteMatrixMenu.getClient(), getContext());
	}

	@Override
	public void batchRowInsertMode(boolean enter) {
		// The tab stays frozen for the whole batch: entering passes true and leaving passes false.
		m_tabable.setFrozen(enter);
	}

	@Override
	protected QuoteMatrixSorter pageSorter() {
		// Assumes the page's sort model is a QuoteMatrixSorter; any other type throws
		// ClassCastException.
		return (QuoteMatrixSorter) page().getSortModel();
	}

	/** While a menu sort is in force, a column sort keeps to it instead of sorting all rows. */
	@Override
	public void setSorter(jcolumn.sort.Sorter sorter) {
		// While locked, the given sorter is not installed and the algorithm's sort() runs instead;
		// a null page sorter always falls through to the base behaviour.
		if (pageSorter() != null && pageSorter().getAlgorithm().isSortingLocked())
			pageSorter().getAlgorithm().sort();
		else
			super.setSorter(sorter);
	}

	/**
	 * These static accessors give other package classes the private tab field and the sort-menu
	 * update.
	 */
	static QuoteMatrixTab accessConfigureDialog(QuoteMatrixTable table) {
		return table.m_tabable;
	}

	static void accessUpdateSortMenu(QuoteMatrixTable table, Point point, SortMenu menu) {
		table.adjustSortingMenu(point, menu);
	}

	/**
	 * The page's row at the table's selected row, or null when no row is selected.
	 */
	RowContext getSelectdRow() {
		int row = getSelectedRow();
		// getSelectedRow returns -1 when nothing is selected; otherwise the table's row index is
		// used directly as an index into the page's rows.
		return row < 0 ? null : (RowContext) page().getRows().get(row);
	}
}
