package jtable.layout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.AccountInfo;

import jcolumn.ColumnRule;
import jcolumn.ColumnsListener;
import jcolumn.Layout;

/** The session's layout services: the store of column widths that tables save into. */
public class LayoutController {
    private final ColumnWidthStorage widthStorage = new ColumnWidthStorage();

    public ColumnWidthStorage widthStorage() {
        return widthStorage;
    }

    /** Hands each layout the scope reaches to the action: for TABLE, the layout the page's table shows. */
    public void updateLayouts(LayoutScope scope, AccountInfo page, LayoutAction action) {
        if (scope == LayoutScope.TABLE && page != null) {
            Layout layout = page.getLayout();
            if (layout != null) {
                action.apply(layout);
            }
        }
    }

    /** The column holders (tables) that show layouts, in the order they came. */
    private final List columns = new ArrayList();
    private boolean busy;

    /** The holders showing the layout, directly or through a table's own layout based on it. */
    public synchronized List columnsOf(Layout layout) {
        List result = new ArrayList();
        for (Iterator it = columns.iterator(); it.hasNext();) {
            LayoutColumn column = (LayoutColumn) it.next();
            Layout shown = column.columnLayout();
            if (shown == layout || (shown instanceof ColumnLayout && ((ColumnLayout) shown).getBaseLayout() == layout)) {
                result.add(column);
            }
        }
        return result;
    }

    /** Shows the layout in the holder's table and refreshes the holder. */
    public void updateColumn(LayoutColumn column, Layout layout, ColumnsListener listener) {
        boolean wasBusy = busy;
        busy = true;
        try {
            EditableLayout table = column.getListener();
            if (table != null) {
                table.columnLayout(layout);
            }
            column.refresh();
        } finally {
            busy = wasBusy;
        }
    }

    static List columnsFor(LayoutController controller, Layout layout) {
        return controller.columnsOf(layout);
    }

    /** The first registered holder of the same table as the column; the column itself when none. */
    static synchronized LayoutColumn resolve(LayoutController controller, LayoutColumn column) {
        for (Iterator it = controller.columns.iterator(); it.hasNext();) {
            LayoutColumn other = (LayoutColumn) it.next();
            if (other.getListener() != null && other.getListener() == column.getListener()) {
                return other;
            }
        }
        return column;
    }

    /** A holder showing its table's own layout keeps it; the others take the layout. */
    static void apply(LayoutController controller, LayoutColumn column, Layout layout, ColumnRule rule) {
        Layout shown = column.columnLayout();
        controller.updateColumn(column, shown instanceof ColumnLayout ? shown : layout, null);
    }

    /** A table's own layout changed: the holders showing it show it again. */
    static void applyColumnLayout(LayoutController controller, Layout layout) {
        for (Iterator it = controller.columnsOf(layout).iterator(); it.hasNext();) {
            LayoutColumn column = (LayoutColumn) it.next();
            if (column.columnLayout() == layout) {
                controller.updateColumn(column, layout, null);
            }
        }
    }

    /** A shared layout changed: every holder showing it, or a layout based on it, is updated. */
    static void applyLayout(LayoutController controller, Layout layout) {
        for (Iterator it = controller.columnsOf(layout).iterator(); it.hasNext();) {
            apply(controller, (LayoutColumn) it.next(), layout, null);
        }
    }

    /** True while a holder is being updated, so that the change it makes is not applied again. */
    static boolean isBusy(LayoutController controller) {
        return controller.busy;
    }
}
