package feature.configure.panels.custom;

import java.util.Arrays;
import java.util.Comparator;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigPanel2;
import feature.messages.MessageSettings;
import feature.messages.Messages;

/**
 * The Messages page of the configuration: one check box per message that the configuration lists
 * (MessageSettings.isVisible), in id order, ticked while the message is shown. Unticking it is the
 * message's own "don't show again"; ticking it shows the message again.
 */
public class MessagesPanel extends ConfigPanel2
{
	public MessagesPanel()
	{
		super( true, false);
		MessageSettings[] all = Messages.all();
		Arrays.sort( all, new Comparator()
		{
			public int compare( Object a, Object b)
			{
				return ((MessageSettings)a).getId() - ((MessageSettings)b).getId();
			}
		});
		for ( int i = 0; i < all.length; i++)
		{
			if ( all[i].isVisible())
				addItem( new MessageItem( all[i]));
		}
	}

	/**
	 * Shows the messages' current state again (the plugin resets the page each time it builds it).
	 */
	@Override
	public void reset()
	{
		super.reset();
		refresh();
	}

	/** One message: its name in the list, and whether it is shown. */
	static class MessageItem extends ConfigItem
	{
		private final MessageSettings settings;

		MessageItem( final MessageSettings settings)
		{
			super( settings.getUiName(), Boolean.class, null);
			this.settings = settings;
		}

		@Override
		protected Object getValue()
		{
			return Boolean.valueOf( settings.isEnabled());
		}

		@Override
		protected void setValue( final Object value)
		{
			settings.setEnabled( ((Boolean)value).booleanValue());
		}
	}
}
