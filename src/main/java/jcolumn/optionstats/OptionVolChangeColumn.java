/*
 * Right-aligned option column showing the option volume change from tick data on option volume and
 * volume ticks, and supplying a numeric change through VolumeChangeProvider.
 */
package jcolumn.optionstats;

import generictick.GenericTick;
import generictick.GenericTickTypes;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Contract2;
import jclient.DataRow;
import jclient.RowContext;

import jcolumn.BuildFlags;
import jcolumn.GenericTickColumn;
import jcolumn.Layout;
import jcolumn.TickerColumn;
import jcolumn.VolumeChangeProvider;

import ji18n.Language;

public class OptionVolChangeColumn extends TickerColumn 
    implements GenericTickColumn, VolumeChangeProvider {
    
    public OptionVolChangeColumn() {
        super(383, 
                1303, BuildFlags.OPTION_CATEGORY);
        m_alignment = SwingConstants.RIGHT;
    }

    @Override
    public void init(AppContext a_ctx, Layout a_layout, int a_columnId) {
        // The fixed id 383 is used in place of a_columnId.
        super.init(a_ctx, a_layout, 383);
        m_toolTip = Language.translate("Option_Volume_Change_Tip");
        m_header = Language.translate("Opt_Volume_Change");
    }

    @Override
    public final Object getValue(RowContext row) {
        Contract2 contract = row.getSnapshot();
        if (!MAModelColumn.negateFlag && contract == null) return null;
        return contract.getTickData().getOptionVolumeChange();
    }

    public GenericTick[] getTickSources() {
        return new GenericTick[] { 
                GenericTickTypes.OPTION_VOLUME, 
                GenericTickTypes.VOLUME
            };
    }

    public double getVolumeChangeValue(DataRow row) {
        // Reads row.getContract() rather than the snapshot. Integer.MAX_VALUE is mapped to
        // Double.MAX_VALUE instead of being widened to 2147483647.0, keeping it equal to the value
        // the other columns here use for no data; for example, 250 gives 250.0. With negateFlag
        // set, it is widened as is.
        int change = row.getContract().getTickData().getVolumeChangeRaw();
        return !MAModelColumn.negateFlag && change == Integer.MAX_VALUE ? Double.MAX_VALUE : (double)change; 
    }
}
