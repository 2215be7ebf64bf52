package feature.fx.gui;

import trader.tab.TabItem;

import feature.fx.OrderPanel;

/** The tab of an FX window; its content is the FX panel. */
public class FxTab extends TabItem {
    public FxTab(Object content) {
        super(content);
    }

    public OrderPanel getPanel() {
        return (OrderPanel) getContent();
    }
}
