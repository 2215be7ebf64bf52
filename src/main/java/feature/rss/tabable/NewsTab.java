package feature.rss.tabable;

import trader.tab.TabItem;

public class NewsTab extends TabItem {
	public NewsTab(Object content) {
		super(content);
	}
}
