package scanner;

import java.util.Collections;

import belvalio.ScannerContent;

import jclient.AppContext;

import jutils.StringUtils;

import solleza.xml.XmlRequest;

import trader.common.RequestException;

/**
 * The scanner of the session: the scanner parameters the scanner server sent, shared by the
 * session's scanner pages. A scanner made for a listener (a panel's own scan) is known to the
 * scanner manager by the listener's name.
 */
public class Scanner implements ScanClient
{
    /**
     * The scanner service's message types (field 6040) of a scan's requests; its results come as 10005. The code names
     * 10003, 10004, 10006 and 10007 as scanner requests without saying which does what: this assignment is a choice.
     */
    public static final int SUBSCRIBE = 10003;
    public static final int SUSPEND = 10004;
    public static final int RESUME = 10006;

    private final ScanParameters parameters = new ScanParameters();
    private ScannerContent content;
    private ScannerListener listener;
    private ScanSubscription request;

    public Scanner()
    {
    }

    public Scanner(ScannerContent content, ScannerListener listener)
    {
        this.content = content;
        this.listener = listener;
    }

    public ScanParameters getParameters()
    {
        return parameters;
    }

    /** The listener's scanner name; none for the session's scanner. */
    public String getName()
    {
        return (listener == null) ? null : listener.getScannerName();
    }

    /** The subscription the scan last sent; null before it starts or when it could not be made. */
    public ScanSubscription getRequest()
    {
        return request;
    }

    /**
     * Starts the scan under the listener's next scan key: the scanner's window joins the session's
     * scanner manager, which hands it the results, and the subscription goes to the scanner service.
     */
    public void start()
    {
        String key = listener.nextScanName();
        content.setSubscriptionId(key);
        prepare();
        if (request == null)
        {
            return;
        }
        request.setId(key);
        ScannerManager manager = AppContext.getInstance().getScannerManager();
        manager.unregister(this);
        manager.onWindowAdded(new ScannerWindow(getName(), Integer.parseInt(key.substring(key.lastIndexOf(':') + 1)), null, null, this, true));
        send(request, SUBSCRIBE);
    }

    /**
     * Builds the subscription from the content and the session's scanner parameters, under the
     * scan key it has; the request stays null when the parameters offer no location for it.
     */
    public void prepare()
    {
        ScanParameterResponse params = AppContext.getInstance().getScanner().getParameters().getResponse(null);
        String key = (request == null) ? content.getSubscriptionId() : request.getId();
        LocationTree tree = params.getLocations() == null ? new LocationTree() : params.getLocations();
        // the scan's locations are those its own scan type's location filter lets through
        tree.applyFilter(content.getScanType() == null ? null : content.getScanType().getLocationFilter());
        try
        {
            request = ScanSubscription.create(params, content, tree);
            request.setId(key);
        }
        catch (RequestException e)
        {
            request = null;
            StringUtils.logError("Scanner request not made: " + e.getMessage());
        }
    }

    /** The service stops sending the scan's results until it resumes. */
    public void pause()
    {
        if (request == null)
        {
            return;
        }
        ScanSuspendRequest suspend = new ScanSuspendRequest();
        suspend.setId(request.getId());
        request.setSuspended(true);
        send(suspend, SUSPEND);
    }

    /** The service sends the scan's results again. */
    public void resume()
    {
        if (request == null)
        {
            return;
        }
        ScanResumeRequest resume = new ScanResumeRequest();
        resume.setId(request.getId());
        request.setSuspended(false);
        send(resume, RESUME);
    }

    private static boolean send(XmlRequest message, int type)
    {
        StringBuffer fields = new StringBuffer();
        new ScanXmlWriter(Collections.singletonList(message), type).appendTo(fields);
        return AppContext.getInstance().sendFix(fields.toString());
    }

    public String nextRequestId()
    {
        return listener.nextScanName();
    }

    public boolean isSnapshot()
    {
        return content.isSnapshot();
    }

    public boolean isPersistent()
    {
        return false;
    }

    /** The listener turns the response into the contracts it shows. */
    public Contracts onScanResponse(ScanResponse response)
    {
        return listener.handleResponse(response);
    }

    public void onContractsUpdated(Contracts updated)
    {
        listener.onContracts(updated);
    }

    public void onScanError(String message)
    {
        StringUtils.logError("Scanner " + getName() + ": " + message);
    }

    // the scanner manager tells the scanner's window of results, errors and the session's end only
    public void onConnectionChanged(boolean connected)
    {
    }

    public void onScanStarted()
    {
    }

    public void onScanStopped()
    {
    }

    public void onRowCountChanged(int count)
    {
    }

    public void onPaused()
    {
    }

    public void onResumed()
    {
    }

    public void onExpired(boolean expired)
    {
    }

    /** The session ended, and with it the scan's subscription: nothing is left to pause or resume. */
    public void onClosed()
    {
        request = null;
    }

    /** The session's similar-products scans (AppContext.getSimilarProductsService()). */
    public scanner.similarproducts.SimilarProductsMgr getSimilarProductsMgr()
    {
        return AppContext.getInstance().getSimilarProductsService();
    }

    /** The kind of scanner the content runs (market scanner, similar products); none for the session's scanner. */
    public ScannerType getMode()
    {
        return content == null ? null : content.getScannerType();
    }
}
