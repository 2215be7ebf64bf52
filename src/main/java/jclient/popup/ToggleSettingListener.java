/*
 * Flips a SettingItem's boolean state when its menu item fires; if the item has no context, it
 * logs a warning and leaves the state unchanged.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jutils.StringUtils;

class ToggleSettingListener implements ActionListener {

    final SettingItem item;

    ToggleSettingListener(SettingItem item) {
        this.item = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (SettingItem.getContext(item) == null) {
            StringUtils.warn("unexpected context");
            return;
        }
        SettingItem.setState(item, !SettingItem.getState(item));
    }

}
