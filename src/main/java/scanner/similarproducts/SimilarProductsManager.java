package scanner.similarproducts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import feature.company.fundamentals.FundamentalsSection;
import feature.company.fundamentals.Section;

import jutils.StringUtils;

/**
 * The session's similar-products scans (AppContext.getSimilarProducts()): the scan list, handed to
 * each caller that asks for it, and the listeners of the scans the server builds (no message that
 * tells them is known). No scanner request for the list is known (the scanner manager sends only the parameter
 * query and scan subscriptions), so a caller asking before a list was applied takes the failure path.
 */
public class SimilarProductsManager extends SimilarProductsMgr
{
    static final String NO_SCAN_LIST = "no similar-products scan list from the scanner";

    private SimilarProductsScanList scanList;
    private final List listeners = new ArrayList();

    /** Answers the callback with the scan list, or with its failure when there is none to send. */
    public void requestScanList(ScanListCallback callback)
    {
        final SimilarProductsScanList list;
        synchronized (this)
        {
            list = scanList;
        }
        if (list == null)
        {
            callback.scanListFailed(NO_SCAN_LIST);
            return;
        }
        callback.scanListReceived(list);
    }

    /** A scan list arrived (the Similar_Products page applies its list): later callers get it. */
    public void onScanListReceived(SimilarProductsScanList list)
    {
        synchronized (this)
        {
            scanList = list;
        }
        fireListUpdated(list);
    }

    public synchronized void addListener(SimilarProductsListener listener)
    {
        if (!listeners.contains(listener))
        {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(SimilarProductsListener listener)
    {
        listeners.remove(listener);
    }

    /**
     * Hands the listener the scan list's current version of the scan (the one with its id), once
     * the list is there; a scan the list does not hold is handed on as it is.
     */
    public void requestScan(final SimilarProductsScan scan, final ScanListener listener)
    {
        requestScanList(new ScanListCallback() {
            public void scanListReceived(SimilarProductsScanList list)
            {
                SimilarProductsScan found = scan;
                for (Iterator it = list.iterator(); it.hasNext();)
                {
                    final SimilarProductsScan each = (SimilarProductsScan) it.next();
                    if (each.getId() == scan.getId())
                    {
                        found = each;
                    }
                }
                listener.onScanUpdated(found);
            }

            public void scanListFailed(String msg)
            {
                StringUtils.logError("SimilarProductsManager: unable to retrieve SimilarProductsScanList: " + msg);
            }
        });
    }

    /**
     * Hands the callback the scan that fills the section, from the scan list once it is there: a
     * scan's section is the one whose code is the scan's section id. A section no scan fills gets
     * EMPTY.
     */
    public void findSimilar(final FundamentalsSection section, final SimilarProductsCallback callback)
    {
        requestScanList(new ScanListCallback() {
            public void scanListReceived(SimilarProductsScanList list)
            {
                callback.onScanSelected(findScan(list, section));
            }

            public void scanListFailed(String msg)
            {
                StringUtils.logError("SimilarProductsManager: unable to retrieve SimilarProductsScanList: " + msg);
            }
        });
    }

    static SimilarProductsScan findScan(SimilarProductsScanList list, FundamentalsSection section)
    {
        final int code = section instanceof Section ? ((Section) section).getCode() : -1;
        for (Iterator it = list.iterator(); it.hasNext();)
        {
            final SimilarProductsScan scan = (SimilarProductsScan) it.next();
            if (scan.getSectionId() == code)
            {
                return scan;
            }
        }
        return SimilarProductsScan.EMPTY;
    }

    public void saveScan(SimilarProductsScan scan, ScanListener listener)
    {
        synchronized (this)
        {
            final SimilarProductsScanList list = new SimilarProductsScanList();
            boolean replaced = false;
            if (scanList != null)
            {
                for (Iterator it = scanList.iterator(); it.hasNext();)
                {
                    final SimilarProductsScan each = (SimilarProductsScan) it.next();
                    final boolean same = each.getId() == scan.getId();
                    list.add(same ? scan : each);
                    replaced |= same;
                }
            }
            if (!replaced)
            {
                list.add(scan);
            }
            // the scan's text is built again from what it holds now
            scan.setHtml(null);
            scanList = list;
        }
        fireListUpdated(scanList);
        if (listener != null)
        {
            listener.scanCreated(scan);
        }
    }

    /** Hands the listener the scan that fills the section (EMPTY when none) as the scan to configure. */
    public void findSimilar(final FundamentalsSection section, final ScanListener listener)
    {
        findSimilar(section, new SimilarProductsCallback() {
            public void onScanSelected(SimilarProductsScan scan)
            {
                listener.scanCreated(scan);
            }
        });
    }

    private final List listListeners = new ArrayList();

    /** The listener is told of each scan list the session takes from now on. */
    public synchronized void addListener(ScanListListener listener)
    {
        if (!listListeners.contains(listener))
        {
            listListeners.add(listener);
        }
    }

    public synchronized void removeListener(ScanListListener listener)
    {
        listListeners.remove(listener);
    }

    /** A list update (ScanListApplier) runs on the event thread. */
    public void update(Runnable applier)
    {
        SwingUtilities.invokeLater(applier);
    }

    private void fireListUpdated(SimilarProductsScanList list)
    {
        final Object[] told;
        synchronized (this)
        {
            told = listListeners.toArray();
        }
        for (int i = 0; i < told.length; i++)
        {
            ((ScanListListener) told[i]).onListUpdated(list);
        }
    }
}
