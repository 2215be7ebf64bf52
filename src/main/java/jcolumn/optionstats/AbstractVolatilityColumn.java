/*
 * Base for option volatility columns that reads and switches the session's volatility type:
 * refresh sets VolType.ALTERNATE, close sets VolType.DEFAULT, and isActive reports whether
 * ALTERNATE is current. The type is held in the session's volatility settings, so a switch made
 * through one column is seen by every column that reads them.
 */
package jcolumn.optionstats;

import javax.swing.SwingConstants;

import jcolumn.BuildFlags;
import jcolumn.GenericTickColumn;
import jcolumn.TickerColumn;
import jcolumn.VolatilityColumn;

import jfix.VolType;

public abstract class AbstractVolatilityColumn 
    extends TickerColumn 
    implements GenericTickColumn, VolatilityColumn {

    /**
     * ClosingImpliedVolatilityColumn passes this same session flag when it reads its value.
     */
    public boolean isVolatilityEnabled() {
        return getAppContext().getSession().isModelVolatility();
    }

    public void useDefaultVolType() {
        getAppContext().getSession()
            .getVolatilitySettings().setVolType(VolType.DEFAULT);
    }

    public void useAlternateVolType() {
        getAppContext().getSession()
            .getVolatilitySettings().setVolType(VolType.ALTERNATE);
    }

    public AbstractVolatilityColumn(
            int a_defaultIndex, int a_languageId) {
        super(a_defaultIndex, a_languageId, 
                BuildFlags.OPTION_CATEGORY);
        m_alignment = SwingConstants.RIGHT;
    }

    /** The header menu's Volatility_primary: the alternate (daily) units, as the volatility columns' refresh (ModelIVColumn). */
    public void refresh() {
        useAlternateVolType();
    }

    /** The header menu's Volatility_secondary: the default units. */
    public void close() {
        useDefaultVolType();
    }

    public boolean isActive() {
        return getAppContext().getSession().getVolatilitySettings().getVolType() == VolType.ALTERNATE;
    }
}
