package feature.greekportfolio;

import trader.tab.TabItem;

public class GreekPortfolioTab extends TabItem {
    public GreekPortfolioTab(Object content) {
        super(content);
    }
}
