package jclient.popup;

import jclient.AppContext;
import jclient.Contract2;

import pelbetec.ShowDescriptionAction;
import pelbetec.ShowDetailsAction;

import trader.action.TradeAction;
import trader.common.tag.TagConstants;
import trader.common.tag.TagMenu;

/**
 * Details submenu of the order popup: description and details of the row's contract. Its items
 * run through the hotkey dispatch, so they act on the selection of the table the popup opens on.
 */
public class DetailsMenu extends TagMenu {
    public DetailsMenu() {
        super(TagConstants.DETAILS_MENU);
        add(new TradeAction(AppContext.getInstance().getHotkeyMgr(), new ShowDescriptionAction(), TagConstants.DESCRIPTION).createMenuItem());
        add(new TradeAction(AppContext.getInstance().getHotkeyMgr(), new ShowDetailsAction(), TagConstants.DETAILS).createMenuItem());
        setEnabled(false);
    }

    /** The contract of the row the popup opens on; with none the menu is disabled. */
    public void setContract(Contract2 contract) {
        setEnabled(contract != null);
    }
}
