/*
 * Basket trader node in the configuration tree with two children, added in this order: the
 * settings node, then a custom field node for the BASKET_LAYOUT column definition named
 * BasketLayout.
 */
package feature.configure.plugins.custom;

import feature.configure.plugins.custom.panel.SettingsPlugin;
import feature.configure.plugins.generic.GenericConfigNode;

import javax.swing.JTree;

import jcolumn.BaseColumnDefinition;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class BasketTraderPlugin extends GenericConfigNode {

	@Override
	public TitleButtonIcon icon(JTree tree, boolean expanded) {
		return IconRegistry.BASKET_TRADER;
	}

	@Override
	public String tagName() {
		return "BasketTraderNode";
	}

	@Override
	public String description() {
		// The text comes from the inherited basketTraderDesc field.
		return basketTraderDesc;
	}
	
	public BasketTraderPlugin(GenericConfigNode parent) {
		super(parent);
		addPlugin(new SettingsPlugin(this));
		addPlugin(new CustomFieldNode(this,
				BaseColumnDefinition.BASKET_LAYOUT, "BasketLayout"));		

	}
}
