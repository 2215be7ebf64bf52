package belvalio;

/**
 * Settings of smart routing. It holds no stored values yet, so initialising it after a load has nothing to complete.
 */
public class SmartRoutingSettings {

    public void initialize() {
    }

    /**
     * The configuration page of these settings: one option group per stored value, so with none
     * stored yet the page shows no options and applying it changes nothing.
     */
    public feature.configure.panels.generic.ConfigPanel createConfigPanel() {
        return new feature.configure.panels.generic.SettingsPanel();
    }
}
