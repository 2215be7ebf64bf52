/*
 * Runnable that calls relayout on the panel held by its ViewRefreshObserver.
 */
package trader.quotematrix;

class RefreshTask implements Runnable {
    final ViewRefreshObserver observer;

    RefreshTask(ViewRefreshObserver observer) {
        this.observer = observer;
    }

    public void run() {
        this.observer.owner.relayout();
    }
}
