package jclient;

import java.util.HashMap;
import java.util.Map;

import jcolumn.Layout;

/** The layout an extended contract's rows show: each row keeps the layout applied to it until it is released. */
public class LayoutExtension {
    private final Map layouts = new HashMap();

    public synchronized void apply(Layout layout, RowContext row) {
        layouts.put(row, layout);
    }

    public synchronized void release(RowContext row) {
        layouts.remove(row);
    }

    public synchronized Layout getLayout(RowContext row) {
        return (Layout) layouts.get(row);
    }

    /** The row is taken off the extension (release). */
    public void remove(RowContext row) {
        release(row);
    }
}
