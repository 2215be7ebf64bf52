/*
 * Abstract base for rows of a row table. Each row keeps a link to its table (null once detached),
 * an id drawn from a shared counter, sort order, hidden and selectable flags, custom text and a
 * set of closable panels that are closed on dispose. Subclasses supply the snapshot, contract and
 * account spec; here those answer null and most capability checks answer false. Quote, size and
 * amount helpers read from the snapshot for the row's visual type, so they need one. Rendering,
 * editing and mouse events are passed to the column with this row as argument.
 */
package jclient;

import jtable.layout.LayoutFilter;
import talrenex.AccountRecord;

import jalrotor.def.AccountSpec;

import java.awt.Color;
import java.awt.Component;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import jclient.record.PnLCalculator;

import jcolumn.DescriptionColumn;
import jcolumn.Layout;
import jcolumn.NameConsumer;
import jcolumn.UnderlyingColumn;
import jcolumn.ViewBinder;
import jcolumn.VolatilitySensitiveTickerColumn;

import feature.description.EntryList;
import feature.market.ExtendedSizeDisplay;
import feature.market.SizeDisplay;

import belvalio.NamedDefaultKey;

import jtable.basic.IColumn;
import jtable.jtsrow.BaseRow;
import jtable.jtsrow.CellContext;
import jtable.row.BaseRowTable;
import jtable.row.LendingModel;

import jutils.StringUtils;

import obtator.trader.common.ClosablePanel;

