/*
 * Keeps four per-table feature flags (volatility, MA model, fundamentals, issuer fundamentals) in
 * line with the table's column layout and pushes changes to the rows. A flag can be true only
 * while the flags are active; it then depends on a matching layout column or, for volatility, on
 * an option table that requires it, and for MA model and fundamentals also on a global option.
 * refresh recomputes all four and runs an enable or disable action over every row only for flags
 * that changed. ColumnsObserver and FundamentalsChangeListener trigger refresh on layout and
 * settings changes. dispose detaches the settings listener and, when a layout exists, the layout
 * observer.
 */
package jtable.row;

import java.beans.PropertyChangeListener;
import java.util.Observer;

import jclient.RowContext;
import jcolumn.VolatilityColumn;
import jclient.LayoutListener;
import jclient.AppContext;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.TickerColumns;
import jcolumn.VolatilitySensitiveTickerColumn;
import jcolumn.bond.IssuerFundamentalsColumn;
import jcolumn.fundamentals.FundamentalsColumn;
import jcolumn.optionstats.MAModelColumn;

import trader.option.data.OptionRowTable;

public class RowColumnFlags {

	private static AppContext context() {
		return AppContext.getInstance();
	}
		
	private final BaseRowTable table;
	/**
	 * Gate for every flag: while false, refresh computes all four as false.
	 */
	private boolean active;
	/**
	 * Last computed state of each feature; refresh compares against these to detect changes, and
	 * applyFlags copies them to single rows.
	 */
	private boolean volatilityEnabled;
	private boolean maEnabled;
	private boolean fundamentalsEnabled;
	private boolean issuerFundamentalsEnabled;
	
	private final PropertyChangeListener propertyListener;
	private final Observer layoutObserver;
	
	/**
	 * Stateless shared actions, one per feature and direction, handed to forEachRow.
	 */
	private static final LayoutListener enableVolatilityAction = new EnableVolatilityAction();
	private static final LayoutListener disableVolatilityAction = new DisableVolatilityAction();
	private static final LayoutListener enableMaModelAction = new EnableMaModelAction();
	private static final LayoutListener disableMaModelAction = new DisableMaModelAction();
	private static final LayoutListener enableFundamentalsAction = new EnableFundamentalsAction();
	private static final LayoutListener disableFundamentalsAction = new DisableFundamentalsAction();
	private static final LayoutListener enableIssuerFundamentalsAction = new EnableIssuerFundamentalsAction();
	private static final LayoutListener disableIssuerFundamentalsAction = new DisableIssuerFundamentalsAction();
		
	/**
	 * Registers with the settings notifier immediately, and the notifier holds it until dispose.
	 * All flags start false, so the first active refresh only touches rows for features that turn
	 * on.
	 */
	public RowColumnFlags(BaseRowTable table) {
		super();
		this.propertyListener = new FundamentalsChangeListener( this);
		this.layoutObserver = new ColumnsObserver( this);		
		this.table = table;
		context().getSettings().getSettingsNotifier().addListener(propertyListener);
	}
	
	/**
	 * An option table that requires volatility counts regardless of layout. Otherwise a
	 * VolatilityColumn always counts, while a VolatilitySensitiveTickerColumn counts only when the
	 * layout has dynamic colors enabled.
	 */
	private boolean hasVolatilityColumns() {
		if (table instanceof OptionRowTable && ((OptionRowTable) table).isVolatilityRequired()) {
			return true;
		}
		Layout layout = table.getLayout();
		if (layout == null) {
			return false;
		}
		TickerColumns cols = layout.getColumns();
		
		boolean dynamicColEnabled = layout.isDynamicColorsEnabled();
		for( int i = 0; i < cols.size(); i++) {
			Column col = cols.getColumn( i);
			if ( col instanceof VolatilitySensitiveTickerColumn ||  col instanceof VolatilityColumn) {
				if (dynamicColEnabled || col instanceof VolatilityColumn) {
					return true;
				}
			}	
			if ( col instanceof VolatilityColumn ) {
				return true;
			}
		}
		return false;
	}
	
	private boolean hasMaModelColumns() {
		// Unlike the volatility check, this requires the global MA model option to be on before
		// the layout is scanned.
		boolean maModel = AppContext.getInstance().getOptions().isMAModelEnabled();
		if( maModel) {
			Layout layout = table.getLayout();
			if (layout == null) {
				return false;
			}
			TickerColumns cols = layout.getColumns();
			for( int i = 0; i < cols.size(); i++) {
				Column col = cols.getColumn( i);
				if ( col instanceof MAModelColumn) {
					return true;
				}
			}
		}
		return false;
	}
	
