package jconnection.service;

public interface ServiceCallback {
    /** The work queued before the callback is done (AppContext.enqueue). */
    default void onComplete() {
    }
}
