package feature.rss.tabable;

import java.util.HashSet;
import java.util.Set;

import trader.tab.TabItem;

/** A news tab: the news of the contracts it holds. */
public class NewsTab extends TabItem {
	private Set contracts = new HashSet();

	public NewsTab(Object content) {
		super(content);
	}

	public NewsTab(Object content, Set contracts) {
		super(content);
		this.contracts = contracts;
	}

	public Set getContracts() {
		return contracts;
	}

	public void setContracts(Set contracts) {
		this.contracts = contracts;
	}
}
