/*
 * TreeChangeRelay for an FxPricePlugin that accepts a model depending on its root's type. With
 * CustomConfigNode.flag false it accepts models whose root is not a CustomConfigDialog. With the
 * flag set, it accepts only models whose root is one.
 */
package feature.configure.plugins.custom;

import feature.configure.ConfigTreeModel;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.configure.plugins.generic.TreeChangeRelay;

class RootTypeFilter extends TreeChangeRelay {
	final FxPricePlugin owner;

	RootTypeFilter(FxPricePlugin plugin, GenericConfigNode parent) {
		super(parent);
		this.owner = plugin;
	}

	@Override
	public boolean accepts(ConfigTreeModel configModel) {
		boolean b = configModel.getRoot() instanceof CustomConfigDialog;
		if (!CustomConfigNode.flag) {
			b = !b;
		}
		return b;
	}
}
