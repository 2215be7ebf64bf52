package com.ib.nia.omed.model;

public class PlotModeModel {
    public static enum AxisMode {
    }

    public static enum CrossHairMode {
    }

    public static enum LegendMode {
    }

    public static enum PlotMode {
    }

    public static enum StackMode {
    }
}
