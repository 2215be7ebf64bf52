/*
 * Right-aligned column showing the 52-week high from a row's misc-stats record, registered under
 * id 375, with its header and tooltip looked up through Language. getValue renders the high with
 * the row snapshot's price format and valueOf returns the raw double. Both fall back to null and
 * Double.MAX_VALUE when there is no record and Week52LoColumn.loadCounter is zero.
 */
package jcolumn.miscstats;

import javax.swing.SwingConstants;

import jclient.RowContext;
import jclient.RecordListener;
import jclient.AppContext;

import jcolumn.Layout;
import jcolumn.ColumnTypes;

import ji18n.Language;

public class Week52HiColumn extends AbstractMiscStatsColumn {

    public Week52HiColumn() {
        super(375, 1262, ColumnTypes.HighLowVolumeType);
        m_alignment = SwingConstants.RIGHT;
    }

    /**
     * theIndex is ignored; init always uses the fixed id 375, the same as the constructor's
     * position.
     */
    @Override
	public void init(AppContext theContext, Layout theLayout, int theIndex) {
        super.init(theContext, theLayout, 375);

        m_header = Language.a("hi_52week");
        m_toolTip = Language.a("Column_Tip_75");
    }


    @Override
    public final Object getValue(RowContext theRow) {
        RecordListener record = getRecord(theRow);
        return (Week52LoColumn.loadCounter != 0 || record != null) ? record.getWeek52High(theRow.getSnapshot().priceFormat()) : null;
    }

    public double valueOf(RowContext theRow) {
        RecordListener record = getRecord(theRow);
        return (Week52LoColumn.loadCounter != 0 || record != null) ? record.getWeek52HighValue() : Double.MAX_VALUE;
    }

}
