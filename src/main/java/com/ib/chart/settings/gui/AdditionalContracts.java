package com.ib.chart.settings.gui;

public class AdditionalContracts {
    public static enum ChangeType {
    }
}
