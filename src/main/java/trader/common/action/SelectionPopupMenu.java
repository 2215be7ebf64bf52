package trader.common.action;

import java.awt.Font;
import pelbetec.selection.SelectionSnapshot;

import pelbetec.selection.SelectionProvider;

public class SelectionPopupMenu {
    public SelectionPopupMenu(SelectionProvider selector) {
    }

    public void destroy() {
    }

    protected void onDeactivate(SelectionSnapshot selection) {
    }

    public void setFont(Font f) {
    }
}
