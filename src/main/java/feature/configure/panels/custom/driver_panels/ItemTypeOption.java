/*
 * Check box item for the insert-pages-sorted flag of the root UI settings, with the ITEM_TYPE
 * tooltip; its label comes from ITEM_TYPE_LABEL when DisplayPanel builds it.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanelBase;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

class ItemTypeOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final DisplayPanel			owner;

	ItemTypeOption( final DisplayPanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected DescriptionTag getTagKey()
	{
		return TagConstants.ITEM_TYPE_TIP;
	}

	@Override
	protected Object getValue()
	{
		return new Boolean( ConfigPanelBase.getRoot().getSettings().getUiSettings().getInsertPagesSorted());
	}

	@Override
	protected void setValue( final Object value)
	{
		// A null or non-Boolean value fails here before any write.
		final boolean b = ((Boolean)value).booleanValue();
		ConfigPanelBase.getRoot().getSettings().getUiSettings().setInsertPagesSorted( b);
	}
}