public abstract class RowContext
extends BaseRow
implements Comparable, NameConsumer, LayoutRow {
    /**
     * Null while the row is detached; set by the constructor or setTableRow and cleared by
     * dispose. getLayout and getRowModel read it without a check, so they need an attached row.
     */
    private BaseRowTable                       tableRow;
    /**
     * Drawn from idCounter in the constructor; getRowNumber returns the same value.
     */
    private int                         rowId;
    protected boolean                   selectable;
    private int                         sortOrder;
    private boolean                     hidden;
    private String                      text;
    protected int                       displayType;
    /**
     * A synchronized set of ClosablePanel objects; notifyListeners holds the set's own lock while
     * iterating, as a synchronized collection needs for iteration.
     */
    private Set                         listeners;
    /**
     * Shared by every row and incremented without locking in the constructor. After resetIdCounter
     * the next three rows get ids 1, 2 and 3.
     */
    static int                   idCounter = 1;
    /**
     * Row-type codes 1 to 12; isSpecialType singles out 6, which is also the default displayType.
     */
    public static final int             ROW_TYPE_1 = 1;
    public static final int             ROW_TYPE_2 = 2;
    public static final int             ROW_TYPE_3 = 3;
    public static final int             ROW_TYPE_4 = 4;
    public static final int             ROW_TYPE_5 = 5;
    public static final int             ROW_TYPE_6 = 6;
    public static final int             ROW_TYPE_7 = 7;
    public static final int             ROW_TYPE_8 = 8;
    public static final int             ROW_TYPE_9 = 9;
    public static final int             ROW_TYPE_10 = 10;
    public static final int             ROW_TYPE_11 = 11;
    public static final int             ROW_TYPE_12 = 12;

    public BaseRowTable getTableRow() {
        return this.tableRow;
    }

    public final int getRowId() {
        return this.rowId;
    }

    public int getRowNumber() {
        return this.rowId;
    }

    public Contract2 getSnapshot() {
        return null;
    }

    public String getSymbol() {
        Contract2 snapshot = this.getSnapshot();
        // A row without a snapshot has no symbol.
        return snapshot == null ? null : this.getSnapshot().getSymbol();
    }

    public AccountSpec getAccountSpec() {
        return null;
    }

    /** The account (or group) of the row's account spec; null without one. */
    public String accountId() {
        AccountSpec spec = getAccountSpec();
        return spec == null ? null : spec.getAcctOrGroup();
    }

    public Order getContract() {
        return null;
    }

    /** The contract a selection of this row shows: the row's snapshot. */
    public Contract2 getSelectionInfo() {
        return getSnapshot();
    }

    public String getTitle() {
        return null;
    }

    public String getSubtitle() {
        return null;
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public Contract2 getPrimarySnapshot() {
        return null;
    }

    public Layout getLayout() {
        // Needs an attached row: on a detached row tableRow is null and this call throws.
        return this.tableRow.getLayout();
    }

    public EntryList getDescriptionInfo() {
        return null;
    }

    public NamedDefaultKey getDefaultKey() {
        return null;
    }

    public LendingModel getRowModel() {
        return this.getTableRow().getRowHolder();
    }

    public PnLCalculator getRecords() {
        // Unlike getSymbol there is no null check, so this needs a row with a snapshot.
        return this.getSnapshot().getMarketData().getPnlCalculator();
    }

    public boolean hasContract() {
        return this.getContract() != null;
    }

    public boolean isDetached() {
        return this.tableRow == null;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public boolean isGroupHeader() {
        return false;
    }

    public boolean isSpreadable() {
        return false;
    }

    public boolean isStopOrder() {
        return false;
    }

    public boolean isBracketed() {
        return false;
    }

    public boolean isMultiLeg() {
        return false;
    }

    public boolean isRefreshable() {
        return false;
    }

    public boolean isPinnable() {
        return false;
    }

    public boolean isExpandable() {
        return false;
    }

    public boolean isLinkable() {
        return false;
    }

    public boolean isGroupable() {
        return false;
    }

    public boolean isTradable() {
        return false;
    }

    public boolean isFilled() {
        // False without a snapshot; otherwise true only when the snapshot's order type is FILLED.
        Contract2 snapshot = this.getSnapshot();
        if (snapshot == null) {
            return false;
        }
        return this.getSnapshot().getOrderType() == jfix.OrderType.FILLED;
    }

    public TopView getVisualType() {
        return TopView.REGULAR;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public final void setTableRow(BaseRowTable baseRowTable) {
        this.tableRow = baseRowTable;
    }

    public void accept(String text) {
        this.text = text;
    }

    /**
     * Drives isEditableCell and isCellEditable(CellContext, IColumn); the column-model variant
     * asks the column instead.
     */
    public abstract boolean isEditable();

    public abstract int getRowType();

    /** Re-reads the row's values; a row without values (the blank placeholder row) has nothing to update. */
    public void update() {
    }

    public abstract void clearValues();

    public abstract IColumn createColumn(Layout layout, int index);

    protected static AppContext getApp() {
        return AppContext.getInstance();
    }

    /**
     * Both private size helpers read the snapshot's displays for the row's visual type and need a
     * non-null snapshot.
     */
    private SizeDisplay getMarketRecord() {
        return this.getSnapshot().getSizeDisplay(this.getVisualType());
    }

    private ExtendedSizeDisplay getMarketStats() {
        return this.getSnapshot().getExtendedSizeDisplay(this.getVisualType());
    }

    public static void resetIdCounter() {
        idCounter = 1;
    }

    /**
     * The id is taken before anything else. text starts as "", so hasCustomName is false until
     * accept is called with non-empty text.
     */
    public RowContext(BaseRowTable baseRowTable) {
        this.rowId = idCounter++;
        this.text = "";
        this.displayType = 6;
        this.listeners = Collections.synchronizedSet(new HashSet<>());
        this.tableRow = baseRowTable;
    }

    public boolean hasLayoutAccess(Layout layout) {
        // A layout that needs no permission answers false here, and so does a row without a
        // snapshot; only a permission-requiring layout with a granted snapshot permission answers
        // true.
        if (!layout.requiresPermission()) return false;
        Contract2 contract = this.getSnapshot();
        if (contract == null) return false;
        if (!this.getSnapshot().getPermission().isGranted()) return false;
        return true;
    }

    public boolean isSelectable() {
        return this.selectable;
    }

    @Override
    public String toString() {
        // Calls the subclass's getRowType and getContract, so the text reflects the concrete row.
        return "rowType [" + this.getRowType() + "]   order [" + this.getContract() + "]";
    }

    /**
     * Default ordering: it logs the pairing and returns 0, so rows of a subclass that does not
     * override this sort as equal.
     */
    public int compareRows(RowContext rowContext) {
        StringUtils.logError("Cannot compare these row types: " + rowContext);
        return 0;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    /**
     * Paints any component pink with black text; it does not depend on a row.
     */
    public static final void applyHighlight(Component component) {
        component.setBackground(Color.PINK);
        component.setForeground(Color.BLACK);
    }

    public void onActivate() {
    }

    public void onDeactivate() {
    }

    public void onRefresh() {
    }

    public void onDataChanged() {
    }

    public void onLayoutChanged() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onFocusGained() {
    }

    public void onFocusLost() {
    }

    public void onSelect() {
    }

    public void onDeselect() {
    }

    public void onResize() {
    }

    /**
     * Order of teardown: the deactivate hook runs first, then values are cleared and every panel
     * is closed before the set is emptied and the table link is dropped. onDeactivate is called
     * directly, so the active flag keeps its value. Afterwards isDetached is true and
     * releaseFromTable does nothing.
     */
    @Override
    public void dispose() {
        this.onDeactivate();
        this.clearValues();
        this.notifyListeners();
        this.listeners.clear();
        this.tableRow = null;
    }

    /**
     * Closes each registered panel but leaves it in the set; only dispose empties the set.
     */
    public void notifyListeners() {
        synchronized (this.listeners) {
            for (ClosablePanel closablePanel : (Set<ClosablePanel>) this.listeners) {
                closablePanel.close();
            }
        }
    }

    /**
     * The row's values changed (a data callback): its table paints it again. Does nothing when the
     * row is already detached.
     */
    public void releaseFromTable() {
        BaseRowTable baseRowTable = this.tableRow;
        if (baseRowTable == null) return;
        baseRowTable.refreshRow(this);
    }

    public boolean matchesOrder(Contract2 contract) {
        return false;
    }

    public void onUnload() {
    }

    public void addListener(ClosablePanel closablePanel) {
        this.listeners.add(closablePanel);
    }

    public String getContractName() {
        Order order = this.getContract();
        if (order == null) return null;
        return this.getContract().getDisplayName(false);
    }

    public String getContractDescription() {
        Order order = this.getContract();
        if (order == null) return null;
        return this.getContract().getDescription();
    }

    public String getBidText(VolatilitySensitiveTickerColumn column, boolean isPtpMode, boolean isSideBySide) {
        // The quote and the size text both come from this row's own snapshot.
        return this.getBidTextFor(column, isPtpMode, isSideBySide, this.getSnapshot());
    }

    /**
     * The quote comes from contract, but the size text always comes from this row's own snapshot,
     * which must be non-null.
     */
    public String getBidTextFor(VolatilitySensitiveTickerColumn column, boolean isPtpMode, boolean isSideBySide, Contract2 contract) {
        if (contract == null) return null;
        // The bid quote's validity is checked for the row's visual type, and Double.MAX_VALUE goes
        // in as the value; bid text pairs with the minimum-size text, ask text with the
        // default-size text.
        return column.formatText(this, isPtpMode, isSideBySide, MarketData.isValid(contract.getMarketData().getQuote(this.getVisualType()).getBid()), Double.MAX_VALUE, this.getMarketStats().formatMinSize());
    }

    public String getAskText(VolatilitySensitiveTickerColumn column, boolean isPtpMode, boolean isSideBySide) {
        return this.getAskTextFor(column, isPtpMode, isSideBySide, this.getSnapshot());
    }

    public String getAskTextFor(VolatilitySensitiveTickerColumn column, boolean isPtpMode, boolean isSideBySide, Contract2 contract) {
        if (contract == null) return null;
        return column.formatText(this, isPtpMode, isSideBySide, MarketData.isValid(contract.getMarketData().getQuote(this.getVisualType()).getAsk()), Double.MAX_VALUE, this.getMarketStats().formatDefaultSize());
    }

    /**
     * Minimum size times the contract multiplier, for example 2 times 100 gives 200; an invalid
     * size gives Double.MAX_VALUE instead.
     */
    public double getBidAmount() {
        double size = this.getMarketStats().getMinSize();
        if (!MarketData.isValid(size)) return Double.MAX_VALUE;
        return size * this.getSnapshot().getContractDetails().getMultiplier();
    }

    public double getAskAmount() {
        // Same scheme as getBidAmount, using the default size.
        double size = this.getMarketStats().getDefaultSize();
        if (!MarketData.isValid(size)) return Double.MAX_VALUE;
        return size * this.getSnapshot().getContractDetails().getMultiplier();
    }

    /**
     * Unlike the formatted texts above, the raw bid uses the market record's default size and the
     * raw ask its minimum size; both are null without a snapshot.
     */
    public Object getBidRaw() {
        if (this.getSnapshot() == null) return null;
        return this.getMarketRecord().formatDefaultSize();
    }

    public Object getAskRaw() {
        if (this.getSnapshot() == null) return null;
        return this.getMarketRecord().formatMinSize();
    }

    public double getMarketBid() {
        // No snapshot check here, unlike getBidRaw; a snapshot is required.
        return this.getMarketRecord().getDefaultSize();
    }

    public double getMarketAsk() {
        return this.getMarketRecord().getMinSize();
    }

    public void configureCell(Component component, ViewBinder viewBinder) {
        // Binds the snapshot's view only when the binder is not active2 and a snapshot exists;
        // every other case unbinds, so a row that loses its snapshot clears the cell's binding.
        if (!viewBinder.isActive2() && this.getSnapshot() != null) {
            viewBinder.bindView(component, this.getSnapshot(), this.getVisualType());
            return;
        }
        viewBinder.unbindView(component);
    }

    public double computeValue(PriceCalculator priceCalculator, boolean flag) {
        return priceCalculator.computeValue(this, flag);
    }

    public String getUnderlyingText(Layout layout) {
        String title = this.getTitle();
        // A subclass title takes precedence over the symbol the underlying column derives.
        if (title != null) return this.getTitle();
        return UnderlyingColumn.symbolOf(this, layout.showsUnderlying());
    }

    public String getDescriptionText(Layout layout) {
        return DescriptionColumn.getDescription(this, layout.isColorCode());
    }

    public static boolean isSpecialRow(RowContext rowContext) {
        return RowContext.isSpecialType(rowContext.getRowType());
    }

    public static boolean isSpecialType(int type) {
        // Only type 6 answers true: 6 becomes 1, which is odd; every other value becomes 0. For
        // example 6 gives true and 7 gives false.
        if (type == 6) {
            type = 1;
            return (type & 1) != 0;
        }
        type = 0;
        return (type & 1) != 0;
    }

    public int compareTo(Object object) {
        // The argument is cast to RowContext, so comparing with any other kind of object throws
        // ClassCastException.
        return this.compareRows((RowContext)object);
    }

    /**
     * Read by the getters below; nothing in this class assigns these fields, so here they keep
     * their defaults, null and false.
     */
    private String accountValueKey;
    private Order order;
    private TopView view;
    private boolean hasOverrideValue;
    private boolean hasPrice;
    private boolean aggregateRow;
    private boolean compact;
    private boolean newValue;
    private boolean placeholder;
    private boolean pnlSuppressed;
    private boolean summaryRow;
    private boolean unchanged;

    public void subscribe() {}

    public void onUpdate(AccountRecord rec) {}

    public void onDispose() {}

    public void release() {}

    public void refresh() {}

    public Contract2 contract() {
        return getSnapshot();
    }

    public String getAccountValueKey() {
        return accountValueKey;
    }

    public Order getOrder() {
        return order;
    }

    public TopView getView() {
        return view;
    }

    public boolean hasOverrideValue() {
        return hasOverrideValue;
    }

    public boolean hasPrice() {
        return hasPrice;
    }

    public boolean isAggregateRow() {
        return aggregateRow;
    }

    public boolean isCompact() {
        return compact;
    }

    public boolean isNew() {
        return newValue;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public boolean isPnlSuppressed() {
        return pnlSuppressed;
    }

    public boolean isSummaryRow() {
        return summaryRow;
    }

    public boolean isUnchanged() {
        return unchanged;
    }

    /**
     * Lets activate and deactivate run their hooks only on a real change: activating twice calls
     * onActivate once, and deactivating an inactive row calls nothing.
     */
    private boolean active;
    /**
     * Read by isPtpMode; enableVolatility and disableVolatility switch it.
     */
    private boolean volatilityEnabled;
    private boolean maModelEnabled;
    private boolean fundamentalsEnabled;
    private boolean issuerFundamentalsEnabled;

    /**
     * Called by the table when editing begins; runs onActivate once per change.
     */
    public void activate() {
        if (this.active) return;
        this.active = true;
        this.onActivate();
    }

    public void deactivate() {
        if (!this.active) return;
        this.active = false;
        this.onDeactivate();
    }

    public void enableVolatility() {
        this.volatilityEnabled = true;
    }

    public void disableVolatility() {
        this.volatilityEnabled = false;
    }

    public boolean isVolatilityEnabled() {
        return this.volatilityEnabled;
    }

    public void enableMaModel() {
        this.maModelEnabled = true;
    }

    public void disableMaModel() {
        this.maModelEnabled = false;
    }

    public void enableFundamentals() {
        this.fundamentalsEnabled = true;
    }

    public void disableFundamentals() {
        this.fundamentalsEnabled = false;
    }

    public void enableIssuerFundamentals() {
        this.issuerFundamentalsEnabled = true;
    }

    public void disableIssuerFundamentals() {
        this.issuerFundamentalsEnabled = false;
    }

    /**
     * A row without a contract to show (none, or one of the placeholder contracts).
     */
    public static boolean isEmptyRow(RowContext row) {
        return Contract2.isEmpty(row.getSnapshot());
    }

    /** Only total and summary rows answer true. */
    public boolean isSummary() {
        return false;
    }

    /** Only rows that show a live quote answer true. */
    public boolean isQuoteRow() {
        return false;
    }

    /** Called once the table has dropped the row; subclasses release what they hold. */
    public void onRemoved() {
    }

    /** Called when the row becomes the selected row of its table. */
    public void onSelect2() {
    }

    /** A cell can be edited where the row itself can. */
    public boolean isEditableCell(CellContext cell, IColumn column) {
        return this.isEditable();
    }

    /** Colours a rendered cell; the table's own colours stay unless a subclass sets others. */
    public void decorateCell(CellContext cell, IColumn column, Component component, boolean selected, boolean focused) {
    }

    /** Rows that aggregate other rows recompute from them here. */
    public void refreshRows() {
    }

    /** The row's default cell handling goes through the column: it renders the cell with this row. */
    public void prepareRenderer(jtable.jtsrow.RowTableModel model, IColumn column, Component comp, boolean isSelected, boolean hasFocus) {
        column.onRenderCell(model, this, comp, isSelected, hasFocus);
    }

    /** Presses, releases and clicks on the row's cell go to the column. */
    public void handleMouseEvent(jtable.jtsrow.RowTableModel model, IColumn column, java.awt.event.MouseEvent event) {
        // Only pressed, released and clicked events reach the column; moves, drags and enter or
        // exit events are ignored.
        switch (event.getID()) {
        case java.awt.event.MouseEvent.MOUSE_PRESSED:
            column.onMousePressed(model, this, event);
            break;
        case java.awt.event.MouseEvent.MOUSE_RELEASED:
            column.onMouseReleased(model, this, event);
            break;
        case java.awt.event.MouseEvent.MOUSE_CLICKED:
            column.onMouseClicked(model, this, event);
            break;
        default:
            break;
        }
    }

    public boolean isCellEditable(jtable.jtsrow.RowTableModel model, IColumn column) {
        // Asks the column, unlike the CellContext variants, which ask the row's isEditable.
        return column.isEditable(model, this);
    }

    public void prepareEditor(jtable.jtsrow.RowTableModel model, IColumn column, Component comp, boolean isSelected) {
        column.onEditCell(model, this, comp, isSelected);
    }

    /** An edited value is stored by the column. */
    public void setValueAt(jtable.jtsrow.RowTableModel model, IColumn column, Object value) {
        column.onValueSet(model, this, value);
    }

    /**
     * Prices-to-price mode: a volatility-sensitive column shows the model's price for the row when
     * the row has volatility enabled and holds a derivative.
     */
    public boolean isPtpMode(Layout layout) {
        Contract2 snapshot = this.getSnapshot();
        // The layout is only checked for null. For example, a non-empty derivative snapshot with
        // volatility enabled and any layout answers true; an empty snapshot answers false.
        return layout != null && this.isVolatilityEnabled() && !Contract2.isEmpty(snapshot) && snapshot.isDerivative();
    }

    /** The column colours the row's cell (its text already set) for the row's visual type. */
    public void render(Component renderer, VolatilitySensitiveTickerColumn column) {
        column.updateRenderer(renderer, this.getSnapshot(), this.getVisualType());
    }

    /** The view whose data the row reads (its own view, else its visual type). */
    public TopView getDataKey() {
        return view != null ? view : this.getVisualType();
    }

    /** The position of the row's contract in the book of the row's account; null without one. */
    public PositionData getPositionData() {
        Contract2 c = this.getSnapshot();
        // An invalid contract, or a conid of 0 or below, has no position.
        if (Contract2.isInvalid(c) || c.getConid() <= 0) return null;
        AccountSpec spec = this.getAccountSpec();
        AppContext app = AppContext.getInstance();
        // Without its own account spec the row reads the application's default account book.
        talrenex.PositionBook book = app.getPositionBooks().getPositionBook(spec != null ? spec : app.getDefaultAccountSpec());
        // A PositionData is made only when the book holds a position for this conid; otherwise the
        // result is null.
        return book.getPosition(c.getConid()) == null ? null : new PositionData(book, c);
    }

    /**
     * All three calculator accessors return the same shared instance.
     */
    public PositionCalculator getPnlCalculator() {
        return PositionCalculator.INSTANCE;
    }

    public PositionCalculator getPositionSource() {
        return PositionCalculator.INSTANCE;
    }

    public PositionCalculator calculator() {
        return PositionCalculator.INSTANCE;
    }

    /** Whether the row lets the column's cell be edited: only an editable row does. */
    public boolean isCellEditable(CellContext cell, IColumn column) {
        return isEditable();
    }

    public boolean isEmptyRow() {
        return isEmptyRow(this);
    }

    public boolean canTrade() {
        return isTradable();
    }

    public String getCustomName() {
        return getText();
    }

    public boolean hasCustomName() {
        // False both for null text and for the "" the constructor sets.
        return getText() != null && getText().length() > 0;
    }

    public boolean isLive() {
        Contract2 snapshot = getSnapshot();
        return snapshot != null && snapshot.isLive();
    }

    public boolean isPageRow() {
        return this instanceof jclient.page.PageRow;
    }

    public boolean isIbRow() {
        return false;
    }

    public AppRow appRow() {
        return null;
    }

    /** The table model the row stands in. */
    public BaseRowTable owner() {
        return getTableRow();
    }

    /** The value the column computes for this row; Double.MAX_VALUE for a column that computes none. */
    public double columnValue(ValueColumn column, boolean flag) {
        // Only columns that are also price calculators compute a value; every other column gets
        // Double.MAX_VALUE.
        if (column instanceof PriceCalculator)
            return computeValue((PriceCalculator) column, flag);
        return Double.MAX_VALUE;
    }

    /** Set by an editor whose value was rejected, so the row is not updated from it. */
    public static boolean skipUpdate;
}
