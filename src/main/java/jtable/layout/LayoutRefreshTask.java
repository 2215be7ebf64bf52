/*
 * Runnable that makes the table's active-orders notificator notify its listeners.
 */
package jtable.layout;

class LayoutRefreshTask implements Runnable {
    final LayoutTable table;

    LayoutRefreshTask(LayoutTable table) {
        this.table = table;
    }

    public void run() {
        this.table.m_activeOrdersNotificator.notifyListeners();
    }
}
