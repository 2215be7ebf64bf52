package feature.customerpanel;

import belvalio.Settings;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel2;
import feature.configure.panels.generic.ConfigRoot;

/**
 * How the customer panel shows its values (in percent, as values), kept in the UI settings, and
 * the configuration page that sets it.
 */
public class CustomerPanelSettings {
    private final Settings settings;

    public CustomerPanelSettings(Settings settings) {
        this.settings = settings;
    }

    public boolean isShownInPercentage() {
        return settings.getUiSettings().getShowCustomerPanelInPecentage();
    }

    public void setShownInPercentage(boolean shown) {
        settings.getUiSettings().setShowCustomerPanelInPecentage(shown);
    }

    public boolean isShownAsValue() {
        return Boolean.TRUE.equals(settings.getUiSettings().getShowCustomerPanelAsValue());
    }

    public void setShownAsValue(boolean shown) {
        settings.getUiSettings().setShowCustomerPanelAsValue(shown);
    }

    /** The page with one check box for each way of showing the values. */
    public ConfigRoot createConfigPanel() {
        ConfigPanel2 panel = new ConfigPanel2();
        panel.add(new ConfigItem("Show_Customer_Panel_In_Percentage") {
            protected Object getValue() {
                return Boolean.valueOf(isShownInPercentage());
            }

            protected void setValue(Object value) {
                setShownInPercentage(((Boolean) value).booleanValue());
            }
        });
        panel.add(new ConfigItem("Show_Customer_Panel_As_Value") {
            protected Object getValue() {
                return Boolean.valueOf(isShownAsValue());
            }

            protected void setValue(Object value) {
                setShownAsValue(((Boolean) value).booleanValue());
            }
        });
        return panel;
    }
}
