package optionmodel;

/**
 * Hears the signals of one slot of an option model (ModelRefreshTask, ModelSubscribeTask register
 * it with the model's refreshers or subscribers).
 */
public class ModelSlotListener
{
    private final OptionModel model;
    private final int slot;

    public ModelSlotListener( OptionModel model, int slot)
    {
        this.model = model;
        this.slot = slot;
    }
}
