package jclient;

public class DataEvent {

    private int observerCount;
    private boolean disposed;
    private Integer requestState;

    public void onSubscribed(MarketEvent evt) {}

    public void onUnsubscribed(MarketEvent evt) {}

    public int getObserverCount() {
        return observerCount;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void setRequestState(Integer requestState) {
        this.requestState = requestState;
    }
}
