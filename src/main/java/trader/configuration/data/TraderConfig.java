package trader.configuration.data;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import feature.configure.ConfigurationManager;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.Contract2;
import jcolumn.Columns;
import jcolumn.Layout;
import jtable.layout.HeaderMode;
import jtable.layout.LayoutMode;
import lannovio.BookConfig;

import pelbetec.ArHotkey;
import pelbetec.CancelAction;
import pelbetec.DefaultBuyAction;
import pelbetec.DefaultSellAction;
import pelbetec.HotkeyMgr;
import pelbetec.TransmitAction;
import trader.action.TraderAction;
import trader.common.tag.TagConstants;
import trader.common.data.ContractCallback;
import trader.configuration.data.button.ButtonsMgr;

/**
 * The configuration of a trading tool: its kind, its order buttons and hotkeys, how its button
 * panel shows, and the settings observers watch. The other methods are the hooks its kinds answer.
 */
public class TraderConfig extends ElementProps {
    private final ConfigType type;
    private final Object winType;
    private final ConfigSettings settings = new ConfigSettings();
    private ButtonsMgr buttonsMgr;
    private HotkeyMgr hotkeyMgr;
    private boolean buttonsExpanded = true;
    private boolean buttonsVisible = true;
    private boolean priceChangeEnabled;
    private boolean autoSave;
    private boolean layoutSaved = true;
    private boolean defaultConfig = true;
    private boolean standalone;
    private int version;
    private AppContext context;
    private final transient ArrayList editors = new ArrayList();
    private final transient ArrayList items = new ArrayList();
    private final transient ArrayList layouts = new ArrayList();
    private transient ColumnManager columnManager;
    private final ConfigGroup root = new ConfigGroup();
    private final ArQuoteElements quoteElements = new ArQuoteElements();
    private transient ClientApp dataSource;
    private transient BookConfig bookConfig;
    private Layout efpTableConfig;
    private final transient ArrayList dataSourceListeners = new ArrayList();

    public TraderConfig(ConfigType type) {
        this(type, null);
    }

    /** The window type names the kind of window the tool opens in. */
    public TraderConfig(ConfigType type, Object winType) {
        this.type = type;
        this.winType = winType;
    }

    public Object getWinType() {
        return winType;
    }

    public String getConfigName() {
        return type.getName();
    }

    public ConfigSettings getSettings() {
        return settings;
    }

    public synchronized ButtonsMgr getButtonsMgr() {
        if (buttonsMgr == null) {
            buttonsMgr = createButtonsMgr();
            if (buttonsMgr == null)
                buttonsMgr = new ButtonsMgr();
        }
        return buttonsMgr;
    }

    public synchronized HotkeyMgr getHotkeyMgr() {
        if (hotkeyMgr == null)
            hotkeyMgr = createHotkeyMgr();
        return hotkeyMgr;
    }

    public boolean isButtonsExpanded() {
        return buttonsExpanded;
    }

    public void setButtonsExpanded(boolean expanded) {
        buttonsExpanded = expanded;
    }

    public boolean isButtonsVisible() {
        return buttonsVisible;
    }

    public void setButtonsVisible(boolean visible) {
        buttonsVisible = visible;
    }

    /** Tools whose kind offers a price change button answer true. */
    public boolean isPriceChangeSupported() {
        return false;
    }

    public boolean isPriceChangeEnabled() {
        return priceChangeEnabled;
    }

    public void setPriceChangeEnabled(boolean enabled) {
        priceChangeEnabled = enabled;
    }

    protected ButtonsMgr createButtonsMgr() {
        return null;
    }

    protected HotkeyMgr createHotkeyMgr() {
        return null;
    }

    public boolean hasOrderButtons() {
        return false;
    }

    public boolean allowsMultipleInstances() {
        return false;
    }

    public void initLayouts() {
    }

    /** A tool is enabled unless its kind says otherwise. */
    public boolean isEnabled() {
        return true;
    }

    public void createEditors() {
    }

    public boolean hasLayout() {
        return false;
    }

    public LayoutMode getLayoutMode() {
        return null;
    }

    /** The columns the tool's hotkeys and tables work on; a tool without a layout has none. */
    public Columns getColumns() {
        return new Columns();
    }

    /** The layout of the tool's quote table; kinds that show quotes answer it. */
    public Layout quoteLayout() {
        return null;
    }

    public SettingsEditor createLayoutEditor() {
        return null;
    }

    public boolean hasContent() {
        return false;
    }

    public boolean showsHeader() {
        return false;
    }

    public HeaderMode getHeaderMode() {
        return null;
    }

    public ConfigEditor createEditor() {
        return null;
    }

