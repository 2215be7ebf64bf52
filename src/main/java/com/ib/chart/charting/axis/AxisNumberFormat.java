package com.ib.chart.charting.axis;

import java.text.DecimalFormat;

/**
 * Tick label format of a value axis: grouped digits with at most the given number of fraction
 * digits.
 */
public class AxisNumberFormat extends DecimalFormat {

    public AxisNumberFormat(int fractionDigits) {
        super("#,##0");
        setMaximumFractionDigits(fractionDigits);
    }
}
