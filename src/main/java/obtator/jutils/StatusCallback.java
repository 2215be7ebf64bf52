package obtator.jutils;

/**
 * StatusCallback interface receives a <code>StatusEvent</code> when a result
 * or status is reported.
 */
public interface StatusCallback  {
    /**
     * Called with the reported event.
     * 
     * @param e - A StatusEvent.
     */
    public void onResult(StatusEvent e);
}
