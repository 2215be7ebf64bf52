package pelbetec.selection;

public class SelectionSnapshot {
  /**
   * Shared empty snapshot with zero-length arrays, so callers need not null-check its getters.
   */
  public static final SelectionSnapshot EMPTY =
      new SelectionSnapshot(new Selection[0], Context.UNKNOWN, new Selection[0]);

  private final Selection[] tickers;
  private final Selection[] orders;
  private final Context context;

  /**
   * @return the selected ticker(s)
   */
  public Selection[] getTickers() {
    return tickers;
  }

  /**
   * @return the selected order(s)
   */
  public Selection[] getOrders() {
    return orders;
  }

  public Context getContext() {
    return context;
  }

  /**
   * A null context is replaced by UNKNOWN; the arrays are stored as given and may be null.
   */
  public SelectionSnapshot(Selection[] orders, Context context, Selection[] tickers) {
    this.orders = orders;
    this.tickers = tickers;
    this.context = context != null ? context : Context.UNKNOWN;
  }

  /**
   * Convenience method which tells whether the first ticker selection of this snapshot holds a
   * complete contract
   *
   * @return true if the first ticker selection exists and its contract is complete
   */
  public boolean hasFirstTicker() {
    // Each check guards the next, so null or empty arrays and incomplete contracts all yield
    // false.
    return !((tickers == null)
        || (tickers.length <= 0)
        || (tickers[0] == null)
        || (tickers[0].getTicker() == null)
        || !tickers[0].getTicker().isComplete());
  }
}
