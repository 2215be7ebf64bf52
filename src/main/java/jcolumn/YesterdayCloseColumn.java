/*
 * Right-aligned ticker column in the PricesType category for the previous close from a row's
 * snapshot market data. getValue formats the close with the contract's price format.
 * getNumericValue returns the raw close. init sets header and tooltip from TagConstants, then sets
 * the alignment after super.init so that alignment holds over any the superclass sets.
 */
package jcolumn;

import javax.swing.SwingConstants;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureRule;

import jclient.AppContext;
import jclient.Contract2;
import jclient.MarketData;
import jclient.RowContext;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * Column for the previous close. Availability and description come from the eSignal setting.
 */
class YesterdayCloseColumn extends TickerColumn implements JtsThemes {

    @Override
    public boolean isAvailable() {
        // A new helper is created on every call; the column keeps no copy of the answer.
        return new EsignalHelper().isEsignalEnabled();
    }

    @Override
    public String getLabel() {
        return super.getLabel();
    }

    @Override
    public DescriptionTag getDescriptionTag() {
        return new EsignalHelper().getEsignalTag();
    }

    YesterdayCloseColumn() {
        super(574, 4007, ColumnTypes.PricesType);
    }

    @Override
    public void init(AppContext app, Layout lc, int selectorId) {

        // The selectorId argument is ignored in favour of this column's fixed id.
        super.init(app, lc, 574);
        m_header = TagConstants.YESTERDAY_CLOSE.text();
        m_toolTip = TagConstants.YESTERDAY_CLOSE_TIP.text();

        this.m_alignment = SwingConstants.RIGHT;
    }

    @Override
    public FeatureRule getFeatureRule() {
        return FeatureCatalog.ESignalMarketData;
    }

    @Override
    public final Object getValue(RowContext row) {

        Contract2 contract = row.getSnapshot();
        Contract2 snapshot = contract;

        // When mode is 0, a row without a snapshot gives null before any market data is read.
        if (mode == 0) {
            if (snapshot == null) {
                return null;
            }
            snapshot = row.getSnapshot();
        }

        MarketData marketData = snapshot.getMarketData();

        return marketData.formatYesterdayClose(contract.priceFormat());
    }

    public double getNumericValue(RowContext row) {

        Contract2 contract = row.getSnapshot();

        Contract2 snapshot = contract;

        // When mode is 0, both a missing snapshot and a close equal to Double.MAX_VALUE give 0; a
        // close of 101.25 comes back as 101.25.
        if(mode == 0){
            if (snapshot == null)
                return 0;

            snapshot = contract;
        }

        MarketData marketData = snapshot.getMarketData();

        double close = marketData.getYesterdayClose();


        if(mode == 0){
            if (close == Double.MAX_VALUE)
                return 0;

            // The close is read again from the row's snapshot instead of returning the value read above.
            return row.getSnapshot().getMarketData().getYesterdayClose();
        }

        return close;
    }

}
