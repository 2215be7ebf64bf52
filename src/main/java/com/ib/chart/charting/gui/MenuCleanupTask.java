package com.ib.chart.charting.gui;

/**
 * Runs after a marker menu has closed: resets what the menu's selector handler set up.
 */
class MenuCleanupTask implements Runnable {
    final MarkerContextMenu menu;

    MenuCleanupTask(MarkerContextMenu menu) {
        this.menu = menu;
    }

    public void run() {
        menu.clearSelectors();
    }
}
