/*
 * Wraps another row resolver so the owning quote panel records each key before the delegate
 * resolves it; assign and canResolve go straight to the delegate.
 */
package trader.common.quote;

import jclient.RowContext;
import jclient.Contract2;

import trader.common.data.table.RowResolver;

class DelegatingRequestHandler implements RowResolver {

   DelegatingRequestHandler(QuotePanel owner, RowResolver delegate) {
      this.owner = owner;
      this.delegate = delegate;
  }

  /**
   * Passes the key to the panel, then to the delegate.
   */
  @Override
  public void resolve(String key, RowContext row) {
      // The key is remembered before the delegate runs, so the panel keeps it even if the
      // delegate's resolve throws.
      QuotePanel.rememberKey(owner, key);
      delegate.resolve(key, row);
  }

  @Override
  public void assign(Contract2 baseTicker, RowContext row) {
      delegate.assign(baseTicker, row);
  }

  /**
   * Delegates the check.
   */
  @Override
  public boolean canResolve(RowContext row) {
      return delegate.canResolve(row);
  }

  final QuotePanel owner;

  final RowResolver delegate;

}
