package com.ib.support.indicator;

/**
 * Receives the values an indicator algorithm computes for one of its lines.
 */
public interface DataSink {

	void add(long time, double value);
}
