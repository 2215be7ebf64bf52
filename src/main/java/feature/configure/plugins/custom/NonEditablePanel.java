/*
 * ConfigRoot wrapping a given component whose allowsReset always returns false. It also keeps the
 * CustomConfigNode it was made for.
 */
package feature.configure.plugins.custom;

import feature.configure.panels.generic.ConfigRoot;

import java.awt.Component;

class NonEditablePanel extends ConfigRoot {
	final CustomConfigNode owner;

	NonEditablePanel(CustomConfigNode node, Component component) {
		super(component);
		this.owner = node;
	}

	@Override
	public boolean allowsReset() {
		return false;
	}
}
