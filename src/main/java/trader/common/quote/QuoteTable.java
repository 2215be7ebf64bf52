package trader.common.quote;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jclient.RowContext;
import jclient.QuoteRow;
import jclient.AsyncPopupMenu;
import jclient.popup.TickerPopupMenu2;
import jclient.FeedEvent;
import jclient.record.IAccessLevelListener;
import jclient.MarketData;
import jclient.Contract2;

import jcolumn.Layout;

import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.FilterTable;

import belvalio.IContentProvider;

import jtable.basic.TableListener;
import jtable.jtsrow.TableRow;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineModel;
import jtable.row.BaseRowTable;

import veldaren.MouseMotionDecorator;
import veldaren.OverlineStyle;

import jutils.StringUtils;

import feature.mdbuttons.MdButtonsUtilities;
import feature.mdbuttons.RowListener;

import trader.common.action.ActionPopupMenu;
import jclient.record.AccessLevelListener;
import trader.common.data.ContractTransferHandler;
import trader.common.data.table.ContractRow;
import trader.common.data.table.ContractFilter;
import trader.common.data.table.DataTable;
import trader.common.data.table.TableDataHandler;
import trader.common.hotkey.HotkeyHandler;

/**
 * Specific component to display market data, used in {@link QuotePanel}.
 */
