package com.ib.support.indicator;

/**
 * Where a chart series comes from: a series of the chart's own is built in; an added one may have
 * parameters, which its options edit.
 */
public class IndicatorDescriptor {
	private final boolean builtIn;
	private final IndicatorParameter[] options;

	public IndicatorDescriptor(boolean builtIn, IndicatorParameter[] options) {
		this.builtIn = builtIn;
		this.options = options;
	}

	public boolean isBuiltIn() {
		return builtIn;
	}

	/** The parameters of the source, or null when it has none. */
	public IndicatorParameter[] getOptions() {
		return options;
	}
}
