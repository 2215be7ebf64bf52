package trader.option.gui;

import java.awt.event.MouseEvent;

import javax.swing.TransferHandler;

import belvalio.IContentProvider;
import jcolumn.Layout;
import jtable.row.BaseRowTable;
import jutils.StringUtils;
import trader.common.data.ContractTransferHandler;
import trader.common.data.table.DataTable;
import trader.common.data.table.DataTableLayoutBase;
import trader.option.OptionChainModel;
import trader.option.data.ChainTableModel;
import trader.option.data.OptionChainData;
import trader.option.data.OptionChainInfo;
import trader.option.data.OptionDataListener;

/** The option chain's table: a row for each chain contract of the chain data, in the given column layout. */
public class OptionChainTable extends DataTable implements jclient.record.AccessLevelListener {
	private final OptionChainData chainData;
	private final ChainTableModel chainRows;
	private final ChainReloader reloader = new ChainReloader();

	public OptionChainTable(OptionChainModel optionChain, OptionChainData chainData, OptionChainInfo optInfo, IContentProvider contentProvider, Layout layout) {
		this(chainData, contentProvider, layout, new ChainTableModel(layout));
		if (optionChain != null) {
			optionChain.setTableView(this, chainRows);
		}
	}

	private OptionChainTable(OptionChainData chainData, IContentProvider contentProvider, Layout layout, ChainTableModel chainRows) {
		super(contentProvider, layout, "OptionChain", chainRows, columnsOf(layout), (int[]) null);
		this.chainData = chainData;
		this.chainRows = chainRows;
		addMouseMotionListener(new TableDragListener(this));
		getColumnModel().addColumnModelListener(new ColumnChangeListener(this));
		reloadRows();
		chainData.addListener(reloader);
	}

	/** The table's columns: those of the layout, in its order, for the calls, then again for the puts (ChainTableModel). */
	private static DataTableLayoutBase columnsOf(Layout layout) {
		DataTableLayoutBase columns = new DataTableLayoutBase(layout, null) {
			protected trader.common.data.table.ColumnList createColumns(jclient.AppContext client, Layout layout) {
				trader.common.data.table.ColumnList columns = super.createColumns(client, layout);
				trader.common.data.table.ColumnList puts = super.createColumns(client, layout);
				for (int i = 0; i < puts.size(); i++) {
					columns.add(puts.getColumn(i));
				}
				return columns;
			}
		};
		columns.rebuildColumns();
		return columns;
	}

	/** Shows the chain data's rows again: one row for each chain contract, before the rows the chain logic laid out. */
	private void reloadRows() {
		chainRows.setLeadingRows(chainData.getChainRows());
	}

	/** The model of the table's rows: the chain's rows. */
	public ChainTableModel getDataModel() {
		return chainRows;
	}

	@Override
	public void destroy() {
		chainData.removeListener(reloader);
		super.destroy();
	}

	/** A drag on a selected row drags its contract out, when the table's transfer handler takes contracts. */
	static void handleDrag(OptionChainTable table, MouseEvent e) {
		TransferHandler handler = table.getTransferHandler();
		if (!(handler instanceof ContractTransferHandler)) {
			return;
		}
		int selectedRow = table.getSelectedRow();
		BaseRowTable rowTable = (BaseRowTable) table.getModel();
		if (selectedRow < 0 || selectedRow >= rowTable.getRowCount()) {
			return;
		}
		ContractTransferHandler contractHandler = (ContractTransferHandler) handler;
		contractHandler.setContract(rowTable.getCell(selectedRow, 0).getSnapshot());
		contractHandler.exportAsDrag(table, e, TransferHandler.COPY);
	}

	/** Reloads the rows on the event thread whenever the chain data changes. */
	class ChainReloader implements OptionDataListener, Runnable {
		public void onStatusChanged(int status) {
			StringUtils.runOnEdt(this);
		}

		public void run() {
			reloadRows();
		}
	}

	/** The market data of a row's contract changed its access level: the rows are painted again. */
	public void onAccessLevelChanged(Object ticker, jclient.record.IAccessLevelListener.Action action) {
		StringUtils.runOnEdt(new Runnable() {
			public void run() {
				repaint();
			}
		});
	}

	/** A trading row came into the table: its overlays are refreshed once its quote is ready, and the table hears its contract's access level. */
	public void onRowAdded(jclient.TradingRow row) {
		StringUtils.execute(new RowRefreshTask(this, row));
	}

	/** The row's overlines and cells over the table's columns are looked at again. */
	static void accessRowRefresh(OptionChainTable table, jclient.RowContext row) {
		feature.mdbuttons.MdButtonsUtilities.updateOverlays(row, table, table.getTableModel(), table.getColumnModel());
	}

	/** A column came or went: the rows show their cells in the table's columns again. */
	static void updateColumns(OptionChainTable table) {
		table.chainRows.fireTableDataChanged();
	}
}