    public boolean isLinkable() {
        return false;
    }

    public boolean isTradable() {
        return false;
    }

    public boolean isDetachable() {
        return false;
    }

    public void createPages() {
    }

    public void attachDataSource(ClientApp context) {
        this.dataSource = context;
        init(this.context);
    }

    public void setupPanels() {
    }

    public boolean isDeepBook() {
        return false;
    }

    /** Whether the configuration is written back whenever the settings are saved. */
    public boolean isAutoSave() {
        return autoSave;
    }

    public void setAutoSave(boolean autoSave) {
        this.autoSave = autoSave;
    }

    /** Whether the column layout is saved with the configuration. */
    public boolean isLayoutSaved() {
        return layoutSaved;
    }

    public void setLayoutSaved(boolean saved) {
        this.layoutSaved = saved;
    }

    /** A configuration is the default one until the user makes it their own. */
    public boolean isDefault() {
        return defaultConfig;
    }

    public void setDefault(boolean isDefault) {
        this.defaultConfig = isDefault;
    }

    /** A standalone tool opens in a window of its own. */
    public boolean isStandalone() {
        return standalone;
    }

    public void setStandalone(boolean standalone) {
        this.standalone = standalone;
    }

    /** The version of the stored settings this configuration was read from. */
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /** Binds the configuration to the session; kinds fill their defaults after calling this. */
    public void init(AppContext appContext) {
        this.context = appContext;
    }

    /** The session connected; the configuration is bound to it. */
    public void onConnected(AppContext appContext) {
        this.context = appContext;
    }

    public AppContext getAppContext() {
        return context != null ? context : AppContext.getInstance();
    }

    public HotkeyMgr getHotkeys() {
        return getHotkeyMgr();
    }

    public HotkeyMgr getHotkeySettings() {
        return getHotkeyMgr();
    }

    /** Observers of the settings hear of each change of the configuration. */
    public ConfigSettings getChangeNotifier() {
        return settings;
    }

    /** Adds an editor page shown in the configuration dialog. */
    public void addEditor(Object editor) {
        if (editor != null)
            editors.add(editor);
    }

    public List getEditors() {
        return editors;
    }

    /** Adds a panel item of the configuration dialog. */
    public void addItem(Object item) {
        if (item != null)
            items.add(item);
    }

    public List getItems() {
        return items;
    }

    /** Adds a layout of the tool; the first one registered is its column layout. */
    public void register(Layout layout) {
        if (layout != null && !layouts.contains(layout))
            layouts.add(layout);
    }

    /** A layout named after the tool, for kinds that bring no layout of their own. */
    public Layout createDefaultLayout() {
        return new Layout(getConfigName());
    }

    public synchronized ColumnManager getColumnManager() {
        if (columnManager == null)
            columnManager = new ColumnManager(getConfigName());
        return columnManager;
    }

    /** The tool's column layout (the first registered), null before initLayouts. */
    public Layout getColumnLayout() {
        return layouts.isEmpty() ? null : (Layout) layouts.get(0);
    }

    /** The tool's default layout: the column layout, made by initLayouts (or named after the tool) on first use. */
    public Layout getDefaultLayout() {
        if (layouts.isEmpty())
            initLayouts();
        if (layouts.isEmpty())
            register(createDefaultLayout());
        return getColumnLayout();
    }

    /** The group of the settings tree that this tool's configuration pages hang under. */
    public ConfigGroup getRoot() {
        return root;
    }

    /** The symbols typed into quote rows, newest first; the symbol editor offers them. */
    public ArQuoteElements quoteElements() {
        return quoteElements;
    }

    /** The element of the text, null when none was typed; case is ignored. */
    private QuoteElement findQuoteElement(String text) {
        for (int i = 0; i < quoteElements.size(); i++) {
            QuoteElement element = (QuoteElement) quoteElements.get(i);
            if (element.getText().equalsIgnoreCase(text)) {
                return element;
            }
        }
        return null;
    }

    /** Remembers a symbol typed into a quote row: it moves to the front of the editor's choices. */
    public void submit(String text) {
        if (text == null || text.trim().length() == 0) {
            return;
        }
        QuoteElement element = findQuoteElement(text.trim());
        if (element != null) {
            quoteElements.remove(element);
        } else {
            element = new QuoteElement(text.trim(), null);
        }
        quoteElements.add(0, element);
    }

    /** Stores the editor's value as the symbol of the contract it loaded. */
    public void storeEditorValue(Object value, Contract2 quote) {
        if (value == null) {
            return;
        }
        submit(value.toString());
        QuoteElement element = findQuoteElement(value.toString().trim());
        if (element != null) {
            element.setContract(quote);
        }
    }

