/*
 * An abstract table row that binds to at most one quote contract, listens to it and draws it.
 * bindEntry and releaseEntry attach and detach the contract. The lifecycle callbacks each add or
 * remove this row as a listener on one part of the contract: market data, subscription, option
 * chain, ratios or issuer. The callbacks that releaseEntry runs return early while entry is null,
 * so they must run before that field is cleared. decorateCell and applyBackground tint cells from
 * the market data's frozen, delayed, highlighted and error states. getSortColumn maps the table's
 * sorted column through the threshold and fallback given to setSortPosition.
 */
package jclient;

import java.awt.Component;

import javax.swing.event.ChangeEvent;

import jclient.record.CheckedFilter;
import jclient.record.DeepRecordHandler;
import jclient.record.QuoteListener;
import jclient.record.SortableRecordList;
import jcolumn.Layout;

import feature.company.issuer.Issuer;
import feature.company.issuer.IssuerInfo;
import feature.company.issuer.IssuerListener;
import feature.company.issuer.IssuerSupport;
import feature.company.ratios.RatiosListener;
import feature.company.ratios.RatiosPeriod;
import feature.description.EntryList;

import generictick.GenericTick;

import rallero.AvailabilityCheck;

import belvalio.NamedDefaultKey;

import jtable.basic.HighlightColumn;
import jtable.basic.IColumn;
import jtable.jtsrow.CellContext;
import jtable.row.BaseRowTable;
import jtable.tree.TreeNodeRow;

import jutils.Colors;
import jutils.StringUtils;

import ia.marketdata.ContractSubscription;
import ia.marketdata.SubscriptionListener;

import optionmodel.OptionChain;
import optionmodel.OptionChainListener;

