/*
 * Runs lookups for a list of names one after another against the order request of a chosen table
 * row. Each name's lookup type picks a pair lookup, an ordinary lookup, or no lookup. Each
 * completed lookup adds its results to one collection and moves the index on. After the last name,
 * the collected results and the last selected side go to the application's lookup callback.
 */
package jcolumn;

import java.awt.Window;

import javax.swing.SwingUtilities;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.ComboRow;
import jclient.CustomTable;
import jclient.RequestFactory;

import jfix.LookupType;
import jfix.LookupTypes;

import jclient.selectmenu.LookupListener;
import jclient.selectmenu.PairLookupListener;

import jsecdef.ContractList;
import jsecdef.ContractSelectionHandler;
import jsecdef.LookupCallback;
import jsecdef.LookupResults;

public class SelectorLookupChain
  implements LookupCallback, ContractSelectionHandler, Runnable
{
  private final CustomTable table;
  private final String[] names;
  private final AccountInfo page;
  private final RequestFactory request;
  private final Window parentWindow;
  private final LookupResults collected;
  private int index;
  private ComboRow lastResult;
  
  public Window getParentWindow()
  {
    return this.parentWindow;
  }
  
  public SelectorLookupChain(String[] names, CustomTable table)
  {
    this(names, table, -1);
  }
  
  public SelectorLookupChain(String[] names, CustomTable table, int preferredRow)
  {
    this.collected = new LookupResults();
    this.names = names;
    this.table = table;
    this.page = table.page();
    // A preferred row of -1 means the editing row is used; if no row is being edited (-1), the
    // selected row is used instead.
    this.request = (preferredRow == -1 ? this.page.requestForRow(table.getEditingRow() == -1 ? table.getSelectedRow() : table.getEditingRow()) : this.page.requestForRow(preferredRow));
    this.parentWindow = SwingUtilities.getWindowAncestor(this.table);
    this.index = 0;
  }
  
  public void start()
  {
    openSelector();
  }
  
  private void openSelector()
  {
    // names must not be empty, because start reaches this line with index 0 and no length check.
    String name = this.names[this.index];
    // For type NONE no lookup starts; run() moves past that name.
    LookupType lookupType = LookupTypes.forName(name);
    if (lookupType == LookupType.FX) {
      PairLookupListener.request(this.names[this.index], this.request, this, this);
    } else if (lookupType != LookupType.NONE) {
      LookupListener.lookup(name, lookupType, this.request, this, this);
    } else {
      // run() moves to the next name at once, so a run of NONE names is skipped through nested
      // calls.
      run();
    }
  }
  


  /**
   * Each lookup's results are added to the shared collection, and only the selected side of the
   * latest lookup is kept.
   */
  public void onLookupComplete(RequestFactory orderRequest, LookupResults orderPlans, ComboRow selectedSide) { this.collected.addAll(orderPlans);
    this.index += 1;
    this.lastResult = selectedSide;
    advance();
  }
  
  /**
   * The window a lookup's selector opens over (getParentWindow).
   */
  public Window getOwnerWindow()
  {
    return getParentWindow();
  }

  /**
   * A lookup handed on its contracts: they are collected like a completed lookup's results.
   */
  public void onContracts(RequestFactory orderRequest, ContractList contracts, ComboRow selectedSide)
  {
    // Wraps the contracts in new LookupResults so they go through the same collecting and
    // advancing path.
    LookupResults results = new LookupResults();
    results.addAll(contracts);
    onLookupComplete(orderRequest, results, selectedSide);
  }

  private void advance()
  {
    // With names of length 2, index reaches 2 after the second lookup, and the hand-off happens
    // instead of a third lookup.
    if (this.index < this.names.length) {
      openSelector();
    } else {
      AppContext.getInstance().getLookupCallback().onLookupComplete(this.request, this.collected, this.lastResult);
    }
  }
  
  /**
   * Skips the current name without collecting anything. openSelector calls this for NONE names.
   */
  public void run() {
    this.index += 1;
    advance();
  }
}
