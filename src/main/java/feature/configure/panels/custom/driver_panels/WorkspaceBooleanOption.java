/*
 * Binds a named boolean option to the workspace flag in the client's order settings.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

class WorkspaceBooleanOption extends SettingOption {

    WorkspaceBooleanOption(OrderDriverPanel owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    protected Object getValue() {
        return new Boolean(SettingsPanel.client().settings().getOrderSettings().isWorkspaceOptionEnabled());
    }

    /**
     * The value must be a non-null Boolean. It is unboxed and written through the order settings
     * at once. The OrderDriverPanel owner plays no part here.
     */
    @Override
    protected void setValue(Object value) {
        SettingsPanel.client().settings().getOrderSettings().setWorkspaceOptionEnabled(((Boolean) value).booleanValue());
    }

    final OrderDriverPanel owner;
}
