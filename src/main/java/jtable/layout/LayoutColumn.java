/*
 * A column holder that exposes an observable, a name and its listening editable layout, and can
 * add, remove and refresh layouts.
 */
package jtable.layout;

import java.util.Observable;

import jcolumn.Layout;

public interface LayoutColumn extends LayoutHolder {
    Observable getObservable();

    String getName();

    void addLayout(Layout layout);

    EditableLayout getListener();

    void removeLayout(Layout layout);

    void refresh();
}