public abstract class QuoteRow extends RowContext
    implements
        CheckedFilter,
        AvailabilityCheck,
        SortableRecordList,
        QuoteListener,
        OptionChainListener,
        SubscriptionListener,
        RatiosListener,
        RowLifecycle,
        TreeNodeRow,
        IssuerListener {

    /**
     * The bound contract, null while unbound; every listener registration hangs off it.
     */
    private volatile Contract2 entry;

    /**
     * Resolved in bindEntry from a DefaultKeyProvider over this row and cleared by releaseEntry.
     */
    private NamedDefaultKey defaultKey;
    private boolean active;
    /**
     * Set by onSelect after subscribing and cleared by clearValues; onFocusLost and onResize
     * refresh the row only while it is set.
     */
    private boolean refreshPending;

    /**
     * Set as a pair only through setSortPosition and read by getSortColumn and getSortRow.
     */
    private int thresholdRow;
    private int fallbackRow;

    @Override
    public Contract2 getSnapshot() {
        return entry;
    }

    @Override
    public NamedDefaultKey getDefaultKey() {
        return defaultKey;
    }

    public boolean isSelectable2() {
        return false;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public boolean isQuoteRow() {
        return true;
    }

    public ECRow.RowColoringRule getRowColoringRule() {
        return ECRow.RowColoringRule.DELAYED_FROZEN_BG_ALLOWED;
    }

    /**
     * An invalid entry is rejected before its market data is read, so getMarketData is reached
     * only when isInvalid is false.
     */
    public boolean isEnabled() {
        if (Contract2.isInvalid(entry) || !entry.getMarketData().isAvailable()) {
            return false;
        }

        return true;
    }

    /**
     * Every tick is accepted; no record is filtered out here.
     */
    public boolean accepts(GenericTick record) {
        return true;
    }

    public void setDefaultKey(NamedDefaultKey key) {
        this.defaultKey = key;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public QuoteRow(BaseRowTable table) {
        super(table);
    }

    public IColumn.CellColoringRule getProtectedColoringRule() {
        return IColumn.CellColoringRule.BG_PROTECTED;
    }

    /**
     * Only a frozen quote lets delayed or frozen backgrounds through; every other view keeps the
     * background protected.
     */
    public IColumn.CellColoringRule getCellColoringRule() {
        return (getVisualType() == TopView.FROZEN) ? IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED : IColumn.CellColoringRule.BG_PROTECTED;
    }

    @Override
    public TopView getVisualType() {
        // With no snapshot or no market data the view is NONE; otherwise the market data picks the
        // view, given whether the row is enabled.
        MarketData md = Contract2.isNull(getSnapshot()) ? null : getSnapshot().getMarketData();
        if (md == null) {
            return TopView.NONE;
        }

        return md.getTopView(isEnabled());
    }

    /**
     * The previous entry is released first. The new one is added to the session's quote history
     * even when it is null, and only a non-null one gets this row as a listener and a queued
     * RefreshTask2. The default key is always resolved again.
     */
    public void bindEntry(Contract2 newEntry) {
        releaseEntry();

        getApp().getSession().getQuotes().getHistory().add(newEntry);
        entry = newEntry;

        if (entry != null) {
            entry.addListener(this);
            StringUtils.runLater(new RefreshTask2(this));
        }

        DefaultKeyProvider descEntry = new DefaultKeyProvider(this);
        setDefaultKey(AppContext.instance().getDefaultKeys().resolve(descEntry));
    }

    public void releaseEntry() {
        // These four steps all test entry, so they run while it is still set; clearing entry first
        // would turn every one of them into a no-op.
        onDataChanged();
        onDeactivate();
        onStart();
        clearValues();

        if (entry != null) {
            entry.removeListener(this);
            getTableRow().removeRow(this);
        }
        // Entry is cleared only after the listener and the table row have been removed.
        entry = null;

        defaultKey = null;
    }

    @Override
    public void onRemoved() {
        // The row leaves the registry before it releases its entry, and listeners are told only
        // after both steps.
        getApp().getServices().getRowRegistry().unregister(this);

        releaseEntry();

        notifyListeners();
    }

    public void onVisibilityChanged(boolean isVisible) {
        // Hiding a row is handled as removing it, so a hidden row is left unbound.
        if(!isVisible) {
            onRemoved();
        }
    }

    // this method changes the display type for this row,
    @Override
    public void setDisplayType(int displayType) {
        super.setDisplayType(displayType);

        if (entry == null) {
            return;
        }
        MarketData md = entry.getMarketData();

        // The old registration goes first, so the row is not left observing under its previous
        // type; a display type of zero or below leaves it observing nothing.
        md.removeObserver(this);

        if (displayType > 0) {
            entry.getMarketData().addObserver(this, this.displayType);
        }
    }

    @Override
    public void decorateCell(
            CellContext select,
            IColumn column,
            Component cellComponent,
            boolean isSelected,
            boolean focusFrozen) {
        super.decorateCell(select, column, cellComponent, isSelected, focusFrozen);
        // The highlight applies only to a row that carries no order and whose market data is
        // flagged highlighted.
        if (entry != null && getOrder() == null && entry.getMarketData().isHighlighted()) {
            applyHighlight(cellComponent);
        }

        // Frozen quotes get a dimmed background with white text; otherwise a delayed quote gets a
        // brightened background. This happens only in columns whose own rule for this row allows
        // it, and only while getRowColoringRule, which subclasses may override, answers
        // DELAYED_FROZEN_BG_ALLOWED.
        if (getRowColoringRule() == ECRow.RowColoringRule.DELAYED_FROZEN_BG_ALLOWED) {
            if (column != null && entry != null && entry.getMarketData() != null &&
                    column.getCellColoringRule(this) == IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED) {
                if (getVisualType() == TopView.FROZEN) {
                    cellComponent.setBackground(Colors.dim(cellComponent.getBackground()));
                    cellComponent.setForeground(Colors.WHITE_PURE);
                } else if (entry.getMarketData().isDelayed()) {
                    cellComponent.setBackground(Colors.brighten(cellComponent.getBackground()));
                }
            }
        }

    }

    protected void applyBackground(IColumn column, Component cellComponent) {
        // On a market data error the crimson colors go only to a call with no column, or to a
        // HighlightColumn that reports this row highlighted; any other column keeps its colors.
        if (!Contract2.isInvalid(getSnapshot()) && getSnapshot().getMarketData().hasError()) {
            if (column != null && (!(column instanceof HighlightColumn) || !((HighlightColumn) column).isHighlighted(this))) {
                return;
            }
            cellComponent.setBackground(Colors.CRIMSON);
            cellComponent.setForeground(Colors.CRIMSON_TEXT);
        }
    }

    @Override
    public boolean matchesOrder(Contract2 order) {
        // This is an identity test, so an equal but distinct contract does not match.
        return entry == order;
    }

    @Override
    public void onSelect() {
        if (entry == null) {
            return;
        }

        // The subscription uses the row's current display type. onSelect2 reads entry without its
        // own null check, so here it runs only after entry was found non-null.
        entry.subscribe(this, displayType);
        refreshPending = true;

        onSelect2();
    }

    @Override
    public void clearValues() {
        if (entry == null) {
            return;
        }

        // After unsubscribing, the subscription, option chain, extension and ratios listeners are
        // dropped in that order.
        entry.unsubscribe((RowSubscriber) this);
        refreshPending = false;

        onDataChanged();
        onDeactivate();

        if (entry.isExtended()) {
            entry.getExtension().release(this);
        }

        onStart();
    }

    @Override
    public final void onActivate() {
        if (Contract2.isNull(entry)) {
            return;
        }

        // The chain listener is added only for contracts whose info has options and whose chain
        // already exists; a missing chain just skips it.
        if (entry.getInfo().hasOptions()) {
            OptionChain md = entry.getOptionChain();
            if (md == null) {
                return;
            }
            md.addListener(this);
        }
    }

    @Override
    public final void onDeactivate() {
        if (Contract2.isNull(entry)) {
            return;
        }
        // Removal does not check hasOptions, so any existing chain loses this listener.
        OptionChain md = entry.getOptionChain();
        if (md == null) {
            return;
        }

        md.removeListener(this);
    }

    @Override
    public void onFocusLost() {
        BaseRowTable tableRow = getTableRow();
        if (tableRow == null) {
            return;
        }

        if (Contract2.isNull(entry)) {
            return;
        }

        if (!entry.getInfo().hasOptions() || (entry.getOptionChain() == null)) {
            return;
        }

        // A refresh happens only when the row has a table, an entry with options and a chain, and
        // a selection is still pending.
        if (refreshPending) {
            tableRow.refreshRow(this);
        }

    }

    @Override
    public final void onRefresh() {
        if(!Contract2.isNull(entry)) {
            getApp().getServices().getSubscriptionService().subscribe(entry, this);
        }
    }

    @Override
    public final void onDataChanged() {
        if (Contract2.isNull(entry)) {
            return;
        }

        // The default subscription instance is skipped, so only a real subscription loses this
        // listener.
        ContractSubscription subscription = entry.getContractData().getSubscription();
        if (ContractSubscription.isDefaultInstance(subscription)) {
            return;
        }

        subscription.removeListener(this);
    }

    @Override
    public void onResize() {
        BaseRowTable tableRow = getTableRow();
        if (tableRow == null) {
            return;
        }

        if (Contract2.isNull(entry)) {
            return;
        }

        if (!entry.getInfo().hasOptions() || (entry.getOptionChain() == null)) {
            return;
        }

        if (refreshPending) {
            tableRow.refreshRow(this);
        }
    }

    public boolean isDisplayed() {
        return DeepRecordHandler.isDisplayable(getSnapshot(), getVisualType());
    }

    @Override
    public void onLayoutChanged() {
        if(!Contract2.isNull(entry)) {
            // Each call sends a new ratios request with a fresh RatiosCallback for this row.
            getApp().getRatiosService().request(entry, new RatiosCallback(this));
        }
    }

    @Override
    public void onStart() {
        if (Contract2.isNull(entry)) {
            return;
        }

        RatiosPeriod ratios = entry.getCompanyInfo().getRatios();
        // Empty ratios are skipped; otherwise this row stops listening to them.
        if (RatiosPeriod.isEmpty(ratios)) {
            return;
        }

        ratios.removeListener(this);
    }

    @Override
    public void onSelect2() {
        BaseRowTable tableRow = getTableRow();
        if (tableRow == null) {
            return;
        }

        // A refresh is needed only once the ratios are non-empty.
        if (!RatiosPeriod.isEmpty(entry.getCompanyInfo().getRatios())) {
            tableRow.refreshRow(this);
        }
    }

    @Override
    public void onStop() {
        // The issuer request is made only for entries that IssuerSupport accepts.
        if (IssuerSupport.isSupported(entry)) {
            getApp().getCompanyServices().getIssuerService().request(entry, new IssuerCallback(this));
        }
    }

    @Override
    public void onFocusGained() {
        if (!IssuerSupport.isSupported(entry)) {
            return;
        }

        IssuerInfo issuer = entry.getCompanyInfo().getIssuer();
        if (!Issuer.isEmpty(issuer)) {
            issuer.removeListener(this);
        }
    }

    @Override
    public void onDeselect() {
        BaseRowTable tableRow = getTableRow();
        if (tableRow == null) {
            return;
        }

        if (Contract2.isNull(entry)) {
            return;
        }

        if (!Issuer.isEmpty(entry.getCompanyInfo().getIssuer())) {
            tableRow.refreshRow(this);
        }
    }

    public void onFeedEvent(FeedEvent fe) {
        // Each change callback below does the same thing and hands the row to releaseFromTable.
        releaseFromTable();
    }

    public void stateChanged(ChangeEvent e) {
        releaseFromTable();
    }

    public void onRatiosChanged(RatiosPeriod period) {
        releaseFromTable();
    }

    public void onIssuerChanged(Issuer issuer) {
        releaseFromTable();
    }

    public void onContractChanged(ContractSubscription contract) {
        releaseFromTable();
    }

    @Override
    public IColumn createColumn(Layout extendedLayout, int index) {
        return extendedLayout.getColumn(index);
    }

    @Override
    public boolean isEditable() {
        // Any bound row is editable; an unbound one is not.
        return getSnapshot() != null;
    }

    @Override
    public void onUnload() {
        applyLayout(getLayout());
    }

    public void applyLayout(Layout layout) {
        // Both a snapshot and a layout are required. The extension then applies the layout if the
        // entry is extended or if the layout's settings are persistent.
        if (getSnapshot() == null || layout == null) {
            return;
        }

        if (getSnapshot().isExtended() || layout.getSettings().isPersistent()) {
            getSnapshot().getExtension().apply(layout, this);
        }
    }

    /** The row's cells are drawn again from the bound entry's current values. */
    @Override
    public void update() {
        BaseRowTable tableRow = getTableRow();
        if (tableRow != null) {
            tableRow.refreshRow(this);
        }
    }

    @Override
    public String toString() {
        return "rowType [" + getRowType() + "]  ec [" + entry + "], order [" + getOrder() + "]";
    }

    @Override
    public String getSymbol() {
        // An unbound row shows the application's default symbol rather than null.
        return entry == null ? getApp().getDefaults().getDefaultSymbol() : entry.getSymbol();
    }

    public int getSortColumn() {
        BaseRowTable rt = getTableRow();
        // Without a table the sorted column counts as -1 and gives 0.
        int sortColumn = (rt == null) ? -1 : getTableRow().getSortModel().getSortedColumn();
        if (sortColumn < 0) {
            return 0;
        }
        // For example, after setSortPosition(3, 7) a sorted column of 2 or 3 gives 7, a column of
        // 5 gives 0, and no sort (-1) gives 0.
        return sortColumn <= thresholdRow ? fallbackRow : 0;
    }

    /** The row half of the sort position setSortPosition was given (the threshold); subclasses with a fixed place override it. */
    public int getSortRow() {
        return thresholdRow;
    }

    /**
     * Both values are stored together and feed getSortColumn and getSortRow.
     */
    public final void setSortPosition(int thresholdRow, int fallbackRow) {
        this.thresholdRow = thresholdRow;
        this.fallbackRow = fallbackRow;
    }

    @Override
    public EntryList getDescriptionInfo() {
        // Null when unbound; otherwise the bound entry's own entry list.
        return getSnapshot() == null ? null : this.getSnapshot().getEntryList();
    }

    /**
     * Kept apart from the bound entry: it is set only through setContractDetails, and bindEntry
     * and releaseEntry leave it as it is.
     */
    private Contract2 contractDetails;
    private Object table;
    private boolean hasAccessListener;

    public Contract2 getContractDetails() {
        return contractDetails;
    }

    public Object getTable() {
        return table;
    }

    public boolean hasAccessListener() {
        return hasAccessListener;
    }

    public void setContractDetails(Contract2 contractDetails) {
        this.contractDetails = contractDetails;
    }

    /** The view of the quote this row shows; a row bound to one view answers that view. */
    public TopView getTopView() {
        return getVisualType();
    }

    /** Called when the rows of the row's table changed; a row that shows them elsewhere refreshes there. */
    public void onRowsChanged() {
    }
}
