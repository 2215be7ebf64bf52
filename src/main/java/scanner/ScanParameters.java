package scanner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import rallero.ParameterCallback;

/**
 * The scanner parameters of the session: the response the scanner server last sent (parsed by the
 * scanner manager), EMPTY until one has arrived.
 */
public class ScanParameters
{
    private ScanParameterResponse response = ScanParameterResponse.EMPTY;
    private final List listeners = new ArrayList();

    /**
     * The parameters as they stand; the callback is the caller waiting for them (none for a caller
     * that takes what is there).
     */
    public synchronized ScanParameterResponse getResponse(ParameterCallback callback)
    {
        return response;
    }

    /**
     * Takes the response the scanner server sent and tells the listeners (the scanner pages) that
     * parameters arrived.
     */
    public void setResponse(ScanParameterResponse response)
    {
        final List told;
        synchronized (this)
        {
            this.response = response == null ? ScanParameterResponse.EMPTY : response;
            if (this.response == ScanParameterResponse.EMPTY)
            {
                return;
            }
            told = new ArrayList(listeners);
        }
        final ChangeEvent event = new ChangeEvent(this);
        for (Iterator it = told.iterator(); it.hasNext();)
        {
            ((ChangeListener) it.next()).stateChanged(event);
        }
    }

    public synchronized void addListener(ChangeListener listener)
    {
        listeners.add(listener);
    }

    public synchronized void removeListener(ChangeListener listener)
    {
        listeners.remove(listener);
    }
}
