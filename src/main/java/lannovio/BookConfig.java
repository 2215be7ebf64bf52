package lannovio;

import jclient.AppContext;
import jclient.ClientApp;

import jcolumn.BaseColumnDefinition;
import jcolumn.ColumnDefs;
import jcolumn.Columns;
import jcolumn.Layout;

import talrenex.ExecTableColumnCollection.WinType;

import pelbetec.BookHotkeyMgr;
import pelbetec.HotkeyMgr;

import trader.action.TradingAction;
import trader.common.TradingContext;
import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigType;
import trader.configuration.data.LayoutConfigItem;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.TradingConfiguration;
import trader.configuration.data.button.ButtonsMgr;

/**
 * Market depth window config data.
 */
public class BookConfig extends TraderConfig implements TradingContext {

    /**
     * Not serialized; getColumns builds this again on first use.
     */
    private transient Columns columns;

    /**
     * Not serialized; getDcLayout and getEcLayout build these again on first use.
     */
    private transient Layout dcLayout;
    private transient Layout ecLayout;

    private boolean m_showPendingOrders = true;
    private boolean m_showBookData = true;
    private boolean m_showDeepDeniedButtons = true;
    private boolean m_showToolbar = true;
    private boolean m_showMenuBar = true;

	public boolean isShowBookData() {
		return m_showBookData;
	}
	
	public boolean isShowPendingOrders() {
    	return m_showPendingOrders;
    }
    
    public void setShowPendingOrders(boolean showPendingOrders) {
    	this.m_showPendingOrders = showPendingOrders;
    }
    
	public boolean isEnabled() { return true; }
	public void setShowBookData(boolean showBookData) { this.m_showBookData = showBookData; }

	/**
     * Constructor.
     */
    public BookConfig() {
        super(ConfigType.MARKET_DEPTH, WinType.DEEP_BOOK);
        setAutoSave(true);
        setLayoutSaved(false);
    }

    /**
     * Attaches the data source and hands it on to the config's listener.
     * 
     * @param context
     *            specifies the ClientApp context object.
     */
    @Override
	public void attachDataSource(ClientApp context) {
        super.attachDataSource(context);
        // The listener is handed the data source only after the base class has processed the
        // context.
        getDataSourceListener().attach(getDataSource());
    }

    /**
     * Set up subpanels.
     */
    @Override
	public void setupPanels() {
        super.setupPanels();
        // Base panels come first, then the depth item, then one layout item for each of the two
        // layouts.
        addItem(new DeepBookConfigItem(getOwner(), this));
        addItem(new LayoutConfigItem(getSection(), getDcLayout(), TagConstants.LEVEL_II_COLUMNS,
                true));

        addItem(new LayoutConfigItem(getSection(), getEcLayout(), TagConstants.SEHK_COLUMNS,
                true));
    }
    
    @Override
    protected HotkeyMgr createHotkeyMgr() {
        return new BookHotkeyMgr();
    }
    
    @Override
    protected ButtonsMgr createButtonsMgr()
    {
        ButtonsMgr buttons = new ButtonsMgr();
        buttons.getButtons().add(createBuyButton());
        buttons.getButtons().add(createSellButton());
		if (!BookWindow.updatesPaused) {
            buttons.getButtons().add(createCancelButton());
            // The transmit button is added only for configs whose version is below 1.
            if (getVersion() < 1) {
            	buttons.getButtons().add(createTransmitButton());
            }
        }
        return buttons;
    }

    /**
     * Returns the columns of the book, creating them on first use.
     */
    @Override
	public Columns getColumns() {
		if (!BookWindow.updatesPaused) {
			if (columns == null) {
				columns = new BookColumns();
			}
		}
		return columns;
    }

	public String getTag() {
        return TagConstants.MARKET_DEPTH.getKey();
    }
    
    @Override
	public boolean isDeepBook() {
    	return true;
    }

    /**
     * Creates the layout on first use and makes sure it has at least one ticker column. The check
     * runs on every call, so a layout left with no columns gets the default column back the next
     * time it is read.
     */
    public final Layout getDcLayout() {
        if (dcLayout == null) {
            dcLayout = BaseColumnDefinition.LEVEL_II_LAYOUT.createLayout();
        }

        if (dcLayout.getTickerColumns().size() == 0) {
            dcLayout.getTickerColumns().addColumn(ColumnDefs.DEFAULT_COLUMN);
        }
        
        return dcLayout;
    }

    public final Layout getEcLayout() {
    	if (!BookWindow.updatesPaused) {
			if (ecLayout == null) {
				ecLayout = BaseColumnDefinition.SEHK_LAYOUT.createLayout();
			}

			if (ecLayout.getTickerColumns().size() == 0) {
				ecLayout.getTickerColumns().addColumn(ColumnDefs.DEFAULT_COLUMN);
			}
    	}
    	return ecLayout;
    }

    public boolean isShowToolbar() {
        return m_showToolbar;
    }

    public boolean isShowMenuBar() {
        return m_showMenuBar;
    }

    /** The depth config is always enabled (see isEnabled), so there is nothing to switch. */
    public void setEnabled(boolean enabled) {
    }

    /** The session's configuration, which holds this config among its window configs. */
    public TradingConfiguration getConfiguration() {
        return AppContext.getInstance().getConfiguration();
    }

    /** The depth config registers no trading actions of its own. */
    public TradingAction getAction(String id) {
        return null;
    }

    /**
     * The quote line of the market depth window: its main layout's quote columns.
     */
    @Override
    public Layout quoteLayout() {
        return getMainLayout();
    }

    /**
     * The market depth window's main layout, shown by its quote line and its Orders pane: the Level 2
     * window layout, the one layout of the market depth settings, as the session keeps it (the one the
     * Market_Depth configuration page edits).
     */
    public Layout getMainLayout() {
        return BaseColumnDefinition.LEVEL2_WINDOW_LAYOUT.getLayout();
    }
}
