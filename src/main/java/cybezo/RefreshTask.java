/*
 * Runnable that asks the loader's listener to refresh; SecDefLoader posts it after its contract
 * tasks.
 */
package cybezo;

class RefreshTask implements Runnable {
    final SecDefLoader loader;

    RefreshTask(SecDefLoader loader) {
        super();
        this.loader = loader;
    }

    public void run() {
        SecDefLoader.getListener(loader).refresh();
    }
}
