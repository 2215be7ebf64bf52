/*
 * Turns each change reported for the watched AlertData into an AlertChangeTask for the owning
 * AlertBuilder and runs it on the UI thread.
 */
package trader.alert;

import jutils.StringUtils;

import trader.alert.data.AlertData;
import trader.alert.data.AlertDataListener;

/**
 * Triggers changes in alert builder when data changes.
 */
class AlertChangeListener implements AlertDataListener
	{
		final AlertBuilder owner;

		AlertChangeListener(AlertBuilder orderTicketContent)
		{
			this.owner = orderTicketContent;
		}

		public void alertChanged( AlertData alertData) 
		{
			StringUtils.runOnUiThread( new AlertChangeTask( this) );
		}
	}
