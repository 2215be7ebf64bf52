package com.ib.chart.charting.gui;

public class ThicknessActionGroup {
    public ThicknessActionGroup(Object arg0, Object arg1) {
    }
}
