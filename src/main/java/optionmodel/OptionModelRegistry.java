package optionmodel;

import javax.swing.event.ChangeListener;

import jclient.Contract2;

/**
 * Where the option models of the contracts are looked up: whether a contract's model has loaded
 * (gives a price), and who waits for it to load.
 */
public class OptionModelRegistry
{
    private static final OptionModelRegistry INSTANCE = new OptionModelRegistry();

    public static OptionModelRegistry getInstance()
    {
        return INSTANCE;
    }

    /**
     * Whether the contract's option model has loaded: it exists and gives a price.
     */
    public boolean isLoaded(Contract2 contract)
    {
        HoverHandler model = contract.getOptionModel();
        return model instanceof OptionModel && ((OptionModel) model).isValid();
    }

    /**
     * Tells the listener when the contract's option model changes once loaded (at once when it
     * already has); a contract without a model has nothing to wait for.
     */
    public void addLoadListener(ChangeListener listener, Contract2 contract)
    {
        HoverHandler model = contract.getOptionModel();
        if (model instanceof OptionModel)
        {
            ((OptionModel) model).addChangeListener(listener, true);
        }
    }
}
