package jclient;

public interface ResultCallback {
    void onResult(FeedEvent feed);
}
