package com.ib.support.indicator;

/**
 * Which indicators a chooser offers.
 */
public enum IndicatorFilter {
	ALL, DERIVATIVES
}
