/*
 * Answers each added destination type by queuing a DestinationRefreshTask through runLater, and
 * gives that task this listener. Removals do nothing. The owner and task handle are kept for the
 * task to read.
 */
package trader.order.entry;

import feature.destination.DestinationType;

class DestinationListener
				implements feature.destination.DestinationTypeListener
{
	final EntryPanel owner;
	final jutils.thread.TaskHandle listener;

	DestinationListener(
		EntryPanel owner, jutils.thread.TaskHandle adapter)
	{
		this.owner = owner;
		this.listener = adapter;
	}

	public void typeAdded(DestinationType type)
	{
		jutils.StringUtils.runLater(
			new DestinationRefreshTask(this));
	}

	public void typeRemoved(DestinationType type)
	{
	}
}
