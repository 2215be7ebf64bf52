package com.ib.support.indicator;

/**
 * The indicator dialog, as indicator code sees it.
 */
public interface IndicatorInterface {

	IndicatorDescriptor[] getIndicators();

	void addIndicator(IndicatorSpec indicator);

	void setIndicatorVisible(boolean visible);

	void setIndicatorEnabled(boolean enabled);

	void setLegendFlag(boolean flag);
}
