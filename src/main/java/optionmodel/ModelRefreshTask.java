/*
 * Runnable that creates a slot listener for one model and slot, adds it to the model's refreshers
 * and registers it there for refresh signals, so this setup runs on whichever thread executes the
 * task.
 */
package optionmodel;

class ModelRefreshTask implements Runnable
{
    final OptionModel model; 
    final int         slot;
    
    
    
    ModelRefreshTask( final OptionModel model, final int slot)
    {
        this.model = model;
        this.slot = slot;
    }
    

    
    @Override
    public void run()
    {
        ModelSlotListener listener = new ModelSlotListener( model, slot);
        OptionModel.getRefreshers( model).add( listener);
        OptionModel.getRefreshers( model).register( RefreshSignal.class, listener);
    }
}
