/*
 * Runnable that attaches a quote listener to a contract, then removes the trader's refresh task
 * from that contract's event collection, so the listener is in place first.
 */
package norveza;

import jclient.QuoteListener;
import jclient.Contract2;

class RegisterListenerTask implements Runnable
{
  final Contract2 contract;
  final QuoteListener listener;
  final ClickTrader context;

  RegisterListenerTask(ClickTrader context, Contract2 contract,
      QuoteListener listener)
  {
    this.context = context;
    this.contract = contract;
    this.listener = listener;
  }

  public void run()
  {
    contract.addListener(listener);
    contract.getEvents().remove(ClickTrader.refreshTaskOf(context));
  }
}
