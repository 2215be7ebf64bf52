/*
 * Shows the implied volatility from a row's contract market data as a right-aligned options column
 * fed by the option-implied-volatility generic tick. Its volatility-type methods write the shared
 * volatility settings, so choosing daily or annual units changes what every reader of those
 * settings sees, and isActive reports whether daily volatility is in use.
 */
package jcolumn;

import javax.swing.SwingConstants;

import generictick.GenericTick;
import generictick.GenericTicks;

import jclient.Contract;
import jclient.MarketData;
import jclient.RowContext;
import jclient.AppContext;

import jfix.VolType;

import ji18n.Language;

import jtable.overline.OverlineDataProvider;
import jtable.overline.OverlineDataType;

public class UnderlyingOptionImpliedVolatilityColumn extends TickerColumn implements GenericTickColumn, VolatilityColumn, OverlineDataProvider {
    public OverlineDataType getOverlineDataType(){
		return OverlineDataType.MARKET_DATA;
	}
    
	public UnderlyingOptionImpliedVolatilityColumn() {
		super( 59, 1306, ColumnTypes.OptionsType);
		m_alignment = SwingConstants.RIGHT;
	}

	@Override
	public void init( AppContext m_client, Layout layout, int columnId) {
		// The columnId argument is ignored; the column always initialises as 59.
		super.init( m_client, layout, 59);

		m_header = Language.get( "Opt_Imp_Vol");
		m_toolTip = Language.get( "Option_Implied_Volatility_Tip");
	
	}

	@Override
	public final Object getValue( RowContext c) {
	    Contract contract = contractOf( c);
		if(contract == null) {
			return null;
		}
		MarketData marketData = contract.getMarketData();
		// The option-volatility flag from settings is passed through to the market data; a row
		// with no contract gets a null cell.
		return marketData.getImpliedVolatility( getAppContext().getSettings().isOptionVolatilityEnabled() );
	}
	
    public GenericTick[] getTickSources() {
        return new GenericTick[] { GenericTicks.OPTION_IMPLIED_VOLATILITY };
    }

    public boolean isVolTypeEnabled() {
        // Enablement here follows the option-volatility flag, the same one getValue passes on.
        return getAppContext().getSettings().isOptionVolatilityEnabled();
    }

    public void selectAnnualVolatility() {
        getAppContext().getSettings().getVolatilitySettings().setVolType( VolType.ANNUAL);
    }

    public void selectDailyVolatility() {
        getAppContext().getSettings().getVolatilitySettings().setVolType( VolType.DAILY);
    }

    /** The header menu's Volatility_primary: daily units, as the volatility columns' refresh (ModelIVColumn). */
    public void refresh() {
        selectDailyVolatility();
    }

    /** The header menu's Volatility_secondary: annual units. */
    public void close() {
        selectAnnualVolatility();
    }

    public boolean isActive() {
        return getAppContext().getSettings().useDailyVolatility();
    }
}
