/*
 * Tracks RowContext handlers by row number and, on each change notification, schedules a JobHost
 * job that runs HandlerRefreshTask over them. The map is synchronized, and a handler on a row
 * already taken replaces the old one. register and unregister return the count after the change.
 */
package optionmodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.RowContext;
import jclient.RowRegistry;

class HandlerRegistry implements RowRegistry, ChangeListener
{
	private Map handlers;
	private final jutils.thread.JobHost flusher;
    final Session session;
	
	private HandlerRegistry(Session session)
	{
        this.session = session;
        handlers = Collections.synchronizedMap(new HashMap());
        flusher = jutils.thread.JobHost.create(50, new HandlerRefreshTask(this));
	}
	
	public int register(RowContext handler)
	{
		handlers.put(Integer.valueOf(handler.getRowNumber()), handler);
		return handlers.size();
	}
	public int unregister(RowContext handler)
	{
		handlers.remove(Integer.valueOf(handler.getRowNumber()));
		return handlers.size();
	}
	
	public void stateChanged(ChangeEvent ev)
	{
	    flusher.schedule();
	}

	HandlerRegistry(Session session, SessionAccess access)
	{
		this(session);
	}

	/**
	 * Gives HandlerRefreshTask the live map, not a copy.
	 */
	static Map getHandlers(HandlerRegistry registry)
	{
		return registry.handlers;
	}
}
