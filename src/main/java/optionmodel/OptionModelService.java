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
}
