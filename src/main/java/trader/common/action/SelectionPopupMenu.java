package trader.common.action;

import pelbetec.selection.SelectionProvider;

public class SelectionPopupMenu {
    public SelectionPopupMenu(SelectionProvider selector) {
    }
}
