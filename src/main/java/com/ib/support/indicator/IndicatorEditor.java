package com.ib.support.indicator;

public interface IndicatorEditor {
}
