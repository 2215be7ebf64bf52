package jclient;

public class DataEvent {

    private final java.util.List observers = new java.util.concurrent.CopyOnWriteArrayList();
    private boolean disposed;
    private Integer requestState;

    /** The market-event handlers (API depth clients, say) that follow this record. */
    private final java.util.List listeners = new java.util.concurrent.CopyOnWriteArrayList();

    public void onSubscribed(MarketEvent evt) {
        if (evt != null && !listeners.contains(evt))
            listeners.add(evt);
    }

    public void onUnsubscribed(MarketEvent evt) {
        listeners.remove(evt);
    }

    public int getListenerCount() {
        return listeners.size();
    }

    /** Observers and market-event handlers alike keep the record in use. */
    public int getObserverCount() {
        return observers.size() + listeners.size();
    }

    public void addObserver(jclient.record.DataCallback observer) {
        if (!observers.contains(observer))
            observers.add(observer);
    }

    public void removeObserver(jclient.record.DataCallback observer) {
        observers.remove(observer);
    }

    /**
     * Records the request state and hands the event to the observers the scope reaches (an observer that is a
     * quote listener as the scope decides for it, any other counts as a non-API observer), then to every
     * market-event handler.
     */
    public void notifyObservers(RecObservable.Scope scope, Integer requestState) {
        setRequestState(requestState);
        for (java.util.Iterator it = observers.iterator(); it.hasNext();) {
            jclient.record.DataCallback observer = (jclient.record.DataCallback) it.next();
            boolean reached = observer instanceof QuoteListener ? scope.mustBeNotified((QuoteListener) observer)
                    : scope != RecObservable.Scope.API;
            if (reached)
                observer.visit(this);
        }
        // the market-event handlers follow the record whatever the scope
        for (java.util.Iterator it = listeners.iterator(); it.hasNext();)
            ((MarketEvent) it.next()).onMarketEvent(this, requestState);
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void setRequestState(Integer requestState) {
        this.requestState = requestState;
    }
}
