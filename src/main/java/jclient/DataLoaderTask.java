/*
 * Runnable that fetches the queue's data through SecDefRequestQueue.getData and hands it to the
 * stored DataListener's onData.
 */
package jclient;

import trader.common.data.DataListener;

class DataLoaderTask implements Runnable {
    final DataListener target;
    final SecDefRequestQueue owner;

    DataLoaderTask(final SecDefRequestQueue queue, final DataListener listener) {
        this.owner = queue;
        this.target = listener;
    }

    public void run() {
        target.onData(SecDefRequestQueue.getData(owner));
    }
}
