/*
 * Configuration tree node for the account window's columns, with a fixed icon, tag, localized
 * description and node type 139. Its children are built once in the constructor, from the client
 * session as it stands at that moment, and are not rebuilt if the session changes later.
 */
package feature.configure.plugins.custom;

import feature.configure.plugins.custom.panel.MarketValueColumnsPlugin;
import feature.configure.plugins.custom.panel.MarketValueSummaryColumnsPlugin;
import feature.configure.plugins.custom.panel.PortfolioPlugin;
import feature.configure.plugins.custom.panel.SummaryColumnsPlugin;
import feature.configure.plugins.generic.GenericConfigNode;

import jalrotor.portfolio.SectionType;

import javax.swing.JTree;

import ji18n.Language;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class AccountWindowPlugin extends GenericConfigNode {
	@Override
	public String description() {
		return Language.get("Configure_Account_Window_Columns");
	}

	@Override
	public TitleButtonIcon icon(JTree tree, boolean expanded) {
		return IconRegistry.ACCOUNT_WINDOW;
	}

	@Override
	public String tagName() {
		return "AccountWindow";
	}

	@Override
	public int getNodeType() {
		return 139;
	}

	public AccountWindowPlugin(GenericConfigNode parent) {
		super(parent);
		// Market value, both portfolio sections and the FX portfolio section are always present.
		addPlugin(new MarketValueColumnsPlugin(this));
		addPlugin(new PortfolioPlugin(this, SectionType.SECONDARY));
		addPlugin(new PortfolioPlugin(this, SectionType.PRIMARY));
		addPlugin(new PortfolioPlugin(this, SectionType.FX_PORTFOLIO));

		// The summary-columns and market-value-summary nodes are added only when the session has
		// account summaries. The default-account node also needs the session not to be
		// single-account.
		if (getClientSession().hasAccountSummaries()) {
			addPlugin(new SummaryColumnsPlugin(this));
			addPlugin(new MarketValueSummaryColumnsPlugin(this));
			if (!getClientSession().isSingleAccount()) {
				addPlugin(new DefaultAccountPlugin(this));
			}
		}
	}
}
