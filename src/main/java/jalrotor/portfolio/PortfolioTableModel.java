package jalrotor.portfolio;

import app.portfolio.Portfolio;
import app.portfolio.Position;

import jalrotor.SummaryFormat;
import jalrotor.def.AccountSpec;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jfix.ConidExchangePair;

import jtable.basic.ColumnTableModel;

import jutils.StringUtils;

import portfolio.PortfolioChangeEvent;

import trader.common.data.ContractCallback;

/**
 * Rows of a portfolio table and their order: by a column (ascending or descending), by security
 * type, or kept in the order the page shows now. PortfolioRowComparator reads the order through
 * the static accessors.
 */
public class PortfolioTableModel extends ColumnTableModel {
	static final int SORT_BY_COLUMN = 0;
	private static final int SORT_BY_SEC_TYPE = 1;
	private static final int SORT_BY_PAGE_ORDER = 2;

	private final SummaryFormat format;
	private PortfolioLayout layout;
	private int sortMode = SORT_BY_COLUMN;
	private int sortColumn = 1;
	private boolean ascending;
	private List pageOrder;
	// The portfolio models the session has made and still uses, for the export of the user portfolio.
	private static final Set models = Collections.newSetFromMap(new WeakHashMap());

	public PortfolioTableModel(Object columnDefinition) {
		this(columnDefinition, SummaryFormat.DEFAULT);
	}

	public PortfolioTableModel(Object columnDefinition, SummaryFormat format) {
		super(columnDefinition);
		this.format = format;
		synchronized (models) {
			models.add(this);
		}
		listenTo(format == null ? null : format.getDataSource());
	}

	public SummaryFormat summaryFormat() {
		return format;
	}

	/**
	 * The layout's columns become the model's columns.
	 */
	public void attachLayout(PortfolioLayout layout) {
		this.layout = layout;
		setColumns(layout);
	}

	public PortfolioRow rowAt(int row) {
		return (PortfolioRow) super.rowAt(row);
	}

	public PortfolioRow getRow(int row) {
		return (PortfolioRow) super.getRow(row);
	}

	public boolean isSortAscending() {
		return ascending;
	}

	public int sortColumn() {
		return sortColumn;
	}

	/**
	 * Orders the rows by a column; a column of zero or less leaves them as they are.
	 */
	public void sort(boolean ascending, int column) {
		this.ascending = ascending;
		this.sortColumn = column;
		this.sortMode = SORT_BY_COLUMN;
		refresh();
	}

	public void sortBySecType() {
		sortMode = SORT_BY_SEC_TYPE;
		refresh();
	}

	/**
	 * Orders the rows as the page the main window shows lists their contracts; rows whose contract
	 * the page does not list go after them.
	 */
	public void sortByCurrentPageOrder() {
		List order = new ArrayList();
		AccountInfo page = AppContext.getInstance().getActivePage();
		for (int i = 0; page != null && i < page.getRowCount(); i++) {
			RowContext row = page.getRow(i);
			Contract2 contract = row == null ? null : row.getSnapshot();
			if (!Contract2.isEmpty(contract)) {
				order.add(String.valueOf(contract.getConid()));
			}
		}
		pageOrder = order;
		sortMode = SORT_BY_PAGE_ORDER;
		refresh();
	}

	/**
	 * Sorts the rows again in the current order and shows them.
	 */
	public void refresh() {
		if (sortMode == SORT_BY_COLUMN && sortColumn <= 0) {
			fireTableDataChanged();
			return;
		}
		sortRows(new PortfolioRowComparator(this, sortMode == SORT_BY_PAGE_ORDER ? pageOrder : null, null));
	}

	/**
	 * Finds the contract of a position that came without one, through the session's contract
	 * service: a contract the session already holds is handed to the listener at once, any other
	 * when the server's definition answers the request by contract id.
	 */
	void requestContract(Position position, final PositionDataListener listener) {
		AppContext.getInstance().getContractService().request(ConidExchangePair.forConid(position.getConId()), false, new ContractCallback() {
			public void onContract(Contract2 contract) {
				listener.onContract(contract);
			}

			public void onError(String reason) {
				listener.onError(reason);
			}
		});
	}

