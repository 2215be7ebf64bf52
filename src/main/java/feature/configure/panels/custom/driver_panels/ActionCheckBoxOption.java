/*
 * Binds a checkbox to the action-checkbox flag in the UI settings: getValue reads the flag from
 * the client singleton and setValue stores it back.
 */
package feature.configure.panels.custom.driver_panels;

import javax.swing.JCheckBox;

import feature.configure.panels.generic.SettingOption;

import jclient.Client;

import trader.common.tag.Tags;

class ActionCheckBoxOption extends SettingOption {
    /**
     * The component is cast to JCheckBox, so the base class must build a checkbox for this label
     * and tip. The listener is given this option.
     */
    public ActionCheckBoxOption() {
        super(Tags.ACTION_CHECKBOX.text(), Tags.ACTION_CHECKBOX_TIP);
        ((JCheckBox) getComponent()).addActionListener(new ActionCheckBoxListener(this));
    }

    @Override
    protected Object getValue() {
        return new Boolean(Client.getInstance().settings().getUiSettings().isActionCheckBoxEnabled());
    }

    @Override
    protected void setValue(Object value) {
        boolean enabled = ((Boolean) value).booleanValue();
        Client.getInstance().settings().getUiSettings().setActionCheckBoxEnabled(enabled);
    }
}
