package jclient.page;

import trader.tab.TabItem;

public class ToolbarPage extends TabItem {
    public ToolbarPage(Object content) {
        super(content);
    }
}
