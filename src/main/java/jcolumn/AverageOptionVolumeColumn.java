/*
 * Ticker column that shows the snapshot's average option volume and asks for the matching single
 * generic tick.
 */
package jcolumn;

import javax.swing.SwingConstants;
import generictick.GenericTicks;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import trader.common.tag.TagConstants;

class AverageOptionVolumeColumn extends TickerColumn
    implements GenericTickColumn
{
    @Override
    public void init(AppContext appContext, Layout layout, int index)
    {
        // The index argument is ignored and 388, the same id the constructor uses, is passed
        // instead.
        super.init(appContext, layout, 388);
        m_header = TagConstants.AVG_OPTION_VOLUME_HEADER.getText();
        m_toolTip = TagConstants.AVG_OPTION_VOLUME_TOOLTIP.getText();
    }

    AverageOptionVolumeColumn()
    {
        super(388, 1304, ColumnTypes.HighLowVolumeType);
        m_alignment = SwingConstants.RIGHT;
    }

    /**
     * Returns the column value.
     */
    @Override
    public final Object getValue(RowContext row)
    {
        Contract2 contract = row.getSnapshot();
        // A row without a snapshot shows no value.
        if (contract == null)
            return null;
        else
            return row.getSnapshot().getMarketData().getOptionVolumeAverage();
    }

    /**
     * Returns the tick sources for this column.
     */
    public generictick.GenericTick[] getTickSources()
    {
        // A new one-element array is built on each call.
        return (new generictick.GenericTick[] {
            GenericTicks.AVG_OPTION_VOLUME
        });
    }
}
