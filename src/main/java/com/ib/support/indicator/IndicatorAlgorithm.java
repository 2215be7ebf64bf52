package com.ib.support.indicator;

/**
 * An indicator computed outside the chart: it is handed the sinks for its lines and pushes the
 * values it computes into them.
 */
public interface IndicatorAlgorithm {

	int unsupportedCount();

	int unsupportedInt();

	int getIndexValue(int id);

	void onUnsupported();

	boolean isVisible();

	void setDataSinks(IndicatorHost host, SettableParam[] settable, DataSink[] dataSinks);

	/** Passes a value for the line with this id, at a time in milliseconds, to its sink. */
	void pushValue(int id, long at, double value, int status);
}
