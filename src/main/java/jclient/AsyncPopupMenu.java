package jclient;

import trader.common.action.ActionPopupMenu;

public class AsyncPopupMenu extends ActionPopupMenu {

}
