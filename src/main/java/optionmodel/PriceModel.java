package optionmodel;

import jclient.Contract2;
import jclient.Order;

/**
 * Model prices of option contracts, read from the option model each contract holds.
 */
public class PriceModel
{
    private static final PriceModel INSTANCE = new PriceModel();

    public static PriceModel getInstance()
    {
        return INSTANCE;
    }

    /**
     * The model price of the order's contract by the given method; Double.MAX_VALUE (no price)
     * when the contract has no option model yet.
     */
    public double getPrice( Order order, VolatilityPriceMethod method)
    {
        Contract2 contract = order == null ? null : order.getContract();
        HoverHandler model = contract == null ? null : contract.getOptionModel();
        if ( !(model instanceof OptionModel))
        {
            return Double.MAX_VALUE;
        }
        return ((OptionModel) model).getPrice( method);
    }
}
