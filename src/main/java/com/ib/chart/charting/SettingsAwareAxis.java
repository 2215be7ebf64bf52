package com.ib.chart.charting;

import java.text.NumberFormat;

import com.ib.chart.charting.axis.ConfigurableNumberAxis;

import solleza.freechartbridge.BridgeSeries;
import solleza.settings.IndicatorSettings;

import jclient.NumberFormats;

import jmarketrules.MarketRule;

import chart.settings.ChartWindowConfig;

/**
 * Number axis that picks a fractional or decimal format for indicators that ask for a custom
 * format.
 */
class SettingsAwareAxis extends ConfigurableNumberAxis {
    final BridgeSeries source;
    final ChartModel owner;

    SettingsAwareAxis(ChartModel owner, ChartWindowConfig chartConfig, String axisName, BridgeSeries source) {
        super(chartConfig, axisName);
        this.owner = owner;
        this.source = source;
    }

    @Override
    public NumberFormat getNumberFormatOverride() {
        // Applies only with flowState 0 and an IndicatorSettings source using a custom format. A
        // fractional price rule of the chart's contract picks FRACTIONAL over DECIMAL, and every
        // other case keeps the inherited override.
        if (ChartModel.flowState == 0
                && this.source instanceof IndicatorSettings
                && ((IndicatorSettings) this.source).usesCustomFormat()) {
            MarketRule rule = this.owner.getContract().priceFormat();
            return rule != null && rule.isFractional() ? NumberFormats.FRACTIONAL : NumberFormats.DECIMAL;
        }
        return super.getNumberFormatOverride();
    }
}
