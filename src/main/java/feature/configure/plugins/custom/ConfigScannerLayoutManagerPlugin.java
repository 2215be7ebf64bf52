/*
 * Variant of the layout node whose children are the layouts with a scanner column-definition type.
 * It uses the tag OtherScannerLayouts and is not primary. All other construction is the inherited
 * loop.
 */
package feature.configure.plugins.custom;

import feature.configure.plugins.custom.panel.CustomPanelItem;
import feature.configure.plugins.generic.GenericConfigNode;

import jcolumn.BaseColumnDefinition;

/**
 * Layout node that only accepts the scanner layouts.
 */
public class ConfigScannerLayoutManagerPlugin extends ConfigLayoutManagerPlugin {
	public ConfigScannerLayoutManagerPlugin(GenericConfigNode parent) {
		super(parent);
	}

	@Override
	protected boolean acceptsLayout(CustomPanelItem item) {
		// Tests the layout type instead of the visibility flag, so scanner layouts hidden by the
		// base loop are still accepted here.
		return BaseColumnDefinition.isScannerType(item.getLayout()
				.getType());
	}

	@Override
	public String tagName() {
		return "OtherScannerLayouts";
	}

	@Override
	public boolean isPrimary() {
		return false;
	}
}
