package jclient;

import jcolumn.Layout;
import jtable.layout.LayoutRefreshListener;

/** Applies a change to the session's layouts: each layout is handed to the listener that rebuilds it. */
public class LayoutUpdater {
    public void apply(Layout layout, LayoutRefreshListener listener) {
        listener.onLayoutRefresh(layout);
    }
}