	private boolean hasFundamentalsColumns() {
		boolean fund = 
				AppContext.getInstance().getOptions().getFundamentalsSettings().isEnabled();			
		if( fund) {
			Layout layout = table.getLayout();
			if (layout == null) {
				return false;
			}
			TickerColumns cols = layout.getColumns();
			for( int i = 0; i < cols.size(); i++) {
				Column col = cols.getColumn( i);
				if ( col instanceof FundamentalsColumn) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Needs no global option: any IssuerFundamentalsColumn in the layout enables the feature.
	 */
	private boolean hasIssuerFundamentalsColumns() {
		Layout layout = table.getLayout();
		if (layout == null) {
			return false;
		}
		TickerColumns cols = layout.getColumns();
		for( int i = 0, n = cols.size(); i < n; i++) {
			Column col = cols.getColumn( i);
			if ( col instanceof IssuerFundamentalsColumn) {
				return true;
			}
		}
		return false;		
	}
		
	/**
	 * Starts watching the layout before refreshing, so column changes after this call also reach
	 * refresh.
	 */
	public void enable() {
		this.active = true;
		addLayoutObserver();
		refresh();
	}
	
	/**
	 * With no layout nothing is observed, and later layout changes won't trigger refresh.
	 */
	public void addLayoutObserver() {
		Layout layout = table.getLayout();
		if (layout == null) {
			return;
		}
		layout.addObserver( layoutObserver);
	}

	/**
	 * Stops observing first; refresh then turns every enabled feature off on all rows.
	 */
	public void disable() {
		this.active = false;
		removeLayoutObserver();
		refresh();
	}
	
	public void removeLayoutObserver() {
		Layout layout = table.getLayout();
		if (layout == null) {
			return;
		}
		layout.removeObserver( layoutObserver);
	}

	/**
	 * Changes only the active gate and leaves the layout observer as it is, which is why prepare
	 * sets it up beforehand.
	 */
	public void setEnabled( boolean enable) {
		this.active = enable;
		refresh();
	}

	
	/**
	 * Edge-triggered: each flag is stored, then rows are touched only if it flipped. Example: with
	 * volatility on and active set to false, vol becomes false, the flip is seen and
	 * disableVolatilityAction runs on every row. A second refresh finds no flip and does nothing.
	 */
	public void refresh() {
		boolean vol = active ? hasVolatilityColumns() : false;
		boolean volEnabledFlip = vol != volatilityEnabled;
		this.volatilityEnabled = vol;
		if (volEnabledFlip) {
			table.forEachRow( volatilityEnabled 
					? enableVolatilityAction
			        : disableVolatilityAction);
		}
		boolean ma = active ? hasMaModelColumns() : false;
		boolean maEnabledFlip = ma != maEnabled;
		this.maEnabled = ma;
		if (maEnabledFlip) {
			table.forEachRow( maEnabled
					? enableMaModelAction 
			        : disableMaModelAction);
		}
		boolean fund = active ? hasFundamentalsColumns() : false;
		boolean fundEnabledFlip = fund != fundamentalsEnabled;
		this.fundamentalsEnabled = fund;
		if (fundEnabledFlip) {
			table.forEachRow( fundamentalsEnabled
					? enableFundamentalsAction
							: disableFundamentalsAction);
		}
		boolean issuerFund = active ? hasIssuerFundamentalsColumns() : false;
		boolean issuerFundEnabledFlip = issuerFund != issuerFundamentalsEnabled; 
		this.issuerFundamentalsEnabled = issuerFund;
		if (issuerFundEnabledFlip) {
			table.forEachRow( issuerFundamentalsEnabled
					                 ? enableIssuerFundamentalsAction
					                   : disableIssuerFundamentalsAction);
		}
	}
	
	/**
	 * Applies all four current flags to one row unconditionally, unlike refresh, which acts only
	 * on flips.
	 */
	public void applyFlags( RowContext row) {
		if (volatilityEnabled) {
			row.enableVolatility();
		} else {
			row.disableVolatility();
		}
		if (maEnabled) {
			row.enableMaModel();
		} else {
			row.disableMaModel();
		}
		if (fundamentalsEnabled) {
			row.enableFundamentals();
		} else {
			row.disableFundamentals();
		}
		if (issuerFundamentalsEnabled) {
			row.enableIssuerFundamentals();
		} else {
			row.disableIssuerFundamentals();
		}
	}
	
	/**
	 * Resets the stored flags without running any row actions, so rows keep whatever state they
	 * were last given.
	 */
	public void dispose() {
		context().getSettings().getSettingsNotifier().removeListener(propertyListener);
		this.active = false;
		this.volatilityEnabled = false;
		this.fundamentalsEnabled = false;
		this.issuerFundamentalsEnabled = false;
		Layout layout = table.getLayout();
		if (layout == null) {
			return;
		}
		layout.removeObserver( layoutObserver);
		
	}

	
	/**
	 * Readies new flags without making them active: watches layout changes, then recomputes, so a
	 * later setEnabled follows the layout as enable does.
	 */
	public void prepare() {
		addLayoutObserver();
		refresh();
	}
}
