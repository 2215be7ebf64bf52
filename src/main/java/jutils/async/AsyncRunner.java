/*
 * Pairs background work with a callback looked up by key: run stores the callback under the key,
 * then starts a BackgroundThread that executes the task. The task reports through the proxy that
 * getCallback(key) returns, and that proxy finds the stored callback and posts the call onto the
 * event dispatch thread.
 */
package jutils.async;

import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

import jutils.BackgroundThread;

/**
 * Runs a task off the event dispatch thread; what the task hands to getCallback(key) reaches, on
 * the event dispatch thread, the callback that run registered for the same key.
 */
public class AsyncRunner {
    private final Map callbacks = new HashMap();

    /**
     * A later run with the same key replaces the stored callback, so reports from an earlier task
     * under that key then go to the newer callback.
     */
    public void run(String key, AsyncTask task, AsyncCallback callback) {
        // The map is locked here and in callbackFor because run and the report calls come from
        // different threads.
        synchronized (callbacks) {
            callbacks.put(key, callback);
        }
        final AsyncTask work = task;
        new BackgroundThread(new Runnable() {
            public void run() {
                work.execute();
            }
        }, "AsyncRunner-" + key).start();
    }

    public AsyncCallback getCallback(final String key) {
        return new AsyncCallback() {
            public void onSuccess(final AsyncResult result) {
                // The lookup happens when the result is reported, not when the proxy is made; with
                // no callback stored for the key, target is null and the posted Runnable throws on
                // the event dispatch thread.
                final AsyncCallback target = callbackFor(key);
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        target.onSuccess(result);
                    }
                });
            }

            public void onFailure(final AsyncResult result) {
                final AsyncCallback target = callbackFor(key);
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        target.onFailure(result);
                    }
                });
            }
        };
    }

    private AsyncCallback callbackFor(String key) {
        synchronized (callbacks) {
            return (AsyncCallback)callbacks.get(key);
        }
    }
}
