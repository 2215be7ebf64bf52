/*
 * Runnable that asks the tabs manager to update when run.
 */
package trader.tab;

class WorkspaceUpdater implements Runnable {
    final TabsManager manager;

    WorkspaceUpdater(TabsManager tabsManager) {
        this.manager = tabsManager;
    }

    public void run() {
        this.manager.update();
    }
}
