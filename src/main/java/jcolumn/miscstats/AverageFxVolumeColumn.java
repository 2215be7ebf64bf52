/*
 * Right-aligned column showing the average FX volume from a row's misc-stats record, registered
 * under id 451. getValue returns the record's display value for the cell and valueOf returns its
 * numeric value. When the row has no record and the shared counter in Week52LoColumn is zero, they
 * return null and Double.MAX_VALUE.
 */
package jcolumn.miscstats;

import javax.swing.SwingConstants;

import jclient.RowContext;
import jclient.RecordListener;
import jclient.AppContext;

import jcolumn.Layout;
import jcolumn.ColumnTypes;

import trader.common.tag.TagConstants;

public class AverageFxVolumeColumn extends AbstractMiscStatsColumn {

    public AverageFxVolumeColumn() {
        super(451, 1281, ColumnTypes.HighLowVolumeType);
        m_alignment = SwingConstants.RIGHT;
    }

    /**
     * theIndex is ignored; init always uses the fixed id 451, the same as the constructor's
     * position.
     */
    @Override
	public void init(AppContext theContext, Layout theLayout, int theIndex) {
        super.init(theContext, theLayout, 451);

        // Header and tooltip come from tag constants rather than from Language keys as in the
        // other misc-stats columns.
        m_header = TagConstants.AVERAGE_FX_VOLUME.getText();
        m_toolTip = TagConstants.AVERAGE_FX_VOLUME_TIP.getText();
    }

    @Override
    public final Object getValue(RowContext theRow) {
        RecordListener record = getRecord(theRow);
        return (Week52LoColumn.loadCounter != 0 || record != null) ? record.getAverageFxVolume() : null;
    }

    public double valueOf(RowContext theRow) {
        RecordListener record = getRecord(theRow);
        return (Week52LoColumn.loadCounter != 0 || record != null) ? record.getAverageFxVolumeValue() : Double.MAX_VALUE;
    }

}
