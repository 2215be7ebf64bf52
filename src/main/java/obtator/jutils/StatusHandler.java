package obtator.jutils;

/**
 * StatusHandler interface receives status notifications for a job.
 */
public interface StatusHandler {
    /**
     * Sets whether the status handler is active.
     * 
     * @param active - true if the handler should become active.
     */
    public void setActive(boolean active);
    
    /**
     * Gets a flag that indicates the status handler can safely be started or
     * stopped.
     * 
     * @return true if ready to start or stop.
     */
    public boolean isReady();
    
    /**
     * Callback for notifying a status handler that the job has completed.
     */
    public void onDone();
    
    /**
     * Callback for notifying a status handler that an exception has occurred.
     * 
     * @param ex - the <code>Throwable</code> error.
     */
    public void onError(Throwable ex);
}
