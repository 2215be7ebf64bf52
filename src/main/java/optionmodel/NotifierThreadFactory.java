/*
 * Thread factory for notifier work: each runnable gets its own background thread, all named
 * Model-Notifier and marked daemon so they do not keep the JVM alive, with a log line for each
 * creation.
 */
package optionmodel;

import com.ib.jolt.util.LogWriter;

import java.util.concurrent.ThreadFactory;

import jutils.BackgroundThread;

class NotifierThreadFactory implements ThreadFactory
{
    final EquityOptionModelManager manager;
    
    NotifierThreadFactory( EquityOptionModelManager manager)
    {
        this.manager = manager;
    }

     
    
    public Thread newThread( final Runnable r)
    {
        final String NAME = "Model-Notifier";
        
        BackgroundThread worker = new BackgroundThread( r, NAME);
        
        worker.setDaemon( true);
        
        LogWriter.Info( this, NAME, "created");
        
        
        return worker;
    }

}
