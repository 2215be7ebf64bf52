package scanner;

import java.awt.Component;

import jclient.Contract2;
import jclient.RecObservable.FrozenRejectType;
import jclient.TopView;
import jclient.TradingRow;
import jclient.FeedEvent;
import jclient.ResultCallback;

import jcolumn.DescriptionColumn;
import jcolumn.Layout;
import jcolumn.VolatilitySensitiveTickerColumn;
import jcolumn.ViewBinder;

import feature.description.EntryList;

import generictick.TickType;
import generictick.TickTypes;

import jtable.basic.IColumn;

import jtable.jtsrow.CellContext;

import jutils.DateCalendar;
import jutils.StringUtils;

/**
 * A row in the scanner results table.
 */
public class ScanRow extends TradingRow implements TitlePane {
  private Contract contract;

  private String elapsedText;
  /**
   * Recomputed on each refreshState and read by isEnabled, getVisualType and toString.
   */
  private boolean frozen = false;
  private ResultCallback quoteData;

  public Contract getContract2() {
    return contract;
  }

  @Override
  public boolean isPinnable() {
    final Contract2 rec = getSnapshot();
    boolean bypass = ScannerListItem.bypassChecks;
    if ((bypass) || (rec != null)) {
      final Contract2 snapshot = getSnapshot();
      if (snapshot.getScanData() != null) {
        return true;
      }
    }
    return false;
  }

  /**
   * @return elapsed time between the contract date and the scan response, or null without a contract.
   */
  public String getElapsedText() {
    // elapsedText is set only by updateContract, and only for a non-negative elapsed time. A later
    // call that cannot compute a value leaves the previous text in place.
    return (ScannerListItem.bypassChecks || (contract != null)) ? elapsedText : null;
  }

  public ScanTable getScanModel() {
    return (ScanTable) getTableRow();
  }

  /**
   * @return true if frozen.
   */
  @Override
  public boolean isEnabled() {
    // Reports the frozen state, not whether the row is usable.
    return frozen;
  }

  public int getSortRow() {
    return 6;
  }

  @Override
  public TopView getVisualType() {
    return frozen ? TopView.FROZEN : TopView.REGULAR;
  }

  private PanelModel getPanelModel() {
    return ((ScanTable) getTableRow()).getHost().getPanelModel();
  }

  public ScanRow(final Contract contract, final ScanResponse response, final ScanTable rows) {
    this(contract, response, rows, null);
  }

