package trader.tab;

import pelbetec.selection.SelectionProvider2;

public class TabItem implements SelectionProvider2 {
    public TabItem(Object content) {
    }
}
