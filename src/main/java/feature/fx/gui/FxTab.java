package feature.fx.gui;

import trader.tab.TabItem;

public class FxTab extends TabItem {
    public FxTab(Object content) {
        super(content);
    }
}
