/*
 * Runnable that carries a security-definition reply back to the futures panel. run passes it to
 * FuturesPanel.loadSecuritiesFor for the panel held by the owning SecurityCallback.
 */
package feature.company.fundamentals.ui;

import jsecdef.SecDefResponse;

class SecurityApplier implements Runnable
{
  final SecDefResponse securities;
  final SecurityCallback owner;
//----------------------------------------------------------------------------------------------------------
  SecurityApplier(SecurityCallback __SecurityCallback, SecDefResponse p_Item)
  {
    owner = __SecurityCallback;

    securities = p_Item;
  }
//--------------------------------------------------------------------------------------------------------------------
  public void run()
  {
    // The panel is read from the callback when run executes.
    FuturesPanel.loadSecuritiesFor(owner.panel, securities);
  }
}
