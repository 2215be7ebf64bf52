package jtable.layout;

import jcolumn.Layout;

public class LayoutTableModel {
    /** Shared flag that the layout classes read; false takes the normal paths. */
    public static boolean flowFlag;

    public LayoutTableModel(Layout layout, Object profile, boolean keyCheck) {
    }
    public LayoutTableModel(Layout layout, Object profile, Object key, boolean keyCheck) {
    }
}
