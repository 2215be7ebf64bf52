package com.ib.support.indicator;

public class IndicatorLine {
}
