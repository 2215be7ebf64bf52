package feature.company.fundamentals.logic;

import trader.tab.TabItem;

public class FundamentalsTab extends TabItem {
    public FundamentalsTab(Object content) {
        super(content);
    }
}