public class QuoteTable extends DataTable
        implements AccessLevelListener<FeedEvent>, RowListener<QuoteRow>, TableListener {

    /** Name of the table */
    private static final String TABLE_NAME = "Underlying Table";

    /** The default mode flag */
    public static final int DEFAULT_FLAG = 1;

    /** Padding added to the computed size */
    private static final int PADDING = 43;

    private final HotkeyHandler m_hotkeyHandler;

    /** The mouse popup menu */
    private ActionPopupMenu m_popupMenu;

    /** The quote table model derivative */
    private final QuoteTable2 m_quoteTableModel;

    /** The table model listener needed to react on table model changes */
    private final TableModelListener m_tableModelListener;

    /** Potential customized right popup menu handler */
    private PopupTriggerHandler m_customizedRightPopupMenu;

    /**
     * Retrieve the underlying table model
     */
    public QuoteTable2 quoteTableModel() {
        return m_quoteTableModel;
    }

    /**
     * Set a customized popup trigger handler.
     * If <code>null</code> only the default popup menu is used.
     */
    public void customizedRightPopupMenu(PopupTriggerHandler handler) {
        m_customizedRightPopupMenu = handler;
    }

    /**
     * <p>Constructs an instance of Quote Table.</p>
     * @param quoteTableModel The model
     * @param handler The data handler
     * @param config The content provider
     * @param formProfile The layout
     * @param hotkeyHandler The hotkey handler
     */
    public QuoteTable(QuoteTable2 quoteTableModel,
                      TableDataHandler handler,
                      IContentProvider config,
                      Layout formProfile,
                      HotkeyHandler hotkeyHandler) {
        // The base table is built before the fields below are set, so overrides reached from the
        // super constructor see them as null.
        super(config, formProfile, TABLE_NAME, quoteTableModel, handler, OverlineStyle.DEFAULT);

        // store
        m_quoteTableModel = quoteTableModel;
        m_hotkeyHandler = hotkeyHandler;

        // decorate the mouse motion listener
        addMouseMotionListener(new MouseMotionDecorator(new InfoMouseDecorator(this)));

        // set default mode
        setMode(DEFAULT_FLAG);

        // add the listener to react on changes to the model
        m_tableModelListener = new TableChangeListener(this);
        m_quoteTableModel.addTableModelListener(m_tableModelListener);

        // register as table listener
        m_quoteTableModel.addTableListener((TableListener) this);
    }

    /**
     * Deletes the row of the contract in the selection.
     */
    public void delete(Selection ticker) {
        Contract2 selectedTicker = ticker.getTicker();
        if (selectedTicker == null) {
            return;
        }

        RowContext row = this.m_quoteTableModel.findRow(new ContractFilter(selectedTicker));
        int index = this.m_quoteTableModel.indexOf(row);

        // The only remaining row is never deleted; this is the same check as canDelete, so keep
        // the two in step.
        if (index == m_quoteTableModel.getRowCount() - 1 &&
                m_quoteTableModel.getRowCount() <= 1) {
            return;
        }

        // The index is read before removal because it is needed for the deleted-rows event that
        // follows.
        this.m_quoteTableModel.removeRow((TableRow) row);
        this.m_quoteTableModel.fireTableRowsDeleted(index, index);
    }

    /**
     * Overridden to intercept certain key events.
     */
    @Override
    protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
        // The model sees every key event first, including ones the binding later consumes.
        this.m_quoteTableModel.onKeyTyped(e);
        return super.processKeyBinding(ks, e, condition, pressed);
    }

    /**
     * <p>
     * Starts a drag operation.
     * </p>
     * @param event MouseEvent fired when this drag occurs
     */
    protected void onMouseDragged(MouseEvent event) {
        // only start DnD if we support it for selected row
        TransferHandler handler = getTransferHandler();
        if (!(handler instanceof ContractTransferHandler)) {
            return;
        }
        ContractTransferHandler quoteTableHandler = (ContractTransferHandler) handler;
        int selectedRow = getSelectedRow();
        // The model is assumed to be a BaseRowTable; column 0 supplies the contract that gets
        // dragged.
        BaseRowTable rowTable = (BaseRowTable) getModel();
        if (selectedRow < 0 || selectedRow >= rowTable.getRowCount()) {
            return;
        }
        quoteTableHandler.setContract(rowTable.getCell(selectedRow, 0).getSnapshot());
        quoteTableHandler.exportAsDrag(this, event, TransferHandler.COPY);
    }

    @Override
    protected void onPopupTrigger(MouseEvent event) {
        // A custom handler runs first and can consume the event to suppress the default menu.
        if (m_customizedRightPopupMenu != null) {
            // customized menu here
            m_customizedRightPopupMenu.handle(event);
        }

        if (!event.isConsumed()) {
            if (m_popupMenu == null) {
                // The menu is created lazily on first use and then reused until destroy.
                m_popupMenu = TickerPopupMenu2.create(this, m_hotkeyHandler, Context.getQuoteTableContextBy(m_hotkeyHandler));
            }
            if (m_popupMenu != null && FilterTable.isApplicable(getSelections(m_popupMenu.getSelectionType()))) {
                m_popupMenu.show(event);
            }
            if (m_popupMenu == null)
                return;

            // An async menu is completed on a later event-queue pass, after show has run.
            if (m_popupMenu instanceof AsyncPopupMenu) {
                SwingUtilities.invokeLater(new PopupMenuShowTask(this));
            }
        }
    }

    /**
     * For example, with row height 20 and margin 1, 5 rows give 22 * 5 + 43 = 153; the extra 1 per
     * row is added to the margin.
     */
    public int computeSize(int iRows) {
        return (getRowHeight() + getRowMargin() + 1) * iRows + PADDING;
    }

    /**
     * <p>Cleanup method invoked after work with this instance of Quote Table.</p>
     */
    @Override
    public void destroy() {
        // Both model listeners are removed here, so the model no longer holds a reference to the
        // table once it is destroyed.
        super.destroy();
        if (m_popupMenu != null) {
            m_popupMenu.dispose();
        }
        // remove the listener again to avoid leaks
        m_quoteTableModel.removeTableModelListener(m_tableModelListener);
        
        // unregister as table listener
        m_quoteTableModel.removeTableListener(this);
        
        removeAccessListeners();
    }
    
    /**
     * Removes this table as listener from the market data of the rows.
     */
    private void removeAccessListeners() {
        // Rows without a valid contract or market data are skipped, and listeners are removed only
        // where a row reports one.
        for (Object row : m_quoteTableModel.getRows()) {
            if (row instanceof QuoteRow) {
                QuoteRow entry = (QuoteRow)row;
                if (entry.getSnapshot() == null) {
                    continue;
                }
                if (!entry.getSnapshot().isValid()) {
                    continue;
                }
                if (entry.getSnapshot().getMarketData() == null) {
                    continue;
                }
                if (entry.hasAccessListener()) {
                    entry.getSnapshot().getMarketData().removeAccessListener(this);
                }
            }
        }
    }

    /**
     * Whether the row of the selection is deletable. The last row is protected if it is the only one.
     */
    public boolean canDelete(Selection ticker) {
        Contract2 selectedTicker = ticker.getTicker();
        if (selectedTicker == null) {
            return false;
        }

        RowContext row = this.m_quoteTableModel.findRow(new ContractFilter(selectedTicker));

        int index = this.m_quoteTableModel.indexOf(row);
        // An index of -1 for a row that is not found still passes this check and returns true.
        if (index == m_quoteTableModel.getRowCount() - 1 &&
                m_quoteTableModel.getRowCount() <= 1) {
            return false;
        }

        return true;
    }

    /**
     * Appends a EC entry with the given ticker.
     */
    public void appendECRow(Contract2 baseTicker) {
        // nothing to do if the model already has the base ticker
        if (m_quoteTableModel.containsRef(baseTicker)) {
            return;
        }
        // create a row EC type for this base type and add it to the model
        ContractRow row2Select = m_quoteTableModel.addQuote(baseTicker);
        int ecRowIndex = m_quoteTableModel.indexOf(row2Select);
        // A negative index means the added row is not in the model, so nothing is selected.
        if (ecRowIndex >= 0) {
            addRowSelectionInterval(ecRowIndex, ecRowIndex);
        }
    }

    @Override
    protected OverlineModel createOverlineModel(OverlineDataType type) {
        return MdButtonsUtilities.createOverline(type, false, true, false);
    }

    @Override
    public void onAccessLevelChanged(FeedEvent ticker, IAccessLevelListener.Action action) {
        if (!(ticker instanceof MarketData)) {
            return;
        }
        // The refresh is deferred to a task and does not run inside the listener callback.
        StringUtils.execute(new AccessLevelRefreshTask(this, ticker));
    }

    /**
     * Updates the market data overline of the row.
     */
    private void processOverlineChange(RowContext row) {
        QuoteRow entry = (QuoteRow)row;
        boolean dataOverlineEnabled = isOverlineEnabled(row, OverlineDataType.MARKET_DATA);
        boolean enabled = entry.isEnabled();
        boolean appendOverline = entry.getSnapshot() != null && entry.getSnapshot().getMarketData() != null && 
                entry.getSnapshot().getMarketData().isAvailable();
        // A disabled row whose market data is available gets the market-data overline turned on.
        if (!enabled && appendOverline) {
            if (!dataOverlineEnabled) {
                setOverlineEnabled(row, OverlineDataType.MARKET_DATA, true);
                return;
            }
        }
        if (!enabled) {
            return;
        }
        // Enabled rows never keep the market-data overline.
        if (dataOverlineEnabled) {
            setOverlineEnabled(row, OverlineDataType.MARKET_DATA, false);
        }        
    }
    
    @Override
    public void onRowRemoved(QuoteRow row) {
        MdButtonsUtilities.refreshOverlay(row, this);
    }

    @Override
    public void onRowAdded(QuoteRow row) {
        MdButtonsUtilities.refreshDataTable(row, this);
    }

    /** The task refreshing the table after layout updates */
    private Runnable m_layoutChangedTask;

    /**
     * Schedules the layout refresh task.
     */
    @Override
    public void layoutUpdated() {
        // A single refresh task is created once and reused for every layout update.
        if (m_layoutChangedTask == null) {
            m_layoutChangedTask = MdButtonsUtilities.createRefreshTask(this);
        }
        StringUtils.execute(m_layoutChangedTask);
    }

    static void reloadOverlinesOf(QuoteTable table) {
        table.reloadOverlines();
    }

    static ActionPopupMenu popupMenuOf(QuoteTable table) {
        return table.m_popupMenu;
    }

    static QuoteTable2 quoteTableModelOf(QuoteTable table) {
        return table.m_quoteTableModel;
    }

    static void processOverlineChangeOf(QuoteTable table, RowContext row) {
        table.processOverlineChange(row);
    }

    /** The model follows its contracts again, then takes the visible rows. */
    @Override
    public void activate() {
        m_quoteTableModel.setActive(true);
        super.activate();
    }

    /** The model stops updating its rows until the table is activated again. */
    public void deactivate() {
        m_quoteTableModel.setActive(false);
    }

    /** The cells of the view columns first..last show their rows' values again. */
    public void resetColumns(int first, int last) {
        int rows = m_quoteTableModel.getRowCount();
        for (int column = first; rows > 0 && column <= last; column++) {
            m_quoteTableModel.fireTableChanged(new TableModelEvent(m_quoteTableModel, 0, rows - 1,
                    convertColumnIndexToModel(column)));
        }
    }
}
