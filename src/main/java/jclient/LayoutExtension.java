package jclient;

import java.util.HashMap;
import java.util.Map;

import jcolumn.Layout;

/** The layout an extended contract's rows show: each row keeps the layout applied to it until it is released. */
public class LayoutExtension {
    private final Map layouts = new HashMap();

    public synchronized void apply(Layout layout, QuoteRow row) {
        layouts.put(row, layout);
    }

    public synchronized void release(QuoteRow row) {
        layouts.remove(row);
    }

    public synchronized Layout getLayout(QuoteRow row) {
        return (Layout) layouts.get(row);
    }
}
