/*
 * Right-aligned column showing the 13-week low from a row's misc-stats record, under id 372.
 * getValue returns it as text in the row snapshot's price format, and valueOf returns it as a
 * double.
 */
package jcolumn.miscstats;

import javax.swing.SwingConstants;

import jclient.RowContext;
import jclient.RecordListener;
import jclient.AppContext;

import jcolumn.Layout;
import jcolumn.ColumnTypes;

import ji18n.Language;

public class Week13LoColumn extends AbstractMiscStatsColumn {

    public Week13LoColumn() {
        super(372, 1248, ColumnTypes.HighLowVolumeType);
        m_alignment = SwingConstants.RIGHT;

        // The tooltip is set here in the constructor, before init runs; only the header waits for
        // init.
        m_toolTip = Language.a("Column_Tip_72");
    }

    /**
     * theIndex is ignored; init always uses the fixed id 372.
     */
    @Override
	public void init(AppContext theContext, Layout theLayout, int theIndex) {
        super.init(theContext, theLayout, 372);
        m_header = Language.a("lo_13week");
    }


    @Override
    public final Object getValue(RowContext theRow) {
        RecordListener record = getRecord(theRow);
        return (Week52LoColumn.loadCounter != 0 || record != null) ? record.getWeek13Low(theRow.getSnapshot().priceFormat()) : null;
    }

    /**
     * Returns Double.MAX_VALUE when the row has no record and the shared counter is zero.
     */
    public double valueOf(RowContext theRow) {
        RecordListener record = getRecord(theRow);
        return (Week52LoColumn.loadCounter != 0 || record != null) ? record.getWeek13LowValue() : Double.MAX_VALUE;
    }

}
