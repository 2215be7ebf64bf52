/*
 * Task that updates a refreshable panel's target with the panel's current data.
 */
package jclient;

class TableRefresher implements Runnable {
    public void run() {
        RefreshablePanel.targetOf(owner).update(RefreshablePanel.dataOf(owner));
    }

    TableRefresher(RefreshablePanel panel) {
        this.owner = panel;
    }

    final RefreshablePanel owner;
}
