/*
 * Right-aligned ticker column in the HighLowVolumeType category that reads the volume rate from
 * each row's snapshot market data. getValue returns the rate's display value, getNumericValue its
 * numeric rate, and getTickSources lists VOLUME_RATE. It reports MARKET_DATA as its overline data
 * type. init sets title and tooltip from TagConstants.
 */
package jcolumn;

import javax.swing.SwingConstants;

import generictick.TickField;
import generictick.TickFields;

import jclient.AppContext;
import jclient.RowContext;
import jclient.TradingRow;
import jclient.VolumeRate;

import jtable.basic.IColumn;
import jtable.overline.OverlineDataSource;
import jtable.overline.OverlineDataType;

import trader.common.tag.TagConstants;

public class VolumeRateColumn extends TickerColumn implements PortfolioCatalog, JtsThemes, OverlineDataSource {

    public OverlineDataType getOverlineDataType() {
        return OverlineDataType.MARKET_DATA;
    }

    VolumeRateColumn() {
        super(467, 1284, ColumnTypes.HighLowVolumeType);
        setAlignment(SwingConstants.RIGHT);
    }

    @Override
    public final Object getValue(RowContext row) {
        VolumeRate rate = getVolumeRate(row);
        VolumeRate volumeRate = rate;

        // When mode is 0, a row with no snapshot or no rate gives null.
        if(mode == 0) {
            if (volumeRate == null) {
                return null;
            }
            volumeRate = rate;
        }
        return volumeRate.getDisplayValue();
    }

    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object value) {
        // The argument is cast to TradingRow, so callers must pass the row object here; any other
        // value throws ClassCastException.
        TradingRow tradingRow = ((TradingRow)value);

        return tradingRow.getCellColoringRule();
    }

    public double getNumericValue(RowContext row) {
        VolumeRate rate = getVolumeRate(row);

        VolumeRate volumeRate = rate;

        if(mode == 0) {
            if (volumeRate == null) {
                // A missing rate maps to Double.MAX_VALUE, the same value VwapColumn returns for a
                // row without a snapshot.
                return Double.MAX_VALUE;
            }
            volumeRate = rate;
        }
        return volumeRate.getRate();
    }

    @Override
    public void init(AppContext app, Layout lc, int selectorId) {
        // The selectorId argument is dropped, and the column's own id is passed up instead.
        super.init(app, lc, getId());

        setTitle(TagConstants.VOLUME_RATE.text());
        setTooltip(TagConstants.VOLUME_RATE_TIP.text());
    }

    @Override
    public TickField[] getTickSources() {
        return new TickField[]{TickFields.VOLUME_RATE};
    }

    /**
     * The volume rate of the row's market data; none without a contract.
     */
    private static VolumeRate getVolumeRate(RowContext row) {
        jclient.Contract2 contract = row.getSnapshot();
        return contract == null ? null : contract.getMarketData().getVolumeRate();
    }
}
