package feature.search.local.loader;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.search.recorder.SearchDB;
import feature.selector.FeatureRule;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;

import obtator.trader.common.traverse.Visitor;

/**
 * Visits the components of a node's panel and indexes the settings they show: the items of a
 * list, and each label or check box under its text. Fillers, buttons and the parts the loader
 * leaves out (toolbars, sections, forms of data holders) are passed over.
 */
class ComponentVisitor implements Visitor {
	final ConfigSearchLoader loader;
	final SearchDB db;
	final GenericConfigNode node;
	final String text;
	final FeatureRule enrichment;

	ComponentVisitor(ConfigSearchLoader loader, SearchDB db, GenericConfigNode node, String text, FeatureRule enrichment) {
		this.loader = loader;
		this.db = db;
		this.node = node;
		this.text = text;
		this.enrichment = enrichment;
	}

	@Override
	public void enter(Component c) {
		if (!(c instanceof JComponent) || !ConfigSearchLoader.isSearchableFor((JComponent) c)) {
			return;
		}
		if (c instanceof JList) {
			ConfigSearchLoader.addListItemsFor(loader, (JList) c, db, node, text, enrichment);
		}
		else if (c instanceof JLabel) {
			ConfigSearchLoader.addLabeledComponentFor(loader, (JComponent) c, ((JLabel) c).getText(), db, node, text, enrichment);
		}
		else if (c instanceof AbstractButton) {
			ConfigSearchLoader.addLabeledComponentFor(loader, (JComponent) c, ((AbstractButton) c).getText(), db, node, text, enrichment);
		}
	}
}
