/*
 * Warns that an order goes beyond the tick count held in its defaults and lets the user raise that
 * count. The message and its arguments both read getTicks from the order's defaults, and
 * applyValue parses the user's entry into that same field, so the new count shows on the next
 * message. applyTo marks the order with problem flag 2.
 */
package trader.order.warning;

import jclient.Order;
import jclient.OrderContext;

import ixnorel.WarningKind;

import ji18n.Language;

import trader.common.tag.TagConstants;
import trader.order.proc.OrderProcessor;

public class TicksExceededWarning extends OrderProcessor
{
    public TicksExceededWarning(Order order)
    {
        super(order, TagConstants.TICKS_EXCEEDED, WarningKind.TICKS, false);
    }

    @Override
    public String getMessage()
    {
        String ticks = String.valueOf((getOrder().getDefaults().getTicks()));
        return (Language.format("Ticks_exceeded", new String[]{ticks}));
    }

    @Override
    public boolean isValueBased()
    {
        return (true);
    }
        
    @Override
    public void applyValue(Order order, String arg) throws Exception
    {
        // Integer.parseInt accepts only whole numbers, so an entry such as "3.5" or an empty
        // string throws NumberFormatException and the defaults stay unchanged.
        order.getDefaults().setTicks(Integer.parseInt(arg));
    }

    @Override
    public void applyTo(Order order)
    {
        order.setProblemFlag(2);
    }

    @Override
    public String[] getMessageArgs(OrderContext ctx, boolean clickable)
    {
        Order order = ctx.getOrder();
        String ticks = String.valueOf((order.getDefaults().getTicks()));
        return new String[] { describe(order, clickable), ticks };
    }
}
