/*
 * Check box item for the enabled flag of the root API settings, added in ApiConfigPanel's advanced
 * section; it reads through ConfigPanelBase.getRoot() and writes through
 * ApiConfigPanel.getApiSettings(), both of which reach getSettings().getApiSettings().
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

class ApiFlagOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final ApiConfigPanel	owner ;

	ApiFlagOption(  final ApiConfigPanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected DescriptionTag getTagKey()
	{
		return TagConstants.API_FLAG_TIP;
	}

	@Override
	protected Object getValue()
	{
		return new Boolean( ConfigPanelBase.getRoot().getSettings().getApiSettings().isEnabled());
	}

	@Override
	protected void setValue( final Object flag)
	{
		// A null flag throws on unboxing before the API settings change.
		ApiConfigPanel.getApiSettings().setEnabled( ((Boolean)flag).booleanValue());
	}
}
