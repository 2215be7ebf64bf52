package jtable.layout;

import java.util.HashMap;
import java.util.Map;

import jcolumn.Layout;

/** Column widths of the layouts: when each was last resized by hand, and the saving of the widths. */
public class ColumnWidthStorage {
    private final Map resizeTimes = new HashMap();

    /** 0 clears the layout's resize time. */
    public void setResizeTime(Layout layout, long time) {
        if (time == 0L) {
            resizeTimes.remove(layout);
        } else {
            resizeTimes.put(layout, Long.valueOf(time));
        }
    }

    /** The table scope saves into the table's own layout; the action writes the widths. */
    public void save(LayoutScope scope, LayoutTableModel model, Object target, LayoutAction action) {
        Layout layout = model.getLayout();
        if (layout != null) {
            action.apply(layout);
        }
    }
}
