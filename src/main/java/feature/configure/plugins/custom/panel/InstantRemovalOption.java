/*
 * Config item for instant removal of basket orders. It reads and writes that flag in the session's
 * order settings as a Boolean.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigRoot;

class InstantRemovalOption extends ConfigItem {

	final InstantRemovalPanel panel;

	InstantRemovalOption(InstantRemovalPanel panel, String labelTag) {
		super(labelTag);
		this.panel = panel;
	}

	@Override
	protected Object getValue() {
		return new Boolean(ConfigRoot.getSession().getSettings().getOrderSettings().isInstantBasketRemoval());
	}

	@Override
	protected void setValue(Object value) {
		// The value must be a Boolean; any other type fails the cast.
		boolean cancelImmediately = ((Boolean) value).booleanValue();
		ConfigRoot.getSession().getSettings().getOrderSettings().setInstantBasketRemoval(cancelImmediately);
	}
}
