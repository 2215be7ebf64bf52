package jclient;

/**
 * Sends market data request lists on the session's market-data route: a list to subscribe, and
 * (the two-argument form) a list to cancel.
 */
public class RequestManager {

    public void send(RequestList2 requests) {
        AppContext.getInstance().getMarketDataManager2().requestMarketData(requests, null);
    }

    /** Cancels the requests of the list; the task (when given) runs once they went out. */
    public void send(RequestList2 requests, Runnable whenSent) {
        AppContext.getInstance().getMarketDataManager2().cancelMarketData(requests);
        if (whenSent != null)
            whenSent.run();
    }
}
