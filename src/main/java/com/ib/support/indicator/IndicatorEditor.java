package com.ib.support.indicator;

/**
 * The dialog that edits one indicator, as its handler sees it.
 */
public interface IndicatorEditor {

	IndicatorParameter[] getIndicators();

	void applyInput(InputSource input);

	void setContractEnabled(boolean enabled);

	void setPriceInputEnabled(boolean enabled);

	void setShowUnit(boolean showUnit);

	void on3dButn();

	boolean onOk();
}
