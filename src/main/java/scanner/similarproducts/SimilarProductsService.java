package scanner.similarproducts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import scanner.AdvancedFilter;

/**
 * The session's similar-products scans (AppContext.getSimilarProductsService()): the scan list the
 * scanner server sends, handed to each caller that asks for it (at once when it is there, else when
 * it arrives), and the listeners told of each scan the server builds or fails to build.
 */
public class SimilarProductsService
{
    private SimilarProductsScanList scanList;
    private final List pending = new ArrayList();
    private final List listeners = new ArrayList();

    /** Answers the callback with the scan list, now or when the scanner server has sent it. */
    public void requestScanList(ScanListCallback callback)
    {
        final SimilarProductsScanList list;
        synchronized (this)
        {
            list = scanList;
            if (list == null)
            {
                pending.add(callback);
                return;
            }
        }
        callback.scanListReceived(list);
    }

    /** The scanner server's scan list arrived: the waiting callers get it. */
    public void onScanListReceived(SimilarProductsScanList list)
    {
        final List waiting;
        synchronized (this)
        {
            scanList = list;
            waiting = new ArrayList(pending);
            pending.clear();
        }
        for (Iterator it = waiting.iterator(); it.hasNext();)
        {
            ((ScanListCallback) it.next()).scanListReceived(list);
        }
    }

    /** The scanner server could not send the scan list: the waiting callers are told why. */
    public void onScanListFailed(String message)
    {
        final List waiting;
        synchronized (this)
        {
            waiting = new ArrayList(pending);
            pending.clear();
        }
        for (Iterator it = waiting.iterator(); it.hasNext();)
        {
            ((ScanListCallback) it.next()).scanListFailed(message);
        }
    }

    public synchronized void addListener(SimilarProductsListener listener)
    {
        if (!listeners.contains(listener))
        {
            listeners.add(listener);
        }
    }

    /** A scan update from the server: the filter built for a scan, or the error it met. */
    public void onScanUpdate(AdvancedFilter filter, String errorMessage)
    {
        final List told;
        synchronized (this)
        {
            told = new ArrayList(listeners);
        }
        for (Iterator it = told.iterator(); it.hasNext();)
        {
            final SimilarProductsListener listener = (SimilarProductsListener) it.next();
            if (errorMessage != null)
            {
                listener.onError(errorMessage);
            }
            else
            {
                listener.onFilterBuilt(filter);
            }
        }
    }
}
