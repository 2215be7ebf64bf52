/*
 * Shows the trade rate from a row's market data record as text and exposes the same figure
 * numerically through valueOf. The column declares the trade rate generic tick as its only source
 * and lets the trading row decide cell coloring.
 */
package jcolumn;

import generictick.GenericTickTypes;
import generictick.GenericTick;

import jclient.AppContext;
import jclient.RecordListener;
import jclient.RowContext;
import jclient.TradingRow;

import jtable.basic.IColumn;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineSource;

import trader.common.tag.TagConstants;

public class TradeRateColumn extends TickerColumn implements GenericTickColumn, PriceSource, OverlineSource {

    public OverlineDataType getOverlineDataType() {
        return OverlineDataType.MARKET_DATA;
    }

    
    TradeRateColumn()
    {
        super(465, 1283, ColumnTypes.HighLowVolumeType);
        setAlignment( 4);
    }

    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object jtsRow) {
        return ((TradingRow) jtsRow).getCellColoringRule();
    }
    
    
    @Override
    public void init(AppContext appContext,
            Layout layout, int columnId)
    {
        // The id given to the superclass is this column's own id; the columnId parameter is
        // ignored.
        super.init( appContext, layout, getId());
        setTitle( TagConstants.TRADE_RATE.text());
        setTooltip( TagConstants.TRADE_RATE_TIP.text());
    }
    
    @Override
    public final Object getValue(RowContext jtsRow)
    {
        RecordListener rl = getRecord( jtsRow);
        if ( rl == null)
        {
            return null;
        }
        // The text form comes from the record and the number from getTradeRate, so display and
        // valueOf draw on the same record.
        return rl.getTradeRateText();
    }


    public GenericTick[] getTickSources() {
        return new GenericTick[] { GenericTickTypes.TRADE_RATE };
    }

    public double valueOf(RowContext tr )
    {
        RecordListener r = getRecord(tr);
        if ( r == null)
        {
            // Without a record the result is Double.MAX_VALUE rather than a rate.
            return Double.MAX_VALUE;
        }
        return r.getTradeRate();
    }

}
