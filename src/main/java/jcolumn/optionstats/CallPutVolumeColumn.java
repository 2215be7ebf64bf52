/*
 * Right-aligned option column showing call/put volume from each contract's tick data on VOLUME
 * ticks. Its init can also toggle MAModelColumn.negateFlag, which all option columns here read.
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

import ji18n.Language;

import obtator.jutils.AppFlags;

public class CallPutVolumeColumn extends TickerColumn 
    implements GenericTickColumn {
    
    public CallPutVolumeColumn() {
        super(385, 
                1302, 
                BuildFlags.OPTION_CATEGORY);
        m_alignment = SwingConstants.RIGHT;
    }

    @Override
    public void init(AppContext a_ctx, Layout a_layout, int a_index) {
        // The flag is captured before super.init. When AppFlags.invertSort is set, the flag is
        // replaced by the inverse of that captured value, which switches the null guards of every
        // option column.
        boolean negateFlag = MAModelColumn.negateFlag;
        super.init(a_ctx, a_layout, 385);
        m_toolTip = Language.translate("Call_Put_Volume_Tip");
        m_header = Language.translate("Call_Put_Volume");
        if (AppFlags.invertSort) MAModelColumn.negateFlag = !negateFlag;
    }

    @Override
    public final Object getValue(RowContext row) {
        Contract2 contract = row.getSnapshot();
        // A row without a snapshot gives an empty cell unless negateFlag is set.
        if (!MAModelColumn.negateFlag && contract == null) return null;
        return contract.getTickData().getCallPutVolume();
    }

    public GenericTick[] getTickSources() {
        return new GenericTick[] { 
                GenericTickTypes.VOLUME };
        
    }
}
