/*
 * Check box item for the column-tips flag of the root settings, holding references to its owner
 * and to a TooltipsPanel.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;

class SettingsFlagOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final TooltipOptionsPanel	owner;
	@SuppressWarnings("hiding")
	final TooltipsPanel			tooltipsPanel;

	SettingsFlagOption( final TooltipOptionsPanel owner, final String name, final TooltipsPanel panel)
	{
		super( name);
		this.owner = owner;
		this.tooltipsPanel = panel;
	}

	@Override
	protected Object getValue()
	{
		// Reads through the m_ui field directly, while setValue goes through getUiSettings().
		return new Boolean( ConfigPanelBase.getRoot().getSettings().m_ui.getColumnTips());
	}

	@Override
	protected void setValue( final Object value)
	{
		final boolean b = ((Boolean)value).booleanValue();
		ConfigPanelBase.getRoot().getSettings().getUiSettings().setColumnTips( b);
	}
}
