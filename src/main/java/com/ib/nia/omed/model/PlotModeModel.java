package com.ib.nia.omed.model;

/**
 * The display modes of a volatility plot.
 */
public class PlotModeModel {
    /** Whether the charts of one window share an axis or each has its own. */
    public static enum AxisMode {
        SHARED, UNIQUE
    }

    public static enum CrossHairMode {
        NONE, VERTICAL
    }

    /** How much a legend or a tooltip tells. */
    public static enum LegendMode {
        NONE, COMPACT, DETAILED
    }

    /** Prices as they are, or relative to the underlying. */
    public static enum PlotMode {
        ABSOLUTE, RELATIVE
    }

    /** How the charts of several option chains are laid out. */
    public static enum StackMode {
        HORIZONTAL, VERTICAL, MERGED
    }
}
