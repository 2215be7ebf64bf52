package app.portfolio;

import feature.ssoserver.IFeatureServerCallBack;

import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

/**
 * Fills the shared properties for a thread parked waiting on the server; ERROR or URL tells the
 * waiter which way it went.
 */
class SsoResponseCallback implements IFeatureServerCallBack {  
    SsoResponseCallback (Properties properties, 
    AtomicBoolean done, Thread thread) 
    {
    	this.props = properties;
    	this.done = done;
    	this.thread = thread;
    }

    /**
     * Stores the error and wakes the waiting thread.
     * @param error
     */
    public void onError (String error) {
        props.setProperty ("ERROR", error);
        // The reply is stored and the flag cleared before the unpark, so a waiter that checks the
        // flag after waking finds the result.
        done.set (false);
        LockSupport.unpark (thread);
    }

    /**
     * Stores the received properties and URL and wakes the waiting thread.
     * @param properties
     * @param url
     */
    public void onSuccess (Properties 
    properties, String url) {
        props.putAll(properties);
        props.setProperty ("URL", url);
        done.set (false);
        LockSupport.unpark (thread);
    }
    
    final Properties props;
    final AtomicBoolean done;
    final Thread thread;
}
