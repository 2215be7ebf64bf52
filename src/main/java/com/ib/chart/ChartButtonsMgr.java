package com.ib.chart;

import java.util.Arrays;

import trader.configuration.data.button.ButtonsMgr;
import trader.configuration.data.button.ConfigurableButton;

/**
 * The buttons that the chart shows over its plot: a primary (buy), a secondary (sell) and a
 * tertiary (alert) button. Every chart shares the same three; a new manager starts with them.
 */
public class ChartButtonsMgr extends ButtonsMgr {
    private static final ConfigurableButton PRIMARY = new ConfigurableButton();
    private static final ConfigurableButton SECONDARY = new ConfigurableButton();
    private static final ConfigurableButton TERTIARY = new ConfigurableButton();

    public ChartButtonsMgr() {
        setDefaults(Arrays.asList(new ConfigurableButton[] { PRIMARY, SECONDARY, TERTIARY }));
    }

    public static ConfigurableButton getPrimaryButton() {
        return PRIMARY;
    }

    public static ConfigurableButton getSecondaryButton() {
        return SECONDARY;
    }

    public static ConfigurableButton getTertiaryButton() {
        return TERTIARY;
    }
}
