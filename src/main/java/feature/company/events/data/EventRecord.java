/*
 * Contract shared by the event kinds: display view, start date, calendar, an externally set model
 * context, and cancellation and expiry flags.
 */
package feature.company.events.data;

import java.util.Date;

import jutils.DateCalendar;

import optionmodel.order.ManagerContext;

import feature.oats.data.FeedEntry;

public  interface EventRecord extends FeedEntry {
	
	EventView getView();
	
	Date getStartDate();
	
	void setModel( ManagerContext model );
	
	ManagerContext getModel();
	
	public abstract DateCalendar getCalendar();
	
	boolean isCancelled();
	
	boolean isExpired();
}