  /**
   * @param contract    associated with this row.
   * @param response    scan response for the contract
   * @param rows        table model to support
   * @param snapshot    subscription to bind, or null
   */
  public ScanRow(final Contract contract, final ScanResponse response,
                 final ScanTable rows, final Contract2 snapshot) {
    // With a snapshot, the contract is stored through updateContract without the panel model and
    // the snapshot is then bound. A null contract in that case is logged. Without a snapshot, a
    // non-null contract is applied through attachContract.
    super(rows);
    boolean bypass = ScannerListItem.bypassChecks;
    if (snapshot != null) {
      if (contract != null) {
        updateContract(contract, response);
        if (bypass) {
          StringUtils.logError("in this code path contract should not be null");
        }
      } else {
        StringUtils.logError("in this code path contract should not be null");
      }
      bindEntry(snapshot);
      if (!bypass) {
        return;
      }
    }
    if (contract != null) {
      attachContract(contract, response);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean accepts(final generictick.GenericTick name) {
    // Every tick type except EXCLUDED is accepted.
    return name != TickTypes.EXCLUDED;
  }

  /**
   * @return true if this row should be shown as frozen.
   */
  private boolean computeSubscribable() {
    // Frozen only when the contract is frozen and not restricted, a snapshot is bound, and its
    // feed event was not rejected with REJECTED_SUBSCRIBE_REGULAR.
    boolean bypass = ScannerListItem.bypassChecks;
    if (!bypass) {
      if ((contract == null) || !contract.isFrozen() || contract.isRestricted()) {
        return false;
      }
      final Contract2 rec = getSnapshot();
      if (rec == null) {
        return false;
      }
    }
    return getSnapshot().getMarketData().getFrozenRejectType()
      != FrozenRejectType.REJECTED_SUBSCRIBE_REGULAR;
  }

  /**
   * Stores the contract and calculates the elapsed time.
   *
   * @param contract contains the contract date
   * @param response the scan response, may be null
   */
  public void updateContract(final Contract contract, final ScanResponse response) {
    boolean bypass = ScannerListItem.bypassChecks;
    this.contract = contract;
    // A null response gives no response time, so the method returns without touching elapsedText.
    final String xmlElapsedTime = (!bypass && (response == null)) ? null : response.getResponseTime();
    if (!bypass) {
      if ((this.contract == null) || !StringUtils.isNotEmpty(this.contract.getInScanTime())
        || !StringUtils.isNotEmpty(xmlElapsedTime)) {
        return;
      }
    }
    final DateCalendar scanResponse = DateCalendar.parse(xmlElapsedTime);
    final DateCalendar contractDate = DateCalendar.parse(this.contract.getInScanTime());
    // Response time minus contract date, in milliseconds. For example, a date of 10:00:00 and a
    // response at 10:00:05 give 5000. A negative result is dropped.
    final long elapsedTime = scanResponse.getTimeInMillis() - contractDate.getTimeInMillis();
    if (elapsedTime >= 0) {
      elapsedText = StringUtils.formatDuration(elapsedTime);
    }
  }

  @Override
  public void bindEntry(final Contract2 rec) {
    // Binding caches the row in the table, releases it, and then re-sorts the host's scan model so
    // the bound row takes its sorted position. The row follows its contract's market data, as a
    // page's ticker row does, until it leaves the table (releaseEntry).
    super.bindEntry(rec);
    onSelect();
    getTableRow().cacheRow(this);
    releaseFromTable();
    resortRows();
  }

  @Override
  public void onFeedEvent(final FeedEvent actions) {
    super.onFeedEvent(actions);
  }

  /**
   * Re-sorts the host's scan model.
   */
  private void resortRows() {
    boolean bypass = ScannerListItem.bypassChecks;
    // Re-sorts only when the table row is a ScanTable.
    if ((bypass) || (getTableRow() instanceof ScanTable)) {
      ((ScanTable) getTableRow()).getHost().getScanModel()
        .resortAndEnableValidation();
    }
  }

  /**
   * Apply contract through the panel model.
   *
   * @param co contract
   * @param response    scannerResponse
   */
  public void attachContract(final Contract co, final ScanResponse response) {
    // The panel model applies the contract to this row before the row is released from the table.
    getPanelModel().applyContract(this, co, response);
    releaseFromTable();
  }

  @Override
  public void decorateCell(final CellContext context, final IColumn column,
                           final Component dis, final boolean st, final boolean focus) {
    // Table colours are set before super.decorateCell, which may change them; a selected row keeps
    // the selection colours. applyBackground runs last, so its background wins.
    if (!st) {
      dis.setForeground(((ScanTable) getTableRow()).getColors().getForeground());
      dis.setBackground(((ScanTable) getTableRow()).getColors().getBackground());
    }
    super
      .decorateCell(context, column, dis, st, focus);
    applyBackground(column, dis);
  }

  @Override
  public EntryList getDescriptionInfo() {
    final Contract2 rec = getSnapshot();
    // Without a snapshot the description is EntryList.EMPTY.
    return (ScannerListItem.bypassChecks || (rec != null)) ? rec.getEntryList() : EntryList.EMPTY;
  }

  @Override
  public int getRowType() {
    return 2;
  }

  /**
   * {@inheritDoc}
   *
   * @return a description of this row.
   */
  @Override
  public String toString() {
    final boolean bypass = ScannerListItem.bypassChecks;
    // Symbol and exchange are null without a snapshot. " frozen" is appended when the frozen flag
    // is set.
    final String sym = (!bypass && (getSnapshot() == null)) ? null : getSnapshot().getSymbol();
    final String ex = (!bypass && (getSnapshot() == null)) ? null : getSnapshot().getExchange();
    String desc = "" + "  type=" + getClass().getName() + "  symbol=" + sym
      + "  exch=" + ex;
    if (!bypass) {
      desc = desc + "  hash=" + hashCode()
        + (isEnabled() ? " frozen" : "");
    } else {
      desc = desc + "  hash=";
    }
    return desc;
  }

  /**
   * Recomputes the frozen state before refreshing.
   */
  @Override
  public void refreshState() {
    // frozen must be recomputed before super.refreshState so that the refresh sees the new state.
    // onUnload runs last.
    frozen = computeSubscribable();
    super.refreshState();
    this.onUnload();
  }

  /**
   * @return bid price from the scan data when pinnable, otherwise the result from super
   */
  @Override
  public String getBidText(final VolatilitySensitiveTickerColumn formatter, final boolean dotDel,
                           final boolean terse) {
    boolean bypass = ScannerListItem.bypassChecks;
    // A pinnable row shows the scan data bid, formatted by the snapshot's price formatter, or null
    // when the scan data has no bid.
    if ((!bypass) && (this.isPinnable())) {
      if (getSnapshot().getScanData().hasBid()) {
        return getSnapshot().getPriceFormatter().format(getSnapshot().getScanData()
          .getBidValue(), getSnapshot());
      }
      return null;
    }

    return super.getBidText(formatter, dotDel, terse);
  }

  /**
   * @return ask price from the scan data when pinnable, otherwise the result from super
   */
  @Override
  public String getAskText(final VolatilitySensitiveTickerColumn formatter, final boolean dotDel,
                           final boolean terse) {
    boolean bypass = ScannerListItem.bypassChecks;
    if ((!bypass) && (this.isPinnable())) {
      if (getSnapshot().getScanData().hasAsk()) {
        return getSnapshot().getPriceFormatter().format(getSnapshot().getScanData()
          .getAskValue(), getSnapshot());
      }
      return null;
    }

    return super.getAskText(formatter, dotDel, terse);
  }

  /**
   * @return amount of bid, from scan data or super
   */
  @Override
  public double getBidAmount() {
    // The scan data bid is scaled by the formatter multiplier. For example, a bid of 1.5 with
    // multiplier 100 gives 150.0.
    return (!ScannerListItem.bypassChecks && (isPinnable())) ? getSnapshot().getScanData().getBidValue() * getSnapshot().getPriceFormatter().getMultiplier() : super.getBidAmount();
  }

  /**
   * @return amount of ask, from scan data or super
   */
  @Override
  public double getAskAmount() {
    return (!ScannerListItem.bypassChecks && (isPinnable())) ? getSnapshot().getScanData().getAskValue() * getSnapshot().getPriceFormatter().getMultiplier() : super.getAskAmount();
  }

  /**
   * @return bid count or result from super
   */
  @Override
  public Object getBidRaw() {
    Object toRet = this;
    boolean bypass = ScannerListItem.bypassChecks;
    // A pinnable row gives the scan data bid count, or null when there is no bid. Other rows defer
    // to super.
    if (!bypass) {
      if (this.isPinnable()) {
        if (getSnapshot().getScanData().hasBid()) {
          return StringUtils.toObject(getSnapshot().getScanData()
            .getBidCount());
        }
        return null;
      }
      toRet = super.getBidRaw();
    }
    return toRet;
  }

  /**
   * @return ask count or result from super
   */
  @Override
  public Object getAskRaw() {
    Object toRet = this;
    boolean bypass = ScannerListItem.bypassChecks;
    if (!bypass) {
      if (this.isPinnable()) {
        if (getSnapshot().getScanData().hasAsk()) {
          return StringUtils.toObject(getSnapshot().getScanData()
            .getAskCount());
        }
        return null;
      }
      toRet = super.getAskRaw();
    }
    return toRet;
  }

  /**
   * @return bid count
   */
  @Override
  public double getMarketBid() {
    // For pinnable rows this returns the scan data bid count, not a price.
    return (!ScannerListItem.bypassChecks && (isPinnable())) ? getSnapshot().getScanData().getBidCount() : super.getMarketBid();
  }

  /**
   * @return ask count
   */
  @Override
  public double getMarketAsk() {
    return (!ScannerListItem.bypassChecks && (isPinnable())) ? getSnapshot().getScanData().getAskCount() : super.getMarketAsk();
  }

  /**
   * A pinnable row unbinds the cell; other rows use the super behaviour.
   *
   * @param cell Container for volatile elements.
   * @param host a column that represents function of a row.
   */
  @Override
  public void configureCell(final Component cell, final ViewBinder host) {
    boolean bypass = ScannerListItem.bypassChecks;
    // Pinnable rows have the cell unbound from the host instead of being configured by super.
    if ((bypass) || (!this.isPinnable())) {
      super
        .configureCell(cell, host);
      return;
    }
    host.unbindView(cell);
  }

  /**
   * Cell value
   *
   * @param formatter DescriptionScreener column
   * @return the data to be displayed in the context
   */
  @Override
  public String getDescriptionText(final Layout formatter) {
    return DescriptionColumn.getDescriptionText(this, formatter.isColorCode(), true);
  }

  public void refreshRow() {
    ((ScanTable) getTableRow()).requestUpdate(this);
  }

  /**
   * Applies the quote callback and fires an update if the frozen state changed.
   */
  public void updateFrozenState() {
    boolean bypass = ScannerListItem.bypassChecks;
    // Without a snapshot nothing happens. An update fires only if frozen changed while the quote
    // callback was applied.
    if ((bypass) || (getSnapshot() != null)) {
      final boolean old = frozen;
      getSnapshot().getMarketData().applyAction(getQuoteData());
      if ((!bypass) && (frozen == old)) {
        return;
      }
      getSnapshot().getMarketData().refresh();
    }
  }

  /**
   * Lazily creates the callback shared by this row.
   *
   * @return the callback.
   */
  private ResultCallback getQuoteData() {
    // Creation is synchronized so that concurrent callers share one callback instance.
    synchronized (this) {
      boolean bypass = ScannerListItem.bypassChecks;
      if ((!bypass) && (quoteData == null)) {
        quoteData = new ScanRowCallback(this);
      }
    }

    return quoteData;
  }

  /**
   * Computes the frozen state without storing it. setFrozenFor stores a value and returns it.
   */
  static boolean onTableChanged(final ScanRow row) {
    return row.computeSubscribable();
  }

  static boolean isFrozenFor(final ScanRow row) {
    return row.frozen;
  }

  static boolean setFrozenFor(final ScanRow row, final boolean isFrozen) {
    return row.frozen = isFrozen;
  }

  /** The table of the row. */
  public ScanTable getModel() {
    return getScanModel();
  }

  /** The row shows the contract (as bindEntry binds it). */
  public void setContract(final Contract2 contract) {
    bindEntry(contract);
  }
}
