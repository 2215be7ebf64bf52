package com.ib.jolt.ref.time;

/**
 * Reference data that varies over time: dividends and curves.
 */
public class TimeData {
}
