/*
 * Last price column variant that shows the last FX price of the row's snapshot. Its numeric value
 * is the parent's last-price number multiplied by the snapshot's last FX price. Its size text uses
 * the extended display's unit formatting instead of the step size.
 */
package jcolumn;

import feature.market.ExtendedSizeDisplay;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jutils.StringUtils;

import trader.common.tag.TagConstants;

/**
 * Displays the last FX price
 */
public class LastFxPriceColumn extends LastPriceColumn {

    LastFxPriceColumn() {
        super(452, 1105);
        m_alignment = 4;
        setWidth(70);
    }

    @Override
    public void init(AppContext context, Layout defaultLayout, int anchor) {
        super.init(context, defaultLayout, 452);
        m_header = TagConstants.LAST_FX_PRICE.text();
        m_toolTip = TagConstants.LAST_FX_PRICE_TIP.text();
    }

    /**
     * Gets the last fx price value which will be used by the column.
     */
    @Override
    protected double getPriceValue(Contract2 snapshot) {
        // Double.MAX_VALUE stands for no price here, as in the parent's numeric paths; with
        // flowFlag 0, a null snapshot yields it.
        Contract2 current = snapshot;
        if (Column.flowFlag == 0) {
            if (current == null) {
                return Double.MAX_VALUE;
            }
            current = snapshot;
        }

        return current.getLastFxPrice();
    }

    @Override
    public double getNumericValue(RowContext row) {
        int flowFlag = Column.flowFlag;
        double contractPrice = super.getNumericValue(row);

        // With flowFlag 0, both factors must pass StringUtils.isValid, or the result is
        // Double.MAX_VALUE; for example, a parent value of 2.5 and an FX price of 1.2 give 3.0. A
        // row without a snapshot also gives Double.MAX_VALUE.
        if (row.getSnapshot() != null) {
            if (flowFlag != 0) {
                return contractPrice;
            }
            if (StringUtils.isValid(contractPrice)) {
                double lastFxPrice = row.getSnapshot().getLastFxPrice();
                if (flowFlag != 0) {
                    return lastFxPrice;
                }
                if (StringUtils.isValid(lastFxPrice)) {
                    return contractPrice * lastFxPrice;
                }
            }
        }

        return Double.MAX_VALUE;
    }

    /**
     * formats the last fx price value
     */
    @Override
    protected final String formatValue(RowContext data, boolean allowExtendedData, boolean includeUnits) {

        Contract2 snapshot = data.getSnapshot();
        if (Column.flowFlag == 0) {
            if (snapshot == null) {
                // no data available
                return null;
            }
        }

        // Works like the parent's formatValue, except that the unit text from formatUnit is passed
        // on instead of the step size text.
        ExtendedSizeDisplay extendedDisplay = snapshot.getExtendedSizeDisplay(data.getVisualType());

        return super.formatText(
                data, allowExtendedData, includeUnits,
                snapshot.getMarketData().isFrozen(), Double.MAX_VALUE,
                extendedDisplay.formatUnit());
    }
}
