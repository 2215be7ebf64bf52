/*
 * Right-aligned column showing the 26-week low from a row's misc-stats record, registered under id
 * 374. getValue formats the low with the row snapshot's price format and valueOf returns it as a
 * double. With no record and Week52LoColumn.loadCounter at zero, they return null and
 * Double.MAX_VALUE instead.
 */
package jcolumn.miscstats;

import javax.swing.SwingConstants;

import jclient.RowContext;
import jclient.RecordListener;
import jclient.AppContext;

import jcolumn.Layout;
import jcolumn.ColumnTypes;

import ji18n.Language;

public class Week26LoColumn extends AbstractMiscStatsColumn {

    public Week26LoColumn() {
        super(374, 1252, ColumnTypes.HighLowVolumeType);
        m_alignment = SwingConstants.RIGHT;
    }

    /**
     * theIndex is ignored; init always uses the fixed id 374, the same as the constructor's
     * position.
     */
    @Override
	public void init(AppContext theContext, Layout theLayout, int theIndex) {
        super.init(theContext, theLayout, 374);

        m_header = Language.a("lo_26week");
        m_toolTip = Language.a("Column_Tip_74");
    }


    @Override
    public final Object getValue(RowContext theRow) {
        RecordListener record = getRecord(theRow);
        // The price format comes from the row's snapshot, so the text follows each row's own
        // format.
        return (Week52LoColumn.loadCounter != 0 || record != null) ? record.getWeek26Low(theRow.getSnapshot().priceFormat()) : null;
    }

    public double valueOf(RowContext theRow) {
        RecordListener record = getRecord(theRow);
        return (Week52LoColumn.loadCounter != 0 || record != null) ? record.getWeek26LowValue() : Double.MAX_VALUE;
    }

}
