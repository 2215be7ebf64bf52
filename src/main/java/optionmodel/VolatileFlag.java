/*
 * Holds a boolean for an option model in a volatile field, so a value set on one thread is seen by
 * later reads on other threads without locking.
 */
package optionmodel;

class VolatileFlag
{
    private volatile boolean enabled;
    
    final OptionModel model;
    

    
    public VolatileFlag( OptionModel model, boolean init)
    {
        this.model = model;
        enabled = init;
    }
    

    
    public void setEnabled( boolean set)
    {
        enabled = set;
    }
    
    
    
    public boolean getEnabled()
    {
        return enabled;
    }
}