    /**
     * Answers the contract stored for the typed symbol; null when none is stored, so the caller's
     * own lookup resolves it.
     */
    public void requestContract(String key, ContractCallback callback) {
        QuoteElement element = key == null ? null : findQuoteElement(key.trim());
        callback.onContract(element == null ? null : element.getContract());
    }

    /**
     * An action that opens this tool's page of the configuration at the section the key names
     * (the buttons panel's "configure" button), or at the tool's page when it has no such section.
     */
    public TraderAction createAction(final String key) {
        return new TraderAction(key) {
            public void perform(ActionEvent e) {
                ConfigurationManager manager = AppContext.getInstance().getConfigurationManager();
                if (manager.findNodeByKeys(getConfigName(), key) != null)
                    manager.openLayout(getConfigName(), key, AppContext.getMainFrame());
                else
                    manager.openPath(getConfigName(), AppContext.getMainFrame());
            }
        };
    }

    /** A menu item, titled by the layout's name, that opens the configuration page of that layout. */
    public JMenuItem createMenuItem(String layoutName) {
        return createAction(layoutName).createMenuItem();
    }

    /** The order buttons this tool starts with before the user sets any; tools with defaults say so. */
    protected List getDefaultButtons() {
        return new ArrayList();
    }

    /** The hotkeys this tool starts with; tools with defaults say so. */
    protected ArHotkey getDefaultKeys() {
        return new ArHotkey();
    }

    /** Told of the application the configuration is attached to. */
    public interface DataSourceListener {
        void attach(ClientApp source);
    }

    /** Hands the data source on to every registered listener. */
    public DataSourceListener getDataSourceListener() {
        return new DataSourceListener() {
            public void attach(ClientApp source) {
                Object[] listeners = dataSourceListeners.toArray();
                for (int i = 0; i < listeners.length; i++)
                    ((DataSourceListener) listeners[i]).attach(source);
            }
        };
    }

    /** The application attached by attachDataSource, null before. */
    public ClientApp getDataSource() {
        return dataSource;
    }

    /** The node of the settings tree that holds this tool's configuration items. */
    public ConfigurationNode getOwner() {
        return root;
    }

    /** The section the tool's layout items are filed under: the tool's own node. */
    public ConfigurationNode getSection() {
        return getOwner();
    }

    /** The default order buttons: each runs its hotkey action on the selection of the panel it sits in. */
    protected Action createBuyButton() {
        return DefaultBuyAction.ACTION.createAction(getHotkeyMgr());
    }

    protected Action createSellButton() {
        return DefaultSellAction.ACTION.createAction(getHotkeyMgr());
    }

    protected Action createCancelButton() {
        return CancelAction.ACTION.createAction(getHotkeyMgr());
    }

    /** The transmit button: sends the selected orders of the panel it sits in. */
    protected Action createTransmitButton() {
        return TransmitAction.ACTION.createAction(getHotkeyMgr());
    }

    /** The key the session's subscriptions for this tool are filed under. */
    public String getSubscriptionKey() {
        return getConfigName();
    }

    /** Adds the configuration items of the tool to a window's menu: the tool's page, then one per layout. */
    public void fillMenu(JMenu menu) {
        menu.add(new TraderAction(getConfigName()) {
            public void perform(ActionEvent e) {
                AppContext.getInstance().getConfigurationManager().openPath(getConfigName(), AppContext.getMainFrame());
            }
        }.createMenuItem());
        for (int i = 0; i < layouts.size(); i++)
            menu.add(createMenuItem(((Layout) layouts.get(i)).getName()));
    }

    /** The settings of the tool's order book: a market depth config is its own, another tool's is made on first use. */
    public synchronized BookConfig getBookConfig() {
        if (bookConfig == null)
            bookConfig = this instanceof BookConfig ? (BookConfig) this : new BookConfig();
        return bookConfig;
    }

    /** The layout of the tool's futures EFP table, which the configuration keeps as "Futures EFP"; made on first use. */
    public synchronized Layout getEfpTableConfig() {
        if (efpTableConfig == null)
            efpTableConfig = jcolumn.TradingLayoutType.FUTURES_EFP_LAYOUT.getLayout();
        return efpTableConfig;
    }

    /** Whether the configured window shows its orders (ToggleConfigAction) and its feature (ToggleConfigAction2). */
    private boolean ordersEnabled;
    private boolean featureEnabled;

    public void setOrdersEnabled(boolean enabled) {
        this.ordersEnabled = enabled;
    }

    public void setFeatureEnabled(boolean enabled) {
        this.featureEnabled = enabled;
    }
}
