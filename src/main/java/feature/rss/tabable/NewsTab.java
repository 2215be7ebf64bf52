package feature.rss.tabable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JPanel;

import belvalio.NewsPageContent;

import feature.rss.styled.StyledRssPanel;

import jclient.AppContext;
import jclient.ClientMenuOwner;
import jclient.Contract2;
import jclient.ContractRef;

import trader.common.tag.TagConstants;
import trader.tab.TabIndexStrategy;
import trader.tab.TabItem;

/** A news tab: the news of the contracts it holds, listed newest first. */
public class NewsTab extends TabItem {
	private Set contracts = new HashSet();
	private final JPanel holder = new JPanel(new BorderLayout());

	public NewsTab(Object content, Set contracts) {
		super(content);
		setContracts(contracts);
	}

	/** The tab lists the news of these contracts from now on. */
	public void setContracts(Set contracts) {
		this.contracts = contracts;
		holder.removeAll();
		StyledRssPanel browser = new StyledRssPanel(contracts);
		browser.initialize();
		holder.add(browser, BorderLayout.CENTER);
		holder.revalidate();
		holder.repaint();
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

	/** The tab is the ticker menu's News tool: its title is the News tag. */
	public String getTitle() {
		return TagConstants.NEWS.getText();
	}

	public Component getComponent() {
		return holder;
	}

	/** Opens a news tab of the contract in the main window (the ticker menu's News_internal). */
	public static NewsTab open(Contract2 contract) {
		NewsTab tab = new NewsTab(new NewsPageContent(), new HashSet(Collections.singleton(contract)));
		ClientMenuOwner window = AppContext.getMainFrame();
		window.addPage(tab, TabIndexStrategy.DEFAULT);
		window.openItem(tab);
		return tab;
	}
}
