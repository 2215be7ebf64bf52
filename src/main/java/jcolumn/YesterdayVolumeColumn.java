/*
 * Right-aligned ticker column in the HighLowVolumeType category for the previous session volume
 * from a row's snapshot market data. getValue shows the formatted volume. When mode is 0, it shows
 * null if the row has no snapshot or the volume is Integer.MAX_VALUE. getNumericValue gives the
 * volume scaled by the contract's multiplier. init sets header and tooltip from TagConstants, then
 * sets the alignment after super.init.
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
 * Column for the previous session volume. Availability and description come from the eSignal
 * setting.
 */
class YesterdayVolumeColumn extends TickerColumn implements JtsThemes {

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

    YesterdayVolumeColumn() {
        super(577, 4010, ColumnTypes.HighLowVolumeType);
    }

    @Override
    public void init(AppContext app, Layout lc, int selectorId) {
        // The selectorId argument is ignored in favour of this column's fixed id.
        super.init(app, lc, 577);

        m_header = TagConstants.YESTERDAY_VOLUME.text();
        m_toolTip = TagConstants.YESTERDAY_VOLUME_TIP.text();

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
        if (mode == 0) {
            if (snapshot == null)
                return null;
            snapshot = contract;
        }

        MarketData marketData = snapshot.getMarketData();

        // A volume equal to Integer.MAX_VALUE shows as null rather than being formatted.
        if(mode == 0) {
            if (marketData.getYesterdayVolume() == Integer.MAX_VALUE)
                return null;

            marketData = row.getSnapshot().getMarketData();
        }
        return marketData.formatYesterdayVolume();
    }

    public double getNumericValue(RowContext row) {
        Contract2 contract = row.getSnapshot();

        Contract2 snapshot = contract;

        // When mode is 0, a row without a snapshot gives 0 before any market data is read.
        if(mode == 0){
            if (snapshot == null)
                return 0;

            snapshot = contract;
        }

        MarketData marketData = snapshot.getMarketData();

        int volume = marketData.getYesterdayVolume();
        // Integer.MAX_VALUE first acts as the missing-volume marker compared with volume. In mode 0
        // it is then replaced by the snapshot's multiplier.
        double multiplier = Integer.MAX_VALUE;

        if (mode == 0) {
            // The int volume is widened to double for this test; Integer.MAX_VALUE converts
            // exactly, so only that one int value matches and returns 0.
            if (volume == multiplier)
                return 0;

            volume = row.getSnapshot().getMarketData().getYesterdayVolume();
            // For example, when mode is 0, a volume of 1200 with a multiplier of 100 gives
            // 120000.0.
            multiplier = row.getSnapshot().multiplier();
        }

        // multiplied as double so large volumes do not overflow int
        return (double) volume * multiplier;
    }
}
