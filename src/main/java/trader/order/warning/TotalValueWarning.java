/*
 * Builds the warning for an order whose total value is over the limit in its defaults, or whose
 * value could not be checked for lack of data or of a currency. The cause picks the tag, the
 * message text and whether the warning is value-based; only VALUE lets applyValue store a new
 * limit. getMessageArgs computes the order's value in its base and local currencies and supplies
 * both the message and other callers. applyTo marks the order with problem flag 64. Several
 * branches depend on the shared PriceViolation.Cause.flag, and getMessageArgs inverts
 * AppFlags.flag while that flag is set.
 */
package trader.order.warning;

import jclient.Order;
import jclient.OrderContext;
import jclient.ResizablePopup;

import ixnorel.WarningKind;

import ji18n.Language;

import belvalio.OrderDefault;

import jutils.StringUtils;

import trader.common.ContractText;
import trader.common.tag.Tag;
import trader.common.tag.TagConstants;
import trader.order.OrderUtils;
import trader.order.proc.OrderProcessor;

import iserver.ServerConfig;

import obtator.jutils.AppFlags;

/**
 * Warns that the total value of an order exceeds the value defined in the
 * smart default. Fixes the problem by updating the smart default so higher
 * value are now acceptable.
 */
public class TotalValueWarning extends OrderProcessor
{
    /**
     * Chosen at construction; it selects the tag, the message and the argument shape.
     */
    private TotalValueViolation.Cause m_cause;
    /**
     * Currency named in the NO_CURRENCY message and in the two-entry argument array.
     */
    private String m_currencyName;
    
    public TotalValueWarning(Order order, TotalValueViolation.Cause cause, String currencyName)
    {
        super(order, tagForCause(cause), WarningKind.VALUE, false);
        
        this.m_cause = cause;
        this.m_currencyName = currencyName;
    }
    
    /**
     * Static because it runs inside the super constructor call, before m_cause is assigned. With
     * the shared flag clear, VALUE maps to TOTAL_VALUE_VALUE, NO_DATA to TOTAL_VALUE_NO_DATA, and
     * any other cause to TOTAL_VALUE_NO_CURRENCY.
     */
    private static Tag tagForCause(TotalValueViolation.Cause cause)
    {
        TotalValueViolation.Cause expected = TotalValueViolation.Cause.VALUE;
        if (!PriceViolation.Cause.flag)
        {
            if (cause == expected)
            {
                return (TagConstants.TOTAL_VALUE_VALUE);
            }
            expected = TotalValueViolation.Cause.NO_DATA;
        }
        return ((cause == expected) ? TagConstants.TOTAL_VALUE_NO_DATA :
                TagConstants.TOTAL_VALUE_NO_CURRENCY);
    }
    
    @Override
    public String getMessage()
    {
        // args[1] is the base-currency value text and args[2] the local value text, both built by
        // getMessageArgs.
        String[] args = getMessageArgs(this, false);
        TotalValueViolation.Cause expected = TotalValueViolation.Cause.VALUE;
        if (!PriceViolation.Cause.flag)
        {
            if (m_cause == expected)
            {
                return (Language.format("Total_value_exceeded", new String[] {args[1], args[2]}));
            }
            expected = TotalValueViolation.Cause.NO_DATA;
        }
        // Follows the same cause mapping as tagForCause: NO_DATA gets the fixed failure text, and
        // any other non-VALUE cause names m_currencyName.
        if (m_cause == expected) {
            return (Language.getString("Total_value_limit_failed"));
        } else {
            return (Language.format("Total_value_limit_failed_currency", new String[] {m_currencyName}));
        }
    }
    
    @Override
    public boolean isValueBased()
    {
        return (m_cause == TotalValueViolation.Cause.VALUE);
    }
    
    @Override
    public void applyValue(Order order, String arg)
    {
        // Double.parseDouble throws NumberFormatException on non-numeric text and accepts forms
        // such as "1e6". For a size-linked order, with the shared flag clear, the limit goes to
        // setTotalValueLocal instead of setTotalValue.
        Double value = Double.parseDouble(arg);
        if (!PriceViolation.Cause.flag && OrderUtils.isSizeLinked(order))
        {
            order.getDefaults().setTotalValueLocal(value);
        } else {
            order.getDefaults().setTotalValue(value);
        }
    }
    
    @Override
    public void applyTo(Order order)
    {
        order.setProblemFlag(64);
    }
    
    @Override
    public String[] getMessageArgs(OrderContext ctx, boolean clickable)
    {
        final boolean flag = PriceViolation.Cause.flag;
        Order order = ctx.getOrder();
        final double orderValue = ContractText.getBaseValue(order);
        final OrderDefault defFull = order.getDefaults();
        
        String orderCurrency = defFull.getCurrencyCode();
        // Stays 0 if computeValue throws, so the local text then shows a zero value in the
        // defaults' currency.
        double orderValueLocal = 0;
        try
        {
        	orderValueLocal = OrderUtils.computeValue(order,defFull, orderCurrency);
        	if (flag)
        	{
        		int sign = orderValueLocal > 0 ? 1 : orderValueLocal == 0 ? 0 : -1;
        		orderValueLocal = Math.max(orderValueLocal, sign * order.getPriceData().getPriceSource().getQuote().getLastPrice());
        		orderCurrency = order.getSymbolInfo().getCurrencyName();
        	}
        	else if(orderValueLocal > 0  && order.getSymbolInfo().isAvailable() && order.getPriceData().hasMarketData() && StringUtils.isValidInt(order.getPriceData().getMultiplier()) && StringUtils.isValidDouble(order.getPriceData().getPriceSource().getQuote().getLastPrice()))
        	{
        		// With market data and a valid multiplier and last price, the local value is
        		// raised to at least one contract's worth (multiplier times last price) and is
        		// then shown in the symbol's currency. For example, a computed 800 with multiplier
        		// 100 and last price 10 becomes 1000.
        		orderValueLocal = Math.max(orderValueLocal, order.getPriceData().getMultiplier() * order.getPriceData().getPriceSource().getQuote().getLastPrice());
        		orderCurrency = order.getSymbolInfo().getCurrencyName();
        	}
		} 
        catch (ResizablePopup e) 
        {
			StringUtils.logError(e);
		}                
                
        // The local value uses whichever currency was settled on above, while the base value is
        // always labelled with the symbol's currency name.
        String orderValueText = ContractText.formatValue(orderValueLocal) + " " + orderCurrency ;
        String orderValueBaseText = ContractText.formatValue(orderValue) + " " + order.getSymbolInfo().getCurrencyName();
        
        // With the shared flag clear, a NO_CURRENCY cause on a server that supports currencies
        // returns only the description and the currency name; every other case gets three entries.
        int argCount = ServerConfig.getInstance().supportsCurrency() ? 1 : 0;
        if (!flag)
        {
        	if (argCount != 0 && m_cause == TotalValueViolation.Cause.NO_CURRENCY)
            {
        		return new String[]{ describe(order, clickable), m_currencyName};
            }
        	argCount = 3;
        }
        
        String [] args = new String[argCount];
        // The entries are the description, the base-currency value text and the local value text,
        // in the order getMessage reads them.
        args[0] = describe(order, clickable);
        args[1] = orderValueBaseText;
        args[2] = orderValueText;
        if (flag)
        {
        	AppFlags.flag = !AppFlags.flag;
        }
        
        return args;
    }
}
