package jclient;

/** A streaming listener of a record: the record tells it of each trade (FeedEvent.notifyListeners). */
public interface BookListener {
    void onGenericUpdate(Trade trade);
}
