package trader.configuration.data;

import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;
import jclient.ClientApp;
import jclient.Contract2;
import jtable.layout.HeaderMode;
import jtable.layout.LayoutMode;

import pelbetec.HotkeyMgr;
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
    private final ArrayList editors = new ArrayList();
    private final ArrayList items = new ArrayList();
    private final ConfigGroup root = new ConfigGroup();
    private final ArQuoteElements quoteElements = new ArQuoteElements();

    public TraderConfig(ConfigType type) {
        this(type, null);
    }

    /** The window type names the kind of window the tool opens in. */
    public TraderConfig(ConfigType type, Object winType) {
        this.type = type;
        this.winType = winType;
    }

    public ConfigType getConfigType() {
        return type;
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
}
