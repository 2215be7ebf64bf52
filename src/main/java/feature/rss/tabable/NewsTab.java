package feature.rss.tabable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import jclient.Contract2;
import jclient.ContractRef;

import trader.tab.TabItem;

/** A news tab: the news of the contracts it holds. */
public class NewsTab extends TabItem {
	private Set contracts = new HashSet();

	public NewsTab(Object content, Set contracts) {
		super(content);
		this.contracts = contracts;
	}

	public void setContracts(Set contracts) {
		this.contracts = contracts;
	}

	/** References (contract ids) of the tab's contracts, which the page's settings store. */
	public ContractRef[] getContractRefs() {
		ContractRef[] refs = new ContractRef[contracts.size()];
		int i = 0;
		for (Iterator it = contracts.iterator(); it.hasNext(); ) {
			refs[i++] = new ContractRef(((Contract2) it.next()).getConid());
		}
		return refs;
	}
}
