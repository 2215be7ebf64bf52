package com.ib.chart.charting.gui;

public class ThicknessItemAction {
    public ThicknessItemAction(TrendlineThicknessAction owner, int tag, int index) {
    }
}
