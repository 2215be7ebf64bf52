package com.ib.support.indicator;

public interface IndicatorInterface {
}
