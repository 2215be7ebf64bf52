package jclient;

import trader.common.data.ContractCallback;

/** Tells a loader waiting on a queue's contract request that the contract could not be had. */
public class ContractErrorTask implements Runnable {
    private final SecDefRequestQueue queue;
    private final ContractCallback callback;
    private final String message;

    ContractErrorTask(SecDefRequestQueue queue, ContractCallback callback, String message) {
        this.queue = queue;
        this.callback = callback;
        this.message = message;
    }

    public void run() {
        callback.onError(message);
    }
}
