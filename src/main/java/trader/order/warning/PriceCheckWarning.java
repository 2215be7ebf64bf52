/*
 * Reports a failed price check, with the cause and threshold fixed at construction. Only the VALUE
 * cause makes the warning value-based. That cause also formats a message from the threshold as a
 * percentage plus the value text in the defaults, and lets applyValue write a new limit into the
 * order's defaults. Every other cause shows generic failure text. applyTo marks the order with
 * problem flag 4.
 */
package trader.order.warning;

import jclient.Order;
import jclient.OrderContext;

import ixnorel.WarningKind;

import ji18n.Language;

import belvalio.OrderDefault;

import jutils.StringUtils;

import trader.common.tag.TagConstants;
import trader.order.proc.OrderProcessor;

/**
 * Displays various warnings relating to the price of an order.
 * Depending on the cause of the warning, it can also change the price value
 * to the appropriate value.
 */
public class PriceCheckWarning extends OrderProcessor
{
    private PriceViolation.Cause m_cause;
    private double m_threshold;
    
    public PriceViolation.Cause getCause()
    {
        return m_cause;
    }
    
    public PriceCheckWarning(Order order, PriceViolation.Cause cause, double threshold)
    {
        super(order, TagConstants.PRICE_CHECK, WarningKind.PRICE, false);
        this.m_cause = cause;
        this.m_threshold = threshold;
    }
    
    @Override
    public String getMessage()
    {
        if (m_cause == PriceViolation.Cause.VALUE){
            // The threshold is multiplied by 100 for display, so a threshold of 0.05 is shown as
            // 5.
            double price_diff = m_threshold * 100;
            return (Language.format("Price_exceeded", new String[] {StringUtils.formatNumber(price_diff),
                    getOrder().getDefaults().getValueText()}));
        } else {
            return (Language.getString("Price_check_failed"));
        }
    }
    
    @Override
    public boolean isValueBased()
    {
        return (m_cause == PriceViolation.Cause.VALUE);
    }
    
    @Override
    public void applyValue(Order order, String arg) throws Exception
    {
        boolean flag = PriceViolation.Cause.flag;
        int priceDiff = arg.length();
        if (!flag) {
            // a trailing percent sign is dropped before parsing
            if (priceDiff > 0 && arg.charAt(arg.length() - 1) == '%') {
                arg = arg.substring(0, arg.length() - 1);
            }
            // Integer parsing rejects decimals and other text with a NumberFormatException, so
            // "12%" stores 12 while "12.5%" or an empty entry fails.
            priceDiff = Integer.parseInt(arg);
        }
        order.getDefaults().setValueText(String.valueOf(priceDiff));
    }
    
    @Override
    public void applyTo(Order order)
    {
        order.setProblemFlag(4);
    }

    @Override
    public String[] getMessageArgs(OrderContext ctx, boolean clickable)
    {
        Order order = ctx.getOrder();
        // The value text is read from the order's own defaults, so after applyValue the arguments
        // show the newly stored limit.
        OrderDefault defFull = order.getDefaults();

        String valueText = defFull.getValueText();
        return (new String[]{ describe(order, clickable), valueText });
    }
}
