package trader.quotematrix;

import feature.selector.CompositeTask;

import veldaren.PopupOwner;

import jclient.action.ui2menu.SettingsMenu;

import trader.common.tag.TagConstants;
import trader.tab.TradingTab;

/**
 * Tools popup holding the quote-matrix tools submenu, the print-text action, a separator and
 * close-window.
 */
class ToolsMenu extends PopupOwner {
    public ToolsMenu(TradingTab tradingTab, CompositeTask compositeTask) {
        super(TagConstants.TOOLS_MENU);
        this.add(new QuoteMatrixToolsMenu(tradingTab));
        this.add(SettingsMenu.createPrintTxtAction(tradingTab));
        this.addSeparator();
        this.add(new CloseWindowAction(this, TagConstants.CLOSE_WINDOW, tradingTab));
        // finish runs only after every item is added and before the registry attaches the menu.
        this.finish();
        QuoteMatrixMenu.getSelector().buildAuxMenu(this, compositeTask);
    }
}
