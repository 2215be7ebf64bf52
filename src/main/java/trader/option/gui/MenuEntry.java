package trader.option.gui;

import trader.common.buttons.ButtonsPanel;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;
import trader.tab.TabItem;

/** The order buttons panel of the option trader's tab: the buttons of its configuration. */
public class MenuEntry extends ButtonsPanel {
    MenuEntry(TabItem tab, TraderConfig config, ButtonsMgr buttons) {
        super(config, buttons);
    }
}
