package scanner;

import java.util.ArrayList;
import java.util.List;

import rallero.RequestListener;

/**
 * The scanner manager's subscription to the scanner service: the request listeners of the scans
 * that are subscribed through it.
 */
public class Subscriber
{
    private final ScannerManager owner;
    private final List listeners = new ArrayList();

    /**
     * @param listener the request listener subscribed from the start; none for null
     */
    public Subscriber(ScannerManager owner, RequestListener listener)
    {
        this.owner = owner;
        if (listener != null)
        {
            listeners.add(listener);
        }
    }

    public synchronized boolean contains(RequestListener listener)
    {
        return listeners.contains(listener);
    }

    public synchronized void remove(RequestListener listener)
    {
        listeners.remove(listener);
    }
}
