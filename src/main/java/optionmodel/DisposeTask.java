/*
 * Runnable that disposes of a given options analytics window when run, so the disposal can be
 * scheduled on another thread or queue.
 */
package optionmodel;

import app.portfolio.OptionAnalyticsWindow;

class DisposeTask implements Runnable
{
    final EquityOptionModelManager manager;
    
    final OptionAnalyticsWindow    resource;
    
    
    
    DisposeTask( final EquityOptionModelManager manager, final OptionAnalyticsWindow optionsDlg)
    {
        this.manager = manager;
        this.resource = optionsDlg;
    }
    

    
    public void run()
    {
        // When guard is zero, a null window makes run return without doing anything.
        if (EquityOptionModelManager.guard == 0)
           if (resource == null) return;
        
        resource.dispose();
    }
}
