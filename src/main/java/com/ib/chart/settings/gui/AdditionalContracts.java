package com.ib.chart.settings.gui;

public class AdditionalContracts {
    /** What an edit of a secondary graph changes, and so what the chart must do to show it. */
    public static enum ChangeType {
        NONE, ADD, REMOVE, VISIBILITY, AXIS_OR_SCALE, VOLUME, OTHER
    }
}
