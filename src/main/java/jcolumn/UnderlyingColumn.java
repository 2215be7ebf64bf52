/*
 * Shows each row's symbol, or the symbol of its underlying when the layout is set to show
 * underlyings, with the header and tooltip following that same layout setting. A static helper
 * asks the user to confirm, then runs one shared layout filter over every saved layout and column
 * layout and refreshes the main frame.
 */
package jcolumn;

import java.util.Comparator;
import java.util.Iterator;

import jclient.Contract2;
import jclient.RowContext;
import jclient.AppContext;

import jcolumn.sort.SortContext;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.layout.ArColumnLayout;
import jtable.layout.ColumnLayout;

/**
 * Underlying column.
 * 
 * Shows row's symbol as configured in layout.
 */
public class UnderlyingColumn extends EditableUnderlyingColumn {
    /**
     * One renderer instance is shared by every column of this class.
     */
    static final DefaultEnabledRenderer enabledRenderer = new DefaultEnabledRenderer();

    /**
     * The sort context is ignored; every sort uses the same comparator field.
     */
    @Override
    public Comparator getComparator(SortContext sortContext) {
        return comparator;
	}
    
    @Override
    public RightIconBaseRenderer getIconRenderer() {
    	return enabledRenderer;
    }
    
	/**
	 * Constructor
	 */
	public UnderlyingColumn() {
		super( 0, 1000);
		setWidth(70);
	}

	/** {@inheritDoc} */
	@Override
	public void init( AppContext appContext, Layout layout, int columnId) {
		super.init( appContext, layout, 0); 
		m_header = Language.get( "Underlying");
	}
	
	@Override
	public String getTooltip( ColumnTableModel model) {
	    if( model instanceof feature.yieldoptimizer.tables.YieldOptimizerTableModel) {
	        return Language.get( "Underlying_Tip");
	    }
		// With no layout, or with one that shows underlyings, the tooltip is Column_Tip_1; only a
		// layout that does not show underlyings gets Column_Tip_2.
		if( m_layout == null) {
			return Language.get( "Column_Tip_1");
		} else if( !m_layout.showsUnderlying() ) {
			return Language.get( "Column_Tip_2");
		}
		return Language.get( "Column_Tip_1"); 
	}
	

	@Override
	public String getHeaderText() {
		if( m_layout == null) {
			return Language.get( "Underlying");
		}
		return m_layout.showsUnderlying() ? Language.get( "Underlying") : Language.get( "Symbol");
	}
	
	/** {@inheritDoc} */
	@Override
	public final Object getValue( RowContext row) {
	    return row.getUnderlyingText( m_layout);
	}
	
	@Override
	public int getSortOrder() {
		return 3000;
	}
	
	/**
	 * Rebuilds the layouts if the message is enabled, not suppressed and confirmed.
	 */
    public static void refreshColumns(Layout layout) {
        // Each check runs only if the previous one passed, so the user is asked to confirm only
        // when the message is enabled and not suppressed.
        boolean needRefreshCols = feature.messages.Messages.UNDERLYING_COLUMN.isEnabled();
        if ( needRefreshCols)
            needRefreshCols = !feature.messages.Messages.UNDERLYING_COLUMN.isSuppressed( false);
        if ( needRefreshCols)
            needRefreshCols = feature.messages.Messages.UNDERLYING_COLUMN.confirm();
        
        if ( needRefreshCols) {
            rebuildLayouts( layout);
        }
    }

    /**
     * Applies the layout filter to all layouts and column layouts.
     */
    private static void rebuildLayouts(Layout layout) {
        // Auto-sync is switched off before any layout is changed, so all the updates below run
        // with it off.
        getAppContext().getSettings().getPreferences().setAutoSync( false);
        // The filter is built from the caller's layout before that variable is reused as the loop
        // cursor.
        final LayoutFilter filterLogic = new LayoutFilter( layout);
        Iterator layouts = getAppContext().getSettings().getLayout().iterator();
        while ( layouts.hasNext()) {
            layout = ( Layout)layouts.next();
            getAppContext().getServices().getLayoutUpdater().apply( layout, filterLogic);
        }
        // Iterating a clone of the column layouts means changes that apply makes to the stored
        // collection do not disturb this loop.
        layouts = ( ( ArColumnLayout)getAppContext().getSettings().getUiSettings().getColumnLayouts().clone()).iterator();
        while ( layouts.hasNext()) {
            ColumnLayout columnLayout = ( ColumnLayout)layouts.next();
            getAppContext().getServices().getLayoutUpdater().apply( columnLayout, filterLogic);
        }
        getAppContext().getMainFrame().refresh();
    }
    

    /**
     * The symbol a row shows: the symbol of its contract's underlying when the layout shows
     * underlyings and the contract has one, else the contract's own symbol; null without a
     * contract.
     */
    public static String symbolOf(RowContext row, boolean showsUnderlying) {
        // Example: a contract with underlying symbol X and symbol Y gives X when showsUnderlying
        // is true, and gives Y when it is false or when the underlying symbol is null.
        Contract2 contract = row.getSnapshot();
        if (contract == null) {
            return null;
        }
        if (showsUnderlying && contract.getUnderlyingSymbol() != null) {
            return contract.getUnderlyingSymbol();
        }
        return contract.getSymbol();
    }
}
