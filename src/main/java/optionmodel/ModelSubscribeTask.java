/*
 * Runnable that builds a slot listener for a model and slot, adds it to the model's subscribers
 * and registers it there for the refresh signal class when the task is executed.
 */
package optionmodel;

class ModelSubscribeTask implements Runnable
{
    final OptionModel model; 
    final int         slot;
    
    
    
    ModelSubscribeTask( final OptionModel model, final int slot)
    {
        this.model = model;
        this.slot = slot;
    }
    

    
    @Override
    public void run()
    {
        ModelSlotListener listener = new ModelSlotListener( model, slot);
        OptionModel.getSubscribers( model).add( listener);
        OptionModel.getSubscribers( model).register( RefreshSignal.class, listener);
    }
}
