/*
 * Right-aligned option column showing the call/put open interest stored in each contract's tick
 * data, refreshed by OPEN_INTEREST ticks.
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

public class CallPutOpenInterestColumn extends TickerColumn
    implements GenericTickColumn {
    public CallPutOpenInterestColumn() {
        super(387, 
                1311, 
                BuildFlags.OPTION_CATEGORY);
        m_alignment = SwingConstants.RIGHT;
    }

    @Override
    public void init(AppContext a_ctx, Layout a_layout, int a_columnId) {
        // The fixed id 387 is used in place of a_columnId.
        super.init(a_ctx, a_layout, 387);
        m_toolTip = Language.translate("Call_Put_Open_Interest_Tip");
        m_header = Language.translate("Call_Put_Interest");
    }
    
    @Override
    public final Object getValue(RowContext row) {
        Contract2 contract = row.getSnapshot();
        // The guard depends on MAModelColumn.negateFlag. While it is false, a row without a
        // snapshot shows an empty cell; when it is set, the tick data is read unchecked.
        if (!MAModelColumn.negateFlag && contract == null) return null;
        return contract.getTickData().getCallPutOpenInterest();
    }

    public GenericTick[] getTickSources() {
        return new GenericTick[] { 
                GenericTickTypes.OPEN_INTEREST };
    }
}
