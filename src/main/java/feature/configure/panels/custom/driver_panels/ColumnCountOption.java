/*
 * Choice item whose value is the row brightness level of the root UI settings, exchanged as an
 * Integer; the caller supplies the option list and the two panels, which are kept as fields.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;

class ColumnCountOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final TitlePaneOptionsPanel	titlePanel;
	@SuppressWarnings("hiding")
	final StyleSettingsPanel	columnsPanel;

	ColumnCountOption( final TitlePaneOptionsPanel titlePanel, final String name, final Object[] options, final StyleSettingsPanel columnsPanel)
	{
		super( name, options);
		this.titlePanel = titlePanel;
		this.columnsPanel = columnsPanel;
	}

	@Override
	protected Object getValue()
	{
		return new Integer( ConfigPanelBase.getRoot().getSettings().getUiSettings().getRowBrightnessLevel());
	}

	@Override
	protected void setValue( final Object value)
	{
		// value must be an Integer from the option list; a null or another type fails on the cast
		// or unboxing before the write.
		final Integer val = (Integer)value;
		ConfigPanelBase.getRoot().getSettings().getUiSettings().setRowBrightnessLevel( val.intValue());
	}
}
