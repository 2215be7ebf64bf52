/*
 * Builds the warning shown when a spread leg holds more contracts than the maximum size in the
 * defaults for that leg's symbol and exchange. The constructor registers the leg with the base
 * processor under the leg-size tag and the SIZE kind. getMessage builds its text from the
 * instrument name and the maximum size that getMessageArgs returns. applyTo marks the order with
 * problem flag 1. getMessageArgs also inverts the shared PriceViolation.Cause.flag whenever
 * AppFlags.flag is set.
 */
package trader.order.warning;

import jclient.ClientApp;
import jclient.Order;
import jclient.OrderContext;

import jalrorio.OrderContract;

import ixnorel.WarningKind;

import ji18n.Language;

import belvalio.OrderDefault;

import trader.common.tag.TagConstants;
import trader.order.proc.OrderProcessor;

import obtator.jutils.AppFlags;

/**
 * Warns a user that the number of contracts in a spread leg exceeds the number
 * specified in the smart defaults.
 */
public class LegSizeExceededWarning extends OrderProcessor
{
    public LegSizeExceededWarning(Order order, OrderContract leg)
    {
        super(order, TagConstants.LEG_SIZE_EXCEEDED, WarningKind.SIZE, true, leg);
    }

    @Override
    public String getMessage()
    {
        // getMessageArgs returns three entries, but the text uses only the first (instrument name)
        // and third (maximum size); the order description in the middle is left out.
        String[] args = getMessageArgs(this, false);
        return(Language.format("Leg_size_exceeded", new String[] {args[0], args[2]}));
    }
    
    @Override
    public void applyTo(Order order)
    {
        order.setProblemFlag(1);
    }

    @Override
    public String[] getMessageArgs(OrderContext ctx, boolean clickable)
    {
        boolean flag = PriceViolation.Cause.flag;
        OrderContract contract = ctx.getContract();
        Order order = ctx.getOrder();
        
        // The defaults are looked up by the contract's own symbol and exchange, so each leg is
        // checked against the maximum size for its own contract.
        OrderDefault defFull = ClientApp.getInstance().getDefaultsManager().getDefaults(
                contract.getSymbol(), contract.getExchange());
        
        String[] args = new String[] {
                contract.getInstrument().getDisplayName(),
                describe(order, clickable),
                Integer.toString(defFull.getMaxSize())
        };
        if (AppFlags.flag) {
            PriceViolation.Cause.flag = !flag;
        }
        return (args);
    }
}
