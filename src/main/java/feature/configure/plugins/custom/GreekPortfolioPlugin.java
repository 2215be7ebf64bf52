/*
 * Root settings node for the Greek portfolio page, bound to the Greek scanner configuration in the
 * trader settings. It gives the configuration tree a fixed icon, the inherited KG_TAG_NODE tag and
 * a localized description.
 */
package feature.configure.plugins.custom;

import javax.swing.JTree;

import ji18n.Language;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

import feature.configure.plugins.generic.ConfigRootNode;
import feature.configure.plugins.generic.GenericConfigNode;

public class GreekPortfolioPlugin extends ConfigRootNode {


	public GreekPortfolioPlugin(GenericConfigNode parent) {
		super(parent, getClientSession().getSettings().getTraderSettings().getGreekScannerConfig(), false);
	}

	@Override
	public TitleButtonIcon icon(JTree tree, boolean leaf) {
		return IconRegistry.GREEK_PORTFOLIO;
	}

	@Override
	public String tagName() {
		return KG_TAG_NODE;
	}

	@Override
	public String description() {
		return Language.get("Config_Greek_Portfolio_settings");
	}
	


}
