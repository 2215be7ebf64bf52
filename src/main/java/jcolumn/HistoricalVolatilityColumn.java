/*
 * Shows the historical volatility of a row's contract, sourced from the historical volatility
 * generic tick and sorted by a shared comparator. Whether volatility is enabled is read from the
 * application's volatility settings on each value request and passed to the market. refresh and
 * close switch those settings between the alternative and standard vol types, and isActive reports
 * whether the alternative type is selected.
 */
package jcolumn;

import java.util.Comparator;

import generictick.GenericTick;
import generictick.GenericTicks;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jfix.VolType;

import ji18n.Language;

import jcolumn.sort.ColumnComparator;
import jcolumn.sort.SortContext;
import jxmlable.DontObfuscate;

public class HistoricalVolatilityColumn extends TickerColumn implements GenericTickColumn,
  VolatilityColumn, DontObfuscate {
    private final static ColumnComparator volatilityComparator = new HistoricalVolatilityComparator();

    public HistoricalVolatilityColumn() {
        super(58, 1305, BuildFlags.VOLATILITY);
        m_alignment = 4;
    }

    @Override
    public void init(AppContext context, Layout parent, int viewId) {
        super.init( context, parent, 58);
        m_header = Language.get( "Hist_Vol");
        m_toolTip = Language.get( "Historical_Volatility_Tip");
    }

    @Override
    public final Object getValue( RowContext row) {
        Contract2 ct = row.getSnapshot();

        // If there is no contract there is no Volatility
        if ( ct == null) {
            return null;
        }
        // Volatility enablement is looked up on each call, so a settings change shows on the next
        // read.
        return ct.getMarket().getHistoricalVolatility(getAppContext().getSettings().getVolatilitySettings().isEnabled());
    }

    @Override
    public Comparator getComparator(SortContext ctx) {
        return volatilityComparator;
    }

    public GenericTick[] getTickSources() {
        return new GenericTick[] {GenericTicks.HISTORICAL_VOLATILITY};
    }

    public boolean isVolatilityEnabled() {
        return getAppContext().getSettings().getVolatilitySettings().isEnabled();
    }

    public void useStandardVolType() {
        // Writes the shared application settings, so the vol type changes for anything else that
        // reads them, not just for this column.
        getAppContext().getSettings().getVolatilitySettings().setVolType( VolType.STANDARD);
    }

    public void useAlternativeVolType() {
        getAppContext().getSettings().getVolatilitySettings().setVolType( VolType.ALTERNATIVE);
    }

    /** The header menu's Volatility_primary: the alternative (daily) units, as the volatility columns' refresh (ModelIVColumn). */
    public void refresh() {
        useAlternativeVolType();
    }

    /** The header menu's Volatility_secondary: the standard units. */
    public void close() {
        useStandardVolType();
    }

    public boolean isActive() {
        // True after refresh and false after close.
        return getAppContext().getSettings().getVolatilitySettings().getVolType() == VolType.ALTERNATIVE;
    }
}
