package jclient.popup;

import java.awt.event.ActionEvent;

import trader.action.MenuAction;
import trader.common.tag.DescriptionTag;

/**
 * The table popup's show-in-base check item: stores the item's check state as the setting.
 */
public class ShowInBaseAction extends MenuAction {
    final TablePopupMenu menu;

    public ShowInBaseAction(TablePopupMenu menu, DescriptionTag tag) {
        super(tag);
        this.menu = menu;
    }

    @Override
    public void onAction(ActionEvent event) {
        TablePopupMenu.changeShowInBase(menu);
    }
}
