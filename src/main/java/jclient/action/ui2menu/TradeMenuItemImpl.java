package jclient.action.ui2menu;

import javax.swing.Icon;

import veldaren.TradeMenuItem;

import trader.common.tag.DescriptionTag;

/**
 * Menu item of the trading menus: the tag's text and the item's icon.
 */
public class TradeMenuItemImpl extends TradeMenuItem {

    public TradeMenuItemImpl(DescriptionTag tag, Icon icon) {
        setText(tag.getText());
        setIcon(icon);
    }
}
