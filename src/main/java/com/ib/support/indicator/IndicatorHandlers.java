package com.ib.support.indicator;

public class IndicatorHandlers {
}
