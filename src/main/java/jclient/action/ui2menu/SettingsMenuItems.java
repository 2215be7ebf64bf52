package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

import trader.action.SimpleAction;
import trader.common.tag.TagConstants;
import trader.tab.TradingTab;

/**
 * Items of a window's settings submenu.
 */
public class SettingsMenuItems {
    /** Resets the layout of the current trading window (the one that took activity last). */
    public static JMenuItem createResetItem() {
        return new SimpleAction(TagConstants.RESET) {
            @Override
            public void perform(ActionEvent e) {
                TradingTab tab = TradingTab.getCurrent();
                if (tab != null)
                    tab.resetLayout();
            }
        }.toMenuItem();
    }
}
