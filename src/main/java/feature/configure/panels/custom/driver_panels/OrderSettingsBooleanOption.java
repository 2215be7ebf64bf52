/*
 * Binds a named boolean option to the order-option flag in the client's order settings.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

class OrderSettingsBooleanOption extends SettingOption {

    OrderSettingsBooleanOption(SectionPanel owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    protected Object getValue() {
        return new Boolean(SettingsPanel.client().settings().getOrderSettings().isOrderOptionEnabled());
    }

    /**
     * The value must be a non-null Boolean. It is unboxed and written straight to the order
     * settings with no further check.
     */
    @Override
    protected void setValue(Object value) {
        SettingsPanel.client().settings().getOrderSettings().setOrderOptionEnabled(((Boolean) value).booleanValue());
    }

    final SectionPanel owner;
}
