/*
 * Swing table that shows hedge rows filtered by symbol, listing each expanded row's children
 * beneath it. allRows holds every loaded row and visibleRows the ones whose symbol matches the
 * filter. Each change rebuilds the flat display list and hands it to the model. One shared quote
 * listener is attached to the underlying quotes kept in pendingQuotes, and those are detached
 * whenever the rows are replaced.
 */
package feature.optionhedger.write;

import feature.optionhedger.SymbolFilter;
import feature.optionhedger.UnderlyingOrAccount;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import jclient.AppContext;
import jclient.Contract2;
import jclient.QuoteListener;

import jtable.basic.ObjectList;
import jtable.basic.RowContext;

public class HedgerOptionTable extends RowContext
{
  /**
   * Every loaded row, unfiltered; matchesQuote, subscribeQuotes and setAllSelected work on this
   * list.
   */
  private final List allRows = new ArrayList();
  /**
   * Rows of allRows that match the filter, in the same order; rebuilt by rebuildVisibleRows.
   */
  private final List visibleRows = new ArrayList();
  private final SymbolFilter filter = new SymbolFilter();
  private final WriteOptionsTab controller;
  /**
   * Quotes currently carrying quoteListener; detached and cleared by replaceRows.
   */
  private final List pendingQuotes = new ArrayList();
  private WriteOptionsPanel host;
  private final QuoteListener quoteListener = new NoOpQuoteListener(this);

  List getVisibleRows() {
    return Collections.unmodifiableList(visibleRows);
  }

  WriteOptionsTab getController() {
    return controller;
  }

  HedgerOptionTable(HedgerTableModel tableModel, TableColumnModel columnModel, WriteOptionsTab controller, WriteOptionsPanel host) {
    super(tableModel, columnModel);
    this.controller = controller;
    this.host = host;
    // Starts by matching everything, so all rows show before any filter text is applied.
    filter.setMatchAll(true);
    setFont(AppContext.getInstance().getTableFont());
  }

  public HedgerTableModel getHedgerModel()
  {
    return (HedgerTableModel)super.getModel();
  }

  void applyFilter(String pattern)
  {
    // Rebuilds only when the filter reports a change, so repeating the same text does no work.
    boolean changed = filter.setFilter(pattern);
    if (changed) {
      rebuildVisibleRows();
      getHedgerModel().setRows(buildDisplayRows());
    }
  }

  void configureTable()
  {
    setAutoResizeMode(AUTO_RESIZE_OFF);
    setRowSelectionAllowed(false);
    setColumnSelectionAllowed(false);
  }

  @Override
  protected void onMouseEvent(MouseEvent e)
  {
    // Any mouse event rebuilds the display rows, so a changed expansion state shows up.
    getHedgerModel().setRows(buildDisplayRows());
  }

  /**
   * Flattens the visible rows: each row is followed by its children when its summary is EXPANDED.
   * Example: row A (expanded, children a1 and a2) and row B give A, a1, a2, B.
   */
  private ObjectList buildDisplayRows()
  {
    ObjectList target = new ObjectList();
    for (Iterator it = visibleRows.iterator(); it.hasNext();) {
      HedgeRow row = (HedgeRow)it.next();
      target.add(row);
      if (row.getSummary().getState() == UnderlyingOrAccount.ExpansionState.EXPANDED)
        for (Iterator children = row.getChildren().iterator(); children.hasNext();)
          target.add((WriteRow)children.next());
    }
    return target;
  }

  /**
   * The old quotes are detached before the new rows' underlyings are subscribed, so listeners from
   * an earlier load do not pile up.
   */
  void replaceRows(List rows)
  {
    allRows.clear();
    allRows.addAll(rows);
    rebuildVisibleRows();
    getHedgerModel().setRows(buildDisplayRows());
    detachPendingQuotes();
    subscribeQuotes();
  }

  /**
   * Unlike replaceRows, this does not subscribe quotes for the added rows.
   */
  void appendRows(List rows) {
    allRows.addAll(rows);
    rebuildVisibleRows();
    getHedgerModel().setRows(buildDisplayRows());
  }

  private void rebuildVisibleRows()
  {
    visibleRows.clear();
    for (Iterator it = allRows.iterator(); it.hasNext();) {
      HedgeRow row = (HedgeRow)it.next();
      if (filter.matches(row.getSymbol()))
        visibleRows.add(row);
    }
  }

  /**
   * True when any loaded row, hidden by the filter or not, matches by option or underlying conId.
   */
  public boolean matchesQuote(Contract2 quote) {
    for (Iterator it = allRows.iterator(); it.hasNext();) {
      HedgeRow row = (HedgeRow)it.next();
      if (row.matchesQuote(quote)) return true;
    }
    return false;
  }

  private void detachPendingQuotes()
  {
    for (Iterator it = pendingQuotes.iterator(); it.hasNext();) {
      Contract2 quote = (Contract2)it.next();
      detachListener(quote);
    }
    pendingQuotes.clear();
  }

  private void subscribeQuotes()
  {
    for (Iterator it = allRows.iterator(); it.hasNext();) {
      HedgeRow row = (HedgeRow)it.next();
      Contract2 underlying = row.getUnderlyingQuote();
      if (underlying != null) {
        trackQuote(underlying);
      }
    }
  }

  private void detachListener(Contract2 quote) {
    quote.getMarketData().removeObserver(quoteListener);
  }

  private void attachListener(Contract2 quote) {
    quote.getMarketData().addObserver(quoteListener, 6);
  }

  /**
   * Attaches or detaches the listener for every tracked quote without changing the list.
   */
  void refreshQuotes(boolean attach)
  {
    for (Iterator it = pendingQuotes.iterator(); it.hasNext();) {
      Contract2 quote = (Contract2)it.next();
      if (attach) {
        attachListener(quote);
      }
      else {
        detachListener(quote);
      }
    }
  }

  /**
   * No duplicate check is made, so tracking the same quote twice lists it twice.
   */
  void trackQuote(Contract2 quote) {
    attachListener(quote);
    pendingQuotes.add(quote);
  }

  /**
   * Applies to all rows, including those hidden by the filter, then tells the model to redraw.
   */
  public void setAllSelected(boolean selected)
  {
    for (Iterator it = allRows.iterator(); it.hasNext();) {
      HedgeRow row = (HedgeRow)it.next();
      row.setSelected(selected);
    }
    getHedgerModel().fireTableDataChanged();
  }

  public void onOptionHeaderClicked() {
    host.onOptionHeaderClicked();
  }

  /**
   * Replacing with an empty list also detaches every tracked quote.
   */
  public void clearRows()
  {
    replaceRows(new ArrayList());
  }

  @Override
  public TableModel getModel() {
    return getHedgerModel();
  }

  /**
   * Repaints the rows with the values they hold now.
   */
  void refresh() {
    repaint();
  }
}
