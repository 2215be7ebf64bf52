package optionmodel;

import jclient.Contract2;

/**
 * The option model service of the session: whether a contract's model is active, that is gives
 * model values for it.
 */
public class OptionModelService
{
    private static final OptionModelService INSTANCE = new OptionModelService();

    public static OptionModelService getInstance()
    {
        return INSTANCE;
    }

    public boolean isActive(Contract2 contract)
    {
        return OptionModelRegistry.getInstance().isLoaded(contract);
    }

    /** The model gives volatility as a fraction, the unit the tick data keeps, so it is not rescaled. */
    public static final double SCALE_FACTOR = 1.0;

    /** The contract's model volatility; Double.MAX_VALUE while its model gives none. */
    public double getVolatility(Contract2 contract)
    {
        return Flags.getInstance().getModelVolatility(contract);
    }
}
