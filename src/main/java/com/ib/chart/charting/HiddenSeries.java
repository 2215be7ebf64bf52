package com.ib.chart.charting;

import java.util.HashSet;
import java.util.Set;

/** The series of a chart that the user hid (a legend's or the plot menu's toggle), by their graph's id. */
public class HiddenSeries {
    private final Set ids = new HashSet();

    public boolean isHidden(String id) {
        return ids.contains(id);
    }

    public void setHidden(String id, boolean hidden) {
        if (hidden) {
            ids.add(id);
        } else {
            ids.remove(id);
        }
    }
}
