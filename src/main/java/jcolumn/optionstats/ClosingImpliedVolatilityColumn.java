/*
 * Shows the closing implied volatility from tick data, passing the session's model-volatility flag
 * to the lookup, and listens to both closing and live implied volatility ticks.
 */
package jcolumn.optionstats;

import generictick.GenericTick;
import generictick.GenericTickTypes;

import jclient.AppContext;
import jclient.Contract2;
import jclient.DataRow;
import jclient.RowContext;

import jcolumn.Layout;

import ji18n.Language;

public class ClosingImpliedVolatilityColumn extends 
    AbstractVolatilityColumn {

    public ClosingImpliedVolatilityColumn() {
        super(79,
                1312);
    }

    @Override
    public void init(AppContext a_ctx, Layout a_layout, int a_columnId) {
        // The fixed id 79 is used in place of a_columnId.
        super.init(a_ctx, a_layout, 79);
        m_toolTip = Language.translate("Closing_Implied_Volatility_tip");
        m_header = Language.translate("Closing_Impl_Vol");
    }

    @Override
    public final Object getValue(RowContext row) {
        Contract2 contract = row.getSnapshot();
        // A null snapshot gives an empty cell only while MAModelColumn.negateFlag is false.
        if (!MAModelColumn.negateFlag && contract == null) return null;
        return contract.getTickData()
            .getClosingImpliedVolatility(
                getAppContext().getSession().isModelVolatility());
    }

    public GenericTick[] getTickSources() {
        return new GenericTick[] { 
                GenericTickTypes.CLOSING_IMPLIED_VOL, 
                GenericTickTypes.IMPLIED_VOL};
    }
}
