package trader.order.warning;

import java.text.ParseException;

import norrivio.attribs.format.FormatUtils;

import jclient.Order;
import jclient.OrderContext;

import ixnorel.WarningKind;

import ji18n.Language;

import trader.common.tag.TagConstants;
import trader.order.OrderUtils;
import trader.order.proc.OrderProcessor;

/**
 * Warns user that an order exceeds the smart default for maximum size
 * or maximum linked size (if either of them is specified).
 * Fixes the problem by updating that default - effectively saying
 * "let me use higher sizes from now on".
 */
public class OrderSizeWarning extends OrderProcessor
{
    public OrderSizeWarning(Order order)
    {
        super(order, TagConstants.ORDER_SIZE, WarningKind.SIZE);
    }

    @Override
    public String getMessage()
    {
        return (Language.format("Order_size_exceeded", new String[]
                {getOrder().getSizeText(false), formatSize()}));
    }

    @Override
    public boolean isValueBased()
    {
        return (true);
    }
        
    @Override
    public void applyValue(Order order, String arg) throws ParseException
    {
        // ParseException is thrown when the argument does not start with a number. The result is
        // truncated to an int, so "1500.7" is stored as "1500".
        Number limit = FormatUtils.NUMBER_FORMAT.parse(arg);
        String newValue = String.valueOf(limit.intValue());
        
        // With linked sizing the new limit goes into the size text; otherwise it goes into the
        // plain size.
        if (!PriceViolation.Cause.flag && OrderUtils.isSizeLinked(order)){
            order.getDefaults().setSizeText(newValue);
        } else {
            order.getDefaults().setPlainSize(newValue);
        }
    }
    
    @Override
    public void applyTo(Order order)
    {
        order.setProblemFlag(1);
    }

    @Override
    public String[] getMessageArgs(OrderContext ctx, boolean clickable)
    {
        Order order = ctx.getOrder();
        return (new String[] { describe(order, clickable), String.valueOf(formatSize())} );
    }

    private String formatSize()
    {
        // Describes the limit from the order's defaults, the same text used by both the message
        // and its arguments.
        return (OrderUtils.getSizeLabel(getOrder(), getOrder().getDefaults()));
    }
}
