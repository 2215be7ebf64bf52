/*
 * Right-aligned ticker column in the PricesType category for the VWAP of a row's snapshot, gated
 * by FeatureCatalog.Vwap and listing the VWAP tick as its source. getValue formats it with the
 * contract's VWAP format, and getNumericValue returns the raw number.
 */
package jcolumn;

import javax.swing.SwingConstants;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import generictick.TickField;
import generictick.TickFields;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;
import jclient.TopView;

import jtable.basic.IColumn;

import trader.common.tag.TagConstants;

public class VwapColumn extends TickerColumn implements PortfolioCatalog, JtsThemes {

    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object value) {

        // The same rule is returned for every value; the argument is ignored.
        return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
    }

    public VwapColumn() {
        super(391, 1226, ColumnTypes.PricesType);
        m_alignment = SwingConstants.RIGHT;
    }

    @Override
    public FeatureRule getFeatureRule() {
        return FeatureCatalog.Vwap;
    }

    @Override
    public void init(AppContext app, Layout lc, int selectorId) {
        super.init(app, lc, 391);
        m_header = TagConstants.VWAP.text();
        m_toolTip = TagConstants.VWAP_TIP.text();
    }

    @Override
    public Object getValue(RowContext row) {
        Contract2 contract = row.getSnapshot();

        if (contract != null) {
            Object value = row.getVisualType();

            // When mode is 0, rows whose visual type is not TopView.REGULAR give null instead of a
            // formatted VWAP.
            if(mode == 0){
                if (value != TopView.REGULAR)
                    return null;

                value = contract.getMarketData().formatVwap(contract.getVwapFormat());
            }
            return value;
        }

        return null;
    }

    public TickField[] getTickSources() {
        return new TickField[]{TickFields.VWAP};
    }

    public double getNumericValue(RowContext row) {
        Contract2 contract = row.getSnapshot();
        // Rows without a snapshot give Double.MAX_VALUE rather than 0.
        return contract != null ? contract.getMarketData().getVwap() : Double.MAX_VALUE;
    }
}
