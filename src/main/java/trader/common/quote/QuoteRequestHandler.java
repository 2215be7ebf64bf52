package trader.common.quote;

import jclient.RowContext;
import jclient.Contract2;
import jclient.DataRow;

import trader.common.data.ContractCallback;
import trader.common.data.table.RowResolver;
import trader.common.data.table.UnderlyingModel;

public class QuoteRequestHandler extends UnderlyingModel implements RowResolver {

  /** Whether a request is pending */
  private boolean pending;

  /**
   * <p>
   * Constructs an instance of this quote request handler.
   * </p>
   */
  public QuoteRequestHandler(QuoteTable2 model) {
    super(null);
    this.model = model;
    this.pending = false;
  }

  /**
   * Delegates to the base table of the model, if there is one.
   */
  @Override
  public boolean canResolve(RowContext row) {
      // When there is no base table, no row can be resolved and assign would throw.
      RowResolver baseTable = QuoteTable2.baseTableOf(this.model);
      if (baseTable == null) {
          return false;
      }
      if (baseTable.canResolve(row)) {
          return true;
      }
      return false;
  }

  @Override
  public void resolve(String key, RowContext row) {
      // While a request is pending, later keys are dropped rather than queued.
      if (this.pending) {
          return;
      }

      // start this request and block all others
      pending = true;

      // request the contract for the key
      ContractCallback callback = new ResultCallback(this, row, key);

      // request
      QuoteTable2.getConfig(this.model).requestContract(key, callback);
  }

  @Override
  public void assign(final Contract2 baseTicker,final RowContext row) {
    QuoteTable2.baseTableOf(this.model).assign(baseTicker, row);
  }
  
  static boolean setPending(QuoteRequestHandler handler, boolean pending) {
	    handler.pending = pending;
	    return pending;
  }

  /** The quote line's underlying cell takes a symbol in the rows this handler can resolve. */
  @Override
  public boolean canAccept(DataRow row) {
      return row instanceof RowContext && canResolve((RowContext) row);
  }

  /** A symbol typed into the quote line's underlying cell is resolved for its row. */
  @Override
  public void onSymbolEntered(String symbol, DataRow row) {
      resolve(symbol, (RowContext) row);
  }

  final QuoteTable2 model;
}
