package trader.configuration.data;

import jclient.ClientApp;
import jtable.layout.HeaderMode;
import jtable.layout.LayoutMode;

import pelbetec.HotkeyMgr;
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
}
