/*
 * Accepts a contract parameter record only when the wrapped manager context matches both its
 * contract and its contract id.
 */
package scanner;

import app.portfolio.ContractParameter;

public class AccountFilter extends jalrotor.RecordFilter {
  private final ManagerContext filter;

  public AccountFilter(final ManagerContext aFilter) {
    filter = aFilter;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean accepts(final ContractParameter rec) {
    return filter.matches(rec.getContract(), rec.getConId());
  }
}
