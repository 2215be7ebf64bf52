/*
 * Check box item for the shared Messages.dialogFlag holder rather than a field in the settings
 * tree; TablePanel adds it only when its final gate is true.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigItem;
import feature.messages.Messages;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * Message option
 */
class MessagesOption extends ConfigItem
{
	@SuppressWarnings("hiding")
	final TablePanel		owner;

	MessagesOption( final TablePanel owner, final String name)
	{
		super( name);
		this.owner = owner;
	}

	@Override
	protected DescriptionTag getTagKey()
	{
		return TagConstants.MESSAGES_TIP;
	}

	protected Boolean loadValue()
	{
		return Messages.dialogFlag.get();
	}

	@Override
	protected void setValue( final Object flag)
	{
		// The Boolean is passed on without unboxing.
		Messages.dialogFlag.set( (Boolean)flag);
	}

	@Override
	protected Object getValue()
	{
		return loadValue();
	}
}
