/*
 * Right-aligned option column showing put/call open interest from each contract's tick data. It
 * updates on OPEN_INTEREST ticks and reports its overline data type as market data.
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

import jtable.overline.OverlineDataType;
import jtable.overline.OverlineProvider;

public class PutCallOpenInterestColumn extends TickerColumn 
    implements GenericTickColumn, OverlineProvider {
    
    public OverlineDataType getOverlineDataType() {
        return OverlineDataType.MARKET_DATA;
    }

    public PutCallOpenInterestColumn() {
        super(386, 
                1310, 
                BuildFlags.OPTION_CATEGORY);
        m_alignment = SwingConstants.RIGHT;
    }

    @Override
    public void init(AppContext a_ctx, Layout a_layout, int a_columnId) {
        // The fixed id 386 is used in place of a_columnId.
        super.init(a_ctx, a_layout, 386);
        m_toolTip = Language.translate("Put_Call_Open_Interest_Tip");
        m_header = Language.translate("Put_Call_Interest");
    }

    @Override
    public final Object getValue(RowContext row) {
        Contract2 contract = row.getSnapshot();
        // While MAModelColumn.negateFlag is false, a row without a snapshot shows an empty cell;
        // when it is set, the tick data is read without the check.
        if (!MAModelColumn.negateFlag && contract == null) return null;
        return contract.getTickData().getPutCallOpenInterest();
    }

    public GenericTick[] getTickSources() {
        
        return new GenericTick[] { 
                GenericTickTypes.OPEN_INTEREST };
    }
}
