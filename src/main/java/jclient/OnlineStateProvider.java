package jclient;

/** Tells whether the session is online; a trigger that waits on it completes once it is (TriggerRunnable). */
public interface OnlineStateProvider {
    boolean isOnline();
}
