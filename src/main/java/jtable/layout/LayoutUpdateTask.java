/*
 * Watches observables for changes to one layout. When a change arrives, it schedules a refresh on
 * the Swing event thread, unless the controller is busy or the layout is locked. The refresh is a
 * LayoutSyncTask built once in the constructor and reused for every change.
 */
package jtable.layout;

import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

import jcolumn.Layout;

import jutils.StringUtils;

class LayoutUpdateTask implements Runnable, Observer {
    private Layout layout;
    private final Runnable refresher;
    final LayoutController owner;

    public Layout getLayout() {
        return this.layout;
    }

    public LayoutUpdateTask(LayoutController owner, Layout l) {
        this.owner = owner;
        this.refresher = new LayoutSyncTask(this);
        this.layout = l;
    }

    public void update(Observable observable, Object arg) {
        // Notifications about other layouts are ignored, and the match is by reference.
        if (arg == this.layout) {
            StringUtils.execute(this);
        }

    }

    public void run() {
        boolean flowFlag = LayoutTableModel.flowFlag;
        boolean skip = LayoutController.isBusy(this.owner);
        if (!flowFlag) {
            if (skip) {
                return;
            }

            skip = this.layout.isLocked();
        }

        if (skip) {
            return;
        }

        // Handing the refresh to invokeLater keeps the layout work on the Swing event thread,
        // wherever run was called from.
        SwingUtilities.invokeLater(this.refresher);
    }

    static Layout layoutOf(LayoutUpdateTask task) {
        return task.layout;
    }
}
