/*
 * Base for ticker columns that read their values from the misc-stats record of a row's market
 * data. Each subclass picks its position, tip id and provider or menu entry through one of the two
 * constructors, then reads its own field from the record that extractRecord returns. Every such
 * column subscribes only to the misc-stats generic tick and gets the same protected-background
 * coloring rule for every row.
 */
package jcolumn.miscstats;

import generictick.GenericTick;
import generictick.GenericTicks;

import jclient.RowContext;
import jclient.RecordListener;
import jclient.MarketData;

import jcolumn.TickerColumn;
import jcolumn.ColumnProvider;
import jcolumn.GenericTickColumn;
import jcolumn.PriceSource;
import jcolumn.MenuEntry;

import jtable.basic.IColumn.CellColoringRule;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineDataProvider;

abstract class AbstractMiscStatsColumn extends TickerColumn implements OverlineDataProvider, GenericTickColumn, PriceSource {

    public OverlineDataType getOverlineDataType() {
        return OverlineDataType.MARKET_DATA;
    }

    public AbstractMiscStatsColumn(int position, int tip_id, ColumnProvider provider) {
        super(position, tip_id, provider);
    }

    public AbstractMiscStatsColumn(int position, int tip_id, MenuEntry theMenuEntry) {
        super(position, tip_id, theMenuEntry);
    }

    @Override
	public GenericTick[] getTickSources() {
        return new GenericTick[] { GenericTicks.MISC_STATS };
    }

    /**
     * The row is not used; only the market data decides which record is returned.
     */
    @Override
	public RecordListener extractRecord(RowContext theRow, final MarketData theMktData) {
        return theMktData.getMiscStats();
    }

    @Override
    public CellColoringRule getCellColoringRule(Object theRow) {
        return CellColoringRule.BG_PROTECTED;
    }

}
