package optionmodel;

import jclient.Contract2;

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
     * The model price of the contract by the given method; Double.MAX_VALUE (no price) when the
     * contract has no option model yet.
     */
    public double getPrice( Contract2 contract, VolatilityPriceMethod method)
    {
        HoverHandler model = contract == null ? null : contract.getOptionModel();
        if ( !(model instanceof OptionModel))
        {
            return Double.MAX_VALUE;
        }
        return ((OptionModel) model).getPrice( method);
    }
}
