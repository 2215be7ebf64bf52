package trader.configuration.data;

import java.util.ArrayList;
import java.util.Iterator;

import jcolumn.Layout;

/**
 * Keeps a tool's managed column layouts and gives them the columns of the tool's column layout.
 */
public class ColumnManager {
    private final String name;
    private final ArrayList layouts = new ArrayList();

    public ColumnManager(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    void add(Layout layout) {
        layouts.add(layout);
    }

    /** Adds the columns of the column layout that each managed layout lacks. */
    public void apply(Layout columnLayout) {
        if (columnLayout == null)
            return;
        for (Iterator it = layouts.iterator(); it.hasNext(); )
            ((Layout) it.next()).merge(columnLayout);
    }
}
