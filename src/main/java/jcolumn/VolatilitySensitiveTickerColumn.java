package jcolumn;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.table.TableCellRenderer;

import jclient.Contract;
import jclient.Contract2;
import jclient.TopView;
import jclient.RowContext;
import jclient.PriceFormatter;

import jcolumn.sort.ColumnComparator;
import jcolumn.sort.SortContext;

import jfix.VolType;

import jtable.basic.ColumnTableModel;
import jtable.overline.OverlineDataProvider;
import jtable.overline.OverlineDataType;

import jutils.RequestManager;
import jutils.TooltipEvent;

import jxmlable.DontObfuscate;

import optionmodel.ModelParams;
import optionmodel.PriceModel;
import optionmodel.VolatilityPriceMethod;

/**
 * Base for ticker columns whose values depend on volatility.
 * 
 */
public abstract class VolatilitySensitiveTickerColumn extends TickerColumn implements OverlineDataProvider, ContractRenderer, VolatilityColumn, DontObfuscate {
    private transient ColumnComparator cachedComparator;
    
    /** Specifies if dynamic colors are prohibited for column */
    private boolean m_prohibitDynamicColors = false;

    public boolean isProhibitDynamicColors(){
        return m_prohibitDynamicColors;
    }

    public void setProhibitDynamicColors(boolean value){
        this.m_prohibitDynamicColors = value;
    }
    
	public OverlineDataType getOverlineDataType() {
		return OverlineDataType.MARKET_DATA;
	}

    /**
	 * Class constructor, sets column id and tag id.
	 * 
	 * @param id
	 *            column id
	 * @param tagId
	 *            tag id
	 */
	public VolatilitySensitiveTickerColumn( 
	       int id, 
	       int tagId) {
		this( id, tagId, ColumnTypes.OptionsType);
	}

	/**
	 * Class constructor, sets column id and tag id.
	 * 
	 * @param id
	 *            column id
	 * @param tagId
	 *            tag id
	 */
	public VolatilitySensitiveTickerColumn( 
	       int id, 
	       int tagId, 
	       MenuEntry menuEntry) {
		super( id, tagId, menuEntry);
	}

	/** {@inheritDoc} */
	@Override
	public Comparator getComparator( SortContext sortContext) {
		// The comparator is created lazily and cached; the field is transient, so it is rebuilt
		// after deserialization.
		if ( cachedComparator == null) {
			cachedComparator = new VolatilityComparator( this);
		}
		return cachedComparator;
	}

	/** {@inheritDoc} */
	@Override
	public final Object getValue( RowContext row) {
		// The PTP mode comes from the row's layout, and side-by-side display comes from the global
		// layout manager.
		return formatValue( row, row.isPtpMode( m_layout), getAppContext().getSettings().getLayoutManager().isSideBySide());
	}
    
    @Override
    public final void renderCell( RowContext row, boolean selected, Component renderer) {
        row.render( renderer, this);
    }

	/**
	 * Formats the price, taken from the option model when it is {@link Double#MAX_VALUE}.
	 */
	public final String formatText( RowContext row, boolean isPTPMode, boolean isSideBySide, boolean isPriceOk, double price, String text) {
		// Outside PTP mode, or when the price is not valid, the given text is returned unchanged.
		if ( !isPTPMode) {
			return text;
		}
		if ( !isPriceOk) {
			return text;
		}
		String priceStr = null;
		// Double.MAX_VALUE means no price was supplied, so the price comes from the model using
		// getPriceMethod (MID by default).
		if ( price != Double.MAX_VALUE) {
			priceStr = PriceFormatter.format( price);
		} else {
			price = PriceModel.getInstance().getPrice( contractOf( row), getPriceMethod());
			if ( price == Double.MAX_VALUE) {
				// The model has no price either: there is nothing to show beside the text.
				return isSideBySide ? text : null;
			}
			priceStr = PriceFormatter.format( price);
		}
		// In side-by-side mode both are shown, for example "text (1.25)"; otherwise only the price
		// string is shown.
		if ( isSideBySide) {
			return text + " (" + priceStr + ")";
		}
		return priceStr;
	}
	
	/**
	 * @param row row to describe
	 */
	protected String getDisplayText( RowContext row) {
		if ( contractOf( row) == null) {
			return null;
		}
		// Volatility tooltips apply only to derivative contracts, and only when they are enabled
		// in settings.
		if ( !contractOf( row).getContractType().isDerivative() ) {
			return null;
		}
		if ( !getAppContext().getSettings().getLayoutManager().isVolatilityTooltipEnabled() ) {
			return null;
		}
		// A data load is triggered when model params are missing or not yet loaded, but the text
		// is still formatted right away from whatever data is present.
		ModelParams modelParams = contractOf( row).getModelParams();
		if ( modelParams == null) {
			loadDataIfNeeded( contractOf( row));
		} else if ( !modelParams.isLoaded() ) {
			loadDataIfNeeded( contractOf( row));
		}
		// This always formats in PTP and side-by-side form, so the tooltip shows both the text and
		// the price.
		return formatValue( row, true, true);
	}

	/**
	 * Requests data for a valid derivative contract that has model params and no pending request.
	 */
	public void loadDataIfNeeded( Contract2 contract) {
		if ( Contract.isInvalid( contract)) {
			return;
		}
		// The check is on the contract's own type being a derivative, not on the underlying type.
		if ( !contract.getContractType().isDerivative()) {
			return;
		}
		if ( contract.getModelParams() != null) {
			// A request is skipped while another one is pending, so repeated tooltip hovers do not
			// flood the request manager.
			if ( !RequestManager.INSTANCE.isPending( contract) ) {
				RequestManager.INSTANCE.request( contract);
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public String getTooltip( ColumnTableModel model, Object row, MouseEvent event) {
		// The mouse event is forwarded to the request manager before the tooltip text is built.
		RequestManager.INSTANCE.handle( new TooltipEvent( event, false) );
		return getDisplayText( (RowContext) row);
	}

	/** {@inheritDoc} */
	@Override
	public void onRenderCell( ColumnTableModel table, Object row, Component renderer, boolean isSelected, boolean hasFocus) {
		// The contract is set on the renderer before the superclass prepares it, and volatility
		// colors are applied last, so they override the base styling.
		if ( renderer instanceof PriceTextRenderer) {
			((PriceTextRenderer)renderer).updateEC( contractOf( (RowContext) row));
		}
		super.onRenderCell( table, row, renderer, isSelected, hasFocus);
		ColorCode.applyColorCode( renderer, contractOf( (RowContext) row));
	}
	
    /**
     * Returns price text renderer.
     */
	@Override
	public final TableCellRenderer getRenderer( ColumnTableModel model) {
		return PriceTextRenderer.INSTANCE;
	}
	
	protected VolatilityPriceMethod getPriceMethod() {
		return VolatilityPriceMethod.MID;
	}
	
	protected abstract double getNumericValue( RowContext row);

	protected abstract String formatValue( RowContext row, boolean isPtpMode, boolean isSideBySide);

    public abstract void updateRenderer( Component renderer, Contract2 contract, TopView view);

    public boolean isVolTypeEnabled() {
        // Enablement here uses the volatility settings' own flag.
        return getAppContext().getSettings().getVolatilitySettings().isEnabled() ;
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
