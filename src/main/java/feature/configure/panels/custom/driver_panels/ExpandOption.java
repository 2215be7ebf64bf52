/*
 * Check box item for the use-pegged-to-primary-not-relative flag of the root UI settings,
 * described by EXPAND_TIP.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

class ExpandOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final DisplayPanel			owner;

	ExpandOption( final DisplayPanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected DescriptionTag getTagKey()
	{
		return TagConstants.EXPAND_TIP;
	}

	@Override
	protected Object getValue()
	{
		return new Boolean( ConfigPanelBase.getRoot().getSettings().getUiSettings().getUsePeggedToPrimaryNotRelative());
	}

	@Override
	protected void setValue( final Object value)
	{
		final boolean b = ((Boolean)value).booleanValue();
		ConfigPanelBase.getRoot().getSettings().getUiSettings().setUsePeggedToPrimaryNotRelative( b);
		// After each write, including one that leaves the value unchanged, the model behind the
		// account view is refreshed.
		ConfigPanelBase.getRoot().getAccountModels().getView().getModel().refresh();
	}
}
