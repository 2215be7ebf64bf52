/*
 * Runnable that, when run, marks the shared application context instance as ready, so that step
 * can be scheduled on a chosen thread.
 */
package optionmodel;

import jclient.AppContext;

class ManagerStartTask implements Runnable
{
    final EquityOptionModelManager manager;
    
    
    
    ManagerStartTask( final EquityOptionModelManager manager)
    {
        this.manager = manager;
    }
    

    
    @Override
    public void run()
    {
        AppContext.getInstance().setReady( true);
    }
}
