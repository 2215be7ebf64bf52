/*
 * Right-aligned column showing the average volume from a row's misc-stats record, registered under
 * id 370, with header and tooltip looked up through Language. getValue gives the record's display
 * value and valueOf gives its number. When the row has no record and Week52LoColumn.loadCounter is
 * zero, they return null and Double.MAX_VALUE.
 */
package jcolumn.miscstats;

import javax.swing.SwingConstants;

import jclient.RowContext;
import jclient.RecordListener;
import jclient.AppContext;

import jcolumn.Layout;
import jcolumn.ColumnTypes;

import ji18n.Language;

public class AverageVolumeColumn extends AbstractMiscStatsColumn {

    public AverageVolumeColumn() {
        super(370, 1280, ColumnTypes.HighLowVolumeType);
        m_alignment = SwingConstants.RIGHT;
    }

    /**
     * theIndex is ignored; init always uses the fixed id 370, the same as the constructor's
     * position.
     */
    @Override
	public void init(AppContext theContext, Layout theLayout, int theIndex) {
        super.init(theContext, theLayout, 370);

        m_header = Language.a("average_volume");
        m_toolTip = Language.a("Column_Tip_70");
    }

    @Override
    public final Object getValue(RowContext theRow) {
        RecordListener record = getRecord(theRow);
        return (Week52LoColumn.loadCounter != 0 || record != null) ? record.getAverageVolume() : null;
    }

    /**
     * Returns a primitive double, so the no-record case yields Double.MAX_VALUE rather than null.
     */
    public double valueOf(RowContext theRow) {
        RecordListener record = getRecord(theRow);
        return (Week52LoColumn.loadCounter != 0 || record != null) ? record.getAverageVolumeValue() : Double.MAX_VALUE;
    }

}
