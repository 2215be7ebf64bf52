/*
 * Defines the no-market-data warning: it has no warning kind and no message arguments, shows fixed
 * localized text, and marks the order with problem flag 8.
 */
package trader.order.warning;

import jclient.Order;
import jclient.OrderContext;

import ji18n.Language;

import trader.common.tag.TagConstants;
import trader.order.proc.OrderProcessor;

public class NoMarketDataWarning extends OrderProcessor
{
    public NoMarketDataWarning(Order order)
    {
        super(order, TagConstants.NO_MARKET_DATA, null);
    }

    @Override
    public String getMessage()
    {
        return (Language.getString("No_Market_Data_Warning2"));
    }

    @Override
    public void applyTo(Order order)
    {
        order.setProblemFlag(8);
    }

    @Override
    public String[] getMessageArgs(OrderContext ctx, boolean clickable)
    {
        return (null);
    }
}
