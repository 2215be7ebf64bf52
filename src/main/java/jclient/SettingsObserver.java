package jclient;

import java.util.Observable;
import java.util.Observer;

/** A change of the layout settings: the account selector panel is built again. */
class SettingsObserver implements Observer {
    final AccountSelectorPanel owner;

    SettingsObserver(AccountSelectorPanel owner) {
        this.owner = owner;
    }

    public void update(Observable o, Object arg) {
        AccountSelectorPanel.settingsChanged(owner);
    }
}