	static int getSortMode(PortfolioTableModel model) {
		return model.sortMode;
	}

	static int getSortColumn(PortfolioTableModel model) {
		return model.sortColumn;
	}

	static boolean isAscending(PortfolioTableModel model) {
		return model.ascending;
	}

	static PortfolioLayout getLayout(PortfolioTableModel model) {
		return model.layout;
	}

	/**
	 * Writes the rows of every portfolio model, one CRLF line each: name, currency, position and
	 * market price, comma separated (the form of the account rows before them).
	 */
	public static void exportTo(OutputStream out) throws IOException {
		List all;
		synchronized (models) {
			all = new ArrayList(models);
		}
		for (Iterator m = all.iterator(); m.hasNext();) {
			for (Iterator i = ((PortfolioTableModel) m.next()).rowIterator(); i.hasNext();) {
				PortfolioRow row = (PortfolioRow) i.next();
				String line = row.getDisplayName() + "," + row.getCode() + "," + row.getValue() + ","
						+ row.getPrice();
				out.write((line + "\r\n").getBytes());
			}
		}
	}

	/**
	 * The model of a row's position, with the models its account holds positions in on this
	 * table; null for no row.
	 */
	public SummaryModelGroup modelGroupOf(PortfolioRow row) {
		if (row == null || row.getItem() == null)
			return null;
		AccountSpec spec = row.getItem().accountSpec();
		List codes = new ArrayList();
		for (Iterator i = rowIterator(); i.hasNext();) {
			Position position = ((PortfolioRow) i.next()).getItem();
			if (position == null || !StringUtils.safeEquals(position.getAccount().getAcctOrGroup(), spec.getAcctOrGroup()))
				continue;
			String model = position.getAccount().getModel();
			if (!codes.contains(model))
				codes.add(model);
		}
		return new SummaryModelGroup(spec, codes);
	}

	/**
	 * The positions of the mode's portfolio become the rows: those it holds now and those it adds
	 * later (a mode without a portfolio gives none).
	 */
	private void listenTo(Portfolio portfolio) {
		if (portfolio == null)
			return;
		PortfolioChangeForwarder forwarder = new PortfolioChangeForwarder(this);
		portfolio.sendSnapshot(forwarder);
		portfolio.addPortfolioListener(forwarder);
	}

	/**
	 * A position added to the portfolio gets a row, a modified one is shown again (it gets a row
	 * when it has none yet), a removed one loses its row; a reset of the portfolio clears them.
	 */
	void onPortfolioChange(PortfolioChangeEvent event) {
		if (event.getType() == PortfolioChangeEvent.EventType.s_RESET) {
			clearRows();
			return;
		}
		if (!event.hasPosition())
			return;
		PortfolioRow row = rowOf(event.getPosition());
		if (event.getType() == PortfolioChangeEvent.EventType.s_REMOVE) {
			if (row != null)
				removeRow(row);
		} else if (event.getType() == PortfolioChangeEvent.EventType.s_ADD
				|| event.getType() == PortfolioChangeEvent.EventType.s_MODIFY) {
			if (row == null) {
				appendRow(new PortfolioRow(event.getPosition(), this));
				refresh();
			} else {
				row.setItem(event.getPosition());
				fireRowUpdated(row);
			}
		}
	}

	/** The row of the position (the portfolio keeps one instance per position); null for none. */
	private PortfolioRow rowOf(Position position) {
		for (Iterator i = rowIterator(); i.hasNext();) {
			PortfolioRow row = (PortfolioRow) i.next();
			if (row.getItem() == position)
				return row;
		}
		return null;
	}

	private jclient.AccountInfo context;

	/** The page the positions table belongs to, whose page settings note the layout flags applied. */
	public void setContext(jclient.AccountInfo context) {
		this.context = context;
	}

	static jclient.AccountInfo getContext(PortfolioTableModel model) {
		return model.context;
	}

	/** The table's layout can show a column (it has one). */
	static boolean isLayoutAdjustable(PortfolioTableModel model) {
		return model.layout != null;
	}

	/** The summary takes flags for the main portfolio's table. */
	static boolean isSummaryAdjustable(PortfolioTableModel model) {
		return model.format == SummaryFormat.DEFAULT;
	}
}
