package jtable.layout;

import jcolumn.Layout;

public class LayoutTableModel {
    public LayoutTableModel(Layout layout, Object profile, boolean keyCheck) {
    }
    public LayoutTableModel(Layout layout, Object profile, Object key, boolean keyCheck) {
    }
}
