/*
 * Runnable that shows the confirm-closing-windows message, filled with the current subscription
 * count as text and the tag value.
 */
package norveza;

import feature.messages.Messages;
import feature.subscription.Subscriptions;
import trader.common.tag.Tags;

class ShowMessageTask implements Runnable
{
  final TradingContext owner;

  ShowMessageTask(TradingContext owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    String[] args = new String[]
    {
      "" + Subscriptions.count(),
      Tags.TAG.value()
    };

    Messages.CONFIRM_CLOSING_WINDOWS.show(args);
  }
}
