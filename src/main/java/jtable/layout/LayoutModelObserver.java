/*
 * Observer that tells its table the layout changed, but only when the notification's argument is
 * the same object as the layout the table's model holds.
 */
package jtable.layout;

import java.util.Observable;
import java.util.Observer;

class LayoutModelObserver implements Observer {
    final LayoutTable table;

    LayoutModelObserver(LayoutTable table) {
        this.table = table;
    }

    public void update(Observable observable, Object arg) {
        if (arg == this.table.layoutModel().getLayout()) {
            this.table.layoutChanged(observable);
        }

    }
}
