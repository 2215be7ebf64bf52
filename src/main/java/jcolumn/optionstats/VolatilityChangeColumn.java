/*
 * Shows the volatility change for option rows, colours the cell by the sign of the change, and
 * offers a toggle bound to the session's volatility-settings enabled flag. For rows whose option
 * stats are not flagged, getValue first asks OptionModelService for a model volatility and stores
 * it in the tick data, so displaying a cell can change that data. getToggleState, setToggleState,
 * getValue() and setValue all route to the same session flag.
 */
package jcolumn.optionstats;

import generictick.GenericTick;
import generictick.GenericTickTypes;

import java.awt.Component;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Contract2;
import jclient.DataRow;
import jclient.RowContext;

import jcolumn.BuildFlags;
import jcolumn.GenericTickColumn;
import jcolumn.Layout;
import jcolumn.TickerColumn;
import jcolumn.ToggleColumn;

import ji18n.Language;

import jtable.overline.OverlineDataType;
import jtable.overline.OverlineProvider;

import jutils.Colors;

import optionmodel.OptionModelService;

public class VolatilityChangeColumn extends TickerColumn 
    implements GenericTickColumn, ToggleColumn, OverlineProvider {

    public OverlineDataType getOverlineDataType() {
        return OverlineDataType.MARKET_DATA;
    }

    public VolatilityChangeColumn() {
        super(382, 
                1307, 
                BuildFlags.OPTION_CATEGORY);
        m_alignment = SwingConstants.RIGHT;
    }

    @Override
    public void init(AppContext a_ctx, Layout a_layout, int a_columnId) {
        super.init(a_ctx, a_layout, 382);
        m_toolTip = Language.translate("Volatility_Change_Tip");
        m_header = Language.translate("Vol_Change");
    }

    /**
     * Flagged option stats return the change text at once. Unflagged rows need the model enabled
     * and the stats' enabled flag. A model volatility other than MAX_VALUE is divided by
     * SCALE_FACTOR, made positive and stored with setImpliedVolume before the text is read; for
     * example, a volatility of -2 times SCALE_FACTOR is stored as 2. An exception from the
     * service, or no volatility, leaves the cell empty.
     */
    @Override
    public final Object getValue(RowContext row) {
        boolean negate = MAModelColumn.negateFlag;
        Contract2 contract = row.getSnapshot();
        if (negate || contractOf(row) != null) {
            boolean extracted = contract.getOptionStats().isFlagged();
            if (extracted) return contract.getTickData().getVolatilityChangeText(
            		getAppContext().getSession().isModelVolatility());
            // With negateFlag set, an unflagged row stops here with an empty cell.
            if (negate) return null;

            extracted = getAppContext().isModelEnabled();
            if (!extracted) return null;
            
            extracted = contract.getOptionStats().isEnabledFlag();
            if (extracted) {
                extracted = false;
                final OptionModelService service = OptionModelService.getInstance();
                try {
                    final double volatility = service.getVolatility(contract);
                    if (volatility != Double.MAX_VALUE) {
                        contract.getTickData().setImpliedVolume(
                                Math.abs(volatility / OptionModelService.SCALE_FACTOR));
                        extracted = true;
                    }
                } catch (Exception e) {
                    // no model volatility available, leave the cell empty
                }
            }
            if (extracted) return contract.getTickData().getVolatilityChangeText(
            		getAppContext().getSession().isModelVolatility());
        }
        return null;
    }
    
    @Override
    public void renderCell(
    		final RowContext a_row, 
    		boolean a_formatValue, 
    		Component a_cell) {
        // Starts from default colours, then gives a positive change the default style and a
        // negative one the error style; zero and MAX_VALUE keep the defaults. With negateFlag set,
        // every value below MAX_VALUE gets the error style.
        boolean negate = MAModelColumn.negateFlag;
        applyDefaultColors(a_cell);
        Contract2 contract = a_row.getSnapshot();
        if (negate || contract != null) {
            contract = a_row.getSnapshot();
            double diff = contract.getTickData().getVolatilityChange();
            if (negate) {
                if (!(diff >= Double.MAX_VALUE)) Colors.styleError(a_cell);
                return;
            }
            if (diff != Double.MAX_VALUE) {
                if (diff > 0) {
                    Colors.styleDefault(a_cell);
                    return;
                }
                if (diff < 0) Colors.styleError(a_cell);
            }
        }
    }

    public GenericTick[] getTickSources() {
        return new GenericTick[] { 
                GenericTickTypes.HISTORICAL_VOL,
                GenericTickTypes.IMPLIED_VOL,
                GenericTickTypes.CLOSING_IMPLIED_VOL };
    }

    public boolean isVolChangeEnabled() {
        return getAppContext()
            .getSession().getVolatilitySettings()
            .isEnabled();
    }

    public void enableVolChange() {
        getAppContext()
            .getSession()
            .getVolatilitySettings().setEnabled(true);
    }

    public void disableVolChange() {
        getAppContext()
            .getSession()
            .getVolatilitySettings().setEnabled(false);
    }


    public Boolean getToggleState() {
        return isVolChangeEnabled();
    }

    /**
     * True enables the setting and returns, and false disables it. With negateFlag set, true
     * enables and then disables, leaving the setting off.
     */
    public void setToggleState(Boolean a_state) {
        if (a_state.booleanValue()) {
            enableVolChange();
            if (!MAModelColumn.negateFlag) return;
        }
        disableVolChange();
    }

    /**
     * A non-Boolean value fails the cast, and a null one throws on unboxing in setToggleState.
     */
    public void setValue(Object a_value) {
        setToggleState((Boolean)a_value);
    }
    
    public Object getValue() {
        return getToggleState();
    }
}
